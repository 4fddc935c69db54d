/*
 * Tests the two-way link between SingleFilterModel, a checkable filter entry, and its FilterLogic.
 * setFilterLogic attaches the logic to the entry. The entry passes an object only when it has
 * logic and that logic's filter passes. The default logic filter needs the condition met and the
 * owning entry checked. StartsWithA supplies only the condition.
 */
package compass.aurora.client.newui.data.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SingleFilterModelTest {

	/** Passes the strings that start with "A". */
	private static class StartsWithA extends SingleFilterModel.FilterLogic {
		@Override
		public boolean objectCondition(Object o) {
			return o.toString().startsWith("A");
		}
	}

	private static SingleFilterModel entry(boolean checked, SingleFilterModel.FilterLogic logic) {
		// The model's value is the check box state used by filter.
		SingleFilterModel model = new SingleFilterModel(0);
		model.setValue(checked);
		model.setFilterLogic(logic);
		return model;
	}

	@Test
	public void checkedEntryPassesTheObjectsMeetingItsCondition() {
		SingleFilterModel model = entry(true, new StartsWithA());
		assertTrue(model.filter("Alpha"));
		assertFalse(model.filter("Beta"));
	}

	@Test
	public void uncheckedEntryPassesNothing() {
		SingleFilterModel model = entry(false, new StartsWithA());
		assertFalse(model.filter("Alpha"));
	}

	@Test
	public void logicFollowsTheCheckBoxOfItsEntry() {
		StartsWithA logic = new StartsWithA();
		SingleFilterModel model = entry(false, logic);
		// The logic reads the entry's value on every call, so checking the entry later changes the
		// result without attaching the logic again.
		assertFalse(logic.filter("Alpha"));
		model.setValue(true);
		assertTrue(logic.filter("Alpha"));
	}

	@Test
	public void logicNotAttachedAndEntryWithoutLogicPassNothing() {
		// Logic attached to no entry rejects, and so does an entry with no logic, even when
		// checked.
		assertFalse(new StartsWithA().filter("Alpha"));
		assertFalse(entry(true, null).filter("Alpha"));
	}

	@Test
	public void subclassMayRejectOnlyWhatMeetsTheConditionWhileUnchecked() {
		// Overrides filter to reject only objects that meet the condition while unchecked, reading
		// model, the entry that setFilterLogic gave the logic.
		SingleFilterModel.FilterLogic hard = new StartsWithA() {
			@Override
			public boolean filter(Object o) {
				return !objectCondition(o) || model.getValue();
			}
		};
		SingleFilterModel model = entry(false, hard);
		// "Beta" fails the condition and passes even while unchecked; "Alpha" meets it and is
		// rejected.
		assertTrue(model.filter("Beta"));
		assertFalse(model.filter("Alpha"));
	}
}
