/*
 * Stores a weight in kilograms as a decimal whose normalize rounds half-up to three places, so 2.5
 * becomes 2.500 and repeated sums stay exact to the gram.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Вес в килограммах с точностью до грамма (3 знака после точки). Как и {@link AuMoney},
 * хранится десятичным числом, так что сумма весов не накапливает ошибок double.
 */
public class AuWeight extends AuNumber {

    private static final long serialVersionUID = 1L;

    /** Знаков после точки. */
    public static final int SCALE = 3;

    public AuWeight(Number weight) {
        super(toBigDecimal(weight));
    }

    /** @throws NumberFormatException для пустой строки или не числа */
    public AuWeight(String weight) {
        super(parse(weight));
    }

    @Override
    protected BigDecimal normalize(BigDecimal value) {
        return value.setScale(SCALE, RoundingMode.HALF_UP);
    }
}
