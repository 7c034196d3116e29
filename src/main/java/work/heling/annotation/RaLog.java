package work.heling.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import work.heling.enums.ReOperationType;

/**
 * @Description: 记录请求操作日志注解
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RaLog {
    /**
     * 操作的模块标题
     */
    String title() default "";

    /**
     * 请求的操作类型
     */
    ReOperationType opType() default ReOperationType.OTHER;

    /**
     * 是否保存请求的参数数据
     */
    boolean isSaveRequestData() default true;
}
