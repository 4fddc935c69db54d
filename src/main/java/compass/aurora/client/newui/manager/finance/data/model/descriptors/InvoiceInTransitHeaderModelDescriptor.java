/*
 * Lays out the same six header cells as the compensation header, with the same getters and
 * putConstraints numbers, but for InvoiceInTransitHeaderModel. Each caption comes from
 * Glossary.get with a "glossary." key, called once while the descriptor is constructed. Each
 * accessor casts its argument to the header model and returns one field.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.InvoiceInTransitHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class InvoiceInTransitHeaderModelDescriptor extends TableModelDescriptor {
	public InvoiceInTransitHeaderModelDescriptor(String descriptorName) {
		// The descriptor name goes to TableModelDescriptor first, as Java requires before the
		// columns are registered.
		super(descriptorName);
		/**
		 * Код billTo SAP
		 */
		AuGridObjectPair BillToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.bill_to"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// Passing any other type makes this cast throw ClassCastException when the value
				// is read; each accessor here behaves alike.
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getBillToSapCode();
			}
		});
		// The pairs used across this constructor are (0, 0), (1, 0) and (2, 0) for the first three
		// cells and (0, 1) and (1, 1) for the next two, the same values as the compensation
		// header.
		BillToSapCodeColumn.putConstraints(0, 0);
		addColumn(BillToSapCodeColumn);

		/**
		 * Валюта прайс-листа
		 */
		AuGridObjectPair CurrencySapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.pricelist_currency"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getCurrencySapCode();
			}
		});
		CurrencySapCodeColumn.putConstraints(1, 0);
		addColumn(CurrencySapCodeColumn);

		/**
		 * Канал сбыта
		 */
		AuGridObjectPair BillToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.distribution.channel"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getBillToDistrChannelShort();
			}
		});
		BillToDistrChannelShortColumn.putConstraints(2, 0);
		addColumn(BillToDistrChannelShortColumn);

		/**
		 * Код Клиента
		 */
		AuGridObjectPair DistributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getDistributorCode();
			}
		});
		DistributorCodeColumn.putConstraints(0, 1);
		addColumn(DistributorCodeColumn);

		/**
		 * Валюта оплаты
		 */
		AuGridObjectPair PaymentCurrencySapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.payment_currency"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getPaymentCurrencySapCode();
			}
		});
		PaymentCurrencySapCodeColumn.putConstraints(1, 1);
		addColumn(PaymentCurrencySapCodeColumn);

		AuGridObjectPair NameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				InvoiceInTransitHeaderModel model = (InvoiceInTransitHeaderModel) object;
				return model.getName();
			}
		});
		// The client name alone takes five numbers: (0, 2) carries on the pattern, and 3, 0, 0 are
		// passed only here.
		NameColumn.putConstraints(0, 2, 3, 0, 0);
		addColumn(NameColumn);
	}
}
