/*
 * Bean Validation check for String fields marked RaVdPhone; the text is passed to
 * RcCommonValidateUtil.isPhone.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdPhone;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description 手机号
 */
public class RcVdPhoneValidator implements ConstraintValidator<RaVdPhone, String> {
    @Override
    public void initialize(RaVdPhone constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null or empty input passes, and only non-empty text reaches isPhone, so a required field
        // needs another constraint as well.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcCommonValidateUtil.isPhone(value);
    }
}
