/*
 * Serializable bean pairing a Command with an arbitrary payload object; both fields stay null
 * until the setters fill them.
 */
package core.aurora.service;

import java.io.Serializable;

/**
 * Сообщение брокеру хранилища: команда и её данные (обычно бизнес-объект).
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    private Command command;
    /**
     * Java serialization of the message succeeds only if the object held here is itself
     * serializable.
     */
    private Object data;

    public Message() {
    }

    public Command getCommand() {
        return command;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
