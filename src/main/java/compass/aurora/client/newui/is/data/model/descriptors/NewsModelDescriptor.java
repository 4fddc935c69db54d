/*
 * Describes the table columns for NewsModel rows. Each column pairs a header label with an
 * ObjectAccessor: getValue reads one NewsModel property, and setValue casts the incoming value and
 * writes it back. The constructor registers the columns with the MutableTableModelDescriptor base
 * in a fixed order, so a column's index follows the order of the addColumn calls below. Only the
 * title column gets its own cell renderer and comparator. Two accessors reshape values on read:
 * the category column turns a numeric id into a label, and the file type column strips angle
 * brackets.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.HTMLWrappedTextComparatorAdapter;
import compass.aurora.client.newui.is.data.model.NewsModel;
import compass.aurora.client.newui.widget.MutableTableModelDescriptor;
import compass.aurora.client.newui.widget.renderers.HtmlTableCellRenderer;

import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.util.Date;

public class NewsModelDescriptor extends MutableTableModelDescriptor {

	/**
	 * Header labels for the columns built in the constructor. Column order comes only from the
	 * addColumn calls, not from the order these fields are declared in.
	 */
	public static final String TITLE_COLUMN_NAME = "Заголовок";
	public static final String CREATION_DATE_COLUMN_NAME = "Дата публикации";
	public static final String TYPE_COLUMN_NAME = "Тип";
	public static final String VALID_FROM_COLUMN_NAME = "C";
	public static final String VALID_THROUGH_COLUMN_NAME = "По";
	public static final String FILE_TYPE_COLUMN_NAME="Тип файла";
	public static final String FILE_SIZE_COLUMN_NAME="Размер, кБ";
	public static final String GROUP_NAME_COLUMN_NAME="Название";
	public static final String GROUP_DESCRIPTION_COLUMN_NAME="Описание";
	public static final String DECLARATION_CREATION_DATE_COLUMN_NAME="Дата создания";
	public static final String DECLARATION_CATEGORY_COLUMN_NAME="Категория";
	public static final String AUTHOR_FULLNAME_COLUMN_NAME="Автор документа";

	public NewsModelDescriptor(String descriptorName) {
		super(descriptorName);
		AuTableColumn titleColumn = new AuTableColumn(TITLE_COLUMN_NAME, new ObjectAccessor() {
			@Override
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getTitle();
			}
			
			@Override
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setTitle((String) value);
			}
			
		});
		// The title column is by far the widest (500, against 10 or 20 elsewhere), and it is the
		// only one given an HtmlTableCellRenderer.
		titleColumn.setPreferredWidth(500);
		titleColumn.setEnabled(true);
		addColumn(titleColumn, new HtmlTableCellRenderer());
		// Index 0 refers to the title column only because it is added first; inserting a column
		// before it would attach this comparator to a different column.
		setComparator(0, new HTMLWrappedTextComparatorAdapter());

		AuTableColumn creationDateColumn = new AuTableColumn(CREATION_DATE_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setCreationDate((Date)value);
			}	
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getCreationDate();
			}
		});
		// Both creation date columns are disabled, while every other column that gets an explicit
		// setting here is enabled.
		creationDateColumn.setEnabled(false);
		creationDateColumn.setPreferredWidth(20);		
		addColumn(creationDateColumn);

		AuTableColumn typeColumn = new AuTableColumn(TYPE_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setType((String)value);
			}	
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getType();
			}
		});
		typeColumn.setPreferredWidth(20);
		typeColumn.setEnabled(true);
		addColumn(typeColumn);

		// Unlike the other date columns, this property is an AuDate, so setValue must receive an
		// AuDate rather than a java.util.Date or the cast fails.
		AuTableColumn declarationCreationDateColumn = new AuTableColumn(DECLARATION_CREATION_DATE_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setDeclarationCreationDate((AuDate)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getDeclarationCreationDate();
			}
		});
		declarationCreationDateColumn.setEnabled(false);
		declarationCreationDateColumn.setPreferredWidth(20);
		addColumn(declarationCreationDateColumn);

		AuTableColumn categoryColumn = new AuTableColumn(DECLARATION_CATEGORY_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setCategoryId((Integer)value);
			}	
			public Object getValue(Object data) throws Exception {
				// Maps the stored id to a fixed label: 1, 2 and 3 each get their own text, and any
				// other id, for example 0 or 4, falls through all three checks and returns the
				// empty string.
				String category="";
				if(((NewsModel) data).getCategoryId()==1) category="Chocolate";
				if(((NewsModel) data).getCategoryId()==2) category="Food";
				if(((NewsModel) data).getCategoryId()==3) category="Petcare";
				return category;
			}
		});
		categoryColumn.setPreferredWidth(20);
		categoryColumn.setEnabled(true);
		addColumn(categoryColumn);


		AuTableColumn validFromColumn = new AuTableColumn(VALID_FROM_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setValidFrom((Date)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getValidFrom();
			}
		});
		validFromColumn.setPreferredWidth(20);
		validFromColumn.setEnabled(true);
		addColumn(validFromColumn);

		AuTableColumn validThroughColumn = new AuTableColumn(VALID_THROUGH_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setValidThrough((Date)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getValidThrough();
			}
		});
		validThroughColumn.setPreferredWidth(20);
		validThroughColumn.setEnabled(true);
		addColumn(validThroughColumn);

		AuTableColumn fileTypeColumn = new AuTableColumn(FILE_TYPE_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setFileType((String)value);
			}
			public Object getValue(Object data) throws Exception {
				// Removes every '<' and '>' rather than only a surrounding pair, so "<pdf>"
				// becomes "pdf" and "a<b>c" becomes "abc"; a null file type is returned as null.
				String text = ((NewsModel) data).getFileType();
				if (text != null){
					text = text.replace("<","");
					text = text.replace(">","");
				}
				return text;
			}
		});
		fileTypeColumn.setPreferredWidth(20);
		fileTypeColumn.setEnabled(true);
		addColumn(fileTypeColumn);

		AuTableColumn fileSizeKBColumn = new AuTableColumn(FILE_SIZE_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setFileSizeKB((Integer)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getFileSizeKB();
			}
		});
		// Narrower than the other small columns: 10 instead of 20.
		fileSizeKBColumn.setPreferredWidth(10);
		fileSizeKBColumn.setEnabled(true);
		addColumn(fileSizeKBColumn);

		AuTableColumn nameColumn = new AuTableColumn(GROUP_NAME_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setGroupName((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getGroupName();
			}
		});
		// The last three columns keep AuTableColumn's default width and enabled state, since
		// neither setter is called for them.
		addColumn(nameColumn);
		
		AuTableColumn groupDescriptionColumn = new AuTableColumn(GROUP_DESCRIPTION_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setGroupDescription((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getGroupDescription();
			}
		});
		addColumn(groupDescriptionColumn);
		
		AuTableColumn authorFullNameColumn = new AuTableColumn(AUTHOR_FULLNAME_COLUMN_NAME, new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setAuthorFullName((String)value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getAuthorFullName();
			}
		});
		addColumn(authorFullNameColumn);
	}
}
