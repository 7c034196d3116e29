/*
 * Checks common text formats with precompiled regular expressions that must match the whole input,
 * plus inclusive range checks for latitude and longitude. None of the methods accepts null:
 * matcher(null) fails with NullPointerException, and so does unboxing a null Float.
 */
package work.heling.validator;

import java.util.regex.Pattern;

/**
 * @Description 常用格式校验
 */
public class RcCommonValidateUtil {

    /**
     * Local part, an @, dot-separated host labels, then a final label of at least two letters, so
     * dev@example fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * 大陆手机号:11位,1开头,第二位3~9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * One octet from 0 to 255 with no leading zero, tried as 250-255, 200-249, 100-199, then 0-99;
     * so 256 and 01 both fail.
     */
    private static final String IP_PART = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final Pattern IPV4 = Pattern.compile("^" + IP_PART + "(\\." + IP_PART + "){3}$");
    /**
     * http或https,主机,可选端口、路径与查询参数
     */
    private static final Pattern URL = Pattern.compile("^https?://[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(:\\d{1,5})?(/[^\\s?#]*)?(\\?[^\\s#]*)?$");

    public static boolean isEmail(String str) {
        return EMAIL.matcher(str).matches();
    }

    public static boolean isPhone(String str) {
        return PHONE.matcher(str).matches();
    }

    public static boolean isIpv4(String str) {
        return IPV4.matcher(str).matches();
    }

    public static boolean isUrl(String str) {
        return URL.matcher(str).matches();
    }

    /**
     * 纬度:-90~90
     */
    public static boolean isLat(Float lat) {
        return lat >= -90 && lat <= 90;
    }

    /**
     * 经度:-180~180
     */
    public static boolean isLng(Float lng) {
        return lng >= -180 && lng <= 180;
    }
}
