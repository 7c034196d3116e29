/*
 * Bean Validation check for String fields marked RaVdUrl; the text is passed to
 * RcCommonValidateUtil.isUrl.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdUrl;
import work.heling.validator.RcCommonValidateUtil;

/**
 * @Description Url
 */
public class RcVdUrlValidator implements ConstraintValidator<RaVdUrl, String> {
    @Override
    public void initialize(RaVdUrl constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null or empty input passes, and only non-empty text reaches isUrl, so a required field
        // needs another constraint as well.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcCommonValidateUtil.isUrl(value);
    }
}
