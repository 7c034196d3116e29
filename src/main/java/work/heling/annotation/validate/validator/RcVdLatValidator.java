/*
 * Bean Validation check for Float fields marked RaVdLat; the value is passed to
 * RcCommonValidateUtil.isLat.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdLat;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description 纬度
 */
public class RcVdLatValidator implements ConstraintValidator<RaVdLat, Float> {

    @Override
    public void initialize(RaVdLat constraintAnnotation) {

    }

    @Override
    public boolean isValid(Float value, ConstraintValidatorContext context) {
        // 允许为 null
        if (value == null) {
            // Returning true for null means a required latitude needs another constraint; isLat
            // only ever receives a non-null Float.
            return true;
        }
        return RcCommonValidateUtil.isLat(value);
    }
}
