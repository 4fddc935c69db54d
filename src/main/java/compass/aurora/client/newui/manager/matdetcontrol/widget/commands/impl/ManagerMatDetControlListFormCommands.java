/*
 * Two toolbar actions for the permission list screen. CreateMatDet opens a prefilter dialog that
 * starts from the list transformer's criteria. If the dialog returns an AuCriteria, it maps the
 * chosen MatDetLevel to a form name through getFormName and passes that name, the criteria and a
 * close prompt to CommandSwitchForm, which opens the level screen. RefreshList reloads the list
 * widget's datasource and then refreshes the widget, each time with a new EmptyFilterStub. The
 * string constants are the command keys each action hands to BaseAction as its first argument.
 */
package compass.aurora.client.newui.manager.matdetcontrol.widget.commands.impl;

import compass.aurora.client.newui.UiUtils;
import compass.aurora.client.newui.data.impl.EmptyFilterStub;
import compass.aurora.client.newui.manager.matdetcontrol.data.impl.ManagerMatDetControlListFormTransformer;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.DistributorSelectionForSoldToShipToAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlCreatePrefilterForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlDistrChForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForDistrChannelPlantAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForPlantAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForPriceListPlantAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlForRegionalPriceListAssignmentForm;
import compass.aurora.client.newui.manager.matdetcontrol.widget.impl.ManagerMatDetControlSalesOrgForm;
import compass.aurora.client.newui.widget.AbstractWidget;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.WidgetDirector;
import compass.aurora.client.newui.widget.commands.BaseAction;
import compass.aurora.client.newui.widget.commands.impl.CommandSwitchForm;
import compass.aurora.client.ui.manager.matdet.MatDetLevel;

import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;

import javax.swing.UIManager;

import jiconfont.icons.FontAwesome;

/**
 * Commands of the permission list: starting the permissions of a rep code on a level, and
 * reading the list again.
 */
public class ManagerMatDetControlListFormCommands {

    /**
     * Command key of CreateMatDet; any lookup of this action by name must use exactly this string.
     */
    public static final String CREATEMATDET = "CREATEMATDET";
    public static final String REFRESHLIST = "REFRESHLIST";

    /**
     * Asks for the level and the rep code, then opens the screen of that level: the level's own
     * form, or for sold-to and ship-to first the choice of the distributor.
     */
    public static class CreateMatDet extends BaseAction {

        /**
         * The director must be a WidgetDirector whose transformer is a
         * ManagerMatDetControlListFormTransformer, because doIt casts both and would otherwise
         * throw ClassCastException.
         */
        public CreateMatDet(Director director, AbstractWidget listWidget) {
            // Caption and tooltip are fixed literals here, not Glossary entries like those of the
            // level forms.
            super(CREATEMATDET, "Создать / редактировать",
                    UiUtils.createDefaultIcon(FontAwesome.PLUS, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Разрешения rep-кода на выбранном уровне", null, null, director);
            setActionCode(450);
        }

        @Override
        protected void doIt() throws Exception {
            // The transformer's current criteria seed the prefilter dialog, so it starts from the
            // values the list is filtered by.
            ManagerMatDetControlListFormTransformer transformer = (ManagerMatDetControlListFormTransformer) ((WidgetDirector) director).getTransformer();
            ManagerMatDetControlCreatePrefilterForm prefilterForm = new ManagerMatDetControlCreatePrefilterForm("Уровень и rep-код", formNode, transformer.getCriteria(), "");
            // createUi must run before initialize and showModal, since the dialog has no widgets
            // to fill until it is built.
            prefilterForm.createUi();
            prefilterForm.initialize();
            // The returned object decides the branch. Anything that is not an AuCriteria, null
            // included, ends the action with nothing opened.
            Object result = prefilterForm.showModal();
            if (!(result instanceof AuCriteria)) {
                return;
            }
            AuCriteria criteria = (AuCriteria) result;
            CommandSwitchForm commandSwitchForm = new CommandSwitchForm(director, formNode);
            // getEnum turns the MatDetLevel criterion into a level. If that yields null or a level
            // with no screen, getFormName throws AuErrorException, nothing is opened and the error
            // leaves doIt. SOLD_TO, for example, gives the distributor selection form, not a level
            // form.
            commandSwitchForm.putParameter("param_form_name", getFormName(MatDetLevel.getEnum(criteria.getCriterion("MatDetLevel"))));
            // These parameter keys are read by CommandSwitchForm, so their spelling must match
            // what it expects; the criteria are handed on as the filter of the opened form.
            commandSwitchForm.putParameter("param_ask_when_closing", true);
            commandSwitchForm.putParameter("param_filter", criteria);
            commandSwitchForm.putParameter("param_root_level_name", "Разрешения");
            // The switch is fired directly, with a null event, instead of from a button press.
            commandSwitchForm.actionPerformed(null);
        }

        /**
         * The "class#title" of the screen of the level.
         *
         * @throws AuErrorException for a level that has no screen of its own
         */
        public static String getFormName(MatDetLevel level) throws AuErrorException {
            // Checked before the switch because switching on a null enum throws
            // NullPointerException rather than reaching default.
            if (level == null) {
                throw new AuErrorException("Выберите уровень разрешения");
            }
            switch (level) {
                case SALESORG:
                    return ManagerMatDetControlSalesOrgForm.class.getName() + "#Разрешения: сбытовая организация";
                case DISTR_CHANNEL:
                    return ManagerMatDetControlDistrChForm.class.getName() + "#Разрешения: канал сбыта";
                case DISTR_CHANNEL_PLANT:
                    return ManagerMatDetControlForDistrChannelPlantAssignmentForm.class.getName() + "#Разрешения: канал сбыта - завод";
                case PLANT:
                    return ManagerMatDetControlForPlantAssignmentForm.class.getName() + "#Разрешения: завод";
                case PRICE_LIST_PLANT:
                    return ManagerMatDetControlForPriceListPlantAssignmentForm.class.getName() + "#Разрешения: прайс-лист - завод";
                case PRICE_LIST_TYPE:
                    return ManagerMatDetControlForRegionalPriceListAssignmentForm.class.getName() + "#Разрешения: тип прайс-листа";
                // Falls through, so SOLD_TO and SHIP_TO open the same distributor selection form.
                case SOLD_TO:
                case SHIP_TO:
                    return DistributorSelectionForSoldToShipToAssignmentForm.class.getName() + "#Выбор дистрибьютора";
                default:
                    // ALL: the permissions in effect are shown, not made, on "Доступные материалы".
                    throw new AuErrorException("Для уровня \"" + level.getDescription() + "\" разрешения не создаются в этом окне");
            }
        }
    }

    /** Reads the list again. */
    public static class RefreshList extends BaseAction {

        /**
         * Widget whose datasource is reloaded; set once in the constructor and never replaced.
         */
        private final AbstractWidget listWidget;

        public RefreshList(Director director, AbstractWidget listWidget) {
            super(REFRESHLIST, "Обновить",
                    UiUtils.createDefaultIcon(FontAwesome.REFRESH, 11f, UIManager.getColor("Widget.headerTextColor")),
                    "Обновить список разрешений", null, null, director);
            this.listWidget = listWidget;
            setActionCode(0);
        }

        @Override
        protected void doIt() throws Exception {
            // The datasource is reloaded before the widget refreshes so that the refresh draws the
            // new rows; in the reverse order the widget would redraw the old data.
            listWidget.getDatasource().reload(new EmptyFilterStub());
            listWidget.refresh(new EmptyFilterStub());
        }
    }
}
