/*
 * Declares a Jakarta Validation constraint for fields and parameters, checked at runtime by
 * RcVdLngValidator; groups and payload default to empty.
 */
package work.heling.annotation.validate.cstr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import work.heling.annotation.validate.validator.RcVdLngValidator;

/**
 * @Description 经度校验注解
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RcVdLngValidator.class)
public @interface RaVdLng {

    // Default violation text, naming the accepted longitude range of -180 to 180; each use may
    // override it.
    String message() default "经度须在-180~180之间";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
