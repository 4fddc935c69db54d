package core.aurora.service;

import java.io.Serializable;

/**
 * Команда сообщения {@link Message}: действие (например, "delete") над объектами класса
 * className.
 */
public class Command implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String className;

    public Command(String name, String className) {
        this.name = name;
        this.className = className;
    }

    /** Действие: "delete", ... */
    public String getName() {
        return name;
    }

    /** Полное имя класса бизнес-объекта, над которым выполняется действие. */
    public String getClassName() {
        return className;
    }

    @Override
    public String toString() {
        return name + " " + className;
    }
}
