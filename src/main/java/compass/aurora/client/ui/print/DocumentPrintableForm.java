package compass.aurora.client.ui.print;

import core.aurora.business.BusinessObject;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The printed form of a document: its title, its fields one per line ("name: value") and each of
 * its lists (items, groups...) as a table with a column per field of the items. A document that is
 * itself a list prints as one table. Pages are filled line by line; a line too wide for the page
 * is cut.
 */
public class DocumentPrintableForm implements Printable {

    private static final Font TITLE_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 14);
    private static final Font HEADING_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 10);
    private static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final int COLUMN_GAP = 8;

    private final BusinessObject document;
    private final String title;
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
        int y = 0;
        for (Line line : pageLines) {
            g.setFont(line.font);
            FontMetrics metrics = g.getFontMetrics();
            y += metrics.getHeight();
            int x = 0;
            for (int i = 0; i < line.cells.length; i++) {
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
        while (!cut.isEmpty() && metrics.stringWidth(cut + "…") > width) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut + "…";
    }

    /**
     * The printout's lines: title, fields, then a table per list.
     */
    protected List<Line> getLines() {
        if (lines == null) {
            lines = new ArrayList<Line>();
            lines.add(new Line(TITLE_FONT, title == null ? "" : title));
            lines.add(new Line(TEXT_FONT, ""));
            if (document instanceof Iterable) {
                addTable(null, (Iterable<?>) document);
            } else if (document != null) {
                List<Collection<?>> lists = new ArrayList<Collection<?>>();
                List<String> listNames = new ArrayList<String>();
                for (PropertyDescriptor property : properties(document.getClass())) {
                    Object value = read(property, document);
                    if (value instanceof Iterable && !(value instanceof String)) {
                        lists.add(toList((Iterable<?>) value));
                        listNames.add(property.getName());
                    } else {
                        lines.add(new Line(TEXT_FONT, property.getName() + ": " + format(value)));
                    }
                }
                for (int i = 0; i < lists.size(); i++) {
                    lines.add(new Line(TEXT_FONT, ""));
                    addTable(listNames.get(i), lists.get(i));
                }
            }
        }
        return lines;
    }

    private void addTable(String name, Iterable<?> items) {
        List<?> rows = toList(items);
        if (name != null) {
            lines.add(new Line(HEADING_FONT, name));
        }
        if (rows.isEmpty()) {
            lines.add(new Line(TEXT_FONT, "—"));
            return;
        }
        List<PropertyDescriptor> columns = new ArrayList<PropertyDescriptor>();
        for (PropertyDescriptor property : properties(rows.get(0).getClass())) {
            if (!Iterable.class.isAssignableFrom(property.getPropertyType())) {
                columns.add(property);
            }
        }
        if (columns.isEmpty()) {
            for (Object row : rows) {
                lines.add(new Line(TEXT_FONT, format(row)));
            }
            return;
        }
        int[] widths = new int[columns.size()];
        String[] heading = new String[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            heading[c] = columns.get(c).getName();
            widths[c] = 70;
        }
        lines.add(new Line(HEADING_FONT, heading, widths));
        for (Object row : rows) {
            String[] cells = new String[columns.size()];
            for (int c = 0; c < columns.size(); c++) {
                cells[c] = format(read(columns.get(c), row));
            }
            lines.add(new Line(TEXT_FONT, cells, widths));
        }
    }

    private static List<Object> toList(Iterable<?> items) {
        List<Object> list = new ArrayList<Object>();
        for (Object item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The readable properties of the class, in name order, without those every business object
     * has (OID, state).
     */
    private static List<PropertyDescriptor> properties(Class<?> type) {
        List<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
        try {
            Class<?> stop = BusinessObject.class.isAssignableFrom(type) && type != BusinessObject.class
                    ? BusinessObject.class : Object.class;
            BeanInfo info = Introspector.getBeanInfo(type, stop);
            for (PropertyDescriptor property : info.getPropertyDescriptors()) {
                if (property.getReadMethod() != null && property.getPropertyType() != null
                        && property.getReadMethod().getParameterCount() == 0) {
                    result.add(property);
                }
            }
        } catch (IntrospectionException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static Object read(PropertyDescriptor property, Object bean) {
        try {
            return property.getReadMethod().invoke(bean);
        } catch (Exception e) {
            return null;
        }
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
}
