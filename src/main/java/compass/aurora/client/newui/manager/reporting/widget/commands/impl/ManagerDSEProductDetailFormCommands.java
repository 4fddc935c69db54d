/*
 * Defines two background actions that step a product detail view to the previous or the next
 * product. Each takes the criteria its transformer received, overwrites ProductId with the
 * neighbouring id that the transformer reports, and calls init on the transformer with those
 * criteria. It then calls afterLoading on the director.
 */
package compass.aurora.client.newui.manager.reporting.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.manager.reporting.data.impl.ManagerDSEProductDetailFormTransformer;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerDSEProductDetailFormCommands {

  public static final String PREVIOUS = "PREVIOUS";
  public static final String NEXT = "NEXT";

  public static class Previous extends BackgroundAction {
    public Previous(Director director) {
      super(PREVIOUS, Glossary.get("glossary.button.previous_new"),
          UiUtils.createDefaultIcon(FontAwesome.CHEVRON_LEFT,
              11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get("glossary.button.previous_new"), null, null,
          director);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      // The action expects a WidgetDirector whose transformer is a
      // ManagerDSEProductDetailFormTransformer; if not, the casts throw ClassCastException.
      WidgetDirector director = (WidgetDirector) this.director;
      ManagerDSEProductDetailFormTransformer transformer = (ManagerDSEProductDetailFormTransformer)director.getTransformer();
      AuCriteria criteria = transformer.getReceivedCriteria();
      // Only ProductId is replaced, so every other criterion from the received filter is passed to
      // init unchanged.
      criteria.setCriterion("ProductId", transformer.getPreviousProductId());
      transformer.init(criteria);
      // afterLoading runs only once init has returned with the new product criteria.
      director.afterLoading();
    }
  }

  public static class Next extends BackgroundAction {
    public Next(Director director) {
      super(NEXT, Glossary.get("glossary.button.next_new"),
          UiUtils.createDefaultIcon(FontAwesome.CHEVRON_RIGHT,
              11, UIManager.getColor("Widget.headerTextColor")),
          Glossary.get("glossary.button.next_new"), null, null, director);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      WidgetDirector director = (WidgetDirector) this.director;
      ManagerDSEProductDetailFormTransformer transformer = (ManagerDSEProductDetailFormTransformer)director.getTransformer();
      AuCriteria criteria = transformer.getReceivedCriteria();
      // This follows the same flow as Previous, except that the id comes from getNextProductId.
      criteria.setCriterion("ProductId", transformer.getNextProductId());
      transformer.init(criteria);
      director.afterLoading();
    }
  }
}
