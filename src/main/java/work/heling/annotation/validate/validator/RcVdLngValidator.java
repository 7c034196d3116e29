/*
 * Bean Validation check for Float fields marked RaVdLng; the value is passed to
 * RcCommonValidateUtil.isLng.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdLng;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description 经度
 */
public class RcVdLngValidator implements ConstraintValidator<RaVdLng, Float> {
    @Override
    public void initialize(RaVdLng constraintAnnotation) {

    }

    @Override
    public boolean isValid(Float value, ConstraintValidatorContext context) {
        // 允许为 null
        if (value == null) {
            // Returning true for null means a required longitude needs another constraint; isLng
            // only ever receives a non-null Float.
            return true;
        }
        return RcCommonValidateUtil.isLng(value);
    }
}
