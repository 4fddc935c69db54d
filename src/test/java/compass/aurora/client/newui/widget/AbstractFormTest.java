/*
 * Tests AbstractForm through TestForm, a minimal form whose createUi only sets isUiCreated, whose
 * director is null and which hands out a new empty panel on each call. The tests cover the node
 * name built from class name and title, and binding actions to buttons added under a key. They
 * also cover removing a child form from its parent and initialize, which refuses to run before
 * createUi and loads nothing without a director.
 */
package compass.aurora.client.newui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.client.newui.apptree.UiNode;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class AbstractFormTest {

    private static class TestForm extends AbstractForm {
        TestForm(String title, UiNode parent) {
            super(title, parent, null, null);
        }

        @Override
        public void createUi() {
            // Setting this flag is all initialize needs from createUi;
            // initializeBeforeCreateUiFails shows initialize throws IllegalStateException while it
            // is false.
            isUiCreated = true;
        }

        @Override
        protected WidgetDirector makeDirector() {
            // A null director makes initialize return false and leaves getWidgetDirector null.
            return null;
        }

        @Override
        public Component getComponent() {
            return new JPanel();
        }
    }

    @Test
    public void nodeNameIsClassNameAndTitle() {
        TestForm form = new TestForm("Заказ", null);
        // The node name is the form's class name, a '#' and the title; a form with no parent has
        // an empty root level name.
        assertEquals(TestForm.class.getName() + "#Заказ", form.getNodeName());
        assertEquals("", form.getRootLevelName());
    }

    @Test
    public void boundActionKeepsButtonCaptionWhenItHasNone() {
        TestForm form = new TestForm("Диалог", null);
        JButton button = new JButton("ОК");
        form.addButton("OK", button);
        final boolean[] done = new boolean[1];
        AbstractAction action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                done[0] = true;
            }
        };
        // The action has no name, so binding leaves the button's own caption; the click runs the
        // action, and disabling the action disables the button too.
        assertTrue(form.bindActionToButton("OK", action));
        assertEquals("ОК", button.getText());
        button.doClick();
        assertTrue(done[0]);

        action.setEnabled(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void bindingUnknownButtonOrNullAction() {
        TestForm form = new TestForm("Диалог", null);
        JButton button = new JButton("Отмена");
        form.addButton("CANCEL", button);
        // Binding under a key that no button was added with returns false.
        assertFalse(form.bindActionToButton("NONE", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        }));
        // Binding a null action to an existing button disables that button.
        form.bindActionToButton("CANCEL", null);
        assertFalse(button.isEnabled());
    }

    @Test
    public void leafFormLeavesItsParent() {
        TestForm parent = new TestForm("Список", null);
        TestForm child = new TestForm("Детали", parent);
        // The child gets the parent in its constructor and is also added to the parent's children;
        // removeLeafNodeForm takes it out of that list.
        parent.addChildNode(child);
        assertEquals(1, parent.getChildrens().size());
        child.removeLeafNodeForm();
        assertTrue(parent.getChildrens().isEmpty());
    }

    @Test(expected = IllegalStateException.class)
    public void initializeBeforeCreateUiFails() throws Exception {
        new TestForm("Форма", null).initialize();
    }

    @Test
    public void initializeWithoutDirectorLoadsNothing() throws Exception {
        TestForm form = new TestForm("Форма", null);
        form.createUi();
        assertFalse(form.initialize());
        assertNull(form.getWidgetDirector());
    }
}
