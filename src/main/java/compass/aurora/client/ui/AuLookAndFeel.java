/*
 * Fills Swing's UIManager defaults with the client's colours, fonts, sizes and icons in one static
 * install call. Colours and fonts go through two helpers that wrap them as ColorUIResource and
 * FontUIResource, all fonts in the "Dialog" family. Integers, a border and icons are put in as
 * they are. The icon font is registered first, because the icons built further down draw from it.
 * Calling install again puts the same values back and builds the icons anew.
 */
package compass.aurora.client.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import jiconfont.icons.FontAwesome;
import jiconfont.swing.IconFontSwing;

/**
 * The look-and-feel values the client's forms, widgets and renderers read from UIManager: colours,
 * fonts, sizes and icons under keys such as "Widget.headerTextColor" or "Grid.rowsHeight". They
 * are installed once, when the applet starts, on top of the platform look and feel.
 */
public final class AuLookAndFeel {

    /**
     * "Dialog" is a logical Java font that every platform maps to a real font.
     */
    private static final String FONT_NAME = "Dialog";

    /** Dark blue of the widgets' headers. */
    private static final Color HEADER = new Color(0x2F, 0x4A, 0x6D);
    /** Light text and icons on the headers. */
    private static final Color HEADER_TEXT = new Color(0xF4, 0xF7, 0xFB);
    private static final Color FOOTER = new Color(0xDD, 0xE3, 0xEA);
    private static final Color TEXT = new Color(0x26, 0x2F, 0x3D);
    private static final Color BORDER = new Color(0xC3, 0xCC, 0xD8);
    private static final Color BLUE = new Color(0x2B, 0x7B, 0xC9);
    private static final Color SELECTED_LINE = new Color(0xD9, 0xE8, 0xF7);
    private static final Color SELECTED_CELL = new Color(0xB7, 0xD3, 0xF0);
    private static final Color EDITABLE = new Color(0xFF, 0xFB, 0xE6);
    private static final Color INCORRECT = new Color(0xC6, 0x28, 0x28);
    private static final Color INCORRECT_CELL = new Color(0xFD, 0xE0, 0xE0);

    private AuLookAndFeel() {
    }

    /**
     * Puts every value into UIManager's defaults, replacing what was there under the same keys.
     */
    public static void install() {
        // Must come before the buildIcon calls below, which draw FontAwesome glyphs.
        IconFontSwing.register(FontAwesome.getIconFont());

        // applications and forms
        font("Application.inputFieldTextFont", Font.PLAIN, 13);
        font("Font.SegoeUIRegular", Font.PLAIN, 14);
        color("Form.background", AuColor.COLOR_BACK);

        // buttons
        color("Button.blue", BLUE);
        color("Button.blueHover", new Color(0x3D, 0x8E, 0xDB));
        color("Button.blueActive", new Color(0x1F, 0x62, 0xA3));

        // widgets: a dark header with light text, a light footer
        color("Widget", AuColor.COLOR_BACK);
        color("Widget.headerColor", HEADER);
        color("Widget.headerTextColor", HEADER_TEXT);
        color("Widget.footerColor", FOOTER);
        // Sizes are stored as plain Integer objects, not as resources; readers get them with
        // UIManager.getInt or a cast.
        UIManager.put("Widget.headerWeight", 28);
        font("Widget.headerFont", Font.BOLD, 12);
        color("Widget.shadowColor", new Color(0xB8, 0xC2, 0xCF));

        // calendars
        font("Calendar.daysFont", Font.PLAIN, 12);
        font("Calendar.namesFont", Font.BOLD, 12);
        color("Calendar.headerColor", HEADER);

        // grids
        font("Grid.font", Font.PLAIN, 12);
        font("Grid.groupTitleFont", Font.BOLD, 12);
        font("Grid.groupTotalFont", Font.BOLD, 12);
        font("Grid.statusLabelFont", Font.PLAIN, 11);
        // Grid rows are 22 pixels high, and the fields of one-object grids are 24.
        UIManager.put("Grid.rowsHeight", 22);
        UIManager.put("Grid.cellTextMarginLeft", 4);
        color("Grid.borderColor", BORDER);
        color("Grid.cellColor", Color.WHITE);
        color("Grid.textColor", TEXT);
        color("Grid.gray", new Color(0x8A, 0x94, 0xA3));
        color("Grid.headerColor", new Color(0xE4, 0xE9, 0xF0));
        color("Grid.headerFontColor", TEXT);
        color("Grid.selectedLineCellColor", SELECTED_LINE);
        color("Grid.selectedCellColor", SELECTED_CELL);
        color("Grid.editableCellColor", EDITABLE);
        // Editable cells have their own shades: the cream base colour, a deeper cream on the
        // selected line and a deeper one still on the selected cell.
        color("Grid.editableSelectedLineCellColor", new Color(0xF3, 0xEC, 0xC8));
        color("Grid.editableSelectedCellColor", new Color(0xEE, 0xDF, 0xA6));
        color("Grid.editableEditingCellColor", Color.WHITE);
        color("Grid.incorrectValueColor", INCORRECT);
        color("Grid.incorrectValueCellColor", INCORRECT_CELL);
        // A selected incorrect cell keeps the same red text but gets a darker red background than
        // an unselected one.
        color("Grid.incorrectSelectedValueColor", INCORRECT);
        color("Grid.incorrectSelectedValueCellColor", new Color(0xF7, 0xC1, 0xC1));
        color("StockReportSelectionGrid.selectedCellColor", SELECTED_CELL);
        color("Pagination.borderColor", BORDER);

        // one-object grids (a header of name/value fields)
        font("GridObject.font", Font.PLAIN, 12);
        color("GridObject.background", Color.WHITE);
        color("GridObject.foreground", TEXT);
        color("GridObject.editableFieldColor", EDITABLE);
        color("GridObject.notEditableFieldColor", new Color(0xF2, 0xF4, 0xF7));
        UIManager.put("GridObject.componentsHeight", 24);

        // tables
        color("Table.selectionBackground", SELECTED_LINE);
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(BLUE));
        color("Table.newProductCellBackground", new Color(0xE3, 0xF4, 0xE1));
        color("Table.newProductCellForeground", new Color(0x1B, 0x5E, 0x20));
        color("Table.notAllocatedProductCellBackground", new Color(0xF5, 0xF5, 0xF5));
        color("Table.notAllocatedProductCellForeground", new Color(0x75, 0x75, 0x75));
        color("Table.allocatedProductCellForeground", TEXT);
        color("Table.allocatedSoldToProductCellBackground", new Color(0xDC, 0xEB, 0xFA));
        color("Table.allocatedShipToProductCellBackground", new Color(0xE4, 0xF2, 0xE4));
        color("Table.allocatedRegionProductCellBackground", new Color(0xFA, 0xEE, 0xD9));
        font("TextArea.font", Font.PLAIN, 12);

        // product permissions
        color("MatDetActive.background", new Color(0xE3, 0xF4, 0xE1));
        color("MatDetEdit.background", new Color(0xFF, 0xF4, 0xD6));
        color("MatDetIntersect.background", new Color(0xFD, 0xE0, 0xE0));
        color("MatDetNew.background", new Color(0xDC, 0xEB, 0xFA));

        // stock and Compass reports
        color("StockReport.background", Color.WHITE);
        color("StockReportEditable.background", EDITABLE);
        color("SocratReport.background", Color.WHITE);
        color("SocratReportEditable.background", EDITABLE);
        color("STARowModel.editableCellBackground", EDITABLE);

        // news
        color("News.background", Color.WHITE);
        // The 48-pixel icons are built once, here, in the header and blue colours; changing those
        // constants later does not recolour icons already installed.
        UIManager.put("News.auroraLogo", IconFontSwing.buildIcon(FontAwesome.GLOBE, 48, HEADER));
        UIManager.put("News.marsLogo", IconFontSwing.buildIcon(FontAwesome.STAR, 48, BLUE));

        // quizzes
        font("Quiz.titleFont", Font.BOLD, 14);
        color("Quiz.titleTextColor", HEADER);
        UIManager.put("Quiz.quizTitleLineLength", 80);
        UIManager.put("Quiz.questionTitleLineLength", 100);
        // Radio buttons use 14-pixel FontAwesome circles: a filled dot in blue when selected, an
        // empty circle in the text colour when not.
        UIManager.put("RadioButton.iconSelected", IconFontSwing.buildIcon(FontAwesome.DOT_CIRCLE_O, 14, BLUE));
        UIManager.put("RadioButton.iconNotSelected", IconFontSwing.buildIcon(FontAwesome.CIRCLE_O, 14, TEXT));

        // the rest
        color("Icon.defaultColor", TEXT);
        color("ProgressBar.background", FOOTER);
        color("ProgressBar.filledColor", BLUE);
        color("ProgressBar.errorColor", INCORRECT);
    }

    /**
     * Wrapping the colour as a UIResource marks it as a look-and-feel default. Swing replaces such
     * a value when a component's UI is updated, but keeps one the code set on the component
     * itself.
     */
    private static void color(String key, Color color) {
        UIManager.put(key, new ColorUIResource(color));
    }

    /**
     * Gives the font the same UIResource treatment as the colours, in the one Dialog family with
     * only the style and size varying.
     */
    private static void font(String key, int style, int size) {
        UIManager.put(key, new FontUIResource(FONT_NAME, style, size));
    }
}
