/*
 * Controls the second discount-list form in the same way ManagerDiscountListFormDirector controls
 * the first, but with ManagerFrDiscountListFormTransformer and ManagerFrDiscountListFormCommands.
 * It takes the two grids from the form's children by ManagerFrDiscountListForm's static names and
 * registers four commands. Three of them become buttons on the header grid and refresh becomes a
 * button on the table grid. Both grids are refreshed after loading.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.MainApplet;
import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.finance.data.impl.ManagerFrDiscountListFormTransformer;
import compass.aurora.client.newui.manager.finance.widget.commands.impl.ManagerFrDiscountListFormCommands;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import jiconfont.icons.FontAwesome;

public class ManagerFrDiscountListFormDirector extends WidgetDirector
{
  private GridObjectWidget  headerWidget;

  private GridWidget        centerWidget;

  protected ManagerFrDiscountListFormDirector(UiNode formNode, Object paramToTransformer)
  {
    super(formNode, paramToTransformer);

    // appNode has to be a MainApplet, or this cast throws.
    transformer = new ManagerFrDiscountListFormTransformer(((MainApplet) appNode).getApplication(), paramToTransformer);
    // Получаем виджеты
    headerWidget = (GridObjectWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.HEADER_WIDGET_NAME);
    // Uses ManagerFrDiscountListForm's static names, not ManagerDiscountListForm's, so only
    // widgets created by this form's createUi are found.
    centerWidget = (GridWidget) formNode.getChildrens().get(ManagerFrDiscountListForm.CENTER_WIDGET_NAME);
  }

  @Override
  public void destroy()
  {

  }

  @Override
  public void setupActions()
  {
    // Команда 1
    addAction(new ManagerFrDiscountListFormCommands.SwitchToBillTo(this));

    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Плательщик", FontAwesome.ADDRESS_CARD_O,
            getAction("SWITCHTOBILLTO"))
    );

    // Команда 2
    addAction(new ManagerFrDiscountListFormCommands.SwitchToSoldTo(this));

    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Клиент", FontAwesome.USER,
            getAction("SWITCHTOSOLDTO"))
    );

    // Команда 4
    addAction(new ManagerFrDiscountListFormCommands.Export(this));

    // Export is placed on the header after the two switch buttons, although its comment numbers it
    // fourth.
    headerWidget.addMenuButton(
        UiUtils.createWidgetMenuButton("Экспорт в Excel", FontAwesome.FILE_EXCEL_O,
            getAction("EXPORT"))
    );

    // Команда 3
    addAction(new ManagerFrDiscountListFormCommands.Refresh(this));

    // Refresh is the only button on the table grid; the other three sit on the header.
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
    // Refreshes the header first, then the table, each with a fresh EmptyFilterStub.
    headerWidget.refresh(new EmptyFilterStub());
    centerWidget.refresh(new EmptyFilterStub());
  }

}
