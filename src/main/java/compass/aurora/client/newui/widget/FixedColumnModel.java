package compass.aurora.client.newui.widget;

/**
 * A column model whose leading columns stay fixed (pinned in a row-header table) while the rest
 * of the grid scrolls sideways.
 */
public interface FixedColumnModel {

    /**
     * How many leading columns are fixed.
     */
    int getFixedColumnsCount();
}
