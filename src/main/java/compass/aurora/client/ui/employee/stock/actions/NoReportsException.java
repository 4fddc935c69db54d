/*
 * Carries only a message, passed unchanged to AuWarningException, so the warning the user sees is
 * exactly the text the thrower gives.
 */
package compass.aurora.client.ui.employee.stock.actions;

import core.aurora.service.AuWarningException;

/**
 * The chosen distributors have no stock reports in the chosen period: nothing to show, which the
 * user is warned of.
 */
public class NoReportsException extends AuWarningException {

    private static final long serialVersionUID = 1L;

    public NoReportsException(String message) {
        super(message);
    }
}
