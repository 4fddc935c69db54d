/*
 * Immutable integer identifier with value-based equality, ordering and hashing, so instances work
 * as map keys and sort by number. POSITIVE and NEGATIVE are shared sentinel instances, but equals
 * compares values, so new OID(1) also equals POSITIVE. toString and the String constructor
 * round-trip the number.
 */
package core.aurora.service;

import java.io.Serializable;

/**
 * Идентификатор объекта (OID) бизнес-объекта или списка в хранилище объектов.
 * Неизменяемое целое значение.
 * <p>
 * {@link #POSITIVE} используется как ключ "единственного" объекта своего класса
 * (справочники: каталог продуктов, список регионов и т.п.), {@link #NEGATIVE} -
 * как признак отсутствующего или ещё не сохранённого на сервере объекта.
 */
public final class OID implements Serializable, Comparable<OID> {

    private static final long serialVersionUID = 1L;

    /** Идентификатор единственного объекта своего класса (справочника). */
    public static final OID POSITIVE = new OID(1);

    /** Идентификатор отсутствующего / нового (не сохранённого) объекта. */
    public static final OID NEGATIVE = new OID(-1);

    private final int value;

    public OID(int value) {
        this.value = value;
    }

    /**
     * Копия другого идентификатора.
     *
     * @throws NullPointerException если oid равен null
     */
    public OID(OID oid) {
        // Reads the other object's private field directly, so a null argument fails here with
        // NullPointerException.
        this.value = oid.value;
    }

    /**
     * Идентификатор из строки, как его хранят критерии ({@link AuCriteria#getCriterion}).
     * Пробелы по краям игнорируются.
     *
     * @throws NumberFormatException если строка не целое число (в том числе null)
     */
    public OID(String value) {
        if (value == null) {
            throw new NumberFormatException("OID: null");
        }
        // Trimming lets " 42 " parse to 42; non-numeric text or a value outside the int range
        // throws NumberFormatException.
        this.value = Integer.parseInt(value.trim());
    }

    public int toInt() {
        return value;
    }

    public Integer toInteger() {
        return Integer.valueOf(value);
    }

    @Override
    public int compareTo(OID other) {
        // Integer.compare avoids the overflow that subtraction would cause for values of opposite
        // sign near the int limits.
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OID && ((OID) o).value == value;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, which is consistent with equals.
        return value;
    }

    /** Число идентификатора; new OID(oid.toString()) даёт равный OID. */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
