package core.aurora.service;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ошибка базы данных на сервере. Сообщение содержит текст ошибки СУБД
 * (например, "ORA-20932: ..."), {@link #getErrorCode()} - её код.
 */
public class AuDbException extends AuErrorException {

    private static final long serialVersionUID = 1L;

    private static final Pattern ORACLE_CODE = Pattern.compile("ORA-(\\d{1,9})");

    /** Код ошибки СУБД; 0, если неизвестен. */
    private final int errorCode;

    /** Ошибка с текстом СУБД; код берётся из "ORA-nnnnn" в тексте, иначе 0. */
    public AuDbException(String message) {
        this(message, parseOracleCode(message));
    }

    public AuDbException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    private static int parseOracleCode(String message) {
        if (message != null) {
            Matcher m = ORACLE_CODE.matcher(message);
            if (m.find()) {
                return Integer.parseInt(m.group(1));
            }
        }
        return 0;
    }

    /** Код ошибки СУБД (для "ORA-20932" - 20932); 0, если неизвестен. */
    public int getErrorCode() {
        return errorCode;
    }
}
