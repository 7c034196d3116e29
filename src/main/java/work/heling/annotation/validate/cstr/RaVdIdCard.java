/*
 * Declares a Jakarta Validation constraint for fields and parameters whose values
 * RcVdIdCardValidator checks at runtime; groups and payload keep the standard empty defaults.
 */
package work.heling.annotation.validate.cstr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import work.heling.annotation.validate.validator.RcVdIdCardValidator;

/**
 * @Description 身份证号校验注解
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RcVdIdCardValidator.class)
public @interface RaVdIdCard {

    // Default violation text, saying the identity card number format is wrong; each use may
    // override it.
    String message() default "身份证号格式不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
