/*
 * Controls the discount-list form. It builds a ManagerDiscountListFormTransformer from the
 * MainApplet's application, takes the header and table grids from the form's children by the names
 * ManagerDiscountListForm stored, and registers four commands. Three of them become menu buttons
 * on the header grid, and refresh becomes the one button on the table grid. afterLoading refreshes
 * both grids.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerDiscountListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerDiscountListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerDiscountListFormDirector extends WidgetDirector
{
  private GridObjectWidget  headerWidget;

  private GridWidget        centerWidget;

  protected ManagerDiscountListFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);

    // appNode is cast to MainApplet, which fails for any other node type.
    transformer = new ManagerDiscountListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    // Получаем виджеты
    headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerDiscountListForm.HEADER_WIDGET_NAME);
    // Relies on createUi having set CENTER_WIDGET_NAME; before that, the key passed here is null.
    centerWidget = (GridWidget) formNode.getChildrens().get(ManagerDiscountListForm.CENTER_WIDGET_NAME);
  }

  @Override
  public void destroy()
  {

  }

  @Override
  public void setupActions()
  {
    // Команда 1
    addAction(new ManagerDiscountListFormCommands.SwitchToBillTo(this));

    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.ADDRESS_CARD_O,
            getAction("SWITCHTOBILLTO"))
    );

    // Команда 2
    addAction(new ManagerDiscountListFormCommands.SwitchToSoldTo(this));

    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Клиент", FontAwesome.USER,
            getAction("SWITCHTOSOLDTO"))
    );

    // Команда 4
    addAction(new ManagerDiscountListFormCommands.Export(this));

    // Export goes onto the header after the two switch buttons, although its comment numbers it
    // fourth and Refresh third.
    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O,
            getAction("EXPORT"))
    );

    // Команда 3
    addAction(new ManagerDiscountListFormCommands.Refresh(this));

    // Refresh is the only command attached to the table grid rather than the header.
    centerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Обновить", FontAwesome.REFRESH,
            getAction("REFRESH"))
    );

  }

  @Override
  public void stopWidgetsEdition()
  {

  }

  @Override
  public void afterLoading() throws Exception
  {
    // The header is refreshed before the table, and each gets its own new EmptyFilterStub.
    headerWidget.refresh(new EmptyFilterStub());
    centerWidget.refresh(new EmptyFilterStub());
  }

}
