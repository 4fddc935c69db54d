/*
 * Wires the credits form. It creates a ManagerCreditsFormTransformer from the MainApplet's
 * application, looks up the three grids by the static names ManagerCreditsForm stored, and adds
 * two commands as menu buttons on the header grid. afterLoading refreshes the header, middle and
 * bottom grids in that order.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerCreditsFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerCreditsFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import jiconfont.icons.FontAwesome;

public class ManagerCreditsFormDirector extends WidgetDirector
{
  // Дочерние виджеты
  private GridObjectWidget  headerWidget;

  private GridWidget        centerWidget;

  private GridWidget        southWidget;

  protected ManagerCreditsFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);

    // appNode must be a MainApplet; any other node type makes this cast fail.
    transformer = new ManagerCreditsFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    // Получаем виджеты
    headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerCreditsForm.HEADER_WIDGET_NAME);
    centerWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.CENTER_WIDGET_NAME);
    // All three lookups depend on createUi having filled the static names; before that, each
    // lookup would pass null as the key.
    southWidget = (GridWidget) formNode.getChildrens().get(ManagerCreditsForm.SOUTH_WIDGET_NAME);
  }

  @Override
  public void destroy()
  {

  }

  @Override
  public void setupActions()
  {
    // Команда 1
    addAction(new ManagerCreditsFormCommands.Payer(this));

    // getAction("PAYER") runs right after addAction, so the button gets the action found under
    // that key once the command is registered. Both buttons use FontAwesome.CHECK and differ only
    // in caption.
    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_PAYER),
            FontAwesome.CHECK, getAction("PAYER")));

    // Команда 2
    addAction(new ManagerCreditsFormCommands.Client(this));

    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton(Glossary.get(Glossary.BUTTON_MANAGERCREDITSFORM_HEADERWIDGET_CLIENT),
            FontAwesome.CHECK, getAction("CLIENT")));
  }

  @Override
  public void stopWidgetsEdition()
  {

  }

  @Override
  public void afterLoading() throws Exception
  {
    // Each grid gets its own EmptyFilterStub, and the bottom grid is refreshed last.
    headerWidget.refresh(new EmptyFilterStub());
    centerWidget.refresh(new EmptyFilterStub());
    southWidget.refresh(new EmptyFilterStub());
  }

}
