/*
 * Lays out the document form from the shared title, characters-left and file fields of
 * CreateNewsHeaderModelDescriptor at constraint rows 0 to 4, then adds three attribute fields at
 * rows 5 to 7. Each attribute field shows a NewsModel getter. addAttributeColumn sets each one up
 * with a pick list of AttributeValueModel rows named after its datasource, so the list names here
 * must match the names the lists are registered under.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * The fields of the document form: the title, the file to send with its type and size, and the
 * three attributes (name, importance, status), each chosen from the values of its attribute.
 */
public class CreateDocumentHeaderModelDescriptor extends TableModelDescriptor {

	/** The longest title a document may have. */
	public static final int TITLE_MAX_LENGTH = 255;

	public CreateDocumentHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		addColumn(CreateNewsHeaderModelDescriptor.titleColumn(TITLE_MAX_LENGTH), true);
		addColumn(CreateNewsHeaderModelDescriptor.charactersLeftColumn(), false);
		addColumn(CreateNewsHeaderModelDescriptor.fileColumn(2), true);
		addColumn(CreateNewsHeaderModelDescriptor.fileTypeColumn(3), false);
		addColumn(CreateNewsHeaderModelDescriptor.fileSizeColumn(4), false);

		AuGridObjectPair nameColumn = new AuGridObjectPair("Название", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getAttributeName();
			}
		});
		// The three datasource names differ, so each field lists only the values of its own
		// attribute.
		addAttributeColumn(nameColumn, "CREATEDOCUMENT_ATTRIBUTE_NAME_LIST_MODEL_DS", 5);

		AuGridObjectPair importanceColumn = new AuGridObjectPair("Важность", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getAttributeImportance();
			}
		});
		addAttributeColumn(importanceColumn, "CREATEDOCUMENT_ATTRIBUTE_IMPORTANCE_LIST_MODEL_DS", 6);

		AuGridObjectPair statusColumn = new AuGridObjectPair("Статус", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getAttributeStatus();
			}
		});
		addAttributeColumn(statusColumn, "CREATEDOCUMENT_ATTRIBUTE_STATUS_LIST_MODEL_DS", 7);
	}

	/**
	 * A field chosen from the list of the attribute's values; the transformer makes the list's
	 * datasource under the list descriptor's name.
	 */
	private void addAttributeColumn(AuGridObjectPair column, String listDescriptorName, int y) {
		// The column's header text doubles as the title of the selection dialog, so renaming a
		// header also renames its dialog.
		column.setMetadata(new AuItemSelection.ResultListActionData("", column.getHeaderValue().toString(), "",
				new AttributeValueModelDescriptor(listDescriptorName), "Выбрать значение", 0));
		column.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		column.putConstraints(0, y);
		addColumn(column, true);
	}
}
