/*
 * Lays out a credits screen with three grids in a BorderLayout: an object grid at the top, a table
 * grid in the middle and a second table grid at the bottom. Each grid is tied to its own table
 * descriptor and captioned through Glossary. createUi builds and registers the children and stores
 * their node names in static fields. ManagerCreditsFormDirector reads those fields in its
 * constructor to find the widgets, so the form's UI must exist before makeDirector is called.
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

public class ManagerCreditsForm extends GenericForm
{
  // Дочерние виджеты
  private GridObjectWidget   headerWidget;
  /**
   * Static, so it is shared by every ManagerCreditsForm. Each createUi overwrites it, and the
   * director reads whatever value was written last.
   */
  public static String       HEADER_WIDGET_NAME;

  private GridWidget         centerWidget;
  public static String       CENTER_WIDGET_NAME;

  private GridWidget         southWidget;
  public static String       SOUTH_WIDGET_NAME;

  public ManagerCreditsForm(String formName, UiNode parent, Object param, String rootLevelName)
  {
    super(formName, parent, param, rootLevelName);
  }

  @Override
  public void createUi() throws Exception
  {
    // Создаем дочерние виджеты
    headerWidget = new GridObjectWidget(Glossary.get(Glossary.WIDGET_MANAGERCREDITSFORM_HEADERWIDGET), this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERCREDITSHEADERMODEL_MODEL_DS"), true,
        GenericWidget.Side.TOP, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT);
    headerWidget.enableHeader(true);
    addChildNode(headerWidget);
    // Captured after addChildNode so the key matches the entry that getChildrens() holds.
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    // Unlike the header, which takes its sides as trailing arguments, GridWidget gets them as an
    // explicit array; here the array holds only RIGHT and LEFT.
    centerWidget = new GridWidget(Glossary.get(Glossary.WIDGET_MANAGERCREDITSFORM_CENTERWIDGET), this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERNEWCREDITSMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[]
        { GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT });
    centerWidget.enableHeader(true);
    addChildNode(centerWidget);
    CENTER_WIDGET_NAME = centerWidget.getNodeName();

    // The bottom grid is captioned through the SIDEWIDGET glossary key, while its field and static
    // name use SOUTH.
    southWidget = new GridWidget(Glossary.get(Glossary.WIDGET_MANAGERCREDITSFORM_SIDEWIDGET), this,
        FinanceModelDescriptorsFactory.createTableDescriptor("MANAGERCLOSECREDITSMODEL_MODEL_DS"), true, true,
        new GenericWidget.Side[]
        { GenericWidget.Side.BOTTOM, GenericWidget.Side.RIGHT, GenericWidget.Side.LEFT });
    southWidget.enableHeader(true);
    addChildNode(southWidget);
    SOUTH_WIDGET_NAME = southWidget.getNodeName();
    // Конец создания дочерних виджетов

    // Настраиваем интерфейс формы ========================================
    getContentPanel().setLayout(new BorderLayout());
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);
    getContentPanel().add(centerWidget.getComponent(), BorderLayout.CENTER);
    // NORTH and SOUTH keep their preferred heights and CENTER stretches, so resizing the window
    // changes only the middle grid's size.
    getContentPanel().add(southWidget.getComponent(), BorderLayout.SOUTH);

    // Reached only if all three widgets were built and placed without an exception.
    isUiCreated = true; // отмечаем, что элементы пользовательского
                        // интерфейса созданы
  }

  @Override
  protected WidgetDirector makeDirector()
  {
    // paramToDirector goes to the director unchanged, and the director hands it on to its
    // transformer.
    return new ManagerCreditsFormDirector(this,
        paramToDirector);
  }

}
