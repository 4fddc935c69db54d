/*
 * Keeps per-user form state in one map: the date ranges, widget data and selected rows that forms
 * save and later restore. Everything goes through putParameter and getParameter, and the helpers
 * build their keys from the caller's prefix or key names. Widget restores refresh the widget, and
 * can fire a selection so that the widgets depending on it reload. Selections are kept as either
 * one row or a list of rows, and the load side checks the single key first. clear wipes everything
 * at sign-out.
 */
package compass.aurora.client.newui.widget;

import compass.aurora.client.newui.DatesSelectionFilter;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.widget.events.WidgetEvent;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What forms keep between openings: the dates, filters and selections a user chose. A form's
 * director saves them in saveFiltering and reads them back in afterLoading, under keys of its own;
 * forms that use the same keys share the values (a distributor chosen in one selection form is
 * selected in the next). The storage belongs to the application's director and lives as long as
 * the user is signed in.
 */
public abstract class FormsParametersStorage {

    /**
     * One prefix gives three keys; for example, prefix "SALES" gives "SALES_FROM_DATE",
     * "SALES_TO_DATE" and "SALES_SINGLE_DATE".
     */
    private static final String FROM_DATE_SUFFIX = "_FROM_DATE";
    private static final String TO_DATE_SUFFIX = "_TO_DATE";
    private static final String SINGLE_DATE_SUFFIX = "_SINGLE_DATE";

    /**
     * ConcurrentHashMap accepts no null values, which is why putParameter removes a key on null
     * instead of storing null; a null key throws.
     */
    private final Map<String, Object> parameters = new ConcurrentHashMap<String, Object>();

    /**
     * Keeps the value under the key; null removes the key.
     */
    public void putParameter(String key, Object value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
    }

    /**
     * The value kept under the key, or null.
     */
    public Object getParameter(String key) {
        return parameters.get(key);
    }

    public void removeParameter(String key) {
        parameters.remove(key);
    }

    /**
     * Forgets everything, e.g. when the user signs out.
     */
    public void clear() {
        parameters.clear();
    }

    /**
     * Keeps the dates of the form's date filter under the key prefix. A form without a date filter
     * keeps nothing.
     */
    public void putDatesFilterParameters(String keyPrefix, GenericForm form) {
        DatesSelectionFilter filter = form.getDateFilter();
        if (filter == null) {
            return;
        }
        // A null date removes its key through putParameter, so an older saved value does not
        // survive.
        putParameter(keyPrefix + FROM_DATE_SUFFIX, filter.getFromDate());
        putParameter(keyPrefix + TO_DATE_SUFFIX, filter.getToDate());
        putParameter(keyPrefix + SINGLE_DATE_SUFFIX, filter.getSingleDate());
    }

    /**
     * Sets the form's date filter to the dates kept under the key prefix. Dates not kept stay as
     * the filter has them.
     */
    public void loadDatesFilterParameters(String keyPrefix, GenericForm form) {
        DatesSelectionFilter filter = form.getDateFilter();
        if (filter == null) {
            return;
        }
        // The casts expect strings under these keys; any other type kept under them throws
        // ClassCastException.
        String fromDate = (String) getParameter(keyPrefix + FROM_DATE_SUFFIX);
        String toDate = (String) getParameter(keyPrefix + TO_DATE_SUFFIX);
        String singleDate = (String) getParameter(keyPrefix + SINGLE_DATE_SUFFIX);
        // A range is restored only when both ends are kept; a single kept end is ignored.
        if (fromDate != null && toDate != null) {
            filter.setDates(fromDate, toDate);
        }
        if (singleDate != null) {
            filter.setSingleDate(singleDate);
        }
    }

    /**
     * Keeps the data the widget shows (e.g. a filter tree with the user's checks).
     */
    public void putWidgetData(String key, AbstractWidget widget) {
        Datasource datasource = widget.getDatasource();
        // A widget without a datasource removes the key.
        putParameter(key, datasource == null ? null : datasource.getData());
    }

    /**
     * Fills the widget: with the data kept under the key when there is some, otherwise by
     * refreshing it with an EmptyFilterStub. With fireSelection the widget's listeners are then
     * told its data was selected, so the widgets that depend on it reload with it.
     */
    @SuppressWarnings("unchecked")
    public void loadWidgetData(String key, AbstractWidget widget, boolean fireSelection) throws Exception {
        Object saved = getParameter(key);
        if (saved == null) {
            // Nothing is kept, so the widget loads with an empty filter.
            widget.refresh(new EmptyFilterStub());
        } else {
            Datasource datasource = widget.getDatasource();
            if (datasource != null) {
                // The kept object is given to the datasource and also passed to refresh.
                datasource.setData(saved);
            }
            widget.refresh(saved);
        }
        if (fireSelection) {
            Datasource datasource = widget.getDatasource();
            // The data is read back after the refresh, so the event carries what the widget holds
            // now; without a datasource the kept object is used, and when that is null too no
            // event is fired.
            Object data = datasource == null ? saved : datasource.getData();
            if (data != null) {
                widget.fireOnSelection(new WidgetEvent(widget, data));
            }
        }
    }

    /**
     * Selects in the widget the object kept under the key, if any and if the widget can select by
     * program.
     */
    public void loadSingleSelection(String key, AbstractWidget widget) throws Exception {
        Object saved = getParameter(key);
        // Widgets that cannot select by program are skipped without error.
        if (saved != null && widget instanceof SingleSelectionWidget) {
            ((SingleSelectionWidget) widget).selectObject(saved);
        }
    }

    /**
     * Keeps a selection: several rows as a list under listKey, a single row under singleKey. The
     * other key is removed, and an empty selection removes both.
     */
    public void tryToPutParametersList(String listKey, String singleKey, List selectedRows) {
        // For example, one row goes under singleKey, three rows go under listKey as a list, and no
        // rows remove both keys.
        if (selectedRows == null || selectedRows.isEmpty()) {
            removeParameter(listKey);
            removeParameter(singleKey);
        } else if (selectedRows.size() == 1) {
            removeParameter(listKey);
            putParameter(singleKey, selectedRows.get(0));
        } else {
            removeParameter(singleKey);
            // The rows are copied, so later changes to the caller's list do not change what is
            // kept.
            putParameter(listKey, new ArrayList<Object>(selectedRows));
        }
    }

    /**
     * Selects again what tryToPutParametersList kept: the single row when one is kept, otherwise
     * every row of the list (a widget selecting one row at a time ends on the last).
     */
    public void tryToLoadParametersList(String listKey, String singleKey, AbstractWidget widget) throws Exception {
        if (!(widget instanceof SingleSelectionWidget)) {
            return;
        }
        SingleSelectionWidget selecting = (SingleSelectionWidget) widget;
        Object single = getParameter(singleKey);
        // A kept single row wins over any list.
        if (single != null) {
            selecting.selectObject(single);
            return;
        }
        Object list = getParameter(listKey);
        if (list instanceof List) {
            boolean add = false;
            for (Object row : (List<?>) list) {
                if (widget instanceof GridWidget) {
                    // For a grid, the second argument is false until a row has been selected and
                    // true after that.
                    add |= ((GridWidget) widget).selectObject(row, add);
                } else {
                    selecting.selectObject(row);
                }
            }
        }
    }
}
