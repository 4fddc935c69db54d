package core.aurora.service;

/**
 * Базовое проверяемое исключение клиента и сервиса: ошибки хранилища объектов,
 * проверки данных форм, обращения к серверу.
 */
public class AuException extends Exception {

    private static final long serialVersionUID = 1L;

    public AuException() {
        super();
    }

    public AuException(String message) {
        super(message);
    }

    public AuException(String message, Throwable cause) {
        super(message, cause);
    }
}
