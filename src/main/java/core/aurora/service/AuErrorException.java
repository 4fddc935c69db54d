package core.aurora.service;

/**
 * Ошибка, сообщение которой показывается пользователю как есть
 * (например, "Конечная дата не должна быть меньше начальной").
 */
public class AuErrorException extends AuException {

    private static final long serialVersionUID = 1L;

    public AuErrorException(String message) {
        super(message);
    }

    public AuErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
