/*
 * Maps SAPDistributorTypeModel onto two columns, SAP code then name. Each column has a getter and
 * a String-casting setter, and both are registered inside the constructor.
 */
package compass.aurora.client.newui.manager.masterdata.data.model.descriptors;

import compass.aurora.client.newui.manager.masterdata.data.model.SAPDistributorTypeModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;

public class SAPDistributorTypeModelDescriptor extends TableModelDescriptor {
	public SAPDistributorTypeModelDescriptor (String pName) {
		super(pName);
		//columns
        AuTableColumn code = new AuTableColumn("SapCode",new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				// Row objects must be SAPDistributorTypeModel; other classes fail the cast with
				// ClassCastException.
				return ((SAPDistributorTypeModel)pObject).getSapCode();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((SAPDistributorTypeModel)pObject).setSapCode((String) pValue);
			}			
		});
        addColumn(code);
        // Both titles are literal strings, one in English and one in Russian, rather than Glossary
        // keys.
        AuTableColumn name = new AuTableColumn("Тип оплаты SAP",new ObjectAccessor() {
			@Override
			public Object getValue(Object pObject) throws Exception {
				return ((SAPDistributorTypeModel)pObject).getName();
			}

			@Override
			public void setValue(Object pObject, Object pValue) throws Exception {
				((SAPDistributorTypeModel)pObject).setName((String) pValue);
			}			
		});
        addColumn(name);	
	}
}
