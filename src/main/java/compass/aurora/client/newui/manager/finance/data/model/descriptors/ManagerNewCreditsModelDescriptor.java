/*
 * Describes a ten-column table whose rows are ManagerNewCreditsModel objects, for the manager
 * credits form. The constructor adds each column with addColumn in a fixed order. Each column
 * pairs a caption looked up through Glossary.get with an ObjectAccessor that casts the row and
 * calls one getter. The start and finish date accessors are the only ones that also override
 * setValue, which writes an AuDate back into the row; every other accessor only reads. The
 * descriptor name goes to TableModelDescriptor first, before any column is added.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerNewCreditsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

public class ManagerNewCreditsModelDescriptor extends TableModelDescriptor {
    /**
     * descriptorName is passed to the base class unchanged. Columns are then added in the sequence
     * written here, so moving a block changes where that column falls among the others.
     */
    public ManagerNewCreditsModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuTableColumn distribChannelShortColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_DISTRIBUTORCHANNELSHORT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // Every accessor in this constructor casts the row object to
                // ManagerNewCreditsModel without a check. A row of any other type makes getValue
                // throw ClassCastException, and the declared throws Exception lets it reach the
                // caller.
                return ((ManagerNewCreditsModel) object).getDistributorChannelShort();
            }
        });
        addColumn(distribChannelShortColumn);
        AuTableColumn distribSapCodeColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_DISTRIBUTORSAPCODE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getDistributorSapCode();
            }
        });
        addColumn(distribSapCodeColumn);
        // The variable says credit type, but both the caption key and the getter use the redone
        // credit type name, so this column shows that value.
        AuTableColumn creditTypeNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_REDONECREDITTYPENAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getRedoneCreditTypeName();
            }
        });
        addColumn(creditTypeNameColumn);
        AuTableColumn productSetNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_PRODUCTSETNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getProductSetName();
            }
        });
        addColumn(productSetNameColumn);
        AuTableColumn startDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_STARTDATE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getStartDate();
            }

            // This column and the finish date column are the only ones that override setValue, so
            // only they can write into the row. The value is cast to AuDate: a null passes the
            // cast and reaches setStartDate, while a value of another type throws
            // ClassCastException.
            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ManagerNewCreditsModel) object).setStartDate((AuDate) value);
            }
        });
        addColumn(startDateColumn);
        AuTableColumn finishDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_FINISHDATE), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getFinishDate();
            }

            // Works like the start date accessor, with the same AuDate cast, but the value goes to
            // setFinishDate. Each date is written independently of the other.
            @Override
            public void setValue(Object object, Object value) throws Exception {
                ((ManagerNewCreditsModel) object).setFinishDate((AuDate) value);
            }
        });
        addColumn(finishDateColumn);
        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_REMARK), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getRemark();
            }
        });
        addColumn(remarkColumn);
        // The variable drops the Max prefix, but the getter and the caption key both refer to the
        // maximum credit line sum name.
        AuTableColumn creditLineSumNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_MAXCREDITLINESUMNAME), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getMaxCreditLineSumName();
            }
        });
        addColumn(creditLineSumNameColumn);
        // This column and the to-pay column return whatever the getters hold; this descriptor does
        // no formatting or rounding.
        AuTableColumn totalAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_TOTALAMOUNT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getTotalAmount();
            }
        });
        addColumn(totalAmountColumn);
        AuTableColumn toPayAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERNEWCREDITSMODEL_TOPAYAMOUNT), new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((ManagerNewCreditsModel) object).getToPayAmount();
            }
        });
        addColumn(toPayAmountColumn);
    }
}
