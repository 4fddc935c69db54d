/*
 * Checks that a model list accepts only rows of its own item class, that grouped lists also take
 * their group rows, and that a refused add throws AuErrorException and leaves the list's size
 * unchanged.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import core.aurora.service.AuErrorException;

import org.junit.Test;

/**
 * The model lists take only their own rows; the grouped ones also take group rows.
 */
public class MatDetControlModelListsTest {

    @Test
    public void flatListRefusesOtherRows() throws Exception {
        PlantModelList list = new PlantModelList(1);
        list.addDataModel(new PlantModel(2));
        try {
            // A row of another model class is refused; the size stays at the one plant row.
            list.addDataModel(new ProductListModel(3));
            fail("a product row went into the plant list");
        } catch (AuErrorException e) {
            assertEquals(1, list.size());
        }
        assertEquals(PlantModel.class.getName(), list.getItemClassName());
    }

    @Test
    public void groupedListTakesGroupRows() throws Exception {
        ManagerMatDetControlListDetListModelList list = new ManagerMatDetControlListDetListModelList(1);
        ManagerMatDetControlListDetListModelGroupModel group = new ManagerMatDetControlListDetListModelGroupModel(2);
        group.setGroupName("Завод");
        list.addDataModel(group);
        list.addDataModel(new ManagerMatDetControlListDetListModel(3));
        try {
            // null is refused like a foreign row; the group row and the detail row remain.
            list.addDataModel(null);
            fail("null went into the list");
        } catch (AuErrorException e) {
            assertEquals(2, list.size());
        }
    }
}
