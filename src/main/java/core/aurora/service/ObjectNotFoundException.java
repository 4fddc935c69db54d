/*
 * The message is built from the class name and the key's toString in brackets, so class Order with
 * key 42 ends in "Order [42]".
 */
package core.aurora.service;

/**
 * Хранилище объектов не нашло запрошенный объект (ни в кэше, ни на сервере).
 */
public class ObjectNotFoundException extends AuException {

    private static final long serialVersionUID = 1L;

    /** Объект класса className с идентификатором oid не найден. */
    public ObjectNotFoundException(String className, Object key) {
        super("Объект не найден: " + className + " [" + key + "]");
    }
}
