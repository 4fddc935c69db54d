/*
 * Builds a modal prefilter dialog that shows one grid of delivery address rows with OK and Cancel
 * buttons. createUi configures the grid, records its node name in a static field for the director
 * and creates both buttons. Only after that does it call the parent's createUi. makeDirector
 * passes the form's paramToDirector on to the director, which uses it to build the transformer.
 */
package compass.aurora.client.newui.manager.masterdata.widget.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.apptree.UiNode;
import compass.aurora.client.newui.manager.masterdata.data.model.MasterdataModelDescriptorsFactory;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.impl.GridWidget;
import compass.aurora.client.newui.widget.impl.PrefilterDialogForm;
import compass.aurora.client.service.Glossary;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDeliveryAddressesPrefilterForm extends PrefilterDialogForm{
  /**
   * Static field, overwritten by every createUi call; the director reads it to find the grid among
   * the form's children.
   */
  public static String GRID_WIDGET_NAME;

  public ManagerDeliveryAddressesPrefilterForm(String title, UiNode parent,
      Object param, String rootLevelName) throws Exception {
    super(title, parent, param, rootLevelName);
  }

  @Override
  public void createUi() throws Exception {
    // gridWidget is the field inherited from PrefilterDialogForm; the two false flags are widget
    // options passed to GridWidget.
    gridWidget = new GridWidget("", this, MasterdataModelDescriptorsFactory.createTableDescriptor("DISTRIBUTORSETTINGSBOTTOMMODEL_MODEL_DS"), false, false);
    // The last column takes up any spare width instead of all columns resizing.
    gridWidget.getGrid().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    // Asks for a 1000 by 300 pixel grid area inside the dialog.
    gridWidget.getComponent().setPreferredSize(new Dimension(1000, 300));
    initGridWidget(gridWidget);
    GRID_WIDGET_NAME = gridWidget.getNodeName();
    addChildNode(gridWidget);
    initButtonOk(Glossary.get("glossary.button.ok"), 
        UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 14, 
            UIManager.getColor("Widget.headerTextColor")));
    initButtonCancel(Glossary.get("glossary.button.cancel"), 
        UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, 
            UIManager.getColor("Widget.headerTextColor")));
    
    // The parent createUi is called last, once the grid and both buttons are set up.
    super.createUi();
  }
  
  @Override
  protected WidgetDirector makeDirector() {
    return new ManagerDeliveryAddressesPrefilterFormDirector(this, paramToDirector);
  }

}
