/*
 * Defines the two toolbar commands of the price list form. Each command is bound to the director
 * passed in at construction and casts it to the type it needs. Update runs as a background action:
 * beforeDoing hands the director an empty filter stub, then doIt loads data and runs the
 * after-load step, in that order. Export takes the business object from the director's transformer
 * and then hands over to the shared Excel export logic.
 */
package compass.aurora.client.newui.manager.masterdata.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.masterdata.data.impl.PriceListFormTransformer;
import compass.aurora.client.newui.manager.masterdata.widget.impl.PriceListFormDirector;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BackgroundAction;
import compass.aurora.client.newui.widget.commands.impl.CommandExport;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class PriceListFormCommands {

  /**
   * Action keys under which these commands are registered and looked up.
   */
  public static final String UPDATE = "UPDATE";
  public static final String EXPORT = "EXPORT";

  public static class Update extends BackgroundAction {
    public Update(Director director) {
      super(UPDATE, "Новый поиск", UiUtils.createDefaultIcon(FontAwesome.SEARCH, 11,
          UIManager.getColor("Widget.headerTextColor")), "Изменить фильтр поиска прайс-листов", null, null, director);
      setActionCode(0);
    }

    @Override
    protected void beforeDoing() throws Exception {
      ((PriceListFormDirector) director).beforeLoading(new EmptyFilterStub());
    }
    @Override
    protected void doIt() throws Exception {
      PriceListFormDirector parent = (PriceListFormDirector) director;
      // loadData runs before afterLoading, so the after-load step sees freshly loaded data.
      parent.loadData();
      parent.afterLoading();
    }

  }
  
  public static class Export extends CommandExport{

    public Export(Director director) {
      super(EXPORT, "Экспорт в Excel", UiUtils.createDefaultIcon(FontAwesome.FILE_EXCEL_O, 11,
          UIManager.getColor("Widget.headerTextColor"))
          , "Экспорт в Excel", null, null, director);
      setActionCode(0);
    }

    @Override
    protected void doIt() throws Exception {
      // Fills the inherited bo field from the price list transformer before delegating to the base
      // export. This requires a WidgetDirector whose transformer is a PriceListFormTransformer.
      bo = ((PriceListFormTransformer)((WidgetDirector)director).getTransformer()).getBprp();
      super.doIt();
    }

  }

}
