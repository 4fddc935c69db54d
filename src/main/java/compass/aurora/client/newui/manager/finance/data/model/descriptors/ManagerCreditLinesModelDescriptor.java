/*
 * Lists nine read-only columns for the credit lines table over ManagerCreditLinesModel. Each
 * column pairs a caption from a Glossary constant with an ObjectAccessor that casts the row and
 * returns one getter's value. The columns are added one by one in the order they are declared.
 * Four of them (credit type, product set, creator and remark) pass an extra 200 to the
 * AuTableColumn constructor, and the other five use the two-argument form.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerCreditLinesModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class ManagerCreditLinesModelDescriptor extends TableModelDescriptor {
    /**
     * Создает объект дискриптора по наименованию используемой модели
     *
     * @param descriptorName наименование модели описателя
     */
    public ManagerCreditLinesModelDescriptor(String descriptorName) {
        // The parent receives the descriptor name before the first column is added.
        super(descriptorName);
        // The trailing 200 selects the three-argument AuTableColumn constructor; the same value is
        // given to the product set, creator and remark columns.
        AuTableColumn creditTypeNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_CREDITTYPENAME), new ObjectAccessor() {
            // Only getValue is overridden in each accessor of this descriptor, so none of them
            // writes into the model.
            @Override
            public Object getValue(Object pObject) throws Exception {
                // The cast to ManagerCreditLinesModel throws ClassCastException for a row of any
                // other class.
                return ((ManagerCreditLinesModel) pObject).getCreditTypeName();
            }
        }, 200);
        addColumn(creditTypeNameColumn);

        AuTableColumn productSetNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_PRODUCTSETNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getProductSetName();
            }
        }, 200);
        addColumn(productSetNameColumn);

        // This column uses the two-argument constructor, unlike the two columns before it, so no
        // 200 is passed for it.
        AuTableColumn realDelayTimeColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_REALDELAYTIME), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                // Returns the real delay time as the model gives it, with no conversion or unit
                // change here.
                return ((ManagerCreditLinesModel) pObject).getRealDelayTime();
            }
        });
        addColumn(realDelayTimeColumn);

        AuTableColumn creatorColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_CREATOR), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getCreator();
            }
        }, 200);
        addColumn(creatorColumn);

        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_REMARK), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getRemark();
            }
        }, 200);
        addColumn(remarkColumn);

        // The start and end dates are read as two separate columns, and these accessors never
        // check that the start date comes before the end date.
        AuTableColumn dateFromColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_DATEFROM), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getDateFrom();
            }
        });
        addColumn(dateFromColumn);

        AuTableColumn dateToColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_DATETO), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getDateTo();
            }
        });
        addColumn(dateToColumn);

        // The percent is returned as the model holds it; no scaling or formatting is applied in
        // the accessor.
        AuTableColumn percentColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_PERCENT), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getPercent();
            }
        });
        addColumn(percentColumn);

        // This is the last column added, and it reads the fixed amount's name rather than an
        // amount value.
        AuTableColumn fixAmountNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITLINESFORM_MANAGERCREDITLINESMODEL_FIXAMOUNTNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object pObject) throws Exception {
                return ((ManagerCreditLinesModel) pObject).getFixAmountName();
            }
        });
        addColumn(fixAmountNameColumn);
    }
}
