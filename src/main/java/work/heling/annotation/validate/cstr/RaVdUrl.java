/*
 * Declares a Jakarta Validation constraint for fields and parameters, checked at runtime by
 * RcVdUrlValidator; groups and payload default to empty.
 */
package work.heling.annotation.validate.cstr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import work.heling.annotation.validate.validator.RcVdUrlValidator;

/**
 * @Description 网址校验注解
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RcVdUrlValidator.class)
public @interface RaVdUrl {

    // Default violation text, saying the web address format is wrong; each use may override it.
    String message() default "网址格式不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
