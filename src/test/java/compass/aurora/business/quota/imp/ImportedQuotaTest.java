/*
 * Checks import of quota lines from semicolon-separated text. Reading skips a title line, parses
 * each line's cells into an item and records format errors on it. Resolve then links codes to
 * products, distributors, addresses and regions. markRepeated flags lines that overlap an earlier
 * one, decode accepts windows-1251 or UTF-8 bytes, and a workbook file yields one error line. An
 * item's position number is its line number in the text, title included.
 */
package compass.aurora.business.quota.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import compass.aurora.business.Address;
import compass.aurora.business.AddressList;
import compass.aurora.business.Distributor;
import compass.aurora.business.DistributorList;
import compass.aurora.business.Product;
import compass.aurora.business.ProductList;
import compass.aurora.business.Region;
import compass.aurora.business.RegionList;
import compass.aurora.client.ui.manager.quota.QuotaTypeEnum;
import core.aurora.service.OID;

public class ImportedQuotaTest {

	private static ImportedQuota read(String text) {
		ImportedQuota quota = new ImportedQuota();
		quota.read(text);
		return quota;
	}

	private static ImportedQuotaItem line(ImportedQuota quota, int index) {
		return (ImportedQuotaItem) quota.get(index);
	}

	@Test
	public void titlesLineIsSkippedAndCellsAreRead() {
		// The title line is skipped, so the data line becomes position 2 with oid 2, and the
		// one-digit day of the start date is padded to two digits.
		ImportedQuota quota = read("Регион;Клиент;Адрес;Продукт;Начало;Конец;Кол-во\n"
				+ ";1001;2001;P1;1.3.2026;31.03.2026;120;Месяц;да\n");
		assertEquals(1, quota.size());
		ImportedQuotaItem item = line(quota, 0);
		assertEquals(Integer.valueOf(2), item.getPositionNumber());
		assertEquals(new OID(2), item.getOid());
		assertEquals("01.03.2026", item.getQuotaStartDate());
		assertEquals(120, item.getObtainedQuantity());
		// An empty region cell with client and address codes makes the quota by client; the ninth
		// cell switches portability on.
		assertEquals(QuotaTypeEnum.BY_CLIENT, item.getQuotaType());
		assertTrue(item.getIsPortable());
	}

	@Test
	public void badValuesAreErrors() throws Exception {
		// Only a region is given, so the quota is by region; an end before the start and a
		// non-numeric quantity are both reported.
		ImportedQuota quota = read("R1;;;P1;31.03.2026;01.03.2026;x\n");
		ImportedQuotaItem item = line(quota, 0);
		assertEquals(QuotaTypeEnum.BY_REGION, item.getQuotaType());
		String errors = (String) ImportedQuotaItem.ErrorMessage_OA.getValue(item);
		assertTrue(errors, errors.contains("Дата окончания раньше даты начала"));
		assertTrue(errors, errors.contains("Неверное количество x"));
		assertTrue(quota.hasErrors());
	}

	@Test
	public void resolvedLineWithoutFaultsHasNoErrors() {
		ImportedQuota quota = read(";1001;2001;P1;01.03.2026;31.03.2026;10\n");
		ProductList products = new ProductList(OID.POSITIVE);
		Product product = new Product(new OID(50));
		product.setSapCode("P1");
		product.setProductGroupId(new OID(1));
		products.addItem(product);
		Distributor distributor = new Distributor(new OID(60));
		distributor.setSapCode("1001");
		Region region = new Region(new OID(70));
		distributor.setRegion(region);
		AddressList addresses = new AddressList();
		Address address = new Address(new OID(80));
		address.setSapCode("2001");
		addresses.add(address);
		distributor.setAddresses(addresses);
		DistributorList distributors = new DistributorList();
		distributors.add(distributor);

		// The region comes from the distributor and the address from the distributor's own address
		// list, matched by sap code, so an empty region list is enough here.
		quota.resolve(products, distributors, new RegionList());

		ImportedQuotaItem item = line(quota, 0);
		assertEquals(product, item.getObtainedProduct());
		assertEquals(address, item.getObtainedShipToAddress());
		assertEquals(region, item.getObtainedRegion());
		assertFalse(item.getErrors().toString(), quota.hasErrors());
	}

	@Test
	public void unknownCodesAndRepeatedLinesAreErrors() {
		ImportedQuota quota = read("R1;;;P1;01.03.2026;31.03.2026;10\nR1;;;P1;15.03.2026;15.04.2026;5\n"
				+ "R1;;;P1;01.04.2026;30.04.2026;5\n");
		quota.markRepeated();
		assertTrue(line(quota, 0).getErrors().contains("Не найден продукт P1"));
		assertTrue(line(quota, 1).getErrors().contains("Повторяет строку 1"));
		assertFalse(line(quota, 2).getErrors().contains("Повторяет строку 1"));
		assertTrue(line(quota, 2).getErrors().contains("Повторяет строку 2"));
	}

	@Test
	public void windows1251FileIsDecoded() {
		// The same word encoded as windows-1251 and as UTF-8 must decode alike, so decode has to
		// tell the two encodings apart.
		byte[] bytes = "Регион".getBytes(java.nio.charset.Charset.forName("windows-1251"));
		assertEquals("Регион", ImportedQuota.decode(bytes));
		assertEquals("Регион", ImportedQuota.decode("Регион".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void workbookGivesOneLineAskingForCsv() {
		ImportedQuota quota = new ImportedQuota();
		// A workbook name and content yield a single line that carries an error, rather than an
		// exception or an empty import.
		quota.setImportFile("q.xlsx", new byte[] { 'P', 'K', 3, 4, 0 }, false);
		assertEquals(1, quota.size());
		assertTrue(quota.hasErrors());
	}
}
