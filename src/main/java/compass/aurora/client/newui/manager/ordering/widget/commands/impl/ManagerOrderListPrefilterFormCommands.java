/*
 * Holds the two buttons of the order-list prefilter dialog, both of which end the modal dialog and
 * hand a value back as its result. Ok reads the distributor, date range and checked status filters
 * from the dialog's ManagerOrderListPrefilterFormTransformer and packs them into one AuCriteria;
 * Close returns null, so a caller can tell a cancel from a confirmed filter.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.model.SingleFilterModel;
import compass.aurora.client.newui.manager.ordering.data.impl.ManagerOrderListPrefilterFormTransformer;
import compass.aurora.client.newui.manager.ordering.data.model.TreeFilterOperationModel;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.impl.DialogForm;
import compass.aurora.client.service.Glossary;

import core.aurora.service.AuCriteria;

import java.util.List;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

public class ManagerOrderListPrefilterFormCommands {

    public final static String CANCEL = "CANCEL";
    public final static String OK = "OK";

    /**
     * The director must be a WidgetDirector whose transformer is a
     * ManagerOrderListPrefilterFormTransformer, and formNode must be a DialogForm.
     */
    public static class Ok extends BaseAction {
        public Ok(Director director) {
            super(OK,
                    "Продолжить",
                    UiUtils.createDefaultIcon(FontAwesome.CLIPBOARD, 11, UIManager.getColor("Widget.headerTextColor")),
                    "Продолжить",
                    null,
                    null,
                    director);
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            ManagerOrderListPrefilterFormTransformer transformer = (ManagerOrderListPrefilterFormTransformer) ((WidgetDirector) director).getTransformer();
            // The criteria start from the distributor's OID under "DistributorId", with the date
            // bounds added as further criteria.
            AuCriteria crit = new AuCriteria("DistributorId", transformer.getDistributor().getOid());
            crit.setCriterion("DateFrom", transformer.getDateFrom());
            crit.setCriterion("DateTo", transformer.getDateTo());
            String statuses = "";

            // comma-separated codes of the selected statuses
            List<SingleFilterModel> modelList = transformer.getFiltersModelList();
            // counter only decides whether a comma is needed: for checked codes A then B, the
            // first pass gives "A" and the second "A,B"; with nothing checked, statuses stays as
            // initialized.
            int counter = 0;
            for (SingleFilterModel model : modelList) {
                // Only TreeFilterOperationModel entries whose value is true add their code; other
                // SingleFilterModel kinds in the list are skipped.
                if (model instanceof TreeFilterOperationModel) {
                    if (model.getValue()) {
                        if (counter == 0) {
                            statuses += ((TreeFilterOperationModel) model).getCode();
                        } else {
                            statuses += "," + ((TreeFilterOperationModel) model).getCode();
                        }
                        counter++;
                    }
                }
            }

            // The status list goes under "OrderStatusList", and the whole criteria object becomes
            // the dialog's modal result.
            crit.setCriterion("OrderStatusList", statuses);
            ((DialogForm) formNode).destroyModal(crit);
        }
    }

    public static class Close extends BaseAction {
        public Close(Director director) {
            super(CANCEL,
                    Glossary.get("glossary.button.cancel"),
                    UiUtils.createDefaultIcon(FontAwesome.TIMES, 14, UIManager.getColor("Widget.headerTextColor")),
                    Glossary.get("glossary.button.cancel"),
                    null, null, director);
            setActionCode(0);

        }

        @Override
        protected void doIt() throws Exception {
            ((DialogForm) formNode).destroyModal(null);
        }
    }

}
