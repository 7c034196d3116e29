/*
 * Bean Validation check for String fields marked RaVdEmail; the text is passed to
 * RcCommonValidateUtil.isEmail.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdEmail;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description 邮箱
 */
public class RcVdEmailValidator implements ConstraintValidator<RaVdEmail, String> {
    @Override
    public void initialize(RaVdEmail constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null or empty input passes, and only non-empty text reaches isEmail, so a required field
        // needs another constraint as well.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcCommonValidateUtil.isEmail(value);
    }
}
