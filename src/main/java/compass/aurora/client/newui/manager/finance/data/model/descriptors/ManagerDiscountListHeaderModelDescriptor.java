/*
 * Builds the header of the discounts list as five AuGridObjectPair fields over
 * ManagerDiscountListHeaderModel, with captions from literal Glossary keys. Four of the accessors
 * both read and write a String property, and the period accessor only reads. putConstraints forms
 * two groups. The first number is 0 for bill-to code, distributor code and name (second 0, 1, 2),
 * and 1 for distribution channel and period (second 0, 1).
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerDiscountListHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Дескриптор модели таблицы "Скидки"
 */
public class ManagerDiscountListHeaderModelDescriptor extends TableModelDescriptor {
    /**
     * Создает объект дискриптора по наименованию используемой модели
     *
     * @param descriptorName наименование модели описателя
     */
    public ManagerDiscountListHeaderModelDescriptor(String descriptorName) {
        // The descriptor name goes to the parent before any field is added.
        super(descriptorName);
        AuGridObjectPair billToSapCodeColumn = new AuGridObjectPair(Glossary.get("glossary.button.billtoinfo"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerDiscountListHeaderModel) pObject).getBillToSapCode();
            }

            // setValue casts the value to String before handing it to the setter; null passes the
            // cast, and any other type throws ClassCastException.
            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerDiscountListHeaderModel) pObject).setBillToSapCode((String) pValue);
            }
        });
        billToSapCodeColumn.putConstraints(0, 0);
        addColumn(billToSapCodeColumn);

        AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.sapcode"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerDiscountListHeaderModel) pObject).getDistributorCode();
            }

            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerDiscountListHeaderModel) pObject).setDistributorCode((String) pValue);
            }
        });
        distributorCodeColumn.putConstraints(0, 1);
        addColumn(distributorCodeColumn);

        AuGridObjectPair nameColumn = new AuGridObjectPair(Glossary.get("glossary.distributor.name"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerDiscountListHeaderModel) pObject).getName();
            }

            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerDiscountListHeaderModel) pObject).setName((String) pValue);
            }
        });
        // The name field uses the five-argument form with 2, 0, 0 after its position, while the
        // credits and credit lines headers give their name fields 3, 0, 0.
        nameColumn.putConstraints(0, 2, 2, 0, 0);
        addColumn(nameColumn);

        AuGridObjectPair billToDistrChannelShortColumn = new AuGridObjectPair(Glossary.get("glossary.title.matdet.reconc.dc"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerDiscountListHeaderModel) pObject).getBillToDistrChannelShort();
            }

            @Override
            public void setValue(Object pObject, Object pValue) throws Exception {
                ((ManagerDiscountListHeaderModel) pObject).setBillToDistrChannelShort((String) pValue);
            }
        });
        // The first number moves to 1 and the second restarts at 0, starting the second group.
        billToDistrChannelShortColumn.putConstraints(1, 0);
        addColumn(billToDistrChannelShortColumn);

        // This accessor reads getPeriodName and has no setValue, the only pair in this header
        // without one, so nothing in the model is written through it.
        AuGridObjectPair periodColumn = new AuGridObjectPair(Glossary.get("glossary.period"), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerDiscountListHeaderModel) pObject).getPeriodName();
            }
        });
        periodColumn.putConstraints(1, 1);
        addColumn(periodColumn);
    }
}
