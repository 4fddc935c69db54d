/*
 * Turns the bytes of a picked file into a list of ImportedQuotaItem lines and checks them in a
 * fixed order. setImportFile clears the list, rejects workbooks, then decodes and splits the text.
 * When a client object storage exists, it next looks the codes up in the catalogues and asks the
 * server for the quotas in force, and last it marks lines that repeat earlier ones. Looking codes
 * up must come before reading the quotas in force, because that query needs the found product and
 * client or region. Nothing is thrown for a bad line: each fault is gathered on its item and read
 * back through hasErrors.
 */
package compass.aurora.business.quota.imp;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.business.quota.PersonalQuota;
import compass.aurora.business.quota.PersonalQuotaItem;
import compass.aurora.client.newui.widget.commands.impl.CommandImport;
import compass.aurora.client.ui.Application;
import compass.aurora.client.ui.AuToolkit;
import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;
import compass.aurora.service.ObjectStorage;
import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Item;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuException;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * Quotas imported from a file the manager picks, an ImportedQuotaItem per line, to be checked
 * and then saved as quotas. The file is a table saved as text (CSV), a line per quota, the cells
 * separated by ';' (or a tab, or ','), in UTF-8 or Windows-1251:
 * <ol>
 * <li>region code (for a quota by region),</li>
 * <li>client (sold-to) code (for a quota by client),</li>
 * <li>delivery address (ship-to) code, may be empty,</li>
 * <li>product SAP code,</li>
 * <li>first day, "dd.MM.yyyy",</li>
 * <li>last day, "dd.MM.yyyy",</li>
 * <li>quantity, whole cases,</li>
 * <li>kind of period, may be empty,</li>
 * <li>whether what is left passes to the next period ("да"/"нет", "1"/"0"), may be empty.</li>
 * </ol>
 * A first line that is not a quota (its dates and quantity are not readable) is taken for the
 * columns' titles. The codes are looked up in the catalogues the client holds (products,
 * distributors with their addresses, regions); the quotas in force that the lines would replace
 * are read from the server.
 */
public class ImportedQuota extends BusinessObjectList implements CommandImport.ImportTarget {

	private static final long serialVersionUID = 1L;

	/**
	 * Set before anything else, so even a rejected workbook keeps its name.
	 */
	private String fileName;

	public ImportedQuota() {
	}

	public ImportedQuota(OID oid) {
		super(oid);
	}

	/**
	 * The name of the file last imported, or null.
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Replaces the lines with those of the file and checks them: the codes are looked up in the
	 * catalogues of the signed-in client's object storage (when there is one), and lines that
	 * repeat another (the same product for the same client, address or region in an overlapping
	 * period) are marked. A workbook (xls, xlsx) cannot be read: it gives a single line saying so.
	 * The quotas in force each line would replace are read from the server.
	 *
	 * @param useNew not used: the file has one layout
	 */
	@Override
	public void setImportFile(String fileName, byte[] content, boolean useNew) {
		this.fileName = fileName;
		// Each import replaces every earlier line, so no error of an earlier import carries over.
		clear();
		if (isWorkbook(content)) {
			// The workbook line has OID and position 1 and no cells, so besides this file error
			// its getErrors also lists every missing value.
			ImportedQuotaItem item = new ImportedQuotaItem(new OID(1));
			item.setPositionNumber(Integer.valueOf(1));
			item.addFileError("Файл Excel не читается: сохраните таблицу как CSV (разделитель \";\")");
			add(item);
			return;
		}
		read(decode(content));
		Application application = AuToolkit.getApplication();
		ObjectStorage storage = application == null ? null : application.getObjectStorage();
		// Without an object storage no code is looked up and no quota in force is read, so every
		// line later reports its product and client or region as not found; markRepeated still
		// runs because it compares only the file's codes.
		if (storage != null) {
			resolve(read(storage, ProductList.class, OID.POSITIVE), readDistributors(storage),
					read(storage, RegionList.class, OID.POSITIVE));
			readSame(storage);
		}
		markRepeated();
	}

	/**
	 * Whether some line has errors.
	 */
	public boolean hasErrors() {
		// Stops at the first line with errors; each call rebuilds that line's whole error list,
		// and an empty list gives false.
		for (BusinessObject bo : this) {
			if (((ImportedQuotaItem) bo).hasErrors()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Makes a line of each line of the text that is not empty; the line's OID and position are
	 * its number in the file.
	 */
	void read(String text) {
		// Any of the three line endings splits. The index counts blank lines too, so OIDs and
		// positions keep the file's numbering with gaps: after a blank third line the next item is
		// number 4.
		String[] lines = text.split("\r\n|\r|\n");
		boolean first = true;
		for (int i = 0; i < lines.length; i++) {
			// Blank lines make no item and leave first unchanged, so a title row after blank lines
			// is still recognised.
			if (lines[i].trim().isEmpty()) {
				continue;
			}
			String[] cells = split(lines[i]);
			ImportedQuotaItem item = new ImportedQuotaItem(new OID(i + 1));
			item.setPositionNumber(Integer.valueOf(i + 1));
			item.setRegionCode(cell(cells, 0));
			item.setSoldToCode(cell(cells, 1));
			item.setShipToCode(cell(cells, 2));
			item.setProductCode(cell(cells, 3));
			item.setQuotaStartDate(cell(cells, 4));
			item.setQuotaFinishDate(cell(cells, 5));
			item.setQuantity(cell(cells, 6));
			item.setTimeType(cell(cells, 7));
			// An empty or missing ninth cell gives null, which isYes reads as false.
			item.setIsPortable(isYes(cell(cells, 8)));
			// Only the first non-blank line may be taken for titles; a later line with unreadable
			// dates and quantity stays in the list and reports its errors.
			if (first && isTitles(item)) {
				first = false;
				continue;
			}
			first = false;
			add(item);
		}
	}

	/**
	 * Looks the lines' codes up: the product by its SAP code, the client (sold-to) by its SAP code
	 * and the delivery address among the client's addresses, the region by its SAP code. A
	 * catalogue that is null is not looked in.
	 */
	void resolve(ProductList products, DistributorList distributors, RegionList regions) {
		for (BusinessObject bo : this) {
			ImportedQuotaItem item = (ImportedQuotaItem) bo;
			// Each catalogue is scanned from the start for every line, and the first entry whose
			// trimmed SAP code matches without regard to case wins; a code that matches nothing
			// leaves the obtained object null, which getErrors then reports.
			if (products != null && !ImportedQuotaItem.isEmpty(item.getProductCode())) {
				for (Item product : products.getAllItems()) {
					if (item.getProductCode().equalsIgnoreCase(trim(((Product) product).getSapCode()))) {
						item.setObtainedProduct((Product) product);
						break;
					}
				}
			}
			if (distributors != null && !ImportedQuotaItem.isEmpty(item.getSoldToCode())) {
				for (BusinessObject d : distributors) {
					Distributor distributor = (Distributor) d;
					if (item.getSoldToCode().equalsIgnoreCase(trim(distributor.getSapCode()))) {
						item.setObtainedDistributor(distributor);
						// The address is searched only among the found client's addresses, so a
						// ship-to code of another client is not found; when no client is found, no
						// address is looked up.
						item.setObtainedShipToAddress(findAddress(distributor, item.getShipToCode()));
						break;
					}
				}
			}
			if (regions != null && !ImportedQuotaItem.isEmpty(item.getRegionCode())) {
				for (BusinessObject r : regions) {
					if (item.getRegionCode().equalsIgnoreCase(trim(((Region) r).getSapCode()))) {
						item.setObtainedRegion((Region) r);
						break;
					}
				}
			}
		}
	}

	/**
	 * Gives each line whose product and client (or region) were found the quotas in force it would
	 * replace: those of the same product for the same client and address (or region) whose period
	 * overlaps the line's.
	 */
	void readSame(ObjectStorage storage) {
		for (BusinessObject bo : this) {
			ImportedQuotaItem item = (ImportedQuotaItem) bo;
			// The sold-to cell decides the target: a line with a client is queried against its
			// distributor even when it also has a region code, and a region line uses the region
			// resolve found.
			BusinessObject target = item.getQuotaType() == QuotaTypeEnum.BY_CLIENT ? item.getObtainedDistributor() : item.getObtainedRegion();
			if (item.getObtainedProduct() == null || target == null) {
				continue;
			}
			AuCriteria criteria = new AuCriteria("ProductId", Integer.valueOf(item.getObtainedProduct().getOidAsInt()));
			criteria.setCriterion(target instanceof Distributor ? "DistributorId" : "RegionId", Integer.valueOf(target.getOidAsInt()));
			// ShipToId goes as null when no address was given or found. The dates go as the line's
			// text: dd.MM.yyyy when readable, else as written.
			criteria.setCriterion("ShipToId", item.getObtainedShipToAddress() == null ? null : Integer.valueOf(item.getObtainedShipToAddress().getOidAsInt()));
			criteria.setCriterion("QuotaTypeEnum", item.getQuotaType());
			criteria.setCriterion("DateFrom", item.getQuotaStartDate());
			criteria.setCriterion("DateTo", item.getQuotaFinishDate());
			List<ComparableQuotaItem> same = new ArrayList<ComparableQuotaItem>();
			try {
				// The storage's answer is cast to a PersonalQuota list, and each entry is copied
				// into a detached item with the server's dates wrapped in new AuDate values.
				for (BusinessObject inForce : (PersonalQuota) storage.get(PersonalQuota.class.getName(), criteria)) {
					PersonalQuotaItem quota = (PersonalQuotaItem) inForce;
					ComparableQuotaItem comparable = new ComparableQuotaItem(quota.getOid());
					comparable.setInitialQuantity(quota.getInitialQuantity().intValue());
					comparable.setQuantity(quota.getQuantity());
					comparable.setQuotaStartDate(new AuDate(quota.getQuotaStartDate()));
					comparable.setQuotaFinishDate(new AuDate(quota.getQuotaFinishDate()));
					comparable.setQuotaTypeEnum(quota.getQuotaTypeEnum());
					comparable.setShipToId(quota.getShipToId());
					comparable.setTimeType(quota.getTimeType());
					comparable.setPortable(quota.getPortable());
					same.add(comparable);
				}
			} catch (AuException e) {
				// without the quotas in force the line cannot be saved
				item.addFileError("Не удалось прочитать действующие квоты: " + e.getMessage());
			}
			// Set even after a failed read, so the line keeps the quotas copied before the
			// failure, or an empty list; lines skipped above keep the empty list the item starts
			// with.
			item.setObtainedSameItems(same);
		}
	}

	/**
	 * Marks each line that repeats an earlier one: the same product, client, address and region
	 * codes with periods that overlap.
	 */
	void markRepeated() {
		List<ImportedQuotaItem> seen = new ArrayList<ImportedQuotaItem>();
		for (BusinessObject bo : this) {
			ImportedQuotaItem item = (ImportedQuotaItem) bo;
			for (ImportedQuotaItem earlier : seen) {
				if (sameTarget(earlier, item) && overlap(earlier, item)) {
					item.addFileError("Повторяет строку " + earlier.getPositionNumber());
					break;
				}
			}
			seen.add(item);
		}
	}

	private static boolean sameTarget(ImportedQuotaItem a, ImportedQuotaItem b) {
		// All four codes must agree, so a region line and a client line for the same product never
		// repeat each other; null and blank count as equal.
		return sameCode(a.getProductCode(), b.getProductCode()) && sameCode(a.getSoldToCode(), b.getSoldToCode())
				&& sameCode(a.getShipToCode(), b.getShipToCode()) && sameCode(a.getRegionCode(), b.getRegionCode());
	}

	private static boolean overlap(ImportedQuotaItem a, ImportedQuotaItem b) {
		Date aStart = ImportedQuotaItem.parseDate(a.getQuotaStartDate());
		Date aFinish = ImportedQuotaItem.parseDate(a.getQuotaFinishDate());
		Date bStart = ImportedQuotaItem.parseDate(b.getQuotaStartDate());
		Date bFinish = ImportedQuotaItem.parseDate(b.getQuotaFinishDate());
		// A line with an unreadable day is never taken for a repeat; its own date errors are
		// reported instead.
		if (aStart == null || aFinish == null || bStart == null || bFinish == null) {
			return false;
		}
		// Both ends count, so periods that share one day overlap: one ending on the 10th and
		// another starting on the 10th repeat each other.
		return !aFinish.before(bStart) && !bFinish.before(aStart);
	}

	private static boolean sameCode(String a, String b) {
		String x = a == null ? "" : a.trim();
		String y = b == null ? "" : b.trim();
		return x.equalsIgnoreCase(y);
	}

	private static Address findAddress(Distributor distributor, String shipToCode) {
		// An empty ship-to code gives null, which getErrors accepts as all addresses; a client
		// without addresses also gives null, which for a non-empty code is reported as not found.
		if (ImportedQuotaItem.isEmpty(shipToCode) || distributor.getAddresses() == null) {
			return null;
		}
		for (BusinessObject a : distributor.getAddresses()) {
			Address address = (Address) a;
			if (shipToCode.equalsIgnoreCase(trim(address.getSapCode()))) {
				return address;
			}
		}
		return null;
	}

	/**
	 * A line whose dates and quantity cannot be read: the titles of the columns.
	 */
	private static boolean isTitles(ImportedQuotaItem item) {
		// All three must fail, so a data line with only a bad quantity is kept and reported rather
		// than dropped.
		return ImportedQuotaItem.parseDate(item.getQuotaStartDate()) == null
				&& ImportedQuotaItem.parseDate(item.getQuotaFinishDate()) == null && item.getObtainedQuantity() < 0;
	}

	private static String[] split(String line) {
		// The separator is chosen per line by priority: a semicolon anywhere wins, then a tab,
		// then a comma. For example "A,B;C" splits only at the semicolon, into "A,B" and "C".
		String separator = line.indexOf(';') >= 0 ? ";" : line.indexOf('\t') >= 0 ? "\t" : ",";
		// The limit -1 keeps trailing empty cells, so a line ending in ";;" still has its empty
		// last columns.
		String[] cells = line.split(separator, -1);
		for (int i = 0; i < cells.length; i++) {
			String cell = cells[i].trim();
			// A cell wrapped in double quotes loses them, and doubled quotes inside become single
			// ones: "a""b" gives a"b.
			if (cell.length() >= 2 && cell.startsWith("\"") && cell.endsWith("\"")) {
				cell = cell.substring(1, cell.length() - 1).replace("\"\"", "\"").trim();
			}
			cells[i] = cell;
		}
		return cells;
	}

	private static String cell(String[] cells, int index) {
		// Missing and empty cells both give null, so the setters and isEmpty see a single case.
		return index < cells.length && !cells[index].isEmpty() ? cells[index] : null;
	}

	private static boolean isYes(String text) {
		if (text == null) {
			return false;
		}
		String t = text.trim().toLowerCase();
		// Any other text, "нет" included, reads as false.
		return t.equals("да") || t.equals("1") || t.equals("true") || t.equals("+") || t.equals("yes") || t.equals("x");
	}

	/**
	 * Whether the bytes are a workbook of Excel (xlsx is a zip, xls an OLE file).
	 */
	private static boolean isWorkbook(byte[] content) {
		if (content == null || content.length < 4) {
			return false;
		}
		// Only the first two bytes are tested for a zip, so every zip archive counts as a
		// workbook; content shorter than four bytes never does.
		boolean zip = content[0] == 'P' && content[1] == 'K';
		boolean ole = (content[0] & 0xff) == 0xD0 && (content[1] & 0xff) == 0xCF && (content[2] & 0xff) == 0x11
				&& (content[3] & 0xff) == 0xE0;
		return zip || ole;
	}

	/**
	 * The text of the bytes: UTF-8 (without its byte order mark) when they are UTF-8, otherwise
	 * Windows-1251.
	 */
	static String decode(byte[] content) {
		if (content == null) {
			return "";
		}
		int start = content.length >= 3 && (content[0] & 0xff) == 0xEF && (content[1] & 0xff) == 0xBB
				&& (content[2] & 0xff) == 0xBF ? 3 : 0;
		// Wrapping past the mark keeps it from becoming the first character of the first cell.
		ByteBuffer bytes = ByteBuffer.wrap(content, start, content.length - start);
		try {
			// REPORT makes one bad byte sequence fail the whole decode instead of being replaced,
			// and that failure is what sends non-UTF-8 text to the fallback.
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(bytes).toString();
		} catch (CharacterCodingException e) {
			// The fallback reads the same bytes after the mark; new String replaces bytes it
			// cannot map instead of throwing, so this branch always returns.
			return new String(content, start, content.length - start, Charset.forName("windows-1251"));
		}
	}

	private static <T extends BusinessObject> T read(ObjectStorage storage, Class<T> cls, OID oid) {
		try {
			// A storage failure and an object of another class both give null, which resolve takes
			// as a catalogue to skip.
			return cls.cast(storage.get(cls.getName(), oid));
		} catch (AuException | ClassCastException e) {
			return null;
		}
	}

	/**
	 * The distributors the client holds: the list kept under its class name, else the whole list.
	 */
	private static DistributorList readDistributors(ObjectStorage storage) {
		try {
			// Tries first the list stored under its class name alone; if that fails, the one
			// stored under OID.POSITIVE, and null when both fail.
			return (DistributorList) storage.get(DistributorList.class.getName());
		} catch (AuException | ClassCastException e) {
			return read(storage, DistributorList.class, OID.POSITIVE);
		}
	}

	private static String trim(String text) {
		return text == null ? null : text.trim();
	}
}
