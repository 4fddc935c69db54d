/*
 * Money value fixed at two decimals by its normalize override, which AuNumber applies in its
 * constructor and after every plus; ZERO is a shared read-only instance.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Денежная сумма с точностью до копейки (2 знака после точки). Значение при создании и после
 * каждого сложения округляется до копеек по правилам арифметики (0.005 -> 0.01). Сумма
 * double-значений округляется от их кратчайшей десятичной записи, поэтому 0.1 + 0.2 даёт 0.30.
 * <p>
 * Строка: "1234.56" (без разделителей тысяч, с точкой); разбираются также "1 234,56".
 */
public class AuMoney extends AuNumber {

    private static final long serialVersionUID = 1L;

    /** Знаков после точки. */
    public static final int SCALE = 2;

    /** Нуль; изменить нельзя, для накопления берите копию new AuMoney(AuMoney.ZERO). */
    public static final AuMoney ZERO = new AuMoney(BigDecimal.ZERO);

    static {
        // Runs after ZERO is created, so ZERO is built normally and only then locked; plus on it
        // throws UnsupportedOperationException.
        ZERO.setReadOnly();
    }

    /** Сумма из числа: double, int, BigDecimal, другой суммы... */
    public AuMoney(Number amount) {
        super(toBigDecimal(amount));
    }

    /**
     * Сумма из строки ("12.50", "1 234,56", "-150").
     *
     * @throws NumberFormatException для пустой строки или не числа
     */
    public AuMoney(String amount) {
        super(parse(amount));
    }

    @Override
    protected BigDecimal normalize(BigDecimal value) {
        // Called from the superclass constructor before this subclass's constructor body runs,
        // which works because it reads only the constant SCALE. Example: 0.1 + 0.2 is 0.10 plus
        // 0.20, which is 0.30.
        return value.setScale(SCALE, RoundingMode.HALF_UP);
    }
}
