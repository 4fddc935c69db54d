/*
 * Turns a filter bit mask into a readable list of labels. Each filter id n owns bit 1<<(n-1).
 * checkBit tests bits, and filterMaskToString joins the labels of the bits that are set.
 */
package compass.aurora.client.newui.is.data.model;

import java.util.HashMap;
import java.util.Map;

public class FilterHelper {
    /**
     * 8191 sets the low 13 bits, so every filter id from 1 to 13 is on.
     */
    public static int DEFAULT_MASK = 8191;

    /**
     * Keyed by the same ids as the FilterModel constants. The spaces around each label carry into
     * the joined string.
     */
    private static final Map<Integer, String> filterIdToString = new HashMap<Integer, String>() {{
        put(1, " Сотрудники компании ");
        put(2, " Региональные представители ");
        put(3, " Администраторы ");
        put(4, " Дистрибьюторы ");
        put(5, " Активные ");
        put(6, " Не активные ");
        put(8, " Кредитный ");
        put(9, " Консигнатор ");
        put(7, " Предоплатный ");
        put(10, " General CEAB ");
        put(11, " Petcare+food ");
        put(12, " Chocolate ");
        put(13, " General ");
    }};

    //check maskToCkeck in originMask
    public static boolean checkBit(int maskToCkeck, int originMask){
        // True only when every bit of maskToCkeck is also set in originMask, so a zero maskToCkeck
        // always passes. Example: checkBit(8, 152) gives 152 & 8 = 8, so it returns true.
        return (maskToCkeck & originMask) == maskToCkeck;
    }

    public static String filterMaskToString(int mask){
        String result = "";
        // Bits 8 to 4096 are grouped in brackets after the id 4 label. Bit 64 is tested after bit
        // 256, so the id 7 label follows the id 9 label.
        if (checkBit(8, mask)) {
            result = result + filterIdToString.get(4) + "[";
        }
        if (checkBit(16, mask)){
            result = result + filterIdToString.get(5) + ",";
        }
        if (checkBit(32, mask)) {
            result = result + filterIdToString.get(6) + ",";
        }
        if (checkBit(128, mask)) {
            result = result + filterIdToString.get(8) + ",";
        }
        if (checkBit(256, mask)) {
            result = result + filterIdToString.get(9) + ",";
        }
        if (checkBit(64, mask)) {
            result = result + filterIdToString.get(7) + ",";
        }
        if (checkBit(512, mask)) {
            result = result + filterIdToString.get(10) + ",";
        }
        if (checkBit(1024, mask)) {
            result = result + filterIdToString.get(11) + ",";
        }
        if (checkBit(2048, mask)) {
            result = result + filterIdToString.get(12) + ",";
        }
        if (checkBit(4096, mask)) {
            result = result + filterIdToString.get(13) + ",";
        }
        if (!result.isEmpty()) {
            result = result + "]";
        }
        // Ids 1 to 3 come after the bracketed part and are separated by commas from whatever
        // precedes them.
        if (checkBit(1, mask)) {
            if (!result.isEmpty()) {
                result = result + ",";
            }
            result = result + filterIdToString.get(1);
        }
        if (checkBit(2, mask)){
            if (!result.isEmpty()) {
                result = result + ",";
            }
            result = result + filterIdToString.get(2);
        }
        if (checkBit(4, mask)) {
            if (!result.isEmpty()) {
                result = result + ",";
            }
            result = result + filterIdToString.get(3);
        }
        // Removes the comma before the closing bracket. Example: mask 152 (8+16+128) gives the id
        // 4 label, then '[', then the id 5 and id 8 labels each followed by a comma, then ']';
        // this replace drops the comma before ']'.
        result = result.replace(",]", "]");
        return result;
    }
}
