/*
 * Describes a single column with an empty header whose cell reads the body of a NoticeLetterModel;
 * unlike the claim item columns, it is added with no renderer or editor.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class NoticeLetterBodyDescriptor extends TableModelDescriptor {
    public NoticeLetterBodyDescriptor(String descriptorName) {
        super(descriptorName);
        addColumn(new AuTableColumn("",  new ObjectAccessor() {
            @Override
            public Object getValue(Object object) throws Exception {
                return ((NoticeLetterModel)object).getBody();
            }
        }));
    }
}
