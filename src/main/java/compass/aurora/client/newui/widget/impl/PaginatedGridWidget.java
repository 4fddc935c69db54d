/*
 * Extends GridWidget with a pagination bar holding previous and next buttons and a status label;
 * callers supply the button actions and the label text. The constructor empties the inherited
 * footer and puts that bar at the footer's top. When column hiding is enabled, each refresh first
 * toggles column visibility on the descriptor and then runs the base refresh.
 */
package compass.aurora.client.newui.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.widget.MutableTableModelDescriptor;

import core.aurora.client.newui.AuColor;
import core.aurora.client.newui.TableModelDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class PaginatedGridWidget extends GridWidget {

    private JPanel paginationPanel;
    private JPanel statusPanel;
    private JButton prevPageButton;
    private JButton nextPageButton;

    private JLabel paginationStatusLabel;

    private JPanel outerPanel;

    /**
     * Off by default. enableColumnHiding turns it on, and nothing here turns it off again.
     */
    private boolean enableColumnHiding = false;

    private final int PAGE_BUTTON_HEIGHT = 30;
    private final int PAGE_BUTTON_FONT_SIZE = 20;

    public PaginatedGridWidget(String title, UiNode parent, TableModelDescriptor descriptor, boolean enableShadow,
                               boolean enableFiltering, Side... sides) {

        super(title, parent, descriptor, enableShadow, enableFiltering, sides);

        paginationPanel = new JPanel();
        paginationPanel.setLayout(new BoxLayout(paginationPanel, BoxLayout.LINE_AXIS));
        paginationPanel.setBackground(UIManager.getColor("Widget.footerColor"));
        paginationPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, UIManager.getColor("Pagination.borderColor")));
        paginationPanel.add(Box.createRigidArea(new Dimension(5, 0)));


        // The preferred width is measured from this placeholder, trailing spaces included, and
        // then kept. Only the height is replaced, set to 30 to match the page buttons.
        paginationStatusLabel = new JLabel("Показаны с 0 по 0 из 0           ");
        paginationStatusLabel.setForeground(AuColor.COLOR_FORE);
        paginationStatusLabel.setFont(UIManager.getFont("Grid.statusLabelFont"));
        paginationStatusLabel.setPreferredSize(new Dimension((int) paginationStatusLabel.getPreferredSize()
                .getWidth(), PAGE_BUTTON_HEIGHT));

        // The inherited statusLabel sits at the left, and the glue pushes paginationStatusLabel
        // and the page buttons to the right edge.
        paginationPanel.add(statusLabel);
        paginationPanel.add(Box.createHorizontalGlue());
        paginationPanel.add(paginationStatusLabel);

        // Whatever the base class had placed in the footer is removed, so the footer ends up
        // holding only the pagination panel, in its NORTH slot.
        footer.removeAll();
        footer.setLayout(new BorderLayout());

        prevPageButton = UiUtils.createButtonWithIconAutoFit(UiUtils
                .createDefaultIcon(FontAwesome.ANGLE_DOUBLE_LEFT, PAGE_BUTTON_FONT_SIZE, AuColor.COLOR_FORE));
        prevPageButton.setPreferredSize(new Dimension(PAGE_BUTTON_HEIGHT, PAGE_BUTTON_HEIGHT));
        // Setting the maximum size equal to the preferred size keeps BoxLayout from stretching the
        // button beyond 30 by 30; the next button below gets the same treatment.
        prevPageButton.setMaximumSize(prevPageButton.getPreferredSize());

        nextPageButton = UiUtils.createButtonWithIconAutoFit(UiUtils
                .createDefaultIcon(FontAwesome.ANGLE_DOUBLE_RIGHT, PAGE_BUTTON_FONT_SIZE, AuColor.COLOR_FORE));

        nextPageButton.setPreferredSize(new Dimension(PAGE_BUTTON_HEIGHT, PAGE_BUTTON_HEIGHT));
        nextPageButton.setMaximumSize(nextPageButton.getPreferredSize());

        paginationPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        paginationPanel.add(prevPageButton);
        paginationPanel.add(nextPageButton);
        paginationPanel.add(Box.createRigidArea(new Dimension(10, 0)));

        statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        footer.add(paginationPanel, BorderLayout.NORTH);
    }

    /**
     * Swing's setAction also configures the button from the action's properties, such as its text
     * and icon, in addition to wiring the click.
     */
    public void bindActionToNextPageButton(Action action) {
        nextPageButton.setAction(action);
    }

    public void bindActionToPrevPageButton(Action action) {
        prevPageButton.setAction(action);
    }

    /**
     * The label keeps the preferred width measured in the constructor, whatever the length of the
     * new text.
     */
    public void updatePaginationStatus(String text) {
        paginationStatusLabel.setText(text);
    }

    @Override
    public void refresh(Object param) throws Exception {
        // The descriptor must be a MutableTableModelDescriptor here, or the cast fails. Sort keys
        // are cleared so no sort stays tied to the old column layout before the filter header is
        // reattached to the grid.
        if (enableColumnHiding) {
            filterHeader.setTable(null); // detach the filter header so it doesn't get out of sync
            MutableTableModelDescriptor columnModel = (MutableTableModelDescriptor) descriptor;
            columnModel.changeVisibility();
            grid.getRowSorter().setSortKeys(null);
            filterHeader.setTable(grid);
        }
        super.refresh(param);
    }

    public void enableColumnHiding() {
        enableColumnHiding = true;
    }
}
