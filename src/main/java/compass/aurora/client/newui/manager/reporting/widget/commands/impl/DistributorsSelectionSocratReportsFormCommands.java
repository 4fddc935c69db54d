/*
 * Defines four toolbar actions that open report forms for the distributor selected in a grid. Each
 * constructor passes BaseAction a code constant, a glossary label used as both text and tooltip,
 * and a FontAwesome icon. It then installs an ActionCheckerImpl whose checkers ask for a single
 * selection in the distributors grid and, in two of the actions, in the addresses grid as well.
 * Each doIt builds an AuCriteria filter from the selected ids and puts it into a
 * CommandSwitchForm, together with a fixed root level name and a form name. The form name is a
 * form class name and a glossary title joined by '#'. It then invokes the switch.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.AddressModel;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerDSEReportListFrom;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerInTransitForm;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerPushEventsForm;
import compass.aurora.client.newui.manager.reporting.widget.impl.ManagerSTAReportForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.ActionCheckerImpl;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.WidgetDataSelectionChecker;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.service.Glossary;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class DistributorsSelectionSocratReportsFormCommands {
  /**
   * These action codes are passed as the first BaseAction argument, one for each action class
   * below.
   */
  public static final String PRODUCT_SALES_PLAN = "PRODUCT_SALES_PLAN";
  public static final String CHANGE_SHIPMENT_PLAN = "CHANGE_SHIPMENT_PLAN";
  public static final String EXECUTION_SHIPMENT_PLAN = "EXECUTION_SHIPMENT_PLAN";
  public static final String PRODUCT_IN_PROCESS = "PRODUCT_IN_PROCESS";

  /**
   * Opens ManagerDSEReportListFrom, filtered by both the selected distributor and the selected
   * address.
   */
  public static class OpenProductSalesPlan extends BaseAction {
    private AbstractWidget distributorsGrid;
    private AbstractWidget addressesGrid;

    public OpenProductSalesPlan(Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
      super(
          PRODUCT_SALES_PLAN,
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_RODUCT_SALES_PLAN),
          UiUtils.createDefaultIcon(FontAwesome.AREA_CHART, 11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_RODUCT_SALES_PLAN), null, null, director);
      this.distributorsGrid = distributorsGrid;
      this.addressesGrid = addressesGrid;
      // Each checker asks for exactly one selected row in its grid, and doIt reads
      // getSelectedObject from both grids, so it depends on both selections being present.
      ActionCheckerImpl actionChecker = new ActionCheckerImpl();
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          distributorsGrid));
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          addressesGrid));
      setChecker(actionChecker);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      // formNode and director come from BaseAction; the new CommandSwitchForm is built fresh on
      // each run.
      CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
      // The distributor row is used only as a DataModel for its id. The address row must be an
      // AddressModel, or the cast throws ClassCastException.
      DataModel model = (DataModel)distributorsGrid.getSelectedObject();
      AuCriteria criteria = new AuCriteria("DistributorId", model.getId());
      int addressId = ((AddressModel)addressesGrid.getSelectedObject()).getId();
      // AddressId is added to the same criteria that already hold DistributorId; distributor 12
      // and address 7, for example, give a filter with DistributorId=12 and AddressId=7.
      criteria.setCriterion("AddressId", addressId);
      commandSwitchForm.putParameter("param_filter", criteria);
      commandSwitchForm.putParameter("param_root_level_name",
          "Сократ");
      // The value is the fully qualified ManagerDSEReportListFrom class name, then '#', then the
      // localized form title.
      commandSwitchForm.putParameter("param_form_name",
          ManagerDSEReportListFrom.class.getName() +"#"+ Glossary.get("glossary.forms.distributor_commands.distributor_dse_report_list_from"));
      // All three parameters have to be in place before invokeManually starts the switch.
      commandSwitchForm.invokeManually();
    }
  }

  /**
   * Opens ManagerPushEventsForm for the selected distributor; only the distributors grid is
   * checked and read.
   */
  public static class OpenChangeShipmentPlan extends BaseAction {
    private AbstractWidget distributorsGrid;

    public OpenChangeShipmentPlan(Director director, AbstractWidget distributorsGrid) {
      super(
          CHANGE_SHIPMENT_PLAN,
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_CHANGE_SHIPMENT_PLAN),
          UiUtils.createDefaultIcon(FontAwesome.LIST_ALT, 11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_CHANGE_SHIPMENT_PLAN), null, null, director);
      this.distributorsGrid = distributorsGrid;
      ActionCheckerImpl actionChecker = new ActionCheckerImpl();
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          distributorsGrid));
      setChecker(actionChecker);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
      DataModel model = (DataModel)distributorsGrid.getSelectedObject();
      // The filter holds DistributorId alone; no address is involved.
      AuCriteria criteria = new AuCriteria("DistributorId", model.getId());

      commandSwitchForm.putParameter("param_filter", criteria);
      commandSwitchForm.putParameter("param_root_level_name",
          "Сократ");
      commandSwitchForm.putParameter("param_form_name",
          ManagerPushEventsForm.class.getName() +"#"+ Glossary.get("glossary.forms.distributor_commands.distributor_push_events_form"));
      commandSwitchForm.invokeManually();
    }
  }

  /**
   * Opens ManagerSTAReportForm for the selected distributor. It uses the same single-grid check
   * and DistributorId-only filter as OpenChangeShipmentPlan.
   */
  public static class OpenExecutionShipmentPlan extends BaseAction {
    private AbstractWidget distributorsGrid;

    public OpenExecutionShipmentPlan(Director director, AbstractWidget distributorsGrid) {
      super(
          EXECUTION_SHIPMENT_PLAN,
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_EXECUTION_SHIPMENT_PLAN),
          UiUtils.createDefaultIcon(FontAwesome.CHECK_SQUARE_O, 11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_EXECUTION_SHIPMENT_PLAN), null, null, director);
      this.distributorsGrid = distributorsGrid;
      ActionCheckerImpl actionChecker = new ActionCheckerImpl();
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          distributorsGrid));
      setChecker(actionChecker);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      // The steps match OpenChangeShipmentPlan.doIt; only the target form class and its glossary
      // title differ.
      CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
      DataModel model = (DataModel)distributorsGrid.getSelectedObject();
      AuCriteria criteria = new AuCriteria("DistributorId", model.getId());

      commandSwitchForm.putParameter("param_filter", criteria);
      commandSwitchForm.putParameter("param_root_level_name",
          "Сократ");
      commandSwitchForm.putParameter("param_form_name",
          ManagerSTAReportForm.class.getName()+"#"+Glossary.get("glossary.forms.distributor_commands.distributor_sta_report_form"));
      commandSwitchForm.invokeManually();
    }
  }

  /**
   * Opens ManagerInTransitForm, filtered by both distributor and address in the same way as
   * OpenProductSalesPlan.
   */
  public static class OpenProductInProcess extends BaseAction {
    private AbstractWidget distributorsGrid;
    private AbstractWidget addressesGrid;

    public OpenProductInProcess(Director director, AbstractWidget distributorsGrid, AbstractWidget addressesGrid) {
      super(
          PRODUCT_IN_PROCESS,
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_PRODUCT_IN_PROCESS),
          UiUtils.createDefaultIcon(FontAwesome.TRUCK, 11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get(Glossary.BUTTON_DISTRIBUTORSELECTIONSOCRATFORM_PRODUCT_IN_PROCESS), null, null, director);
      this.distributorsGrid = distributorsGrid;
      this.addressesGrid = addressesGrid;
      ActionCheckerImpl actionChecker = new ActionCheckerImpl();
      // Both grids must have a single selection, because doIt casts and reads the selected object
      // of each.
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          distributorsGrid));
      actionChecker.addChecker(new WidgetDataSelectionChecker(WidgetDataSelectionChecker.SelectionType.SINGLE_SELECTION,
          addressesGrid));
      setChecker(actionChecker);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
      DataModel model = (DataModel)distributorsGrid.getSelectedObject();
      AuCriteria criteria = new AuCriteria("DistributorId", model.getId());
      // If the selected address row is not an AddressModel, this cast throws before any parameter
      // is set.
      int addressId = ((AddressModel)addressesGrid.getSelectedObject()).getId();
      criteria.setCriterion("AddressId", addressId);
      commandSwitchForm.putParameter("param_filter", criteria);
      commandSwitchForm.putParameter("param_root_level_name",
          "Сократ");
      commandSwitchForm.putParameter("param_form_name",
          ManagerInTransitForm.class.getName() +"#"+ Glossary.get("glossary.forms.distributor_commands.distributor_in_transit_form"));
      commandSwitchForm.invokeManually();
    }
  }
}
