/*
 * Builds a six-cell header for a compensation-for-price-change record. Each cell is an
 * AuGridObjectPair that pairs a fixed caption with an accessor reading one getter of
 * CompensationForPriceChangeHeaderModel. The cell is placed with putConstraints and then
 * registered with addColumn, in the order written.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.CompensationForPriceChangeHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class CompensationForPriceChangeHeaderModelDescriptor extends TableModelDescriptor {
	public CompensationForPriceChangeHeaderModelDescriptor(String descriptorName) {
		// The descriptor name goes unchanged to TableModelDescriptor, and Java requires this call
		// before any column is registered.
		super(descriptorName);
		/**
		 * Код billTo SAP
		 */
		AuGridObjectPair BillToSapCodeColumn = new AuGridObjectPair("BILL TO", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				// An object of any other type makes this cast throw ClassCastException when the
				// cell value is read; every accessor in this constructor casts the same way.
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getBillToSapCode();
			}
		});
		// The second argument is 0 for the first three cells, paired with first values 0, 1 and 2,
		// and 1 for the next two cells, paired with 0 and 1, so no two cells share a pair.
		BillToSapCodeColumn.putConstraints(0, 0);
		addColumn(BillToSapCodeColumn);

		/**
		 * Валюта прайс-листа
		 */
		AuGridObjectPair CurrencySapCodeColumn = new AuGridObjectPair("Валюта прайс-листа", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getCurrencySapCode();
			}
		});
		CurrencySapCodeColumn.putConstraints(1, 0);
		addColumn(CurrencySapCodeColumn);

		/**
		 * Канал сбыта
		 */
		AuGridObjectPair BillToDistrChannelShortColumn = new AuGridObjectPair("Канал сбыта", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getBillToDistrChannelShort();
			}
		});
		BillToDistrChannelShortColumn.putConstraints(2, 0);
		addColumn(BillToDistrChannelShortColumn);

		/**
		 * Код Клиента
		 */
		AuGridObjectPair DistributorCodeColumn = new AuGridObjectPair("Код клиента", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getDistributorCode();
			}
		});
		DistributorCodeColumn.putConstraints(0, 1);
		addColumn(DistributorCodeColumn);

		/**
		 * Валюта оплаты
		 */
		AuGridObjectPair PaymentCurrencySapCodeColumn = new AuGridObjectPair("Валюта платежа", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getPaymentCurrencySapCode();
			}
		});
		PaymentCurrencySapCodeColumn.putConstraints(1, 1);
		addColumn(PaymentCurrencySapCodeColumn);

		AuGridObjectPair NameColumn = new AuGridObjectPair("Клиент", new ObjectAccessor() {
			@Override
			public Object getValue(Object object) throws Exception {
				CompensationForPriceChangeHeaderModel model = (CompensationForPriceChangeHeaderModel) object;
				return model.getName();
			}
		});
		// Only this cell takes five numbers: (0, 2) extends the pattern with a new second value,
		// and the trailing 3, 0, 0 appear nowhere else.
		NameColumn.putConstraints(0, 2, 3, 0, 0);
		addColumn(NameColumn);
	}
}
