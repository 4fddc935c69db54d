/*
 * Builds a second discount-list screen whose layout, captions and table descriptor names match
 * ManagerDiscountListForm: an object grid on top and a table grid filling the rest of a
 * BorderLayout. createUi registers both children and stores their node names in this class's own
 * static fields. makeDirector creates ManagerFrDiscountListFormDirector, which finds the widgets
 * by those names, so createUi must come first.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;

import java.awt.BorderLayout;

public class ManagerFrDiscountListForm extends GenericForm
{
  // Дочерние виджеты
  private GridObjectWidget   headerWidget;
  /**
   * Static and separate from ManagerDiscountListForm's field of the same name; each createUi call
   * in this class overwrites it.
   */
  public static String       HEADER_WIDGET_NAME;

  private GridWidget         centerWidget;
  public static String       CENTER_WIDGET_NAME;

  public ManagerFrDiscountListForm(String formName, UiNode parent, Object param, String rootLevelName)
  {
    super(formName, parent, param, rootLevelName);
  }

  @Override
  public void createUi() throws Exception
  {
    // Создаем дочерние виджеты
    headerWidget = new GridObjectWidget("Данные дистрибьютора", this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERDISCOUNTLISTHEADERMODEL_MODEL_DS"), true,
        GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
    headerWidget.enableHeader(true);
    addChildNode(headerWidget);
    // Taken after addChildNode so it matches the key the director reads from getChildrens().
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    centerWidget = new GridWidget("Список скидок и надбавок за период", this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERDISCOUNTMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[]
        { GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
    // The table grid asks the factory for the same descriptor name, MANAGERDISCOUNTMODEL_MODEL_DS,
    // that ManagerDiscountListForm uses.
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();
    // Конец создания дочерних виджетов

    // Настраиваем интерфейс формы ========================================
    getContentPanel().setLayout(new BorderLayout());
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
    // The header keeps its preferred height in NORTH, and the CENTER grid takes everything else.
    getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

    // Reached only if both widgets were built and placed without an exception.
    isUiCreated = true; // отмечаем, что элементы пользовательского
    // интерфейса созданы
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    // paramToDirector is forwarded unchanged and ends up as the transformer's parameter.
    return new ManagerFrDiscountListFormDirector(this,
        paramToDirector);
  }

}
