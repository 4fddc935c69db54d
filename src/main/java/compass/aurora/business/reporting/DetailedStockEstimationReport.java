/*
 * Holds the lines of a detailed stock estimation report as its own list elements and arranges them
 * for display. setup must run before getSortedGroups can give anything. It copies the catalogue's
 * groups, fills each line's product codes and name from the catalogue and files the line in its
 * product's group, filtered by the price list and division map unless fullList is set.
 * getSortedGroups then orders each group's lines, and getWeekCodes collects the column headers
 * from the lines' week figures. setImportFile keeps an imported file with the report through the
 * CommandImport.ImportTarget interface.
 */
package compass.aurora.business.reporting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import compass.aurora.business.Address;
import compass.aurora.business.DistributorDivision;
import compass.aurora.business.Distributor;
import compass.aurora.business.DivisionMap;
import compass.aurora.business.PriceList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.client.newui.widget.commands.impl.CommandImport;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.business.Group;
import core.aurora.service.OID;

/**
 * The detailed stock estimation (DSE) report of a distributor's stock address: for each product,
 * lines of weekly figures, each a DSEReportItem, as the elements of the list. The server sends
 * the lines as they are; setup gives them their products' codes and names and puts them in the
 * groups of the product catalogue.
 */
public class DetailedStockEstimationReport extends BusinessObjectList implements CommandImport.ImportTarget {

	private static final long serialVersionUID = 1L;

	private String distributorCode;
	private String distributorName;
	private String addressNameSAP;
	private Address address;
	private Distributor distributor;
	private boolean fullList;
	/**
	 * The copies of the catalogue groups that setup fills. They are rebuilt on each setup and only
	 * read by getSortedGroups.
	 */
	private final List<Group> groups = new ArrayList<Group>();
	// the file the manager imports into the report (DSE import); the server reads it on send
	private String importFileName;
	/**
	 * The bytes of the imported file as handed to setImportFile; importFileNew records the format
	 * flag given with them.
	 */
	private byte[] importFileContent;
	private boolean importFileNew;

	public DetailedStockEstimationReport() {
	}

	public DetailedStockEstimationReport(OID oid) {
		super(oid);
	}

	public String getDistributorCode() {
		return distributorCode;
	}

	public void setDistributorCode(String distributorCode) {
		this.distributorCode = distributorCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	/**
	 * The stock address's name as SAP keeps it.
	 */
	public String getAddressNameSAP() {
		return addressNameSAP;
	}

	public void setAddressNameSAP(String addressNameSAP) {
		this.addressNameSAP = addressNameSAP;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	/**
	 * Whether setup keeps the lines of every product of the catalogue, or only of the products in
	 * the distributor's price list whose division the distributor's channel may sell.
	 */
	public boolean isFullList() {
		return fullList;
	}

	public void setFullList(boolean fullList) {
		this.fullList = fullList;
	}

	/**
	 * Gives each line the rep code, SAP code and national name of its product (the product with
	 * the line's OID) and puts it in the group of the product, the groups following the
	 * catalogue. Lines of products the catalogue does not hold are left out; so are, unless the
	 * full list is asked for, lines of products missing from the price list or of a division the
	 * division map does not pair with the distributor's channel. Groups set up before are
	 * replaced.
	 */
	public void setup(ProductList catalog, PriceList priceList, DivisionMap divisionMap) {
		// Clearing first makes setup repeatable: a second call replaces the groups instead of
		// adding lines to the old ones.
		groups.clear();
		// Maps each catalogue group's OID to its copy, so a product's group id finds the copy in
		// one lookup.
		Map<OID, Group> byId = new LinkedHashMap<OID, Group>();
		for (Group group : catalog.getGroups()) {
			// New groups rather than the catalogue's own, so adding lines here never changes the
			// catalogue.
			Group copy = new Group(group.getOid(), group.getName());
			groups.add(copy);
			byId.put(group.getOid(), copy);
		}
		for (BusinessObject bo : this) {
			// Every element is taken to be a DSEReportItem; any other element would make this cast
			// throw ClassCastException.
			DSEReportItem line = (DSEReportItem) bo;
			// A line's OID is its product's OID, so the catalogue lookup finds the product
			// directly.
			Product product = (Product) catalog.seekItem(line.getOid());
			// With fullList the price-list check is skipped entirely; otherwise isSold decides.
			// Lines skipped here stay in the report's list but keep their codes unset and appear
			// in no group.
			if (product == null || !(fullList || isSold(product, priceList, divisionMap))) {
				continue;
			}
			line.setRepItemCode(product.getRepItemCode());
			line.setSapCode(product.getSapCode());
			line.setName(product.getNationalName());
			// A product whose group id matches none of the catalogue's groups still gets its codes
			// filled, but it is placed in no group.
			Group group = byId.get(product.getProductGroupId());
			if (group != null) {
				group.add(line);
			}
		}
	}

	/**
	 * A product counts as sold only if the price list holds its OID, so a null price list drops
	 * every product. When the channel pairing cannot be checked (no division map, distributor or
	 * distribution channel), the price list alone decides. Otherwise the division map must accept
	 * the channel's division paired with the product's division.
	 */
	private boolean isSold(Product product, PriceList priceList, DivisionMap divisionMap) {
		if (priceList == null || !priceList.containsOid(product.getOid())) {
			return false;
		}
		if (divisionMap == null || distributor == null || distributor.getDistributionChannel() == null) {
			return true;
		}
		return divisionMap.isCorrectPair(new DistributorDivision(distributor.getDistributionChannel().getOid()),
				new DistributorDivision(new OID(product.getDivisionId())));
	}

	/**
	 * The groups made by setup, empty ones too, in the catalogue's order, each a new group holding
	 * its lines sorted by rep code, then SAP code, then type, so the lines of one product follow
	 * each other in the order of their parameters.
	 */
	public Collection<Group> getSortedGroups() {
		// Null codes sort before non-null ones, so lines that setup never described sort without
		// throwing. Type is compared last as an int: two lines with the same codes and types 2 and
		// 1 come out with type 1 first.
		Comparator<BusinessObject> order = Comparator
				.comparing((BusinessObject bo) -> ((DSEReportItem) bo).getRepItemCode(), Comparator.nullsFirst(Comparator.<String>naturalOrder()))
				.thenComparing(bo -> ((DSEReportItem) bo).getSapCode(), Comparator.nullsFirst(Comparator.<String>naturalOrder()))
				.thenComparingInt(bo -> ((DSEReportItem) bo).getType());
		List<Group> sorted = new ArrayList<Group>();
		for (Group group : groups) {
			// The lines are sorted in a plain list and then placed in a fresh group, so the groups
			// built by setup keep their insertion order.
			List<BusinessObject> lines = new ArrayList<BusinessObject>();
			for (BusinessObject bo : group) {
				lines.add(bo);
			}
			lines.sort(order);
			Group copy = new Group(group.getOid(), group.getName());
			copy.addAll(lines);
			sorted.add(copy);
		}
		return sorted;
	}

	/**
	 * The codes of the weeks the lines have figures for, each once, in the order they first
	 * appear.
	 */
	public List<String> getWeekCodes() {
		// The contains check keeps each code once while preserving the order of first appearance.
		// For example, lines with W1, W2 and with W2, W3 give W1, W2, W3.
		List<String> codes = new ArrayList<String>();
		for (BusinessObject bo : this) {
			for (WeekAmount weekAmount : ((DSEReportItem) bo).getWeekAmounts()) {
				// Week figures without a code are skipped, so they add no column.
				if (weekAmount.getCode() != null && !codes.contains(weekAmount.getCode())) {
					codes.add(weekAmount.getCode());
				}
			}
		}
		return codes;
	}

	/**
	 * Keeps the imported file (its name, bytes and whether it is in the new format) with the
	 * report; the server reads the planned figures from it when the report is sent.
	 */
	@Override
	public void setImportFile(String fileName, byte[] content, boolean useNew) {
		// Each call replaces all three values, so only the last imported file is kept.
		this.importFileName = fileName;
		this.importFileContent = content;
		this.importFileNew = useNew;
	}

	/**
	 * The name of the file last imported into the report, or null.
	 */
	public String getImportFileName() {
		return importFileName;
	}
}
