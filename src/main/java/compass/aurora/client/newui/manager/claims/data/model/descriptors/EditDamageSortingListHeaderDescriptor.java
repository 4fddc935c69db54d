/*
 * Lays out the damage sorting list header as seven AuGridObjectPair fields, each reading one
 * getter of a DamageSortingListHeaderModel through an anonymous ObjectAccessor. Each pair is
 * positioned with putConstraints, three of them with the five-argument form, before addColumn
 * registers it. The claim number and date also get a field width of 80. No accessor here overrides
 * setValue.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class EditDamageSortingListHeaderDescriptor extends TableModelDescriptor {

	public EditDamageSortingListHeaderDescriptor(String descriptorName) {
		super(descriptorName);

		AuGridObjectPair claimNumberColumn = new AuGridObjectPair("Номер претензии", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getClaimNumber();
			}
		});
		// This five-argument call passes 100 where the discount request headers pass 65 for their
		// claim number, and setFieldWidth(80) is applied only to this pair and the date.
		claimNumberColumn.putConstraints(0, 0, 1, 100, 0);
		claimNumberColumn.setFieldWidth(80);
		addColumn(claimNumberColumn);

		final AuGridObjectPair creationDateColumn = new AuGridObjectPair("Дата", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getCreationDate();
			}
		});
		creationDateColumn.putConstraints(0, 1);
		creationDateColumn.setFieldWidth(80);
		addColumn(creationDateColumn);

		final AuGridObjectPair orderInfoColumn = new AuGridObjectPair("Номер и дата заказа", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getOrderInfo();
			}
		});
		orderInfoColumn.putConstraints(1, 0);
		addColumn(orderInfoColumn);

		final AuGridObjectPair managerCodeColumn = new AuGridObjectPair("Код дистрибьютора", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				// Despite the variable name, this pair reads the distributor code, and the next
				// one reads the distributor name.
				return ((DamageSortingListHeaderModel) model).getDistributorCode();
			}
		});
		managerCodeColumn.putConstraints(1, 1);
		addColumn(managerCodeColumn);

		final AuGridObjectPair managerNameColumn = new AuGridObjectPair("Название дистрибьютора", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getDistributorName();
			}
		});
		managerNameColumn.putConstraints(2, 0);
		addColumn(managerNameColumn);

		final AuGridObjectPair areaSalesManagerColumn = new AuGridObjectPair("Представитель компании \"Вектор\"", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getAreaSalesManager();
			}
		});
		// The sales representative pair sits at (2, 1) and passes 1, 10, 0 as its last three
		// values.
		areaSalesManagerColumn.putConstraints(2, 1, 1, 10, 0);
		addColumn(areaSalesManagerColumn);

		final AuGridObjectPair managerWHAddressColumn = new AuGridObjectPair("Адрес склада дистрибьютора", new ObjectAccessor() {

			@Override
			public Object getValue(Object model) throws Exception {
				return ((DamageSortingListHeaderModel) model).getDistributorWHAddress();
			}
		});
		// The warehouse address is the only pair whose second value is 2, and it passes 3 as the
		// third value; the other six pairs have second values 0 or 1.
		managerWHAddressColumn.putConstraints(0, 2, 3, 0, 0);
		addColumn(managerWHAddressColumn);
	}
}
