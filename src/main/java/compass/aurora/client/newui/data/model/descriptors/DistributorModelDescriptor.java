/*
 * Defines six columns for a distributor row: code, name, payer, sales channel, type and the active
 * flag. Each is read by an accessor that casts the row to DistributorModel, and the columns appear
 * in the order of the addColumn calls.
 */
package compass.aurora.client.newui.data.model.descriptors;

import compass.aurora.client.newui.data.model.DistributorModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Read-only columns of the distributor selection lists.
 */
public class DistributorModelDescriptor extends TableModelDescriptor {

	private static final long serialVersionUID = 1L;

	public DistributorModelDescriptor(String name) {
		super(name);
		AuTableColumn sapCode = new AuTableColumn("Код", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((DistributorModel) obj).getSapCode();
			}
		});
		addColumn(sapCode);
		AuTableColumn distributorName = new AuTableColumn("Наименование", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((DistributorModel) obj).getName();
			}
		});
		addColumn(distributorName);
		AuTableColumn billTo = new AuTableColumn("Плательщик", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((DistributorModel) obj).getBillTo();
			}
		});
		addColumn(billTo);
		AuTableColumn channel = new AuTableColumn("Сбытовый канал", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				return ((DistributorModel) obj).getDistributionChannel();
			}
		});
		addColumn(channel);
		AuTableColumn type = new AuTableColumn("Тип", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// The type is shown through getTypeName.
				return ((DistributorModel) obj).getTypeName();
			}
		});
		addColumn(type);
		AuTableColumn active = new AuTableColumn("Активный", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {
				// Turns the flag into text, "Да" for an active distributor and "Нет" otherwise, so
				// the cell holds a word and not true or false.
				return ((DistributorModel) obj).isActive() ? "Да" : "Нет";
			}
		});
		addColumn(active);
	}
}
