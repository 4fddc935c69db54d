/*
 * Drives the delivery-address prefilter dialog. It builds a transformer from the application and
 * the parameter the form passes on, and finds the grid by the name the form published. It
 * registers OK and Cancel commands and binds them to the dialog's buttons by action key. After
 * loading, it fills the grid using an empty filter.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.ManagerDeliveryAddressesPrefilterFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.commands.impl.ManagerDeliveryAddressesPrefilterFormCommands;
import compass.aurora.client.newui.widget.AbstractForm;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;

public class ManagerDeliveryAddressesPrefilterFormDirector extends WidgetDirector{

  private GridWidget gridWidget;

  /**
   * Protected, so instances come from this package or subclasses, such as the form's makeDirector.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  protected ManagerDeliveryAddressesPrefilterFormDirector(UiNode formNode,
      Object paramToTransformer) {
    super(formNode, paramToTransformer);
    // appNode must be a MainApplet; the transformer receives the form's parameter along with the
    // application.
    transformer = new ManagerDeliveryAddressesPrefilterFormTransformer(((MainApplet)appNode).getApplication(), paramToTransformer);
    gridWidget = (GridWidget) formNode.getChildrens().get(ManagerDeliveryAddressesPrefilterForm.GRID_WIDGET_NAME);
  }

  @Override
  public void setupActions() {
    // Commands are added before binding because getAction finds them by the "OK" and "CANCEL" keys
    // used just below.
    addAction(new ManagerDeliveryAddressesPrefilterFormCommands.Ok(this));
    addAction(new ManagerDeliveryAddressesPrefilterFormCommands.Close(this));
    ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.OK_BUTTON_NAME, getAction("OK"));
    ((AbstractForm) formNode).bindActionToButton(PrefilterDialogForm.CANCEL_BUTTON_NAME, getAction("CANCEL"));
  }

  @Override
  public void destroy() {
    // empty
  }

  @Override
  public void stopWidgetsEdition() {
    // empty
  }

  @Override
  public void afterLoading() throws Exception {
    // Loads the grid with an empty filter stub once loading is complete.
    gridWidget.refresh(new EmptyFilterStub());
  }
  
}
