/*
 * Declares a Jakarta Validation constraint for fields and parameters, checked at runtime by
 * RcVdMechCodeValidator; groups and payload keep the standard empty defaults.
 */
package work.heling.annotation.validate.cstr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import work.heling.annotation.validate.validator.RcVdMechCodeValidator;

/**
 * @Description 组织机构代码校验注解
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RcVdMechCodeValidator.class)
public @interface RaVdMechCode {

    // Default violation text, saying the organization code format is wrong; each use may override
    // it.
    String message() default "组织机构代码格式不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
