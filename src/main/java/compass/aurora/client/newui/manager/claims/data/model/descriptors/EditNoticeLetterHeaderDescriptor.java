/*
 * Lays out four labeled AuGridObjectPair fields over a NoticeLetterModel, read through getToField,
 * getFromField, getCreationDate and getOutgoingNumber. Each accessor overrides only getValue, so
 * this descriptor defines no way to write these fields back.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class EditNoticeLetterHeaderDescriptor extends TableModelDescriptor{

	public EditNoticeLetterHeaderDescriptor(String descriptionName) {
		super(descriptionName);
		
		AuGridObjectPair tb_to;		
		
		tb_to = new AuGridObjectPair("Кому:", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((NoticeLetterModel)obj).getToField();
			}

		});
		
		// The four pairs take the constraint values (0,0), (0,1), (1,0) and (1,1), a different
		// combination for each pair.
		tb_to.putConstraints(0,0);
		
		addColumn(tb_to);
		
		AuGridObjectPair tb_from = new AuGridObjectPair("От:", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((NoticeLetterModel)obj).getFromField();
			}

		});
		
		tb_from.putConstraints(0,1);
		
		addColumn(tb_from);
		
		AuGridObjectPair tb_date = new AuGridObjectPair("Дата:", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((NoticeLetterModel)obj).getCreationDate();
			}

		});
		
		tb_date.putConstraints(1,0);
		
		addColumn(tb_date);
		
		// The outgoing number is added last, after the date, so it is the fourth column
		// registered.
		AuGridObjectPair tb_entryNumber = new AuGridObjectPair("Исх. #", new ObjectAccessor() {
			@Override
			public Object getValue(Object obj) throws Exception {					
				return ((NoticeLetterModel)obj).getOutgoingNumber();
			}

		});
		
		tb_entryNumber.putConstraints(1,1);
		
		addColumn(tb_entryNumber);
	}

}
