package core.aurora.service;

/**
 * Предупреждение: действие не выполнено, но ошибки нет
 * (например, "Разрешения не были изменены"). Показывается пользователю как предупреждение.
 */
public class AuWarningException extends AuException {

    private static final long serialVersionUID = 1L;

    public AuWarningException() {
        super();
    }

    public AuWarningException(String message) {
        super(message);
    }
}
