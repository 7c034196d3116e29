/*
 * Checks 8 digits or capital letters, an optional hyphen, then a check character derived from a
 * weighted base-36 sum mod 11.
 */
package work.heling.validator;

import java.util.regex.Pattern;

/**
 * @Description 组织机构代码校验(GB 11714-1997)
 */
public class RcMechanismCodeValidateUtil {

    private static final Pattern FORMAT = Pattern.compile("^[0-9A-Z]{8}-?[0-9X]$");
    private static final int[] WEIGHTS = {3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 8位数字或大写字母,可选的"-",末位为校验码:C = 11 - (加权和 mod 11),10为X,11为0
     */
    public static boolean isSearchMechanism(String code) {
        if (!FORMAT.matcher(code).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            // 数字为其值,字母A~Z为10~35
            sum += Character.digit(code.charAt(i), 36) * WEIGHTS[i];
        }
        // For D2143569 the sum is 199 and 199 mod 11 is 1, so c is 10 and the check character is
        // X.
        int c = 11 - sum % 11;
        char check = c == 10 ? 'X' : c == 11 ? '0' : (char) ('0' + c);
        return code.charAt(code.length() - 1) == check;
    }
}
