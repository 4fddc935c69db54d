/*
 * Lays out the news form as a column of fields bound to a NewsModel through ObjectAccessor getters
 * and setters. The package-level factories build the title, characters-left, file, file-type and
 * file-size fields at the row passed in, so the declaration and document forms can reuse them at
 * their own positions. This class adds them at rows 0 to 4 and the two validity dates at rows 5
 * and 6. Editing the title also refreshes the characters-left value that the next field reads.
 */
package compass.aurora.client.newui.is.data.model.descriptors;

import compass.aurora.client.newui.AuGridObjectPair;
import compass.aurora.client.newui.is.data.model.NewsModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuDate;

import java.io.File;

/**
 * The fields of the news form: the title (with the characters it may still take), the file to
 * send with its type and size, and the days the news is shown.
 */
public class CreateNewsHeaderModelDescriptor extends TableModelDescriptor {

	/** The longest title a news item may have. */
	public static final int TITLE_MAX_LENGTH = 255;

	public CreateNewsHeaderModelDescriptor(String descriptorName) {
		super(descriptorName);
		addColumn(titleColumn(TITLE_MAX_LENGTH), true);
		addColumn(charactersLeftColumn(), false);
		addColumn(fileColumn(2), true);
		addColumn(fileTypeColumn(3), false);
		addColumn(fileSizeColumn(4), false);

		// The setter casts to AuDate, so the date control must hand over an AuDate or null.
		AuGridObjectPair validFromColumn = new AuGridObjectPair("Действует с", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setValidFromA((AuDate) value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getValidFromA();
			}
		});
		validFromColumn.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		validFromColumn.putConstraints(0, 5);
		addColumn(validFromColumn, true);

		AuGridObjectPair validThroughColumn = new AuGridObjectPair("Действует по", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				((NewsModel) data).setValidThroughA((AuDate) value);
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getValidThroughA();
			}
		});
		validThroughColumn.setEditableControlType(AuGridObjectPair.CONTROL_DATE);
		validThroughColumn.putConstraints(0, 6);
		addColumn(validThroughColumn, true);
	}

	/**
	 * The title as a text area; a new title also gives the characters left to it.
	 */
	static AuGridObjectPair titleColumn(final int maxLength) {
		AuGridObjectPair column = new AuGridObjectPair("Заголовок", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				// A cleared field arrives as null and is stored as the empty string, so the count
				// stays defined: with maxLength 255, an empty title leaves 255 and a 10-character
				// title leaves 245.
				String title = value == null ? "" : (String) value;
				((NewsModel) data).setTitle(title);
				((NewsModel) data).setCharactersLeft(maxLength - title.length());
			}
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getTitle();
			}
		});
		column.setEditableControlType(AuGridObjectPair.CONTROL_TEXT_AREA);
		// The same maxLength caps the text area and seeds the count, so both change together.
		column.setMaxLength(maxLength);
		column.setFieldWidth(400);
		column.putConstraints(0, 0);
		return column;
	}

	static AuGridObjectPair charactersLeftColumn() {
		AuGridObjectPair column = new AuGridObjectPair("Осталось символов", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getCharactersLeft();
			}
		});
		column.putConstraints(0, 1);
		return column;
	}

	/**
	 * The file: its name is shown; a path typed in chooses the file to send (read on saving).
	 */
	static AuGridObjectPair fileColumn(int y) {
		AuGridObjectPair column = new AuGridObjectPair("Файл", new ObjectAccessor() {
			public void setValue(Object data, Object value) throws Exception {
				// Blank or whitespace-only input clears the file; any other input is trimmed, so "
				// report.pdf " selects report.pdf.
				String path = value == null ? "" : ((String) value).trim();
				((NewsModel) data).setFile(path.isEmpty() ? null : new File(path));
			}
			public Object getValue(Object data) throws Exception {
				NewsModel model = (NewsModel) data;
				// Before saving, the chosen file's path is shown; without a chosen file, the
				// stored file name is shown instead.
				return model.getFile() != null ? model.getFile().getPath() : model.getFileName();
			}
		});
		column.setTooltip("Путь к файлу на этом компьютере");
		column.setFieldWidth(400);
		column.putConstraints(0, y);
		return column;
	}

	static AuGridObjectPair fileTypeColumn(int y) {
		AuGridObjectPair column = new AuGridObjectPair("Тип файла", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				String text = ((NewsModel) data).getFileType();
				// Angle brackets are removed for display, so "<pdf>" shows as "pdf"; a missing
				// type stays null.
				return text == null ? null : text.replace("<", "").replace(">", "");
			}
		});
		column.putConstraints(0, y);
		return column;
	}

	static AuGridObjectPair fileSizeColumn(int y) {
		AuGridObjectPair column = new AuGridObjectPair("Размер, кБ", new ObjectAccessor() {
			public Object getValue(Object data) throws Exception {
				return ((NewsModel) data).getFileSizeKB();
			}
		});
		column.putConstraints(0, y);
		return column;
	}
}
