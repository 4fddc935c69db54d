/*
 * Drives the credit-lines form. It builds a ManagerCreditLinesFormTransformer from the application
 * held by the MainApplet and picks the two grids out of the form's children by the static names
 * ManagerCreditLinesForm set in createUi. After loading, it refreshes both grids.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCreditLinesFormTransformer;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

public class ManagerCreditLinesFormDirector extends WidgetDirector
{
  private GridObjectWidget  headerWidget;

  private GridWidget        centerWidget;

  protected ManagerCreditLinesFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);

    // appNode must be a MainApplet, or this cast throws ClassCastException.
    transformer = new ManagerCreditLinesFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    // Получаем виджеты
    headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCreditLinesForm.HEADER_WIDGET_NAME);
    // The cast to GridWidget matches the type createUi registered under this name.
    centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditLinesForm.CENTER_WIDGET_NAME);
  }

  @Override
  public void destroy()
  {

  }

  @Override
  public void stopWidgetsEdition()
  {

  }

  @Override
  public void afterLoading() throws Exception
  {
    // The header is refreshed before the grid, and each gets its own new EmptyFilterStub.
    headerWidget.refresh(new EmptyFilterStub());
    centerWidget.refresh(new EmptyFilterStub());
  }

}
