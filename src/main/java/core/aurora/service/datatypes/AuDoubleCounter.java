/*
 * Accumulating AuDouble whose display precision is separate from its stored value: plus adds
 * exactly, and toString rounds only the output when precision is zero or more.
 */
package core.aurora.service.datatypes;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Счётчик дробного количества для итогов (паллеты, разница квот): к нему прибавляют
 * значения строк через {@link #plus(Object)}. Сумма накапливается точно; точность
 * {@link #setPrecision(int)} задаёт только число знаков в строке.
 */
public class AuDoubleCounter extends AuDouble {

    private static final long serialVersionUID = 1L;

    /** Знаков после точки в строке; -1 - без округления, как у {@link AuDouble}. */
    private int precision = -1;

    /** Счётчик с начальным значением; копия другого счётчика получает и его точность. */
    public AuDoubleCounter(Number value) {
        super(value);
        // The precision field initializer has already run when this check executes, so a copied
        // counter replaces -1 with the source's precision.
        if (value instanceof AuDoubleCounter) {
            this.precision = ((AuDoubleCounter) value).precision;
        }
    }

    /** Знаков после точки в строке (округление по правилам арифметики); -1 - без округления. */
    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getPrecision() {
        return precision;
    }

    /** Значение, с precision знаками после точки, если точность задана: "1.50". */
    @Override
    public String toString() {
        if (precision < 0) {
            return super.toString();
        }
        // HALF_UP rounds away from zero at the midpoint: with precision 2, 1.005 prints "1.01" and
        // 2 prints "2.00".
        BigDecimal v = toBigDecimal().setScale(precision, RoundingMode.HALF_UP);
        return v.toPlainString();
    }
}
