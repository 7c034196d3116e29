/*
 * Registers a Spring Converter bean, so String values that Spring converts to LocalDate are parsed
 * by RcDateTimeUtil.str2LocalDate.
 */
package work.heling.component.converter;

import java.time.LocalDate;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;

import work.heling.date.RcDateTimeUtil;

/**
 * @Description 字符串转LocalDate
 */
@Configuration
public class RcLocalDateConvert {

    @Bean
    public Converter<String, LocalDate> localDateConverter() {
        return new LocalDateConverter(); // 注册自定义转换器
    }


    /**
     * Static nested class, so it can be created without an outer instance. How blank or malformed
     * text is handled is decided entirely by str2LocalDate.
     */
    public static class LocalDateConverter implements Converter<String, LocalDate> {
        @Override
        public LocalDate convert(String source) {
            return RcDateTimeUtil.str2LocalDate(source);
        }
    }
}
