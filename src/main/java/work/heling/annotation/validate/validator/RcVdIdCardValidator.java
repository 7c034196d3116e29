/*
 * Bean Validation check for String fields marked RaVdIdCard; the text is passed to
 * RcIdCardValidateUtil.isIdCard.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdIdCard;
import work.heling.validator.RcIdCardValidateUtil;

/**
 * @Description 身份证号
 */
public class RcVdIdCardValidator implements ConstraintValidator<RaVdIdCard, String> {
    @Override
    public void initialize(RaVdIdCard constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null and empty strings return true without calling the util, so making the field
        // required is left to another constraint.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcIdCardValidateUtil.isIdCard(value);
    }
}
