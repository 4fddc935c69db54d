/*
 * Builds a two-field form for SaveOptionsModel out of AuGridObjectPair entries: a similar-quotas
 * value and the selected file. Each accessor casts the row to SaveOptionsModel. Only the
 * selected-file accessor overrides setValue, so it is the one field whose edits this class writes
 * back to the model.
 */
package compass.aurora.client.newui.manager.ordering.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.manager.ordering.data.model.SaveOptionsModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

public class SaveOptionsModelDescriptor extends TableModelDescriptor {

    public SaveOptionsModelDescriptor(String descriptorName) {
        super(descriptorName);

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Похожие квоты",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            SaveOptionsModel model = (SaveOptionsModel) rowObj;
                            // This accessor overrides getValue only, so it adds no write path for
                            // this field.
                            return model.getSameQuotas();
                        }
                    }
            );

            // The two fields differ only in the second constraint value: 0 here and 1 for the
            // selected file.
            column.putConstraints(0, 0);
            addColumn(column);
        }

        {
            AuGridObjectPair column = new AuGridObjectPair(
                    "Выбранный файл",
                    new ObjectAccessor() {
                        @Override
                        public Object getValue(Object rowObj) throws Exception {
                            SaveOptionsModel model = (SaveOptionsModel) rowObj;
                            return model.getSelectedFile();
                        }

                        @Override
                        public void setValue(Object rowObj, Object value) throws Exception {
                            SaveOptionsModel model = (SaveOptionsModel) rowObj;
                            // The edited value must be a String; any other type fails the cast
                            // with a ClassCastException.
                            model.setSelectedFile((String) value);
                        }
                    }
            );

            column.putConstraints(0, 1);
            addColumn(column);
        }
    }
}
