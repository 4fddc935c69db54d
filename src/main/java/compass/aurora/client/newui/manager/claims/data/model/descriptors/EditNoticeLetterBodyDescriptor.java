/*
 * Declares one column with an empty label over a NoticeLetterModel; its accessor has both a getter
 * and a setter for the letter body as a String, so the body is read and written through this
 * single field.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class EditNoticeLetterBodyDescriptor extends TableModelDescriptor{

	public EditNoticeLetterBodyDescriptor(String descriptorName) {
		super(descriptorName);
		
		addColumn(new AuTableColumn("", new ObjectAccessor() {			
			@Override
			public void setValue(Object obj, Object newValue) throws Exception {				
				((NoticeLetterModel)obj).setBody((String)newValue);				
			}
			@Override
			public Object getValue(Object obj) throws Exception {				
				return ((NoticeLetterModel)obj).getBody();
			}
		}));	
	}

}
