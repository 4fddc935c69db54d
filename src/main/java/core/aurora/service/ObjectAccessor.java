/*
 * Base accessor for one column value of a row object; column descriptors override getValue and,
 * for editable columns, setValue. Both methods declare Exception, so overriding getters and
 * setters may pass checked exceptions to the caller.
 */
package core.aurora.service;

/**
 * Доступ к значению одной колонки в объекте строки (модели) таблицы или формы.
 * Описатели колонок создают анонимные наследники, которые читают значение геттером модели
 * и, для редактируемых колонок, записывают его сеттером.
 * <p>
 * Сам по себе (new ObjectAccessor()) - доступ "без значения": для подписей формы, у которых
 * нет поля значения.
 */
public class ObjectAccessor {

    /** Значение колонки в объекте строки rowObject. По умолчанию значения нет: null. */
    public Object getValue(Object rowObject) throws Exception {
        return null;
    }

    /**
     * Записывает value в объект строки rowObject. По умолчанию ничего не делает: колонка
     * только для чтения.
     */
    public void setValue(Object rowObject, Object value) throws Exception {
        // колонка только для чтения
    }
}
