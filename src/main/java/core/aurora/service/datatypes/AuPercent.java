/*
 * Holds a percentage such as a VAT rate as a decimal that normalize rounds half-up to two places.
 * A string may carry a trailing percent sign. Output drops trailing zeros, so a stored 12.50
 * prints as 12.5.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Процент (ставка НДС, скидка): 20 означает 20 %. Точность - сотые доли процента;
 * строка без лишних нулей и без знака %: "20", "12.5". При разборе знак % в конце допускается.
 */
public class AuPercent extends AuNumber {

    private static final long serialVersionUID = 1L;

    /** Знаков после точки. */
    public static final int SCALE = 2;

    public AuPercent(Number percent) {
        super(toBigDecimal(percent));
    }

    /** @throws NumberFormatException для пустой строки или не числа */
    public AuPercent(String percent) {
        super(parse(stripPercentSign(percent)));
    }

    private static String stripPercentSign(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        // After trimming, one trailing percent sign is cut, so "12.5%" reaches parse as "12.5";
        // null passes through unchanged and parse decides how to reject it.
        return t.endsWith("%") ? t.substring(0, t.length() - 1) : t;
    }

    @Override
    protected BigDecimal normalize(BigDecimal value) {
        return value.setScale(SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public String toString() {
        BigDecimal v = toBigDecimal();
        // Zero is returned as "0" directly; any other value is printed in plain notation with its
        // trailing zeros stripped.
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
