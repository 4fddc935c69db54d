/*
 * Holds one imported line in three layers: the trimmed texts of the file, the catalogue objects
 * and quotas in force that ImportedQuota sets after reading, and the errors. Errors are not stored
 * as a flag. getErrors computes them on every call, first from the texts and the found objects,
 * then adding the faults recorded while reading and the server's message; hasErrors and the error
 * accessor both rebuild that list. Readable dates are rewritten to dd.MM.yyyy and parsed strictly,
 * so the same text always gives the same day. The static accessors turn a row into table cells,
 * preferring the catalogue's codes to the file's.
 */
package compass.aurora.business.quota.imp;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import compass.aurora.business.Address;
import compass.aurora.business.Distributor;
import compass.aurora.business.Product;
import compass.aurora.business.Region;
import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;
import core.aurora.business.Item;
import core.aurora.service.OID;
import core.aurora.service.ObjectAccessor;

/**
 * A line of an imported quota file: the codes and values as the file gives them, the objects the
 * codes stand for (obtained when the import is checked), the quotas in force it would replace
 * (found by the server) and what is wrong with it. A line with errors may not be saved.
 */
public class ImportedQuotaItem extends Item {

	private static final long serialVersionUID = 1L;

	/**
	 * Used both to parse and to write, so a normalised date always parses again.
	 */
	static final String DATE_FORMAT = "dd.MM.yyyy";

	/** The region's code: the obtained region's SAP code, else the code in the file. */
	public static final ObjectAccessor RegionName_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			ImportedQuotaItem item = (ImportedQuotaItem) rowObject;
			Region region = item.getObtainedRegion();
			return region != null && region.getSapCode() != null ? region.getSapCode() : item.regionCode;
		}
	};

	/** The sold-to code: the obtained distributor's SAP code, else the code in the file. */
	public static final ObjectAccessor Distributor_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			ImportedQuotaItem item = (ImportedQuotaItem) rowObject;
			return item.obtainedDistributor != null && item.obtainedDistributor.getSapCode() != null
					? item.obtainedDistributor.getSapCode() : item.soldToCode;
		}
	};

	/** The ship-to code: the obtained address's SAP code, else the code in the file. */
	public static final ObjectAccessor ShipToAddress_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			ImportedQuotaItem item = (ImportedQuotaItem) rowObject;
			return item.obtainedShipToAddress != null && item.obtainedShipToAddress.getSapCode() != null
					? item.obtainedShipToAddress.getSapCode() : item.shipToCode;
		}
	};

	/** The product's code: the obtained product's SAP code, else the code in the file. */
	public static final ObjectAccessor Product_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			ImportedQuotaItem item = (ImportedQuotaItem) rowObject;
			return item.obtainedProduct != null && item.obtainedProduct.getSapCode() != null
					? item.obtainedProduct.getSapCode() : item.productCode;
		}
	};

	/** The errors of the line separated by "; ", or null for a correct line. */
	public static final ObjectAccessor ErrorMessage_OA = new ObjectAccessor() {
		@Override
		public Object getValue(Object rowObject) {
			// Rebuilds the whole error list each time the cell is read.
			List<String> errors = ((ImportedQuotaItem) rowObject).getErrors();
			return errors.isEmpty() ? null : String.join("; ", errors);
		}
	};

	/**
	 * Null until the reader sets it; markRepeated quotes it in its messages.
	 */
	private Integer positionNumber;
	private String regionCode;
	private String soldToCode;
	private String shipToCode;
	private String productCode;
	private String quotaStartDate;
	private String quotaFinishDate;
	private String quantity;
	private String timeType;
	private boolean portable;
	/**
	 * Set from outside, kept apart from fileErrors and added last by getErrors.
	 */
	private String errorMessage;
	/**
	 * No method here removes an entry, so faults only accumulate for the life of the item.
	 */
	private final List<String> fileErrors = new ArrayList<String>();

	private Region obtainedRegion;
	private Distributor obtainedDistributor;
	private Address obtainedShipToAddress;
	private Product obtainedProduct;
	/**
	 * Never null: it starts empty and the setter replaces null with an empty list.
	 */
	private ArrayList<ComparableQuotaItem> obtainedSameItems = new ArrayList<ComparableQuotaItem>();

	public ImportedQuotaItem() {
		// The default constructor uses OID.NEGATIVE; the reader always passes the file's line
		// number instead.
		this(OID.NEGATIVE);
	}

	public ImportedQuotaItem(OID oid) {
		super(oid);
	}

	/**
	 * The number of the line in the file.
	 */
	public Integer getPositionNumber() {
		return positionNumber;
	}

	public void setPositionNumber(Integer positionNumber) {
		this.positionNumber = positionNumber;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		// The code setters trim but keep null as null, so codes compare and display without
		// surrounding spaces.
		this.regionCode = trim(regionCode);
	}

	public String getSoldToCode() {
		return soldToCode;
	}

	public void setSoldToCode(String soldToCode) {
		this.soldToCode = trim(soldToCode);
	}

	public String getShipToCode() {
		return shipToCode;
	}

	public void setShipToCode(String shipToCode) {
		this.shipToCode = trim(shipToCode);
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = trim(productCode);
	}

	/**
	 * The first day of the period as in the file; "dd.MM.yyyy" when it is a date.
	 */
	public String getQuotaStartDate() {
		return quotaStartDate;
	}

	public void setQuotaStartDate(String quotaStartDate) {
		// A readable date is stored rewritten and unreadable text as written, so getErrors can
		// quote it back.
		this.quotaStartDate = normalizeDate(quotaStartDate);
	}

	/**
	 * The last day of the period as in the file; "dd.MM.yyyy" when it is a date.
	 */
	public String getQuotaFinishDate() {
		return quotaFinishDate;
	}

	public void setQuotaFinishDate(String quotaFinishDate) {
		this.quotaFinishDate = normalizeDate(quotaFinishDate);
	}

	/**
	 * The quantity as in the file.
	 */
	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = trim(quantity);
	}

	/**
	 * The quantity as a number of cases, or -1 when the file's text is not a whole number.
	 */
	public int getObtainedQuantity() {
		if (quantity == null) {
			return -1;
		}
		try {
			// Spaces and no-break spaces are removed first, so "1 200" gives 1200, while "12,5" or
			// a number beyond int gives -1. "-5" returns -5, which callers treat like unreadable
			// text because they test for below 0; "0" is valid.
			return Integer.parseInt(quantity.replace(" ", "").replace("\u00a0", ""));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * By region when the line names no client (sold-to), otherwise by client.
	 */
	public QuotaTypeEnum getQuotaType() {
		// Decided by the sold-to cell alone, so a line with both a region and a client code is a
		// client line.
		return isEmpty(soldToCode) ? QuotaTypeEnum.BY_REGION : QuotaTypeEnum.BY_CLIENT;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = trim(timeType);
	}

	/**
	 * Whether what is left of the quota passes to the next period.
	 */
	public boolean getIsPortable() {
		return portable;
	}

	public void setIsPortable(boolean portable) {
		this.portable = portable;
	}

	/**
	 * What the server found wrong with the line, or null.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Region getObtainedRegion() {
		// For a client line without a region of its own, the distributor's region is returned.
		// getErrors reads the field directly, so this fallback never hides a missing region on a
		// region line.
		if (obtainedRegion == null && obtainedDistributor != null && getQuotaType() == QuotaTypeEnum.BY_CLIENT) {
			return obtainedDistributor.getRegion();
		}
		return obtainedRegion;
	}

	public void setObtainedRegion(Region obtainedRegion) {
		this.obtainedRegion = obtainedRegion;
	}

	public Distributor getObtainedDistributor() {
		return obtainedDistributor;
	}

	public void setObtainedDistributor(Distributor obtainedDistributor) {
		this.obtainedDistributor = obtainedDistributor;
	}

	public Address getObtainedShipToAddress() {
		return obtainedShipToAddress;
	}

	public void setObtainedShipToAddress(Address obtainedShipToAddress) {
		this.obtainedShipToAddress = obtainedShipToAddress;
	}

	public Product getObtainedProduct() {
		return obtainedProduct;
	}

	public void setObtainedProduct(Product obtainedProduct) {
		this.obtainedProduct = obtainedProduct;
	}

	/**
	 * The quotas in force the line would replace; empty when none.
	 */
	public List<ComparableQuotaItem> getObtainedSameItems() {
		return obtainedSameItems;
	}

	public void setObtainedSameItems(List<ComparableQuotaItem> obtainedSameItems) {
		// Copies the given list, so later changes to the caller's list do not reach the line.
		this.obtainedSameItems = obtainedSameItems == null ? new ArrayList<ComparableQuotaItem>()
				: new ArrayList<ComparableQuotaItem>(obtainedSameItems);
	}

	public boolean hasSameItems() {
		return !obtainedSameItems.isEmpty();
	}

	/**
	 * The first quota in force the line would replace, or null.
	 */
	public ComparableQuotaItem getOneSameItem() {
		// "First" follows the order the server returned them in.
		return obtainedSameItems.isEmpty() ? null : obtainedSameItems.get(0);
	}

	/**
	 * Records a fault of the file's line (e.g. a repeated line), found when the file is read.
	 */
	void addFileError(String error) {
		fileErrors.add(error);
	}

	/**
	 * What is wrong with the line: the values missing or not readable, a period ending before it
	 * starts, codes that stand for nothing, the faults found when the file was read and what the
	 * server found.
	 */
	public List<String> getErrors() {
		List<String> errors = new ArrayList<String>();
		// Messages come in a fixed order (product, client or region, dates, quantity, file faults,
		// server message), and a line can collect several at once.
		if (isEmpty(productCode)) {
			errors.add("Не указан продукт");
		} else if (obtainedProduct == null) {
			errors.add("Не найден продукт " + productCode);
		}
		if (getQuotaType() == QuotaTypeEnum.BY_REGION) {
			if (isEmpty(regionCode)) {
				errors.add("Не указаны ни регион, ни клиент");
			} else if (obtainedRegion == null) {
				errors.add("Не найден регион " + regionCode);
			}
		} else if (obtainedDistributor == null) {
			errors.add("Не найден клиент " + soldToCode);
		} else if (!isEmpty(shipToCode) && obtainedShipToAddress == null) {
			errors.add("Не найден адрес доставки " + shipToCode + " клиента " + soldToCode);
		}
		Date start = parseDate(quotaStartDate);
		Date finish = parseDate(quotaFinishDate);
		if (start == null) {
			errors.add(isEmpty(quotaStartDate) ? "Не указана дата начала" : "Неверная дата начала " + quotaStartDate);
		}
		if (finish == null) {
			errors.add(isEmpty(quotaFinishDate) ? "Не указана дата окончания"
					: "Неверная дата окончания " + quotaFinishDate);
		}
		// A one-day period is allowed; only a finish strictly before the start is an error.
		if (start != null && finish != null && finish.before(start)) {
			errors.add("Дата окончания раньше даты начала");
		}
		// Zero cases passes; only negative or unreadable quantities fail.
		if (getObtainedQuantity() < 0) {
			errors.add(isEmpty(quantity) ? "Не указано количество" : "Неверное количество " + quantity);
		}
		errors.addAll(fileErrors);
		if (!isEmpty(errorMessage)) {
			errors.add(errorMessage.trim());
		}
		return errors;
	}

	public boolean hasErrors() {
		return !getErrors().isEmpty();
	}

	/**
	 * The day of "dd.MM.yyyy" text, or null when the text is not such a day.
	 */
	static Date parseDate(String text) {
		if (isEmpty(text)) {
			return null;
		}
		// A fresh format per call, because SimpleDateFormat keeps parsing state and is not
		// thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		// Strict parsing rejects a day such as the 31st of a 30-day month instead of rolling it
		// into the next month.
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(text.trim(), position);
		// The index check rejects text with anything after the year, which parse alone would
		// ignore.
		return date != null && position.getIndex() == text.trim().length() ? date : null;
	}

	private static String normalizeDate(String text) {
		Date date = parseDate(text);
		// A day and month written with one digit each come back with two.
		return date == null ? trim(text) : new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	static boolean isEmpty(String text) {
		// Whitespace-only text counts as empty.
		return text == null || text.trim().isEmpty();
	}

	private static String trim(String text) {
		return text == null ? null : text.trim();
	}
}
