/*
 * Declares the enums for widget edges and fold directions; classes implementing the interface
 * reach them as plain Side and MinimizeSide.
 */
package compass.aurora.client.newui.widget.impl;

/**
 * The sides of a widget, shared by the widgets (GenericWidget.Side) and by the dialogs that lay
 * widgets out, so that both name them simply Side.
 */
public interface WidgetSides {

    /**
     * A side of a widget.
     */
    enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Where a minimized widget folds to.
     */
    enum MinimizeSide {
        LEFT, RIGHT, TOP, BOTTOM
    }
}
