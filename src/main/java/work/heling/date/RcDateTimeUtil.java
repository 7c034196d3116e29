/*
 * Parses dates and times from strings in the fixed patterns yyyy-MM-dd and HH:mm:ss, returning
 * null for null or blank input instead of failing.
 */
package work.heling.date;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * @Description: 日期时间工具类
 */
public class RcDateTimeUtil {

    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Seconds are required, so 08:30 throws DateTimeParseException rather than being read as
     * 08:30:00.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss");

    /**
     * 字符串(yyyy-MM-dd)转LocalDate,空串为null
     */
    public static LocalDate str2LocalDate(String str) {
        if (str == null || str.isBlank()) {
            return null;
        }
        // MM requires two digits, so text such as 2024-3-5 throws DateTimeParseException.
        return LocalDate.parse(str, DATE_FORMATTER);
    }

    /**
     * 字符串(HH:mm:ss)转LocalTime,空串为null
     */
    public static LocalTime str2LocalTime(String str) {
        if (str == null || str.isBlank()) {
            return null;
        }
        return LocalTime.parse(str, TIME_FORMATTER);
    }
}
