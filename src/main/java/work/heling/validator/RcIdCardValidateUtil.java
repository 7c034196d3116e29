/*
 * Accepts an 18-character identity number only when three checks pass in order: 17 digits followed
 * by a digit or X, a real calendar date in characters 7 to 14, and a check character picked by the
 * weighted digit sum mod 11.
 */
package work.heling.validator;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.regex.Pattern;

/**
 * @Description 18位身份证号校验(GB 11643-1999)
 */
public class RcIdCardValidateUtil {

    private static final Pattern FORMAT = Pattern.compile("^\\d{17}[\\dX]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";
    /**
     * uuuu with STRICT resolution rejects dates that do not exist, such as 19490231, instead of
     * moving them to the end of the month.
     */
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("uuuuMMdd")
            .withResolverStyle(ResolverStyle.STRICT);

    /**
     * 17位数字加一位数字或X,第7~14位为真实的出生日期,末位为校验码
     */
    public static boolean isIdCard(String idCard) {
        if (!FORMAT.matcher(idCard).matches()) {
            return false;
        }
        try {
            LocalDate.parse(idCard.substring(6, 14), BIRTHDAY);
        } catch (DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern has already confirmed that the first 17 characters are digits, so
            // subtracting '0' gives 0 to 9.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // A remainder of 0 selects 1, 2 selects X, and 10 selects 2.
        return idCard.charAt(17) == CHECK_CHARS.charAt(sum % 11);
    }
}
