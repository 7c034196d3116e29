/*
 * Checks an 18-character code: the first 17 characters are mapped to their positions in a
 * 31-character alphabet, weighted and summed, and the sum selects the character the last position
 * must hold.
 */
package work.heling.validator;

/**
 * @Description 统一社会信用代码校验(GB 32100-2015)
 */
public class RcCreditCodeValidateUtil {

    private static final String CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final int[] WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

    /**
     * 18位,第18位为校验码:(31 - 前17位加权和 mod 31) mod 31 对应的字符
     */
    public static boolean CodeValidate(String code) {
        if (code.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int value = CHARS.indexOf(code.charAt(i));
            if (value < 0) {
                return false;
            }
            sum += value * WEIGHTS[i];
        }
        // The outer mod turns 31, which occurs when the sum is a multiple of 31, into index 0.
        return code.charAt(17) == CHARS.charAt((31 - sum % 31) % 31);
    }
}
