/*
 * Describes a two-field header for the manager credit lines form over
 * ManagerCreditLinesHeaderModel. Each field is an AuGridObjectPair with a caption from a Glossary
 * constant and a read-only accessor, and it gets putConstraints before addColumn.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditLinesHeaderModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class ManagerCreditLinesHeaderModelDescriptor extends TableModelDescriptor {
    /**
     * Создает объект дискриптора по наименованию используемой модели
     *
     * @param descriptorName наименование модели описателя
     */
    public ManagerCreditLinesHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);
        AuGridObjectPair distributorCodeColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESHEADERMODEL_DISTRIBUTORCODE), new ObjectAccessor() {
            // Only getValue is overridden, so no setter of the header model is reached through
            // this accessor; a row of another class makes the cast throw ClassCastException.
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesHeaderModel) pObject).getDistributorCode();
            }
        });
        // This uses the two-argument form, while the name pair below uses the five-argument form
        // with 1, 0, 3, 0, 0.
        distributorCodeColumn.putConstraints(0, 0);
        addColumn(distributorCodeColumn);

        AuGridObjectPair distributorNameColumn = new AuGridObjectPair(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESHEADERMODEL_DISTRIBUTORNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesHeaderModel) pObject).getDistributorName();
            }
        });
        distributorNameColumn.putConstraints(1, 0, 3, 0, 0);
        addColumn(distributorNameColumn);
    }
}
