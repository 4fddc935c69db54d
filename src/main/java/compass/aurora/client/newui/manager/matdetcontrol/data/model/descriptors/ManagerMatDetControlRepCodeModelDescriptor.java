/*
 * Describes a one-column editable form over a StringModel whose string field holds the rep code;
 * it reads the code back unchanged and trims whatever is typed.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.data.model.StringModel;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * The rep code typed in the create prefilter. The row is a StringModel holding the code as its
 * only field.
 */
public class ManagerMatDetControlRepCodeModelDescriptor extends TableModelDescriptor {

    public ManagerMatDetControlRepCodeModelDescriptor(String descriptorName) {
        super(descriptorName);

        AuGridObjectPair repCodePair = new AuGridObjectPair(Glossary.get("glossary.product.repcode"),
                new ObjectAccessor() {
                    @Override
                    public Object getValue(Object pObject) throws Exception {
                        return ((StringModel) pObject).getStringField();
                    }

                    // Surrounding blanks are cut, so " 1234 " is kept as "1234"; null stays null.
                    @Override
                    public void setValue(Object pObject, Object pValue) throws Exception {
                        // A value that is not a String throws ClassCastException here. A blank
                        // entry such as three spaces becomes an empty string, not null.
                        String repCode = (String) pValue;
                        ((StringModel) pObject).setStringField(repCode == null ? null : repCode.trim());
                    }
                });
        repCodePair.putConstraints(0, 0);
        // The column is added with true, like the other pairs in these descriptors whose accessor
        // has a setValue.
        addColumn(repCodePair, true);
    }
}
