/*
 * Pairs a filter tree entry's check box state with a FilterLogic that decides which objects pass.
 * setFilterLogic links the two both ways, so the logic reads the entry's current check mark each
 * time it filters. The logic is transient, so a copy made by serialization arrives without it and
 * passes nothing until a new logic is attached.
 */
package compass.aurora.client.newui.data.model;

import core.aurora.client.newui.data.model.DataModel;

/**
 * One entry of a filter tree: a check box named name inside the group groupName ("Активность",
 * "Регион"...). Its FilterLogic says which objects the entry is about (objectCondition) and how
 * its check box decides on them (filter).
 */
public class SingleFilterModel extends DataModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The condition of a filter entry. By default (a "soft" entry) an object passes when the
	 * entry is checked and the object meets the condition; a subclass may decide otherwise, e.g.
	 * reject only the objects that meet the condition while the entry is unchecked.
	 */
	public abstract static class FilterLogic {

		/** The entry this logic belongs to; set by SingleFilterModel.setFilterLogic. */
		protected SingleFilterModel model;

		public FilterLogic() {
		}

		/**
		 * Whether the object is one this entry is about.
		 */
		public abstract boolean objectCondition(Object o);

		/**
		 * Whether the object passes this entry: the entry is checked and the object meets the
		 * condition. A logic not attached to an entry passes nothing.
		 */
		public boolean filter(Object o) {
			// Example: a checked entry and an object meeting the condition give true. An unchecked
			// entry gives false whatever the object. A checked entry with an object failing the
			// condition gives false, and objectCondition is not called once the entry is found
			// unchecked.
			return model != null && model.getValue() && objectCondition(o);
		}
	}

	private String groupName;
	private String name;
	private boolean value;
	/** Code, not data: it is not sent along with the model. */
	private transient FilterLogic logic;

	public SingleFilterModel(int id) {
		super(id);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** Whether the entry's check box is checked. */
	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public FilterLogic getLogic() {
		return logic;
	}

	/**
	 * Attaches the logic to this entry (the logic reads the entry's check box).
	 */
	public void setFilterLogic(FilterLogic logic) {
		this.logic = logic;
		if (logic != null) {
			// The back-link lets the logic's filter read this entry's value. Attaching the same
			// logic to another entry moves the link there, while this entry still holds the logic.
			logic.model = this;
		}
	}

	/**
	 * Whether the object passes this entry, as its logic decides; an entry without logic passes
	 * nothing.
	 */
	public boolean filter(Object o) {
		// A null logic short-circuits to false before any call, so an entry without logic never
		// throws here.
		return logic != null && logic.filter(o);
	}

	@Override
	public String toString() {
		return name == null ? "" : name;
	}
}
