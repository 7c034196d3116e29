/*
 * Annotation kept at run time that puts a permission string on a method or parameter.
 */
package work.heling.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 权限验证注解
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RaPermission {

    // There is no default, so every use of the annotation must give this string.
    String value();
}
