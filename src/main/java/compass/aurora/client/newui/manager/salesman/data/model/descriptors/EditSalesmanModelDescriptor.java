/*
 * Builds three editable AuGridObjectPair fields in the order full name, SAP code, e-mail, each
 * with an accessor that casts the row to EditSalesmanModel. Reads go straight to the model's
 * getters, and writes go to its setters followed by setModelChanged(true).
 */
package compass.aurora.client.newui.manager.salesman.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.salesman.data.model.EditSalesmanModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * Editable fields of the sales representative dialog, one under another. Every setter writes
 * into the model and marks it changed.
 */
public class EditSalesmanModelDescriptor extends TableModelDescriptor {

    private static final long serialVersionUID = 1L;

    public EditSalesmanModelDescriptor(String name) {
        super(name);
        AuGridObjectPair fullName = new AuGridObjectPair("ФИО", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((EditSalesmanModel) obj).getName();
            }

            // The value is cast to String, so any other type throws ClassCastException. The
            // changed flag is raised on every call, even when the new value equals the old one;
            // the two setters below work the same way.
            @Override
            public void setValue(Object obj, Object value) {
                ((EditSalesmanModel) obj).setName((String) value);
                setModelChanged(true);
            }
        });
        // Input limits are 100, 20 and 100 characters for name, code and e-mail.
        fullName.setMaxLength(100);
        fullName.putConstraints(0, 0);
        addColumn(fullName, true);

        AuGridObjectPair sapCode = new AuGridObjectPair("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((EditSalesmanModel) obj).getSapCode();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((EditSalesmanModel) obj).setSapCode((String) value);
                setModelChanged(true);
            }
        });
        sapCode.setMaxLength(20);
        sapCode.putConstraints(0, 1);
        addColumn(sapCode, true);

        AuGridObjectPair email = new AuGridObjectPair("E-mail", new ObjectAccessor() {
            @Override
            public Object getValue(Object obj) {
                return ((EditSalesmanModel) obj).getEmail();
            }

            @Override
            public void setValue(Object obj, Object value) {
                ((EditSalesmanModel) obj).setEmail((String) value);
                setModelChanged(true);
            }
        });
        email.setMaxLength(100);
        email.putConstraints(0, 2);
        addColumn(email, true);
    }
}
