/*
 * Whole-number AuNumber: normalize rounds to scale 0, and AuNumber applies it on construction and
 * after every plus, so sums stay integers.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Целое количество (коробов, паллет, дней...). Дробное значение округляется до целого
 * по правилам арифметики (2.5 -> 3).
 */
public class AuInteger extends AuNumber {

    private static final long serialVersionUID = 1L;

    public AuInteger(Number value) {
        super(toBigDecimal(value));
    }

    /** @throws NumberFormatException для пустой строки или не числа */
    public AuInteger(String value) {
        super(parse(value));
    }

    @Override
    protected BigDecimal normalize(BigDecimal value) {
        // HALF_UP goes away from zero at .5: 2.5 becomes 3 and -2.5 becomes -3.
        return value.setScale(0, RoundingMode.HALF_UP);
    }
}
