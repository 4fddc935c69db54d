/*
 * Mutable decimal number base. Every input passes through toBigDecimal or parse into a BigDecimal
 * and then through the subclass's normalize hook, both at construction and after each plus.
 * Subclasses fix their precision only by overriding normalize. Equality needs the same concrete
 * class, while compareTo and lt compare across types. Formatting either prints the plain value or
 * rounds it and groups digits for display.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Общая основа числовых значений бизнес-объектов и моделей (сумма, вес, количество...).
 * Значение хранится десятичным числом (BigDecimal), поэтому сложение сумм не теряет копеек
 * на двоичной арифметике double. Каждый наследник приводит значение к своей точности
 * ({@link #normalize}) при создании и после каждого изменения.
 * <p>
 * Значения изменяемые: {@link #plus(Object)} прибавляет к самому объекту (накопление итогов).
 * Общие константы (например, {@link AuMoney#ZERO}) изменить нельзя.
 */
public abstract class AuNumber extends Number implements Comparable<AuNumber> {

    private static final long serialVersionUID = 1L;

    /** Значение; никогда не null. */
    private BigDecimal value;

    /** true - константа, изменять нельзя. */
    private boolean readOnly;

    protected AuNumber(BigDecimal value) {
        // normalize is an overridable call made from a constructor, so an override must not depend
        // on fields of its own subclass.
        this.value = normalize(value);
    }

    /**
     * Приводит значение к точности типа (например, 2 знака для денег). По умолчанию значение
     * не меняется.
     */
    protected BigDecimal normalize(BigDecimal value) {
        return value;
    }

    /** Запрещает изменения: для общих констант. */
    protected final void setReadOnly() {
        this.readOnly = true;
    }

    /**
     * Прибавляет к значению other: число (Integer, Double, BigDecimal, другое значение
     * AuNumber) или строку с числом. null ничего не прибавляет.
     *
     * @throws NumberFormatException если строка не число
     * @throws IllegalArgumentException если other не число и не строка
     * @throws UnsupportedOperationException для константы
     */
    public void plus(Object other) {
        if (readOnly) {
            // Checked first, so a read-only constant throws even when other is null.
            throw new UnsupportedOperationException("Константу " + this + " изменить нельзя");
        }
        if (other != null) {
            // Adds the exact value and then applies the precision again: AuMoney 1.00 plus 0.005
            // gives 1.005, rounded to 1.01.
            value = normalize(value.add(toBigDecimal(other)));
        }
    }

    /** true, если значение меньше other. */
    public boolean lt(AuNumber other) {
        return compareTo(other) < 0;
    }

    /** Точное значение. */
    public BigDecimal toBigDecimal() {
        return value;
    }

    public double toDouble() {
        return value.doubleValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    /** Целая часть (дробная отбрасывается). */
    @Override
    public int intValue() {
        return value.intValue();
    }

    /** Целая часть (дробная отбрасывается). */
    @Override
    public long longValue() {
        return value.longValue();
    }

    /** Сравнение по значению (значения разных типов сравниваются как числа). */
    @Override
    public int compareTo(AuNumber other) {
        // BigDecimal.compareTo ignores scale, so AuMoney 2.00 and AuInteger 2 compare as 0.
        return value.compareTo(other.value);
    }

    /** Равны значения одного типа с равными числами (1.5 и 1.50 равны). */
    @Override
    public boolean equals(Object o) {
        // The class must match exactly, so an AuDouble and an AuDoubleCounter of equal value are
        // not equal; compareTo makes the scale irrelevant.
        return o != null && o.getClass() == getClass() && value.compareTo(((AuNumber) o).value) == 0;
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros makes 1.5 and 1.50 hash alike, as equals requires; zero is
        // special-cased to 0.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    /**
     * Число в виде строки без разделителей тысяч, с точкой: "1234.56". Так же разбирается
     * строковыми конструкторами.
     */
    @Override
    public String toString() {
        return value.toPlainString();
    }

    /**
     * Число для показа: scale знаков после точки (округление по правилам арифметики) и, если
     * grouping, разряды через пробел: format(0, true) для 12345.6 - "12 346".
     */
    public String format(int scale, boolean grouping) {
        // Rounds first: 12345.6 at scale 0 becomes "12346".
        String plain = value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        if (!grouping) {
            return plain;
        }
        // The sign is copied as is and kept out of grouping, so "-1234.50" becomes "-1 234.50".
        int start = plain.startsWith("-") ? 1 : 0;
        int point = plain.indexOf('.');
        // end marks where the integer part stops: at the point, or at the string end when there is
        // no point.
        int end = point < 0 ? plain.length() : point;
        StringBuilder out = new StringBuilder(plain.length() + 8);
        out.append(plain, 0, start);
        for (int i = start; i < end; i++) {
            // A space goes before a digit whose distance to end is a multiple of three: in
            // "12346", end is 5 and the space lands before index 2, giving "12 346".
            if (i > start && (end - i) % 3 == 0) {
                out.append(' ');
            }
            out.append(plain.charAt(i));
        }
        // Appends the point and the fraction unchanged.
        out.append(plain, end, plain.length());
        return out.toString();
    }

    /**
     * Число из значения: Number (в том числе AuNumber и BigDecimal) или строка.
     * double берётся в кратчайшей десятичной записи (0.1 - это 0.1, а не 0.1000000000000000055...).
     */
    protected static BigDecimal toBigDecimal(Object number) {
        if (number instanceof AuNumber) {
            // Another AuNumber's value is shared directly; BigDecimal is immutable, so sharing
            // does not link the two objects.
            return ((AuNumber) number).value;
        }
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        }
        if (number instanceof Integer || number instanceof Long || number instanceof Short
                || number instanceof Byte) {
            // Integral boxed types convert exactly through long.
            return BigDecimal.valueOf(((Number) number).longValue());
        }
        if (number instanceof Number) {
            double d = ((Number) number).doubleValue();
            // NaN and the infinities have no decimal form, so they are rejected as not numbers.
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new NumberFormatException("Не число: " + d);
            }
            // A Double goes through BigDecimal.valueOf, which uses the shortest form from
            // Double.toString; Float and other Number types go through their own toString, so 0.1f
            // becomes 0.1.
            return number instanceof Double ? BigDecimal.valueOf(d) : new BigDecimal(number.toString());
        }
        if (number instanceof String) {
            return parse((String) number);
        }
        if (number == null) {
            // This check comes after the type tests because null matches none of them; plus never
            // gets here with null, since it skips null.
            throw new NullPointerException("Число не задано");
        }
        throw new IllegalArgumentException("Не число: " + number.getClass().getName());
    }

    /**
     * Разбирает число из строки, как его вводит пользователь: пробелы (в том числе
     * неразрывные) между разрядами допускаются, дробная часть отделяется точкой или запятой.
     *
     * @throws NumberFormatException для пустой строки, null или не числа
     */
    protected static BigDecimal parse(String text) {
        if (text == null) {
            throw new NumberFormatException("Число не задано");
        }
        // Regular, no-break and narrow no-break spaces are removed and a comma becomes a point: "1
        // 234,56" becomes "1234.56", while "1.234,56" becomes "1.234.56" and fails.
        String t = text.trim().replace("\u00A0", "").replace("\u202F", "").replace(" ", "").replace(',', '.');
        if (t.isEmpty()) {
            throw new NumberFormatException("Пустая строка вместо числа");
        }
        try {
            return new BigDecimal(t);
        } catch (NumberFormatException e) {
            // The message quotes the user's original text rather than the cleaned string.
            throw new NumberFormatException("Не число: \"" + text + "\"");
        }
    }
}
