/*
 * Builds a discount-list screen: an object grid at the top and a table grid filling the rest of a
 * BorderLayout. Both grids are bound to descriptors from FinanceModelDescriptorsFactory and
 * captioned with literal text rather than Glossary keys. createUi registers the children and
 * stores their node names in static fields. makeDirector creates ManagerDiscountListFormDirector,
 * which finds the widgets by those names, so createUi must have run first.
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

public class ManagerDiscountListForm extends GenericForm
{
  // Дочерние виджеты
  private GridObjectWidget   headerWidget;
  /**
   * Shared by all instances and replaced on every createUi call; it is null until the first one.
   */
  public static String       HEADER_WIDGET_NAME;

  private GridWidget         centerWidget;
  public static String       CENTER_WIDGET_NAME;

  public ManagerDiscountListForm(String formName, UiNode parent, Object param, String rootLevelName)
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
    // The caption on the line above is literal text, so it is not looked up through Glossary like
    // the credit forms' captions.
    headerWidget.enableHeader(true);
    addChildNode(headerWidget);
    // Read after addChildNode so it matches the key the director uses in getChildrens().
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    centerWidget = new GridWidget("Список скидок и надбавок за период", this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERDISCOUNTMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[]
        { GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();
    // Конец создания дочерних виджетов

    // Настраиваем интерфейс формы ========================================
    getContentPanel().setLayout(new BorderLayout());
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
    // The grid in CENTER takes all the space the header leaves, since the header keeps its
    // preferred height in NORTH.
    getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

    // Set only once both widgets are built and placed; an exception in any earlier step skips it.
    isUiCreated = true; // отмечаем, что элементы пользовательского
    // интерфейса созданы
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    // paramToDirector is passed through unchanged and becomes the transformer's parameter in the
    // director.
    return new ManagerDiscountListFormDirector(this,
        paramToDirector);
  }

}
