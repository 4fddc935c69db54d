package core.aurora.client.newui.data.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * An ordered list of models, the data of a grid: a wrapper builds it from a list of business
 * objects and the grid shows one row per model. Each subclass names the class of its models
 * ({@link #getItemClassName()}) and refuses models of another class in
 * {@link #addDataModel(DataModel)}; {@link #add(DataModel)} appends without that check (group
 * and total rows of a grouped list are added so).
 * <p>
 * The list is a {@link List}, so that a grid's table model can show it as it is; like any
 * model it is identified by its id, and two lists are equal only when they are the same list.
 */
public abstract class DataModelList extends DataModel implements List<DataModel> {

	private static final long serialVersionUID = 1L;

	private final List<DataModel> dataModels = new ArrayList<DataModel>();

	public DataModelList(int id) {
		super(id);
	}

	/**
	 * Fully qualified name of the class of the models the list holds.
	 */
	public abstract String getItemClassName();

	/**
	 * Appends a model to the list.
	 *
	 * @throws Exception when the list does not take models of that class
	 */
	public void addDataModel(DataModel dataModel) throws Exception {
		dataModels.add(dataModel);
	}

	/**
	 * The models in their order, as a list that cannot be changed.
	 */
	public List<DataModel> getList() {
		return Collections.unmodifiableList(dataModels);
	}

	@Override
	public int size() {
		return dataModels.size();
	}

	@Override
	public boolean isEmpty() {
		return dataModels.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return dataModels.contains(o);
	}

	@Override
	public Iterator<DataModel> iterator() {
		return dataModels.iterator();
	}

	@Override
	public Object[] toArray() {
		return dataModels.toArray();
	}

	@Override
	public <A> A[] toArray(A[] a) {
		return dataModels.toArray(a);
	}

	@Override
	public boolean add(DataModel dataModel) {
		return dataModels.add(dataModel);
	}

	@Override
	public boolean remove(Object o) {
		return dataModels.remove(o);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return dataModels.containsAll(c);
	}

	@Override
	public boolean addAll(Collection<? extends DataModel> c) {
		return dataModels.addAll(c);
	}

	@Override
	public boolean addAll(int index, Collection<? extends DataModel> c) {
		return dataModels.addAll(index, c);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return dataModels.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return dataModels.retainAll(c);
	}

	@Override
	public void clear() {
		dataModels.clear();
	}

	@Override
	public DataModel get(int index) {
		return dataModels.get(index);
	}

	@Override
	public DataModel set(int index, DataModel dataModel) {
		return dataModels.set(index, dataModel);
	}

	@Override
	public void add(int index, DataModel dataModel) {
		dataModels.add(index, dataModel);
	}

	@Override
	public DataModel remove(int index) {
		return dataModels.remove(index);
	}

	@Override
	public int indexOf(Object o) {
		return dataModels.indexOf(o);
	}

	@Override
	public int lastIndexOf(Object o) {
		return dataModels.lastIndexOf(o);
	}

	@Override
	public ListIterator<DataModel> listIterator() {
		return dataModels.listIterator();
	}

	@Override
	public ListIterator<DataModel> listIterator(int index) {
		return dataModels.listIterator(index);
	}

	@Override
	public List<DataModel> subList(int fromIndex, int toIndex) {
		return dataModels.subList(fromIndex, toIndex);
	}
}
