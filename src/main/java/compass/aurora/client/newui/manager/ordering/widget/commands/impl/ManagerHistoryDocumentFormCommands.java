/*
 * Binds the history document form's search-request command to the SPECIFY_REQUEST identifier.
 * SpecifyRequest only forwards the director, grid and parameters storage to
 * SpecifyHistorySearchRequestCommand, which does the work.
 */
package compass.aurora.client.newui.manager.ordering.widget.commands.impl;

import compass.aurora.client.newui.data.HistoryDocumentParametersStorage;
import compass.aurora.client.newui.widget.Director;
import compass.aurora.client.newui.widget.commands.impl.SpecifyHistorySearchRequestCommand;
import compass.aurora.client.newui.widget.impl.GridWidget;

/**
 * Команды Формы просмотра истории заявки
 */
public class ManagerHistoryDocumentFormCommands {
    public final static String SPECIFY_REQUEST = "SPECIFY_REQUEST";


    public static class SpecifyRequest extends SpecifyHistorySearchRequestCommand {

        public SpecifyRequest(Director aDirector, GridWidget aWidget,
                              HistoryDocumentParametersStorage parametersStorage) {
            // The identifier is the only value this subclass adds; the other arguments pass
            // through unchanged.
            super(SPECIFY_REQUEST, aDirector, aWidget, parametersStorage);
        }

    }
}
