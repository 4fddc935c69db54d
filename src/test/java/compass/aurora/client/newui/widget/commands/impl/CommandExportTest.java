/*
 * Tests how CommandExport turns a single value into a text cell and a business-object list into a
 * semicolon-separated table with a header row. The Line bean adds the name and paid properties
 * beside the oid its base class carries. The header order Name, Oid, Paid therefore shows that
 * columns follow property names alphabetically.
 */
package compass.aurora.client.newui.widget.commands.impl;

import static org.junit.Assert.assertEquals;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CommandExportTest {

	public static class Line extends BusinessObject {
		private final String name;

		public Line(int oid, String name) {
			super(new OID(oid));
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/**
		 * Only oid 1 counts as paid, so the two rows show both boolean renderings, Да and Нет.
		 */
		public boolean isPaid() {
			return getOidAsInt() == 1;
		}
	}

	@Test
	public void cellsAreQuotedOnlyWhenTheyHoldASeparatorQuoteOrBreak() {
		assertEquals("", CommandExport.cell(null));
		assertEquals("plain", CommandExport.cell("plain"));
		assertEquals("\"a;b\"", CommandExport.cell("a;b"));
		// An embedded quote is doubled and the whole cell is quoted: ООО "Ромашка" becomes "ООО
		// ""Ромашка""".
		assertEquals("\"ООО \"\"Ромашка\"\"\"", CommandExport.cell("ООО \"Ромашка\""));
		assertEquals("\"two\nlines\"", CommandExport.cell("two\nlines"));
	}

	@Test
	public void valuesAreWrittenAsExcelReadsThem() {
		assertEquals("Да", CommandExport.cell(Boolean.TRUE));
		assertEquals("15", CommandExport.cell(new OID(15)));
		assertEquals("05.03.2024", CommandExport.cell(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime()));
	}

	@Test
	public void listIsWrittenOneRowPerElementWithColumnsInNameOrder() throws Exception {
		BusinessObjectList list = new BusinessObjectList(new OID(1));
		list.add(new Line(1, "Первая"));
		list.add(new Line(2, "Вторая; с точкой с запятой"));
		String table = CommandExport.toTable(list);
		// Rows end in CR LF, so splitting on it puts the header at index 0 and one row per list
		// element after it, in list order.
		String[] rows = table.split("\r\n");
		assertEquals("Name;Oid;Paid", rows[0]);
		assertEquals("Первая;1;Да", rows[1]);
		assertEquals("\"Вторая; с точкой с запятой\";2;Нет", rows[2]);
	}
}
