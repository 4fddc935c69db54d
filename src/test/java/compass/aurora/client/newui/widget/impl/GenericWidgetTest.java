/*
 * Tests GenericWidget behaviour that needs no visible window: the gap chosen per side, replacing
 * the content panel, making the footer once, an empty selection without data, and the bounded
 * recent-history list. It also checks two dialog helpers from the same package: the prefilter side
 * list and turning dialog results into actions. The tests read and assign package-visible fields
 * such as contentPanel and footer directly.
 */
package compass.aurora.client.newui.widget.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JPanel;

import org.junit.Test;

public class GenericWidgetTest {

    @Test
    public void windowEdgesGetTheWideGap() {
        // The Side arguments mark which edges touch the window. LEFT and TOP are given here, so
        // those two get EDGE_GAP and RIGHT gets INNER_GAP.
        GenericWidget widget = new GenericWidget("Виджет", null, null, false, GenericWidget.Side.LEFT, null,
                GenericWidget.Side.TOP);
        assertEquals(GenericWidget.EDGE_GAP, widget.gap(GenericWidget.Side.LEFT));
        assertEquals(GenericWidget.EDGE_GAP, widget.gap(GenericWidget.Side.TOP));
        assertEquals(GenericWidget.INNER_GAP, widget.gap(GenericWidget.Side.RIGHT));

        // setBorder replaces the set of edge sides instead of adding to it: after RIGHT is marked,
        // LEFT falls back to INNER_GAP.
        widget.setBorder(GenericWidget.Side.RIGHT);
        assertEquals(GenericWidget.INNER_GAP, widget.gap(GenericWidget.Side.LEFT));
        assertEquals(GenericWidget.EDGE_GAP, widget.gap(GenericWidget.Side.RIGHT));
    }

    @Test
    public void replacedContentPanelIsShown() {
        GenericWidget widget = new GenericWidget("Виджет", null, null, true);
        JPanel replacement = new JPanel();
        widget.contentPanel = replacement;
        // getComponent lays out whatever contentPanel holds at that moment, so a panel assigned
        // after construction still gets a parent.
        widget.getComponent();
        assertTrue(replacement.getParent() != null);
    }

    @Test
    public void footerIsMadeOnce() {
        GenericWidget widget = new GenericWidget("Виджет", null, null, false);
        assertNull(widget.footer);
        widget.addFooter();
        JPanel footer = widget.footer;
        assertNotNull(footer);
        // A second addFooter keeps the existing panel instead of making a new one.
        widget.addFooter();
        assertSame(footer, widget.footer);
    }

    @Test
    public void withoutDataNothingIsSelected() throws Exception {
        GenericWidget widget = new GenericWidget("Виджет", null, null, false);
        widget.refresh(null);
        assertNull(widget.getSelectedObject());
        assertTrue(widget.getSelectedRows().isEmpty());
    }

    @Test
    public void prefilterSidesListOnlyTheEdges() {
        // Only the flags set to true produce sides: the first and third flags here give LEFT and
        // RIGHT, so the array has two entries.
        GenericWidget.Side[] sides = PrefilterDialogForm.sides(true, false, true, false);
        assertEquals(2, sides.length);
        assertEquals(GenericWidget.Side.LEFT, sides[0]);
        assertEquals(GenericWidget.Side.RIGHT, sides[1]);
    }

    @Test
    public void resultButtonsBecomeActionsOfTheirResult() {
        NotifyDialogForm.OnAction[] actions = NotifyDialogForm.toActions(NotifyDialogForm.DialogActions.RESULT_OK,
                NotifyDialogForm.DialogActions.RESULT_CANCEL);
        assertEquals(2, actions.length);
        assertEquals(NotifyDialogForm.DialogActions.RESULT_OK, actions[0].getResult());
        assertEquals(NotifyDialogForm.DialogActions.RESULT_CANCEL, actions[1].getResult());
        // Each action takes its caption from its result; the cancel result gives the name Отмена.
        assertEquals("Отмена", actions[1].getValue(javax.swing.Action.NAME));
    }

    @Test
    public void historyKeepsLatestFirstWithoutRepeats() {
        java.util.List<Object> history = new java.util.ArrayList<Object>();
        // Trace with a limit of 2: A then B gives [B, A]; A again moves to the front as [A, B]
        // instead of being added twice; C then pushes out the oldest, giving [C, A].
        GenericWidget.remember(history, "A", 2);
        GenericWidget.remember(history, "B", 2);
        GenericWidget.remember(history, "A", 2);
        assertEquals(java.util.Arrays.asList("A", "B"), history);
        GenericWidget.remember(history, "C", 2);
        assertEquals(java.util.Arrays.asList("C", "A"), history);
        // a reload's new model of the same row is no repeat either
        GenericWidget.remember(history, new compass.aurora.client.newui.data.model.TreeNodeDataModel(7), 2);
        // The two TreeNodeDataModel objects for row 7 count as one entry. After both calls the
        // list is [node, C], so C is still in second place; treated as distinct, the two nodes
        // would have pushed C out.
        GenericWidget.remember(history, new compass.aurora.client.newui.data.model.TreeNodeDataModel(7), 2);
        assertEquals("C", history.get(1));
    }
}
