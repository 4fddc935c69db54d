/*
 * Builds a form with a single grid-object widget for a declaration header, fed by the
 * CREATEDECLARATIONHEADERMODEL_MODEL_DS table descriptor and placed at the top of the content
 * panel. createUi publishes the widget's node name in a static field.
 * CreateDeclarationFormDirector, built by makeDirector, uses that name to find the widget among
 * the form's children.
 */
package compass.aurora.client.newui.is.widget.impl;

import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.is.data.model.IsModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GenericForm;
import compass.aurora.client.newui.widget.impl.GenericWidget;
import compass.aurora.client.newui.widget.impl.GridObjectWidget;

import java.awt.BorderLayout;

public class CreateDeclarationForm extends GenericForm {

  public CreateDeclarationForm(String name, UiNode parentNode, Object paramToTransformer, String captionProviderString) {
    super(name, parentNode, paramToTransformer, captionProviderString);
  }

  private GridObjectWidget headerWidget;
  /**
   * Static, so every createUi call overwrites it for all instances. The director reads it in its
   * constructor, so createUi must run before the director is built.
   */
  public static String HEADER_WIDGET_NAME;

  @Override
  public void createUi() throws Exception {
    headerWidget = new GridObjectWidget("\u0414\u0435\u043a\u043b\u0430\u0440\u0430\u0446\u0438\u044f", this,
        IsModelDescriptorsFactory.createTableDescriptor("CREATEDECLARATIONHEADERMODEL_MODEL_DS"), true, GenericWidget.Side.LEFT, GenericWidget.Side.TOP,
        GenericWidget.Side.RIGHT);
    headerWidget.enableHeader(true);
    // Registering the widget as a child is what lets the director fetch it by node name.
    addChildNode(headerWidget);
    HEADER_WIDGET_NAME = headerWidget.getNodeName();

    getContentPanel().setLayout(new BorderLayout());
    // In BorderLayout.NORTH the header keeps its preferred height and spans the full width.
    getContentPanel().add(headerWidget.getComponent(), BorderLayout.NORTH);

    isUiCreated = true;
  }

  @Override
  protected WidgetDirector makeDirector() {
    return new CreateDeclarationFormDirector(this, paramToDirector);
  }
}
