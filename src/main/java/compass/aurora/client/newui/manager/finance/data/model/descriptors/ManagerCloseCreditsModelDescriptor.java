/*
 * Defines the ten columns of a table whose rows are ManagerCloseCreditsModel objects, and builds
 * all of them in the constructor. Each column pairs a header text, fetched from Glossary by a
 * DESCR_ constant, with an anonymous ObjectAccessor. That accessor casts the row object to
 * ManagerCloseCreditsModel and reads one property from it. Only the start and finish date columns
 * also override setValue, so they are the only columns that write back into the row. Columns are
 * passed to addColumn one after another, so their order in the constructor is the order in which
 * the descriptor receives them.
 */
package compass.aurora.client.newui.manager.finance.data.model.descriptors;

import compass.aurora.client.newui.manager.finance.data.model.ManagerCloseCreditsModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

/**
 * Declares no fields of its own; all of its setup is the sequence of column creations and
 * addColumn calls in the constructor.
 */
public class ManagerCloseCreditsModelDescriptor extends TableModelDescriptor {

    public ManagerCloseCreditsModelDescriptor(String descriptorName) {
        // The descriptor name goes to TableModelDescriptor before any column is built, since Java
        // requires the super call to come first.
        super(descriptorName);

        // Each accessor casts rowObject to ManagerCloseCreditsModel without a type check, so a row
        // of any other type makes getValue throw ClassCastException. A null row passes the cast
        // but throws NullPointerException on the getter call.
        AuTableColumn distributorChannelShortColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_DISTRIBUTORCHANNELSHORT),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getDistributorChannelShort();
                    }
                });
        this.addColumn(distributorChannelShortColumn);

        AuTableColumn distributorSapCodeColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_DISTRIBUTORSAPCODE),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getDistributorSapCode();
                    }
                });
        this.addColumn(distributorSapCodeColumn);

        // This column is read-only from this descriptor's side: the accessor overrides getValue
        // alone, as for every column here except the two dates.
        AuTableColumn redoneCreditTypeNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_REDONECREDITTYPENAME),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getRedoneCreditTypeName();
                    }
                });
        this.addColumn(redoneCreditTypeNameColumn);

        AuTableColumn productSetNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_PRODUCTSETNAME),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getProductSetName();
                    }
                });
        this.addColumn(productSetNameColumn);

        AuTableColumn startDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_STARTDATE),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getStartDate();
                    }

                    // The incoming value is cast to AuDate, so callers must pass an AuDate or
                    // null. Any other type throws ClassCastException before setStartDate is
                    // reached, leaving the row unchanged.
                    @Override
                    public void setValue(Object rowObject, Object value) throws Exception {
                        ((ManagerCloseCreditsModel) rowObject).setStartDate((AuDate) value);
                    }
                });
        this.addColumn(startDateColumn);

        AuTableColumn finishDateColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_FINISHDATE),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getFinishDate();
                    }

                    // Same contract as the start date setter: value must be an AuDate or null, and
                    // it is stored through setFinishDate.
                    @Override
                    public void setValue(Object rowObject, Object value) throws Exception {
                        ((ManagerCloseCreditsModel) rowObject).setFinishDate((AuDate) value);
                    }
                });
        this.addColumn(finishDateColumn);
        

        AuTableColumn remarkColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_REMARK),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getRemark();
                    }
                });
        this.addColumn(remarkColumn);

        // Hands back whatever getMaxCreditLineSumName returns, with no formatting in this
        // accessor.
        AuTableColumn MaxCreditLineSumNameColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_MAXCREDITLINESUMNAME),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getMaxCreditLineSumName();
                    }
                });
        this.addColumn(MaxCreditLineSumNameColumn);

        // The two amount columns pass the model's values straight through without conversion or
        // rounding. The dialog descriptor, by contrast, turns its sum into a String.
        AuTableColumn totalAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_TOTALAMOUNT),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getTotalAmount();
                    }
                });
        this.addColumn(totalAmountColumn);

        AuTableColumn toPayAmountColumn = new AuTableColumn(Glossary.get(Glossary.DESCR_MANAGERCREDITSFORM_MANAGERCLOSECREDITSMODEL_TOPAYAMOUNT),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object rowObject) throws Exception {
                        return ((ManagerCloseCreditsModel) rowObject).getToPayAmount();
                    }
                });
        // This is the last addColumn call, so the to-pay amount follows the total amount in
        // registration order.
        this.addColumn(toPayAmountColumn);

    }
}
