/*
 * Maps ProductGroupModel onto two table columns, international name then national name. Each
 * column is an AuTableColumn with a getter and a String-casting setter, and both are added during
 * construction.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.ProductGroupModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

/**
 * Для маппинга данных по ProductGroupModel :: TableModelDescriptor
 */
public class ProductGroupModelDescriptor extends TableModelDescriptor {
	/**
	 * Column titles are fixed literals rather than Glossary keys, so they are not looked up
	 * through Glossary as the other descriptors' captions are.
	 */
	public ProductGroupModelDescriptor (String pName) {
		super(pName);
		//columns
        AuTableColumn internationalName = new AuTableColumn("InternationalName",new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// Row objects must be ProductGroupModel; any other class fails the cast with
				// ClassCastException.
				return ((ProductGroupModel)pObject).getInternationalName();
			}

			// Only String values pass the cast, in this setter and in the national-name one below.
			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((ProductGroupModel)pObject).setInternationalName((String) pValue);
			}			
		});
        addColumn(internationalName);
        AuTableColumn nationalName = new AuTableColumn("NationalName",new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((ProductGroupModel)pObject).getNationalName();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((ProductGroupModel)pObject).setNationalName((String) pValue);
			}			
		});
        addColumn(nationalName);
	}
}
