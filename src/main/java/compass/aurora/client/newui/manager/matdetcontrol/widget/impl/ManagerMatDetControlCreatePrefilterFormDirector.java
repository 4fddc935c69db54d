/*
 * Controls the prefilter dialog. It finds the level and rep code widgets by the static names the
 * form set in createUi. It registers OK and Cancel commands and binds them to the dialog's
 * buttons. After loading, it fills both widgets with an empty filter. The parameter passed in goes
 * both to the superclass and to the transformer.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlCreatePrefilterFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl.ManagerMatDetControlCreatePrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerMatDetControlCreatePrefilterFormDirector extends WidgetDirector {


    private GridObjectWidget levelWidget;
    private GridObjectWidget repcodelWidget;

    /**
     * Called from the form's makeDirector; the widget lookups below need the form's createUi to
     * have run already, or the names are still unset.
     */
    protected ManagerMatDetControlCreatePrefilterFormDirector(UiNode formNode, Object paramToTransformer) {
        super(formNode, paramToTransformer);
        transformer = new ManagerMatDetControlCreatePrefilterFormTransformer(
                ((MainApplet)appNode).getApplication(), paramToTransformer);
       
       levelWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerMatDetControlCreatePrefilterForm.LEVEL_WIDGET_NAME);
        repcodelWidget = (GridObjectWidget)formNode.getChildrens().get(ManagerMatDetControlCreatePrefilterForm.REPCODE_WIDGET_NAME);   }



    @Override
    public void setupActions() {
        // Commands are added before the bindActionToButton calls so that getAction can find them
        // by the names OK and CANCEL.
        addAction(new ManagerMatDetControlCreatePrefilterFormCommands.Ok(this));
        addAction(new ManagerMatDetControlCreatePrefilterFormCommands.Close(this));

        ((AbstractForm)formNode).bindActionToButton(
                PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));

        ((AbstractForm)formNode).bindActionToButton(
                PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void stopWidgetsEdition() {

    }

    @Override
    public void afterLoading() throws Exception {

        // Both widgets load unfiltered once the form has finished loading.
        levelWidget.refresh(new EmptyFilterStub());
        repcodelWidget.refresh(new EmptyFilterStub());


    }
}
