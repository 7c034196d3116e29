/*
 * Declares a Bean Validation constraint for fields and parameters; the runtime hands each
 * annotated value to RcVdCreditCodeValidator, and message, groups and payload are the members
 * every Jakarta constraint annotation must declare.
 */
package work.heling.annotation.validate.cstr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import work.heling.annotation.validate.validator.RcVdCreditCodeValidator;

/**
 * @Description 统一社会信用代码校验注解
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RcVdCreditCodeValidator.class)
public @interface RaVdCreditCode {

    // Default violation text, saying the unified social credit code format is wrong; each use may
    // override it.
    String message() default "统一社会信用代码格式不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
