/*
 * Checks the descriptor factory: every public static String constant must build a descriptor of
 * that name with at least one column, the level column shows a description for a known code, and
 * the pallet check box writes false for null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlEditForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlListDetListModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.MatdetcontrolModelDescriptorsFactory;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * Every registered descriptor can be built, levels are shown by description and check boxes write
 * true or false.
 */
public class MatdetcontrolDescriptorsTest {

    @Test
    public void everyRegisteredNameGivesItsDescriptor() throws Exception {
        int count = 0;
        // getFields yields public fields, inherited ones included, so any public static String
        // added to the factory is taken as a descriptor name and must build; adding one also moves
        // the total away from 58.
        for (Field field : MatdetcontrolModelDescriptorsFactory.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String name = (String) field.get(null);
                TableModelDescriptor descriptor = MatdetcontrolModelDescriptorsFactory.createTableDescriptor(name);
                assertEquals(name, descriptor.getDescriptorName());
                assertTrue(name, descriptor.getColumnCount() > 0);
                count++;
            }
        }
        assertEquals(58, count);
    }

    @Test
    public void levelNameIsShownAsDescription() throws Exception {
        TableModelDescriptor descriptor = MatdetcontrolModelDescriptorsFactory
                .createTableDescriptor(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLLISTDETLISTMODEL_MODEL_DS);
        AuTableColumn level = (AuTableColumn) descriptor.getColumn(0);
        ManagerMatDetControlListDetListModel row = new ManagerMatDetControlListDetListModel(1);
        row.setLevel("DISTR_CHANNEL_PLANT");
        // A known level code is shown as its description; a value that is no code, such as a
        // description itself, is shown as it is.
        assertEquals("Канал сбыта - завод", level.getObjectValue(row));
        row.setLevel("Завод");
        assertEquals("Завод", level.getObjectValue(row));
    }

    @Test
    public void checkBoxWritesFalseForNull() throws Exception {
        TableModelDescriptor descriptor = MatdetcontrolModelDescriptorsFactory
                .createTableDescriptor(MatdetcontrolModelDescriptorsFactory.MANAGERMATDETCONTROLEDITFORPLANTMODEL_MODEL_DS);
        ManagerMatDetControlEditForPlantModel model = new ManagerMatDetControlEditForPlantModel(1);
        AuTableColumn pallets = null;
        // Scans every column; if several bear the header, the last one is kept.
        for (int i = 0; i < descriptor.getColumnCount(); i++) {
            AuTableColumn column = (AuTableColumn) descriptor.getColumn(i);
            if ("Паллет".equals(column.getHeaderValue())) {
                pallets = column;
            }
        }
        assertTrue(pallets.getEditable());
        pallets.setObjectValue(model, Boolean.TRUE);
        assertTrue(model.getPallets());
        // null writes false into the model's pallet flag, not null.
        pallets.setObjectValue(model, null);
        assertFalse(model.getPallets());
    }
}
