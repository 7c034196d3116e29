/*
 * Bean Validation check for String fields marked RaVdIpv4; the text is passed to
 * RcCommonValidateUtil.isIpv4.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdIpv4;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description Ipv4
 */
public class RcVdIpv4Validator implements ConstraintValidator<RaVdIpv4, String> {
    @Override
    public void initialize(RaVdIpv4 constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null or empty input passes, and only non-empty text reaches isIpv4, so a required field
        // needs another constraint as well.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcCommonValidateUtil.isIpv4(value);
    }
}
