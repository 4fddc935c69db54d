/*
 * Checks FiltersGroupDescriptor filtering over a FiltersGroupModel whose entries are grouped by
 * group name, and the model's header flag. Each entry tests an Integer against a divisor and
 * remainder, so whether a number passes can be worked out by hand. setData takes the entry list
 * itself, so later setValue calls on its entries change the next check.
 */
package compass.aurora.client.newui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import compass.aurora.client.newui.data.model.SingleFilterModel;

/**
 * The rule of a filter tree: an object must pass every group; in a group it passes when the
 * group is fully checked or a checked entry's condition holds for it.
 */
public class FiltersGroupDescriptorTest {

    /** Objects are numbers; an entry holds for numbers with the given remainder. */
    private static SingleFilterModel entry(String group, final int divisor, final int remainder, boolean checked) {
        SingleFilterModel model = new SingleFilterModel(0);
        model.setGroupName(group);
        model.setName(group + divisor + "/" + remainder);
        model.setValue(checked);
        model.setFilterLogic(new SingleFilterModel.FilterLogic() {
            @Override
            public boolean objectCondition(Object o) {
                // The cast means these entries only accept Integer objects.
                return ((Integer) o) % divisor == remainder;
            }
        });
        return model;
    }

    @Test
    public void objectMustPassEveryGroup() {
        FiltersGroupDescriptor descriptor = new FiltersGroupDescriptor("SINGLE_FILTER_MODEL_DS");
        FiltersGroupModel model = new FiltersGroupModel(descriptor);
        List<SingleFilterModel> entries = new ArrayList<SingleFilterModel>();
        // Parity: only even numbers are checked.
        entries.add(entry("Чётность", 2, 0, true));
        entries.add(entry("Чётность", 2, 1, false));
        // Remainder by 3: all checked, so this group lets everything through.
        entries.add(entry("Остаток", 3, 0, true));
        entries.add(entry("Остаток", 3, 1, true));
        entries.add(entry("Остаток", 3, 2, true));
        model.setData(entries);

        // 4 is even and the remainder group passes everything, so it passes. 5 is odd, and the
        // only checked parity entry needs remainder 0, so it fails.
        assertTrue(descriptor.checkObjectByFilterModel(4, model));
        assertFalse(descriptor.checkObjectByFilterModel(5, model));

        // Unchecking remainder 1 now rejects 4 (4 % 3 == 1) but keeps 6.
        entries.get(3).setValue(false);
        assertFalse(descriptor.checkObjectByFilterModel(4, model));
        assertTrue(descriptor.checkObjectByFilterModel(6, model));
    }

    @Test
    public void headerValueMeansAllEntriesChecked() {
        FiltersGroupModel model = new FiltersGroupModel(null);
        // A model with no data reads false. One unchecked entry in the list still reads false
        // after setData.
        assertFalse(model.getHeaderValue());
        List<SingleFilterModel> entries = new ArrayList<SingleFilterModel>();
        entries.add(entry("A", 2, 0, true));
        entries.add(entry("A", 2, 1, false));
        model.setData(entries);
        assertFalse(model.getHeaderValue());
        // Setting the header to true makes it read true regardless of the unchecked entry set
        // before.
        model.setHeaderValue(true);
        assertTrue(model.getHeaderValue());
    }
}
