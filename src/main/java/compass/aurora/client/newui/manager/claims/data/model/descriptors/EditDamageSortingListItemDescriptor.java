/*
 * Describes the damage sorting list item table in editable form. It has the same seven labels and
 * getters as DamageSortingListItemDescriptor, but the last four columns also override setValue to
 * write edits back into the DamageSortingListItemModel. Read-only columns use the two-argument
 * addColumn, and editable ones use the four-argument form with true, a GroupTableCellRenderer and
 * a new GenericValueEditor. Count cells turn the incoming String into an AuDouble before storing
 * it, while the comment is stored as the String itself.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.DamageSortingListItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.newui.widget.impl.GenericValueEditor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDouble;

public class EditDamageSortingListItemDescriptor extends TableModelDescriptor {

    public EditDamageSortingListItemDescriptor(String descriptorName) {
	super(descriptorName);

	AuTableColumn productSapCodeColumn = new AuTableColumn("Код продукта", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getSapCode();
	    }
	});
	// The first three columns are registered with only a renderer, and their accessors have no
	// setValue.
	addColumn(productSapCodeColumn, new GroupTableCellRenderer());

	AuTableColumn productNameColumn = new AuTableColumn("Название", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getName();
	    }
	});
	addColumn(productNameColumn, new GroupTableCellRenderer());

	AuTableColumn casesColumn = new AuTableColumn("Коробов", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getCases();
	    }
	});
	addColumn(casesColumn, new GroupTableCellRenderer());

	AuTableColumn forSaleCasesCountColumn = new AuTableColumn("Для продажи", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getForSaleCasesCount();
	    }

	    // The edited value is cast to String, so a non-String from the editor throws
	    // ClassCastException before the model is touched; the String is wrapped in a new AuDouble
	    // and stored as the for-sale count.
	    @Override
	    public void setValue(Object model, Object object) throws Exception {
		((DamageSortingListItemModel) model).setForSaleCasesCount(new AuDouble((String) object));
	    }
	});
	// This is the first of four columns registered with true and a GenericValueEditor;
	// DiscountRequestItemDescriptor passes false and null in the same positions.
	addColumn(forSaleCasesCountColumn, true, new GroupTableCellRenderer(), new GenericValueEditor());

	AuTableColumn desctructCasesCountColumn = new AuTableColumn("На уничтожение", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getDesctructCasesCount();
	    }

	    // The destruction count uses the same conversion as the for-sale count: String cast, new
	    // AuDouble, then the setter.
	    @Override
	    public void setValue(Object model, Object object) throws Exception {
		((DamageSortingListItemModel) model).setDesctructCasesCount(new AuDouble((String) object));
	    }
	});
	addColumn(desctructCasesCountColumn, true, new GroupTableCellRenderer(), new GenericValueEditor());

	AuTableColumn samplesCasesCountColumn = new AuTableColumn("На образцы", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getSamplesCasesCount();
	    }

	    // The samples count goes through the same String-to-AuDouble conversion before it is
	    // stored.
	    @Override
	    public void setValue(Object model, Object object) throws Exception {
		((DamageSortingListItemModel) model).setSamplesCasesCount(new AuDouble((String) object));
	    }
	});
	addColumn(samplesCasesCountColumn, true, new GroupTableCellRenderer(), new GenericValueEditor());

	AuTableColumn commentColumn = new AuTableColumn("Комментарии", new ObjectAccessor() {

	    @Override
	    public Object getValue(Object model) throws Exception {
		return ((DamageSortingListItemModel) model).getComment();
	    }

	    // Unlike the counts, the comment is stored without conversion; the cast still needs a
	    // String, though a null passes the cast.
	    @Override
	    public void setValue(Object model, Object object) throws Exception {
		((DamageSortingListItemModel) model).setComment((String) object);
	    }
	});

	addColumn(commentColumn, true, new GroupTableCellRenderer(), new GenericValueEditor());
    }
}
