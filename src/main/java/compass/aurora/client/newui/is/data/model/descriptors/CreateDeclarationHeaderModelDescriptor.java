/*
 * Lays out the declaration form as three fields with constraints (0, 0) to (0, 2): the shared
 * title text area, a category picked from a list, and a date field. The title field comes from
 * CreateNewsHeaderModelDescriptor, so it writes the title and the characters left into the
 * NewsModel. The category field shows the name of the stored id through categoryName.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.widget.AuItemSelection;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;

/**
 * The fields of the declaration form: the title, the category chosen from its list and the day
 * the declaration was made.
 */
public class CreateDeclarationHeaderModelDescriptor extends TableModelDescriptor {

	/** The longest title a declaration may have. */
	public static final int TITLE_MAX_LENGTH = 255;

	/** Name of the list the category is chosen from (rows: NewsNavModel, id = category). */
	public static final String CATEGORY_LIST_DS = "DECLARATION_CATEGORY_LIST_MODEL_DS";

	/** The categories by their ids 1, 2, 3 (as NewsModelDescriptor shows them). */
	public static final String[] CATEGORIES = {"Chocolate", "Food", "Petcare"};

	public CreateDeclarationHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		addColumn(CreateNewsHeaderModelDescriptor.titleColumn(TITLE_MAX_LENGTH), true);

		AuGridObjectPair categoryColumn = new AuGridObjectPair("Категория", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return categoryName(((NewsModel) data).getCategoryId());
			}
		});
		// The pick list is described by NewsNavModelDescriptor under CATEGORY_LIST_DS, so the
		// list's datasource has to carry that same name.
		categoryColumn.setMetadata(new AuItemSelection.ResultListActionData("", "Категория", "",
				new NewsNavModelDescriptor(CATEGORY_LIST_DS), "Выбрать категорию", 0));
		categoryColumn.setEditableControlType(AuGridObjectPair.CONTROL_ITEM_SELECTION);
		categoryColumn.putConstraints(0, 1);
		addColumn(categoryColumn, true);

		AuGridObjectPair creationDateColumn = new AuGridObjectPair("Дата создания", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getDeclarationCreationDate();
			}
		});
		creationDateColumn.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		creationDateColumn.putConstraints(0, 2);
		addColumn(creationDateColumn, false);
	}

	/**
	 * The name of the category id, "" for an id out of 1..3.
	 */
	public static String categoryName(int categoryId) {
		// Ids are 1-based: id 3 gives CATEGORIES[2], while 0 or 4 fall outside the range and give
		// the empty string instead of an index exception.
		return categoryId >= 1 && categoryId <= CATEGORIES.length ? CATEGORIES[categoryId - 1] : "";
	}
}
