/*
 * Decimal quantity without a fixed precision: normalize is not overridden, so values keep the
 * scale they were built with, and only toString trims zeros.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;

/**
 * Дробное количество (например, коробов в претензии). Значение хранится точно, как введено
 * или посчитано; строка - без лишних нулей: "1.5", "2".
 */
public class AuDouble extends AuNumber {

    private static final long serialVersionUID = 1L;

    public AuDouble(Number value) {
        super(toBigDecimal(value));
    }

    /**
     * Значение из строки, введённой пользователем ("1.5", "1,5").
     *
     * @throws NumberFormatException для пустой строки или не числа
     */
    public AuDouble(String value) {
        super(parse(value));
    }

    @Override
    public String toString() {
        BigDecimal v = toBigDecimal();
        // "2.50" prints as "2.5", and toPlainString keeps "100" instead of the exponent form 1E+2
        // that stripTrailingZeros produces.
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
