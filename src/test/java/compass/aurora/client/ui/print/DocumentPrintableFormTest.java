/*
 * Tests the line layout of DocumentPrintableForm without printing; getLines returns lines whose
 * cells, font and column widths the tests read directly. One test joins an inquiry printout into
 * text and checks its Russian captions and the absence of raw property names. The other builds an
 * anonymous form with one row and eleven columns and checks that every cell fits its width and the
 * row stays within 450.
 */
package compass.aurora.client.ui.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.Inquiry;
import compass.aurora.business.OrderBOItem;
import compass.aurora.client.ui.tracking.print.InquiryPrintableForm;

import core.aurora.service.OID;

import java.awt.font.FontRenderContext;
import java.util.Collections;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A printout reads in Russian: the captions its form names, not the objects' property names.
 */
public class DocumentPrintableFormTest {

    @Test
    public void inquiryPrintsItsRussianCaptionsAndNoPropertyNames() {
        Inquiry inquiry = new Inquiry(new OID(1));
        inquiry.setNumber("З-1");
        OrderBOItem item = new OrderBOItem(new OID(2));
        item.setSapCode("1001");
        item.setCases(10);
        inquiry.addItem(item);

        StringBuilder text = new StringBuilder();
        for (DocumentPrintableForm.Line line : new InquiryPrintableForm(inquiry).getLines()) {
            // Cells are joined with | and lines with a newline, so the assertions can look for
            // runs of header captions and for a line that starts with the product code.
            text.append(String.join("|", line.cells)).append('\n');
        }
        String printed = text.toString();
        assertTrue(printed, printed.contains("Номер заявки: З-1\n"));
        assertTrue(printed, printed.contains("|Наименование|Цена|Всего|"));
        assertTrue(printed, printed.contains("\n1001|"));
        // no camelCase property names, no arrays printed as "[L..."
        assertFalse(printed, Pattern.compile("[a-z][A-Z]|\\[L").matcher(printed).find());
    }

    @Test
    public void aTableWiderThanThePageShowsEachValueAndCaptionWordWhole() {
        DocumentPrintableForm form = new DocumentPrintableForm(null, "Отчет") {
            {
                // The table gets a single row, the string itself. Each column's function returns
                // that row, so all eleven cells show the same value under different captions.
                table(null, Collections.singletonList("12500.00"));
                for (String caption : new String[] { "Код продукта", "Наименование продукта", "Приход", "Получено",
                        "Продажи", "Сумма продаж", "Подотчетный сток", "Собственный сток", "Претензионный сток",
                        "Недостача", "Расход" }) {
                    column(caption, row -> row);
                }
            }
        };
        // Measures text with an identity transform and with antialiasing and fractional metrics
        // switched on.
        FontRenderContext context = new FontRenderContext(null, true, true);
        for (DocumentPrintableForm.Line line : form.getLines()) {
            // Starting at -8 cancels the gap counted after the last column. Two columns of 100
            // give -8 + 108 + 108 = 208, which is 100 + 8 + 100.
            int right = -8;
            // Lines without widths skip the per-cell check and leave right at -8.
            for (int c = 0; line.widths != null && c < line.cells.length; c++) {
                assertTrue(line.cells[c], line.font.getStringBounds(line.cells[c], context).getWidth() <= line.widths[c]);
                right += line.widths[c] + 8;
            }
            // The summed widths and gaps of every row must not pass 450.
            assertTrue("right edge " + right, right <= 450);
        }
    }
}
