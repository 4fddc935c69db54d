/*
 * Lays out the inquiry list header as four AuGridObjectPair entries whose accessors cast the row
 * to InquiryListHeaderModel. The client code and the date range share second constraint value 0,
 * at first values 0 and 2. The client name and the address each use the five-argument form alone,
 * on second values 1 and 2.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.InquiryListHeaderModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Header of the inquiry list: the client, the date range of the list and the address it is narrowed to.
 */
public class InquiryListHeaderModelDescriptor extends TableModelDescriptor {

    public InquiryListHeaderModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Код клиента",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListHeaderModel model = (InquiryListHeaderModel) rowObj;
                            return model.getClientCode();
                        }
                    }
            );
            column.putConstraints(0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "За интервал",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListHeaderModel model = (InquiryListHeaderModel) rowObj;
                            // String concatenation joins the two dates with " - ", so dateFrom A
                            // and dateTo B show as "A - B". A null date becomes the text "null",
                            // as in "A - null", because nothing here checks for it.
                            return model.getDateFrom() + " - " + model.getDateTo();
                        }
                    }
            );
            column.putConstraints(2, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Клиент",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListHeaderModel model = (InquiryListHeaderModel) rowObj;
                            return model.getClientName();
                        }
                    }
            );
            column.putConstraints(0, 1, 3, 0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Адрес доставки",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            InquiryListHeaderModel model = (InquiryListHeaderModel) rowObj;
                            // Reads getAddress, not getAddressName as the inquiry header
                            // descriptor does.
                            return model.getAddress();
                        }
                    }
            );
            column.putConstraints(0, 2, 3, 0, 0);
            // Only the address entry sets a title width, 85, after its constraints and before it
            // is added; the other three keep the default width.
            column.setTitleWidth(85);
            addColumn(column);
        }
    }
}
