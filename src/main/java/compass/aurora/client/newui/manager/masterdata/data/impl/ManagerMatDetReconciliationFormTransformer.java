/*
 * Compares the permissions read from an export file with the server's currently valid ones, and
 * deletes the server permissions the file lacks. init loads the active list, and importFile parses
 * a file into importedItems. reconcile keys both sides by level, places and product, then fills
 * the two result maps and sets reconciled. refresh renders either list as grouped rows for its own
 * data source. The lists and result maps are shared state: loading either side clears the results,
 * so reconcile must run again after each import or reload before deleteNotInFile will act.
 */
package compass.aurora.client.newui.manager.masterdata.data.impl;

import compass.aurora.business.MatDetLevelBO;
import compass.aurora.business.MatDetLevelBOList;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.business.matdet.MDItemList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.masterdata.data.model.MDItemModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetReconciliationGroupModel;
import compass.aurora.client.newui.manager.masterdata.data.model.MatDetReconciliationModelList;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuWarningException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backs the reconciliation of the permissions: the permissions of a file (as the permission
 * export writes it) against the active permissions of the server (those not finished before
 * today). A permission is the same in both when its level, places (sales organization,
 * channel, plant, price list, payer, ship-to) and product are; it matches when its dates are also
 * the same. Until the reconciliation is run both grids group their rows by level; after it, by
 * its result. The active permissions the file does not have can then be deleted.
 */
public class ManagerMatDetReconciliationFormTransformer extends AbstractTransformer {

	public static final String MD_IMPORTED_ITEMMODEL_MODEL_DS = "MD_IMPORTED_ITEMMODEL_MODEL_DS";
	public static final String MD_ACTIVE_ITEMMODEL_MODEL_DS = "MD_ACTIVE_ITEMMODEL_MODEL_DS";

	/** Results of the reconciliation, as the groups of the grids name them. */
	public static final String MATCH_IMPORTED = "Совпадают с активными";
	public static final String MATCH_ACTIVE = "Совпадают с файлом";
	public static final String DIFFERENT = "Отличаются сроками";
	public static final String NOT_ACTIVE = "Нет среди активных";
	public static final String NOT_IN_FILE = "Нет в файле";

	/**
	 * The getters return these very lists, so callers see later clears and reloads.
	 */
	private final List<MDItem> activeItems = new ArrayList<MDItem>();
	private final List<MDItem> importedItems = new ArrayList<MDItem>();
	/** The result of each permission by its OID; empty until the reconciliation is run. */
	private final Map<OID, String> activeResults = new HashMap<OID, String>();
	/**
	 * The two sides have separate maps because imported OIDs are row numbers 1, 2… and are
	 * assigned independently of the server's OIDs.
	 */
	private final Map<OID, String> importedResults = new HashMap<OID, String>();
	/**
	 * True only between a completed reconcile and the next forgetReconciliation; toModels and
	 * deleteNotInFile both depend on it.
	 */
	private boolean reconciled;

	public ManagerMatDetReconciliationFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public void init(Object param) throws Exception {
		// Only the server side is loaded here; the imported list stays empty until importFile
		// succeeds.
		loadActiveItems();
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		String name = descriptor.getDescriptorName();
		if (name.equalsIgnoreCase(MD_IMPORTED_ITEMMODEL_MODEL_DS) || name.equalsIgnoreCase(MD_ACTIVE_ITEMMODEL_MODEL_DS)) {
			GenericDatasource datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
			return datasource;
		}
		return null;
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		Datasource datasource = getDatasource(dataSourceName);
		// Any name other than the two known ones leaves the source's data untouched.
		if (datasource.getName().equalsIgnoreCase(MD_IMPORTED_ITEMMODEL_MODEL_DS)) {
			datasource.setData(toModels(importedItems, importedResults));
		} else if (datasource.getName().equalsIgnoreCase(MD_ACTIVE_ITEMMODEL_MODEL_DS)) {
			datasource.setData(toModels(activeItems, activeResults));
		}
	}

	/**
	 * Reads the active permissions again; an earlier reconciliation no longer holds.
	 */
	public void loadActiveItems() throws Exception {
		// The list kept in the storage from an earlier reading is dropped, so the server's is read.
		objectStorage.remove(MDItemList.class.getName(), OID.POSITIVE);
		MDItemList list = (MDItemList) objectStorage.get(MDItemList.class.getName(), OID.POSITIVE);
		activeItems.clear();
		// The test below is >= 0 against this truncated current date, so a permission finishing on
		// it still counts as active.
		AuDate today = AuDate.getCurrentDate().trunc();
		for (BusinessObject bo : list) {
			MDItem item = (MDItem) bo;
			// A missing finish date, an empty one, or one on or after today keeps the permission.
			// A permission that finished yesterday is left out, so it never takes part in
			// reconciliation or deletion.
			if (item.getFinishDate() == null || item.getFinishDate().isEmpty() || item.getFinishDate().compareTo(today) >= 0) {
				activeItems.add(item);
			}
		}
		// The active list has changed, so results computed against the old list are cleared.
		forgetReconciliation();
	}

	/**
	 * Takes the permissions of a file written by the permission export (';'-separated, with a
	 * header row naming the columns Level and SapCode among others).
	 *
	 * @throws AuErrorException naming the file's row when the file cannot be read
	 */
	public void importFile(String fileName, byte[] content) throws Exception {
		// Parsing completes before any field changes, so a file that fails or holds no rows leaves
		// the previous import and its results in place.
		List<MDItem> items = parse(fileName, content);
		if (items.isEmpty()) {
			throw new AuWarningException("В файле " + fileName + " нет разрешений");
		}
		importedItems.clear();
		importedItems.addAll(items);
		forgetReconciliation();
	}

	/**
	 * The permissions of the file's text; the imported permissions get OIDs 1, 2... by their rows.
	 */
	static List<MDItem> parse(String fileName, byte[] content) throws AuErrorException {
		// Decoded as UTF-8, and a leading byte-order mark is removed so the first header cell can
		// equal Level exactly.
		String text = new String(content, StandardCharsets.UTF_8);
		if (text.startsWith("\uFEFF")) {
			text = text.substring(1);
		}
		// Accepts both CRLF and LF line ends; String.split drops trailing empty strings, so final
		// blank lines produce no rows.
		String[] lines = text.split("\r?\n");
		Map<String, Integer> columns = null;
		List<MDItem> items = new ArrayList<MDItem>();
		for (int row = 0; row < lines.length; row++) {
			List<String> cells = cells(lines[row]);
			// Lines before the header, such as a title, are skipped. The first line whose
			// untrimmed cells include both Level and SapCode fixes column positions by name and is
			// not itself a permission.
			if (columns == null) {
				if (cells.contains("Level") && cells.contains("SapCode")) {
					columns = new HashMap<String, Integer>();
					for (int i = 0; i < cells.size(); i++) {
						// If a column name appears twice, its last position wins.
						columns.put(cells.get(i), Integer.valueOf(i));
					}
				}
				continue;
			}
			// The first blank or whitespace-only line after the header ends the data, and
			// everything below it is ignored.
			if (lines[row].trim().isEmpty()) {
				break;
			}
			// Row numbers in messages count every line from 1, including the header and any
			// skipped lines above it.
			String where = "Файл " + fileName + ", строка " + (row + 1) + ": ";
			MDItem item = new MDItem(new OID(items.size() + 1));
			// An unknown level, or an empty one from a short row, aborts the whole import.
			MatDetLevel level = MatDetLevel.getEnum(cell(cells, columns, "Level"));
			if (level == null) {
				throw new AuErrorException(where + "неизвестный уровень разрешения \"" + cell(cells, columns, "Level") + "\"");
			}
			item.setLevel(level);
			item.setSapCode(cell(cells, columns, "SapCode"));
			if (item.getSapCode().isEmpty()) {
				throw new AuErrorException(where + "не указан код продукта");
			}
			String name = cell(cells, columns, "NationalName");
			// NationalName is preferred; when it is empty, the Name column is used instead.
			item.setNationalName(name.isEmpty() ? cell(cells, columns, "Name") : name);
			item.setRepItemCode(cell(cells, columns, "RepItemCode"));
			item.setSalesOrg(cell(cells, columns, "SalesOrg"));
			item.setDistrChannel(cell(cells, columns, "DistrChannel"));
			item.setPlant(cell(cells, columns, "Plant"));
			item.setPriceList(cell(cells, columns, "PriceList"));
			item.setSoldTo(cell(cells, columns, "SoldTo"));
			item.setShipTo(cell(cells, columns, "ShipTo"));
			item.setConditionRecordNumber(cell(cells, columns, "ConditionRecordNumber"));
			// An empty date cell becomes null, which sameDates treats as equal only to another
			// missing date.
			item.setStartDate(date(cell(cells, columns, "StartDate"), where));
			item.setFinishDate(date(cell(cells, columns, "FinishDate"), where));
			items.add(item);
		}
		// Checked after the loop, so a file without a header fails here, while a header with no
		// data rows returns an empty list that importFile reports.
		if (columns == null) {
			throw new AuErrorException("В файле " + fileName + " нет строки заголовка с колонками Level и SapCode");
		}
		return items;
	}

	private static String cell(List<String> cells, Map<String, Integer> columns, String name) {
		Integer index = columns.get(name);
		// A missing column and a row shorter than the header both read as empty text, so optional
		// columns may be absent; values are trimmed.
		return index == null || index.intValue() >= cells.size() ? "" : cells.get(index.intValue()).trim();
	}

	private static AuDate date(String text, String where) throws AuErrorException {
		if (text.isEmpty()) {
			return null;
		}
		// Only the digit layout is checked, so digits forming an impossible day or month pass here
		// and are left to the AuDate constructor.
		if (!text.matches("\\d{2}\\.\\d{2}\\.\\d{4}")) {
			throw new AuErrorException(where + "дата \"" + text + "\" не в формате дд.мм.гггг");
		}
		return new AuDate(text);
	}

	/**
	 * The cells of a ';'-separated line; a cell in quotes may hold ';' and doubled quotes.
	 */
	static List<String> cells(String line) {
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		// Quotes switch this flag wherever they appear, even mid-cell, and the quote characters
		// themselves are not kept.
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				// Inside quotes, two quotes in a row yield one literal quote: the line "a""b";c
				// gives the cells a"b and c.
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					cell.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ';') {
				cells.add(cell.toString());
				cell.setLength(0);
			} else {
				cell.append(c);
			}
		}
		// The last cell is always added, so an empty line gives one empty cell and a trailing ';'
		// adds an empty cell; an unclosed quote runs to the end of the line.
		cells.add(cell.toString());
		return cells;
	}

	/**
	 * Reconciles the file's permissions with the active ones.
	 *
	 * @return how many permissions came out of each result, by result
	 * @throws AuWarningException when no file was imported
	 */
	public Map<String, Integer> reconcile() throws Exception {
		// Only the imported side is required; an empty active list is allowed and makes every file
		// permission NOT_ACTIVE.
		if (importedItems.isEmpty()) {
			throw new AuWarningException("Сначала загрузите разрешения из файла");
		}
		// Clearing first ensures that no result from an earlier run survives under an OID.
		forgetReconciliation();
		Map<String, List<MDItem>> activeByKey = byKey(activeItems);
		Map<String, List<MDItem>> importedByKey = byKey(importedItems);
		for (MDItem item : importedItems) {
			// Each file permission looks up the active ones with its key. If the server has the
			// key only with another finish date, the result is DIFFERENT; if it lacks the key,
			// NOT_ACTIVE.
			importedResults.put(item.getOid(), result(item, activeByKey.get(key(item)), MATCH_IMPORTED, NOT_ACTIVE));
		}
		for (MDItem item : activeItems) {
			// The same comparison from the server side, so an active permission gets only
			// MATCH_ACTIVE, DIFFERENT or NOT_IN_FILE.
			activeResults.put(item.getOid(), result(item, importedByKey.get(key(item)), MATCH_ACTIVE, NOT_IN_FILE));
		}
		reconciled = true;
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		// The counts keep a fixed order: three file-side results, then NOT_IN_FILE from the server
		// side. MATCH_ACTIVE and the server side's DIFFERENT are not counted.
		for (String result : Arrays.asList(MATCH_IMPORTED, DIFFERENT, NOT_ACTIVE)) {
			counts.put(result, Integer.valueOf(count(importedResults, result)));
		}
		counts.put(NOT_IN_FILE, Integer.valueOf(count(activeResults, NOT_IN_FILE)));
		return counts;
	}

	private static Map<String, List<MDItem>> byKey(List<MDItem> items) {
		Map<String, List<MDItem>> byKey = new HashMap<String, List<MDItem>>();
		for (MDItem item : items) {
			// Permissions sharing a key are kept together in one list, so all of them take part in
			// the date comparison.
			if (!byKey.containsKey(key(item))) {
				byKey.put(key(item), new ArrayList<MDItem>());
			}
			byKey.get(key(item)).add(item);
		}
		return byKey;
	}

	/**
	 * The result of a permission against those of the other side with its key: matching when one
	 * of them has its dates, different when none has, missing when there are none.
	 */
	private static String result(MDItem item, List<MDItem> others, String match, String missing) {
		if (others == null) {
			return missing;
		}
		// Any single date match is enough, so one permission with equal dates makes the result a
		// match even if others with the key differ.
		for (MDItem other : others) {
			if (sameDates(item, other)) {
				return match;
			}
		}
		return DIFFERENT;
	}

	private static int count(Map<OID, String> results, String result) {
		int count = 0;
		for (String r : results.values()) {
			if (r.equals(result)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The permission's level, places and product.
	 */
	static String key(MDItem item) {
		// Fields are trimmed, with null read as empty text, and joined with '|', so null and blank
		// values give the same key. Dates, names and the condition record number are not part of
		// the key.
		return (item.getLevel() == null ? "" : item.getLevel().name()) + "|" + text(item.getSalesOrg()) + "|"
				+ text(item.getDistrChannel()) + "|" + text(item.getPlant()) + "|" + text(item.getPriceList()) + "|"
				+ text(item.getSoldTo()) + "|" + text(item.getShipTo()) + "|" + text(item.getSapCode());
	}

	private static String text(String value) {
		return value == null ? "" : value.trim();
	}

	private static boolean sameDates(MDItem a, MDItem b) {
		return dateText(a.getStartDate()).equals(dateText(b.getStartDate()))
				&& dateText(a.getFinishDate()).equals(dateText(b.getFinishDate()));
	}

	private static String dateText(AuDate date) {
		// Dates are compared as their DEFAULT_FORMAT text, so two dates that format alike count as
		// the same.
		return date == null ? "" : date.format(AuDate.DEFAULT_FORMAT);
	}

	/**
	 * Deletes on the server the active permissions the file does not have, then reads the active
	 * permissions again.
	 *
	 * @return how many were deleted
	 * @throws AuWarningException before the reconciliation, or when the file has every one
	 */
	public int deleteNotInFile() throws Exception {
		// Any reload or import clears reconciled, so deletion always uses results computed on the
		// current lists.
		if (!reconciled) {
			throw new AuWarningException("Сначала проведите сверку разрешений");
		}
		List<MDItem> toDelete = new ArrayList<MDItem>();
		for (MDItem item : activeItems) {
			// Only NOT_IN_FILE is chosen, so permissions whose key appears in the file with other
			// dates are kept.
			if (NOT_IN_FILE.equals(activeResults.get(item.getOid()))) {
				toDelete.add(item);
			}
		}
		if (toDelete.isEmpty()) {
			throw new AuWarningException("Нет разрешений для удаления: все активные разрешения есть в файле");
		}
		for (MDItem item : toDelete) {
			// Deletes one by one; if a deletion throws, the earlier ones stay deleted and the
			// lists are not read again.
			objectStorage.delete(MDItem.class.getName(), item.getOid());
		}
		// Reading again clears the results, and reconcile then recomputes them against the smaller
		// active list; the imported list is unchanged.
		loadActiveItems();
		reconcile();
		setDataChanged(true);
		return toDelete.size();
	}

	/**
	 * The active permissions as loaded, for the export.
	 */
	public MDItemList getActiveItemList() {
		// A new MDItemList holding the same MDItem objects as activeItems, in the same order.
		MDItemList list = new MDItemList(OID.POSITIVE);
		for (MDItem item : activeItems) {
			list.add(item);
		}
		return list;
	}

	/**
	 * The active permissions of the levels chosen in the export prefilter: their indexes in the
	 * server's list of levels (MatDetLevelBOList).
	 *
	 * @throws AuWarningException when no level is chosen
	 */
	public MDItemList getActiveItemList(Integer[] levelIndexes) throws Exception {
		if (levelIndexes == null || levelIndexes.length == 0) {
			throw new AuWarningException("Не выбраны уровни разрешений для экспорта");
		}
		// The indexes are positions in this stored list, the same positions the export prefilter's
		// check boxes follow; indexes outside it are skipped without a warning.
		MatDetLevelBOList levels = (MatDetLevelBOList) objectStorage.get(MatDetLevelBOList.class.getName(), OID.POSITIVE);
		List<MatDetLevel> chosen = new ArrayList<MatDetLevel>();
		for (Integer index : levelIndexes) {
			if (index.intValue() >= 0 && index.intValue() < levels.size()) {
				chosen.add(MatDetLevel.getEnum(((MatDetLevelBO) levels.get(index.intValue())).getLevel()));
			}
		}
		MDItemList list = new MDItemList(OID.POSITIVE);
		for (MDItem item : activeItems) {
			// With indexes {0}, only active permissions of the first stored level are kept; if
			// every index is out of range, the list comes back empty.
			if (chosen.contains(item.getLevel())) {
				list.add(item);
			}
		}
		return list;
	}

	public List<MDItem> getImportedItems() {
		return importedItems;
	}

	public List<MDItem> getActiveItems() {
		return activeItems;
	}

	public boolean isReconciled() {
		return reconciled;
	}

	/**
	 * The result of the reconciliation for an active (active true) or imported permission; null
	 * before it.
	 */
	public String getResult(MDItem item, boolean active) {
		// Both maps are empty before reconciling, so null comes back then; the map is chosen by
		// side because the two sides number their OIDs independently.
		return (active ? activeResults : importedResults).get(item.getOid());
	}

	private void forgetReconciliation() {
		// Called whenever either list changes, so the grids fall back to grouping by level.
		reconciled = false;
		activeResults.clear();
		importedResults.clear();
	}

	/**
	 * The rows of the permissions under their groups: by level, or by result once reconciled.
	 */
	private MatDetReconciliationModelList toModels(List<MDItem> items, Map<OID, String> results) throws Exception {
		Map<String, List<MDItem>> groups = new LinkedHashMap<String, List<MDItem>>();
		// Once reconciled, all five result groups are created up front, so they appear in this
		// fixed order whatever the item order; empty ones are skipped below.
		if (reconciled) {
			for (String result : Arrays.asList(MATCH_IMPORTED, MATCH_ACTIVE, DIFFERENT, NOT_ACTIVE, NOT_IN_FILE)) {
				groups.put(result, new ArrayList<MDItem>());
			}
		}
		for (MDItem item : items) {
			// Before reconciling, the group is the level description, in order of first
			// appearance; items without a level go to a group with an empty name.
			String group = reconciled ? results.get(item.getOid())
					: item.getLevel() == null ? "" : item.getLevel().getDescription();
			if (!groups.containsKey(group)) {
				groups.put(group, new ArrayList<MDItem>());
			}
			groups.get(group).add(item);
		}
		MatDetReconciliationModelList list = new MatDetReconciliationModelList(OID.POSITIVE.toInt());
		int groupId = 0;
		for (Map.Entry<String, List<MDItem>> group : groups.entrySet()) {
			// A group with no items gets no header row.
			if (group.getValue().isEmpty()) {
				continue;
			}
			// Group rows take ids -1, -2…, apart from the imported rows' ids 1, 2….
			MatDetReconciliationGroupModel groupModel = new MatDetReconciliationGroupModel(--groupId);
			groupModel.setGroupName(group.getKey());
			list.add(groupModel);
			for (MDItem item : group.getValue()) {
				// Row ids come from the permission OIDs, which getResult also uses; places and the
				// condition record number are not copied into the row.
				MDItemModel model = new MDItemModel(item.getOidAsInt());
				model.setLevel(item.getLevel() == null ? "" : item.getLevel().getDescription());
				model.setSapCode(item.getSapCode());
				model.setName(item.getName());
				model.setStartDate(item.getStartDate());
				model.setFinishDate(item.getFinishDate());
				list.addDataModel(model);
			}
		}
		return list;
	}

	/**
	 * reload, validate and send do nothing; changes go through importFile, reconcile and
	 * deleteNotInFile instead.
	 */
	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void validate(String dataSourceName) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
