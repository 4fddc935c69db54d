/*
 * Builds a credit-lines screen as two grids in a BorderLayout: an object grid on top and a table
 * grid filling the rest, each bound to a table descriptor from FinanceModelDescriptorsFactory.
 * createUi creates and registers both children and stores their node names in static fields.
 * makeDirector then hands the form to ManagerCreditLinesFormDirector, which finds the widgets by
 * those names, so createUi has to run before the director is built.
 */
package compass.aurora.client.newui.manager.finance.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.finance.data.model.FinanceModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.service.Glossary;

import java.awt.BorderLayout;

public class ManagerCreditLinesForm extends GenericForm
{
  private GridObjectWidget   headerWidget;
  /**
   * Holds the node name of the most recently built header widget. It is static, so every instance
   * shares it and each createUi call overwrites it, and it is null until the first call.
   */
  public static String       HEADER_WIDGET_NAME;

  private GridWidget         centerWidget;
  public static String       CENTER_WIDGET_NAME;

  public ManagerCreditLinesForm(String formName, UiNode parent, Object param, String rootLevelName)
  {
    super(formName, parent, param, rootLevelName);
  }

  @Override
  public void createUi() throws Exception
  {
    // Создаем дочерние виджеты
    headerWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERCREDITLINESFORM_HEADERWIDGET), this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERCREDITLINESHEADERMODEL_MODEL_DS"), true,
        GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT);
    headerWidget.enableHeader(true);
    addChildNode(headerWidget);
    // The name is read after addChildNode, and the director later uses this same name as the key
    // into getChildrens().
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    centerWidget = new GridWidget(Glossary.get(Glossary.WIDGET_MANAGERCREDITLINESFORM_CENTERWIDGET), this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERCREDITLINESMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[]
        { GenericWidget.Side.LEFT, GenericWidget.Side.TOP, GenericWidget.Side.RIGHT });
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();
    // Конец создания дочерних виджетов

    // Настраиваем интерфейс формы ========================================
    getContentPanel().setLayout(new BorderLayout());
    // NORTH gives the header its preferred height, while CENTER hands all remaining space to the
    // credit-lines grid.
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
    getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);

    // Set only after both widgets are built and placed; if any earlier call throws, the method
    // exits before this line.
    isUiCreated = true; // отмечаем, что элементы пользовательского
    // интерфейса созданы
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    // paramToDirector is forwarded unchanged and becomes the parameter the director passes to its
    // transformer.
    return new ManagerCreditLinesFormDirector(this,
        paramToDirector);
  }

}
