/*
 * Turns a document into pages in two stages: subclass constructors declare fields, texts and
 * tables with columns into a list, and the first getLines call lays them out once into cached
 * lines, each with its font and, for table rows, fixed column widths. print splits those lines
 * into pages by font height on every call and paints the asked one.
 */
package compass.aurora.client.ui.print;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/**
 * The printed form of a document: its title, then the fields, texts and tables its subclass names
 * in its constructor (field, text, table, column), with their Russian captions, in that order. A
 * field prints as "caption: value"; a table prints its column captions, then its rows. The lines
 * are laid out for PAGE_WIDTH: a text wider goes on at the next line, a table wider narrows its
 * widest columns down to their longest words and its cells go on over more lines, and a table whose
 * longest words alone are wider is set in a smaller font. Pages are filled line by line.
 */
public class DocumentPrintableForm implements Printable {

    private static final Font TITLE_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 14);
    private static final Font HEADING_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 10);
    private static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    /**
     * Points between two columns: counted count-1 times in the layout and added after each cell
     * when painting.
     */
    private static final int COLUMN_GAP = 8;
    /**
     * A column is held to this only while its longest word is narrower; a longer word widens it.
     */
    private static final int MAX_COLUMN_WIDTH = 180;
    /** The width texts and tables are laid out for: an A4 page less inch margins, in points. */
    private static final int PAGE_WIDTH = 450;
    /**
     * No transform, antialiased and with fractional metrics, matching the hints paint sets, so
     * layout and print measure text alike.
     */
    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

    private final BusinessObject document;
    private final String title;
    /**
     * Declared parts in order: a String for a text, a String[2] of caption and formatted value for
     * a field, or a Table.
     */
    private final List<Object> parts = new ArrayList<Object>();
    /**
     * Built once by getLines and kept, so parts declared after the first call are never printed.
     */
    private List<Line> lines;

    /**
     * @param document what is printed
     * @param title    the heading of the printout
     */
    public DocumentPrintableForm(BusinessObject document, String title) {
        this.document = document;
        this.title = title;
    }

    public BusinessObject getDocument() {
        return document;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        Graphics2D g = (Graphics2D) graphics;
        List<Line> all = getLines();
        double height = pageFormat.getImageableHeight();
        double width = pageFormat.getImageableWidth();

        // lays the lines out page by page until the asked page is reached
        int page = 0;
        int index = 0;
        while (index < all.size()) {
            double y = 0;
            int first = index;
            while (index < all.size()) {
                double lineHeight = g.getFontMetrics(all.get(index).font).getHeight();
                if (y + lineHeight > height && index > first) {
                    break;
                }
                y += lineHeight;
                index++;
            }
            if (page == pageIndex) {
                paint(g, pageFormat, all.subList(first, index), width);
                return PAGE_EXISTS;
            }
            page++;
        }
        return NO_SUCH_PAGE;
    }

    private void paint(Graphics2D g, PageFormat pageFormat, List<Line> pageLines, double width) {
        g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        g.setColor(Color.BLACK);
        // measured as the layout measured the lines, so that what fits there fits here
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        int y = 0;
        for (Line line : pageLines) {
            g.setFont(line.font);
            FontMetrics metrics = g.getFontMetrics();
            // Text is drawn at the line's bottom less the descent, so descenders end on the line's
            // lower edge.
            y += metrics.getHeight();
            int x = 0;
            for (int i = 0; i < line.cells.length; i++) {
                // A single-cell line takes the rest of the width; a table cell takes its column
                // width, clipped to what remains of the page, and fit shortens it with an
                // ellipsis.
                int cellWidth = line.widths == null ? (int) width - x : line.widths[i];
                String text = fit(line.cells[i], metrics, Math.min(cellWidth, (int) width - x));
                g.drawString(text, x, y - metrics.getDescent());
                x += cellWidth + COLUMN_GAP;
                if (x >= width) {
                    break;
                }
            }
        }
    }

    private static String fit(String text, FontMetrics metrics, int width) {
        if (text == null) {
            return "";
        }
        if (width <= 0) {
            return "";
        }
        if (metrics.stringWidth(text) <= width) {
            return text;
        }
        String cut = text;
        // Characters come off the end until text plus the ellipsis fits; if even the ellipsis
        // alone is too wide, cut empties and the ellipsis is returned anyway.
        while (!cut.isEmpty() && metrics.stringWidth(cut + "…") > width) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut + "…";
    }

    /**
     * Prints a field of the document as a line "caption: value", after the fields named before.
     */
    protected void field(String caption, Object value) {
        // The value is formatted at once, when the subclass declares the field, not when the page
        // is printed.
        parts.add(new String[] { caption, format(value) });
    }

    /**
     * Prints a text (a letter's body) line by line as it is written; a line wider than the page
     * (PAGE_WIDTH) goes on at the next line, between words.
     */
    protected void text(String text) {
        parts.add(text == null ? "" : text);
    }

    /**
     * Prints the rows as a table under the heading (none when null), after the fields and tables
     * named before; its columns are named next by column(). A row that is a group prints as a line
     * with the group's name followed by the group's rows.
     */
    protected void table(String heading, Iterable<?> rows) {
        parts.add(new Table(heading, rows));
    }

    /**
     * Adds a column to the last table: the caption and the property of a row it shows, e.g.
     * "sapCode" or, through a property holding an object, "distributor.nationalName".
     */
    protected void column(String caption, String property) {
        column(caption, row -> read(row, property));
    }

    /**
     * Adds a column to the last table: the caption and the value it shows for a row.
     */
    protected void column(String caption, Function<Object, Object> value) {
        // Searching backwards finds the latest table, so fields declared between a table and its
        // columns do no harm; a column with no table before it fails at once.
        for (int i = parts.size() - 1; i >= 0; i--) {
            if (parts.get(i) instanceof Table) {
                Table table = (Table) parts.get(i);
                table.captions.add(caption);
                table.values.add(value);
                return;
            }
        }
        throw new IllegalStateException("Колонка " + caption + " объявлена до таблицы");
    }

    /**
     * The printout's lines: the title, then the fields and the tables in the order they were named.
     */
    protected List<Line> getLines() {
        if (lines == null) {
            lines = new ArrayList<Line>();
            // The title is followed by an empty line and each table is framed by empty lines,
            // while fields and texts follow one another directly.
            lines.add(new Line(TITLE_FONT, title == null ? "" : title));
            lines.add(new Line(TEXT_FONT, ""));
            for (Object part : parts) {
                if (part instanceof Table) {
                    lines.add(new Line(TEXT_FONT, ""));
                    addTable((Table) part);
                    lines.add(new Line(TEXT_FONT, ""));
                } else if (part instanceof String) {
                    addText((String) part);
                } else {
                    String[] field = (String[]) part;
                    // A field is printed as one text, so a long value wraps under its caption like
                    // any paragraph.
                    addText(field[0] + ": " + field[1]);
                }
            }
        }
        return lines;
    }

    private void addText(String text) {
        // With limit -1 a trailing line break still gives an empty last line, and both \r\n and \n
        // end a paragraph.
        for (String paragraph : text.split("\\r?\\n", -1)) {
            for (String line : wrap(TEXT_FONT, paragraph, PAGE_WIDTH)) {
                lines.add(new Line(TEXT_FONT, line));
            }
        }
    }

    /**
     * The text cut between words into lines no wider than the width (a single word may be wider).
     */
    private static List<String> wrap(Font font, String text, int width) {
        List<String> result = new ArrayList<String>();
        StringBuilder line = new StringBuilder();
        // A word starts a new line only when the current one holds something, so an over-wide word
        // stands alone and empty text gives one empty line. Example: "alpha beta" fits, "alpha
        // beta gamma" does not: ["alpha beta", "gamma"].
        for (String word : text.split(" ")) {
            if (line.length() > 0 && textWidth(font, line + " " + word) > width) {
                result.add(line.toString());
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        result.add(line.toString());
        return result;
    }

    private void addTable(Table table) {
        if (table.heading != null) {
            lines.add(new Line(HEADING_FONT, table.heading));
        }
        int count = table.captions.size();
        String[] heading = table.captions.toArray(new String[count]);
        List<String[]> cells = new ArrayList<String[]>();
        List<String> groupNames = new ArrayList<String>();
        addRows(table, table.rows, cells, groupNames);
        // A table with no rows prints a dash instead of its captions.
        if (cells.isEmpty()) {
            lines.add(new Line(TEXT_FONT, "—"));
            return;
        }
        // each column as wide as its widest cell or the longest word of its caption, at most
        // MAX_COLUMN_WIDTH but no narrower than its longest word (of a cell or of its caption); a
        // table whose longest words alone are wider than the page is set in a smaller font, then a
        // table wider than the page narrows its widest columns, a point at a time, down to their
        // longest words, until it fits
        Font headingFont = HEADING_FONT;
        Font textFont = TEXT_FONT;
        int[] widths;
        int[] least;
        int excess;
        while (true) {
            widths = new int[count];
            least = new int[count];
            // Adding each column's width turns this into total width less the page, so above zero
            // means too wide. Example: widths 200, 180, 100 with two gaps of 8: 16 - 450 + 480 =
            // 46.
            excess = COLUMN_GAP * (count - 1) - PAGE_WIDTH;
            int leastExcess = excess;
            for (int c = 0; c < count; c++) {
                for (String word : heading[c].split(" ")) {
                    least[c] = Math.max(least[c], textWidth(headingFont, word));
                }
                widths[c] = least[c];
                for (String[] row : cells) {
                    if (row != null) {
                        widths[c] = Math.max(widths[c], textWidth(textFont, row[c]));
                        for (String word : row[c].split(" ")) {
                            least[c] = Math.max(least[c], textWidth(textFont, word));
                        }
                    }
                }
                // Example: a widest cell of 300 with a longest word of 60 gives 180; with a
                // longest word of 200 it gives 200.
                widths[c] = Math.max(Math.min(widths[c], MAX_COLUMN_WIDTH), least[c]);
                excess += widths[c];
                leastExcess += least[c];
            }
            if (leastExcess <= 0) {
                break;
            }
            // The divisor equals the sum of least widths. Example: two columns of least 300:
            // leastExcess = 8 - 450 + 600 = 158, scale = 1 - 158/600 ≈ 0.74; both fonts shrink and
            // everything is measured again until the least widths fit.
            float scale = 1 - (float) leastExcess / (leastExcess - COLUMN_GAP * (count - 1) + PAGE_WIDTH);
            headingFont = headingFont.deriveFont(headingFont.getSize2D() * scale);
            textFont = textFont.deriveFont(textFont.getSize2D() * scale);
        }
        // A point comes off the widest column still above its least width, ties to the leftmost;
        // the font loop leaves least widths fitting, so one can always shrink. Example: 180, 180,
        // 100 with excess 46 end at 157, 157, 100.
        for (; excess > 0; excess--) {
            int widest = -1;
            for (int c = 0; c < count; c++) {
                widest = widths[c] > least[c] && (widest < 0 || widths[c] > widths[widest]) ? c : widest;
            }
            widths[widest]--;
        }
        addRow(headingFont, heading, widths);
        int group = 0;
        for (String[] row : cells) {
            if (row == null) {
                // Group names are taken in the order their null markers were added and print in
                // the full heading font across the page, not in columns.
                lines.add(new Line(HEADING_FONT, groupNames.get(group++)));
            } else {
                addRow(textFont, row, widths);
            }
        }
    }

    /**
     * A row of a table, each cell cut between words to its column's width: as many lines as its
     * longest cell needs.
     */
    private void addRow(Font font, String[] row, int[] widths) {
        List<List<String>> wrapped = new ArrayList<List<String>>();
        // Each row takes at least one line; shorter cells are padded with empty strings on the
        // extra lines, and all lines share the same widths array.
        int height = 1;
        for (int c = 0; c < row.length; c++) {
            wrapped.add(wrap(font, row[c], widths[c]));
            height = Math.max(height, wrapped.get(c).size());
        }
        for (int l = 0; l < height; l++) {
            String[] line = new String[row.length];
            for (int c = 0; c < row.length; c++) {
                line[c] = l < wrapped.get(c).size() ? wrapped.get(c).get(l) : "";
            }
            lines.add(new Line(font, line, widths));
        }
    }

    /**
     * The cells of each row; a group gives a null row, its name in groupNames, then its rows (an
     * empty group gives nothing).
     */
    private void addRows(Table table, Iterable<?> rows, List<String[]> cells, List<String> groupNames) {
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            if (row instanceof Group) {
                // An empty group adds neither marker nor name, so no heading stands without rows;
                // nested groups recurse and null rows are skipped.
                if (((Group) row).iterator().hasNext()) {
                    cells.add(null);
                    groupNames.add(format(((Group) row).getName()));
                    addRows(table, (Group) row, cells, groupNames);
                }
            } else if (row != null) {
                String[] line = new String[table.values.size()];
                for (int c = 0; c < line.length; c++) {
                    line[c] = format(table.values.get(c).apply(row));
                }
                cells.add(line);
            }
        }
    }

    private static int textWidth(Font font, String text) {
        // Rounded up plus one point, so a width accepted in the layout is not exceeded by rounding
        // when painted.
        return (int) Math.ceil(font.getStringBounds(text, RENDER_CONTEXT).getWidth()) + 1;
    }

    /**
     * The value of a property of the bean, through its getter (getX or isX); a dotted path reads
     * on along the properties. Null when a step is null or has no such getter.
     */
    private static Object read(Object bean, String path) {
        Object value = bean;
        // Example: "distributor.nationalName" calls getDistributor() on the row, then
        // getNationalName() on the result; isX is tried only when getX is missing, and any lookup
        // or call failure gives null.
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            try {
                Method getter;
                try {
                    getter = value.getClass().getMethod("get" + suffix);
                } catch (NoSuchMethodException e) {
                    getter = value.getClass().getMethod("is" + suffix);
                }
                value = getter.invoke(value);
            } catch (Exception e) {
                return null;
            }
        }
        return value;
    }

    /**
     * A value as printed: dates as dd.MM.yyyy, yes/no for flags, a business object by its name
     * (or OID), nothing for null.
     */
    protected String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "да" : "нет";
        }
        if (value instanceof Date) {
            return new SimpleDateFormat(AuDate.DEFAULT_FORMAT).format((Date) value);
        }
        if (value instanceof AuDate) {
            return ((AuDate) value).isEmpty() ? "" : ((AuDate) value).format(AuDate.DEFAULT_FORMAT);
        }
        if (value instanceof OID) {
            return String.valueOf(((OID) value).toInt());
        }
        if (value instanceof BusinessObject) {
            // getName is looked up on the runtime class; a missing method, a failing call or a
            // null name falls back to the OID, and a null OID to nothing.
            try {
                Method getName = value.getClass().getMethod("getName");
                Object name = getName.invoke(value);
                if (name != null) {
                    return name.toString();
                }
            } catch (Exception e) {
                // no name: the OID is printed
            }
            OID oid = ((BusinessObject) value).getOid();
            return oid == null ? "" : String.valueOf(oid.toInt());
        }
        return value.toString();
    }

    /**
     * One printed line: cells at fixed widths (one cell across the page when widths is null).
     */
    protected static class Line {
        final Font font;
        final String[] cells;
        /**
         * Shared by every line of one table, so all its rows align; null for a line spanning the
         * page.
         */
        final int[] widths;

        Line(Font font, String text) {
            this(font, new String[] { text }, null);
        }

        Line(Font font, String[] cells, int[] widths) {
            this.font = font;
            this.cells = cells;
            this.widths = widths;
        }
    }

    /**
     * A table of the printout: its heading, its rows and its columns (caption, value of a row).
     */
    private static class Table {
        final String heading;
        final Iterable<?> rows;
        final List<String> captions = new ArrayList<String>();
        final List<Function<Object, Object>> values = new ArrayList<Function<Object, Object>>();

        Table(String heading, Iterable<?> rows) {
            this.heading = heading;
            this.rows = rows;
        }
    }
}
