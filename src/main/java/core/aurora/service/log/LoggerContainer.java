/*
 * Static helpers route every client message to one shared java.util.logging logger, looked up once
 * when the class loads. The error overloads may take a throwable so its stack trace is recorded
 * with the message. The private constructor keeps the class from being instantiated.
 */
package core.aurora.service.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Общий журнал клиента. Пишет через java.util.logging в журнал "aurora";
 * уровни: debug - FINE, info - INFO, warning - WARNING, error - SEVERE.
 */
public final class LoggerContainer {

    /** Имя журнала клиента в java.util.logging. */
    public static final String LOGGER_NAME = "aurora";

    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME);

    private LoggerContainer() {
    }

    public static void debug(String message) {
        // FINE records are dropped unless the logger and its handlers are set below the default
        // INFO level.
        LOGGER.log(Level.FINE, message);
    }

    public static void info(String message) {
        LOGGER.log(Level.INFO, message);
    }

    public static void warning(String message) {
        LOGGER.log(Level.WARNING, message);
    }

    public static void error(String message) {
        LOGGER.log(Level.SEVERE, message);
    }

    /** Ошибка вместе со стеком вызовов. */
    public static void error(Throwable error) {
        // The throwable's string form becomes the message, and "null" when it is null, so the
        // record always has text.
        LOGGER.log(Level.SEVERE, String.valueOf(error), error);
    }

    /** Ошибка с пояснением и стеком вызовов. */
    public static void error(String message, Throwable error) {
        LOGGER.log(Level.SEVERE, message, error);
    }
}
