/*
 * Exports a business object to a CSV file the user chooses: doIt asks for the file, builds the
 * text with toTable, writes it and reports the path. The text comes from reflection:
 * plainProperties picks a class's simple getters sorted by name, cell turns each value into one
 * escaped cell, and appendList lays a list out as a header row and one row per element. Nothing is
 * written when there is no object (an error is raised) or the user cancels (silently).
 */
package compass.aurora.client.newui.widget.commands.impl;

import compass.aurora.business.GroupedBusinessObject;
import compass.aurora.business.reporting.DSEReportItem;
import compass.aurora.business.reporting.DetailedStockEstimationReport;
import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.FormDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.NotifyDialogForm;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Writes a business object to a file the user picks, as a table Excel opens: text separated by
 * ';' in UTF-8 (with the byte order mark Excel needs to read it so). The subclass sets bo before
 * super.doIt().
 *
 * <p>A list is written one row per element, with a column for each plain property (text,
 * number, date, flag, OID, enumeration, the Au* values) of its elements. A single object is
 * written as "property;value" lines followed by a table for each of its non-empty lists and, for
 * an inquiry or an order, of each non-empty group of its lines under the group's name. The lines
 * of a DSE report have a column for each of the report's weeks. The application properties
 * DateFrom and DateTo, when set, head the file as the period.</p>
 */
public class CommandExport extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Package-visible so the quoting in cell and the row joins use the same separator; any text
	 * holding it is quoted.
	 */
	static final String SEPARATOR = ";";


	/** What is exported; set by the subclass before super.doIt(). */
	protected BusinessObject bo;

	private final boolean useNew;

	public CommandExport(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic,
			Director director) {
		this(command, name, icon, tooltip, hotkey, mnemonic, director, false);
	}

	/**
	 * @param useNew whether the document is exported for the new import format (as
	 *               CommandImport's flag); the table written is the same, the flag is kept for
	 *               subclasses (isUseNew)
	 */
	public CommandExport(String command, String name, Icon icon, String tooltip, KeyStroke hotkey, Integer mnemonic,
			Director director, boolean useNew) {
		super(command, name, icon, tooltip, hotkey, mnemonic, director);
		this.useNew = useNew;
	}

	public boolean isUseNew() {
		return useNew;
	}

	@Override
	protected void doIt() throws Exception {
		if (bo == null) {
			throw new AuErrorException("Нет данных для экспорта");
		}
		// The suggested name follows the pattern SimpleName-yyyy_MM_dd.csv.
		File file = chooseFile(bo.getClass().getSimpleName() + "-"
				+ new SimpleDateFormat("yyyy_MM_dd").format(new Date()) + ".csv");
		if (file == null) {
			// A cancelled dialog ends the run without any message.
			return;
		}
		StringBuilder text = new StringBuilder();
		Application application = appNode instanceof MainApplet ? ((MainApplet) appNode).getApplication() : null;
		// Only DateFrom decides whether the period row is written; a missing DateTo gives an empty
		// third cell, and a blank line follows the row.
		if (application != null && application.getProperty("DateFrom") != null) {
			text.append(cell("Период")).append(SEPARATOR).append(cell(application.getProperty("DateFrom")))
					.append(SEPARATOR).append(cell(application.getProperty("DateTo"))).append("\r\n\r\n");
		}
		text.append(toTable(bo));
		write(file, text.toString());
		// The success message appears only under an application director.
		if (appNode instanceof MainApplet && ((MainApplet) appNode).getFormDirector() instanceof FormDirector) {
			((FormDirector) ((MainApplet) appNode).getFormDirector()).showMessageBox(
					"Данные выгружены в файл " + file.getAbsolutePath(), formNode, NotifyDialogForm.Type.SUCCESS);
		}
	}

	/**
	 * Asks for the file to write; null when the user cancels. A name without extension gets
	 * ".csv".
	 */
	protected File chooseFile(String defaultName) {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Экспорт");
		chooser.setFileFilter(new FileNameExtensionFilter("Таблица Excel (*.csv)", "csv"));
		chooser.setSelectedFile(new File(defaultName));
		// Any answer but approve, closing the dialog included, counts as a cancel.
		if (chooser.showSaveDialog(formNode != null ? formNode.getComponent() : null) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = chooser.getSelectedFile();
		// Any dot counts as an extension: data becomes data.csv in the same folder, while
		// report.v2 stays as typed.
		if (!file.getName().contains(".")) {
			file = new File(file.getParentFile(), file.getName() + ".csv");
		}
		return file;
	}

	/**
	 * Files.write without options creates the file or truncates an existing one, so the chosen
	 * file is replaced; the mark is written once, ahead of the whole body.
	 */
	static void write(File file, String text) throws IOException {
		byte[] bom = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		byte[] all = new byte[bom.length + body.length];
		System.arraycopy(bom, 0, all, 0, bom.length);
		System.arraycopy(body, 0, all, bom.length, body.length);
		Files.write(file.toPath(), all);
	}

	/**
	 * The object as text of rows separated by CRLF and cells separated by ';'.
	 */
	static String toTable(BusinessObject object) throws Exception {
		StringBuilder out = new StringBuilder();
		// A list is exported as a table alone, without the single-object sections below.
		if (object instanceof BusinessObjectList) {
			appendList(out, (BusinessObjectList) object);
			return out.toString();
		}
		// Each plain property becomes one "Name;value" line, in name order.
		Map<String, Method> properties = plainProperties(object.getClass());
		for (Map.Entry<String, Method> p : properties.entrySet()) {
			out.append(cell(p.getKey())).append(SEPARATOR).append(cell(p.getValue().invoke(object))).append("\r\n");
		}
		// getMethods gives methods in no fixed order, so the order of the list sections is not
		// guaranteed; null and empty lists are skipped.
		for (Method m : object.getClass().getMethods()) {
			if (isGetter(m) && BusinessObjectList.class.isAssignableFrom(m.getReturnType())) {
				BusinessObjectList list = (BusinessObjectList) m.invoke(object);
				if (list != null && !list.isEmpty()) {
					out.append("\r\n").append(cell(propertyName(m))).append("\r\n");
					appendList(out, list);
				}
			}
		}
		// Groups come after the lists, each under its name, and empty groups are skipped.
		if (object instanceof GroupedBusinessObject) {
			for (Group group : ((GroupedBusinessObject) object).getGroups()) {
				if (!group.isEmpty()) {
					out.append("\r\n").append(cell(group.getName())).append("\r\n");
					appendList(out, group);
				}
			}
		}
		return out.toString();
	}

	private static void appendList(StringBuilder out, BusinessObjectList list) throws Exception {
		if (list.isEmpty()) {
			return;
		}
		// Columns come only from the first element's class, so a property found only on later
		// elements is not exported.
		Map<String, Method> columns = plainProperties(list.get(0).getClass());
		List<String> header = new ArrayList<String>(columns.keySet());
		// Only a DetailedStockEstimationReport adds week columns after the property columns, e.g.
		// Amount;Name;W1;W2; each of its elements must then be a DSEReportItem, or the cast below
		// throws and the run ends in onError.
		List<String> weeks = list instanceof DetailedStockEstimationReport
				? ((DetailedStockEstimationReport) list).getWeekCodes() : new ArrayList<String>();
		out.append(join(header)).append(weeks.isEmpty() ? "" : SEPARATOR + join(weeks)).append("\r\n");
		for (BusinessObject element : list) {
			List<String> row = new ArrayList<String>();
			for (String column : header) {
				// Elements of another class are matched by column name; a missing property gives
				// an empty cell, so every row stays as wide as the header.
				Method getter = element.getClass() == list.get(0).getClass() ? columns.get(column)
						: findGetter(element.getClass(), column);
				row.add(getter == null ? "" : cell(getter.invoke(element)));
			}
			for (String week : weeks) {
				row.add(cell(((DSEReportItem) element).getWeekAmount(week)));
			}
			out.append(String.join(SEPARATOR, row)).append("\r\n");
		}
	}

	/**
	 * Header names are escaped like values, so a name holding the separator is quoted too.
	 */
	private static String join(List<String> names) {
		List<String> cells = new ArrayList<String>();
		for (String name : names) {
			cells.add(cell(name));
		}
		return String.join(SEPARATOR, cells);
	}

	/**
	 * The plain properties of the class by name, in name order: public getters of text, numbers,
	 * dates, flags, OIDs, enumerations and the core datatypes. Of the properties every business
	 * object has (state, changed...) only the OID is kept.
	 */
	static Map<String, Method> plainProperties(Class<?> cls) {
		// The TreeMap sorts names in case-sensitive String order; a name seen twice keeps the
		// getter met last.
		Map<String, Method> result = new TreeMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (!isGetter(m) || !isPlain(m.getReturnType())) {
				continue;
			}
			if (isServiceProperty(m)) {
				continue;
			}
			result.put(propertyName(m), m);
		}
		return result;
	}

	/**
	 * Judged by the declaring class getMethods reports: a getter overridden in a subclass is
	 * declared there and so is kept.
	 */
	private static boolean isServiceProperty(Method m) {
		Class<?> declaring = m.getDeclaringClass();
		return declaring == Object.class
				|| (declaring == BusinessObject.class || declaring == BusinessObjectList.class) && !"getOid".equals(m.getName());
	}

	private static Method findGetter(Class<?> cls, String property) {
		return plainProperties(cls).get(property);
	}

	private static boolean isGetter(Method m) {
		if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getReturnType() == void.class) {
			return false;
		}
		String n = m.getName();
		// && binds tighter than ||: any getX qualifies, but isX only with a boolean or Boolean
		// result; getName and isActive qualify, while a bare get or an isEmpty returning int do
		// not.
		return n.startsWith("get") && n.length() > 3 || n.startsWith("is") && n.length() > 2
				&& (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
	}

	private static String propertyName(Method m) {
		// getName gives Name and isActive gives Active; the first capital is kept.
		return m.getName().startsWith("is") ? m.getName().substring(2) : m.getName().substring(3);
	}

	private static boolean isPlain(Class<?> type) {
		// Anything else, such as lists or nested business objects, gets no column.
		return type.isPrimitive() || CharSequence.class.isAssignableFrom(type) || Number.class.isAssignableFrom(type)
				|| Boolean.class == type || Date.class.isAssignableFrom(type) || OID.class == type || type.isEnum()
				|| type.getName().startsWith("core.aurora.service.datatypes.");
	}

	/**
	 * The value as one cell: empty for null, dates as dd.MM.yyyy, flags as Да/Нет; quoted, with
	 * inner quotes doubled, when it holds the separator, a quote or a line break.
	 */
	static String cell(Object value) {
		String text;
		// A null value gives an empty cell, keeping the columns aligned.
		if (value == null) {
			text = "";
		} else if (value instanceof Date) {
			text = new SimpleDateFormat("dd.MM.yyyy").format((Date) value);
		} else if (value instanceof Boolean) {
			text = ((Boolean) value) ? "Да" : "Нет";
		} else if (value instanceof OID) {
			// An OID is written as its int value.
			text = String.valueOf(((OID) value).toInt());
		} else {
			text = value.toString();
		}
		// Quoting example: a;b becomes "a;b", and 5" box becomes "5"" box".
		if (text.contains(SEPARATOR) || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
			text = "\"" + text.replace("\"", "\"\"") + "\"";
		}
		return text;
	}
}
