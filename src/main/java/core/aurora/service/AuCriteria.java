package core.aurora.service;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Именованные критерии запроса к хранилищу объектов: "OID", "DistributorId", "DateFrom",
 * "DateTo" и т.п. Значение критерия - любой объект (строка, число, {@link OID},
 * дата...). {@link #getCriterion(String)} отдаёт его строковое представление,
 * {@link #getObjectCriterion(String)} - сам объект.
 * <p>
 * Порядок критериев сохраняется в порядке их добавления.
 */
public class AuCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Имя критерия корневого идентификатора объекта. */
    public static final String OID_CRITERION = "OID";

    private final Map<String, Object> criteria;

    /** Пустые критерии. */
    public AuCriteria() {
        this.criteria = new LinkedHashMap<String, Object>();
    }

    /** Критерии из одного критерия name = value. */
    public AuCriteria(String name, Object value) {
        this();
        setCriterion(name, value);
    }

    /** Критерии объекта с корневым идентификатором oid (критерий "OID"). */
    public AuCriteria(OID oid) {
        this(OID_CRITERION, oid);
    }

    /**
     * Копия критериев source.
     *
     * @param shared true - копия работает с теми же критериями, что и source (изменения видны
     *               в обоих); false - у копии свой набор критериев, изменения копии
     *               не затрагивают source
     */
    public AuCriteria(AuCriteria source, boolean shared) {
        this.criteria = shared ? source.criteria : new LinkedHashMap<String, Object>(source.criteria);
    }

    /**
     * Задаёт критерий, заменяя прежнее значение. Значение null удаляет критерий.
     */
    public void setCriterion(String name, Object value) {
        if (value == null) {
            criteria.remove(name);
        } else {
            criteria.put(name, value);
        }
    }

    /**
     * Строковое значение критерия (toString() его значения) или null, если критерия нет.
     */
    public String getCriterion(String name) {
        Object value = criteria.get(name);
        return value == null ? null : value.toString();
    }

    /** Значение критерия как есть, или null, если критерия нет. */
    public Object getObjectCriterion(String name) {
        return criteria.get(name);
    }

    /**
     * Целое значение критерия: число, {@link OID} или строка с целым числом.
     *
     * @throws NumberFormatException если критерия нет или он не целое число
     */
    public int getIntCriterion(String name) {
        Object value = criteria.get(name);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof OID) {
            return ((OID) value).toInt();
        }
        if (value == null) {
            throw new NumberFormatException("Критерий " + name + " не задан");
        }
        return Integer.parseInt(value.toString().trim());
    }

    public boolean containsKey(String name) {
        return criteria.containsKey(name);
    }

    /** Все критерии; изменения карты меняют эти критерии. */
    public Map<String, Object> getCriteria() {
        return criteria;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuCriteria && criteria.equals(((AuCriteria) o).criteria);
    }

    @Override
    public int hashCode() {
        return criteria.hashCode();
    }

    @Override
    public String toString() {
        return criteria.toString();
    }
}
