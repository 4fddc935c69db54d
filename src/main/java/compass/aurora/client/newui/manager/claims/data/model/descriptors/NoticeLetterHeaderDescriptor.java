/*
 * Describes the header of a notice letter as four label and value pairs, each an AuGridObjectPair
 * whose accessor reads one field of a NoticeLetterModel. Every pair gets a putConstraints call
 * before it is added, and the four calls use the four combinations of 0 and 1: recipient and
 * sender share a first value of 0, while date and outgoing number share 1. A new field needs its
 * own pair of values.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class NoticeLetterHeaderDescriptor extends TableModelDescriptor {
    public NoticeLetterHeaderDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair toColumn = new AuGridObjectPair("Кому:", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((NoticeLetterModel)object).getToField();
            }
        });

        toColumn.putConstraints(0, 0);
        addColumn(toColumn);

        AuGridObjectPair fromColumn = new AuGridObjectPair("От:", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((NoticeLetterModel)object).getFromField();
            }
        });

        fromColumn.putConstraints(0, 1);
        addColumn(fromColumn);

        AuGridObjectPair dateColumn = new AuGridObjectPair("Дата:", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                // The creation date is returned as the model's own object, with no formatting
                // applied here.
                return ((NoticeLetterModel)object).getCreationDate();
            }
        });

        dateColumn.putConstraints(1, 0);
        addColumn(dateColumn);

        AuGridObjectPair numberColumn = new AuGridObjectPair("Исх. #", new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((NoticeLetterModel)object).getOutgoingNumber();
            }
        });

        numberColumn.putConstraints(1, 1);
        addColumn(numberColumn);

    }
}
