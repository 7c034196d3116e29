/*
 * Registers a Spring Converter bean, so String values that Spring converts to LocalTime are parsed
 * by RcDateTimeUtil.str2LocalTime.
 */
package work.heling.component.converter;

import java.time.LocalTime;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;

import work.heling.date.RcDateTimeUtil;

/**
 * @Description 字符串转LocalTime
 */
@Configuration
public class RcLocalTimeConvert {

    @Bean
    public Converter<String, LocalTime> localTimeConverter() {
        return new LocalTimeConverter(); // 注册自定义转换器
    }


    /**
     * Static nested class, so it can be created without an outer instance. How blank or malformed
     * text is handled is decided entirely by str2LocalTime.
     */
    public static class LocalTimeConverter implements Converter<String, LocalTime> {
        @Override
        public LocalTime convert(String source) {
            return RcDateTimeUtil.str2LocalTime(source);
        }
    }
}
