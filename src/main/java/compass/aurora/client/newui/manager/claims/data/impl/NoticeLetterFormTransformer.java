/*
 * Loads one notice letter by criteria and serves it to two datasources, one for the header and one
 * for the body. Each datasource gets its own generic wrapper with its own descriptor. init must
 * run before refresh, because refresh converts the letter that init stored.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.model.NoticeLetterModel;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJONoticeLetterBodyDescriptor;
import compass.aurora.client.newui.manager.claims.data.model.pojodescriptors.POJONoticeLetterHeaderDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;

public class NoticeLetterFormTransformer extends AbstractTransformer {
	
	/**
	 * Set only by init, and read by refresh and getNoticeLetter.
	 */
	private NoticeLetter noticeLetter;
	
	public NoticeLetterFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// The descriptor given to the wrapper is the only difference between the two datasources.
		// Any other descriptor name returns null and registers nothing.
		if(descriptor.getDescriptorName().equalsIgnoreCase("NOTICE_LETTER_HEADER_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJONoticeLetterHeaderDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		if(descriptor.getDescriptorName().equalsIgnoreCase("NOTICE_LETTER_MODEL_DS")) {
			datasource = new GenericDatasource(null, descriptor, this);
			GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
			wrapper.setDescriptor(new POJONoticeLetterBodyDescriptor());
			datasource.setWrapper(wrapper);
			putDatasource(datasource);
		}
		return datasource;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		// A null param skips the refresh and leaves the datasource's current data untouched.
		if(param != null) {
			Datasource datasource = getDatasource(dataSourceName);
			// Both branches convert the same letter to NoticeLetterModel; which fields appear
			// depends on the wrapper's descriptor.
			if(datasource.getName().equalsIgnoreCase("NOTICE_LETTER_HEADER_MODEL_DS"))
				datasource.setData(datasource.getWrapper().convertToDataModel(this.noticeLetter, NoticeLetterModel.class.getName()));
			
			if(datasource.getName().equalsIgnoreCase("NOTICE_LETTER_MODEL_DS"))
				datasource.setData(datasource.getWrapper().convertToDataModel(this.noticeLetter, NoticeLetterModel.class.getName()));
		}
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {		
		
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
		
	}

	@Override
	public void send(String dataSourceName) throws Exception {

	}

	@Override
	public void init(Object param) throws Exception {
		// param must be an AuCriteria; the loaded letter replaces any earlier one.
		this.noticeLetter = (NoticeLetter) objectStorage.get(NoticeLetter.class.getName(), (AuCriteria) param);
	}

	public NoticeLetter getNoticeLetter() {
		return noticeLetter;
	}	

}
