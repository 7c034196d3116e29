/*
 * Bean Validation check for String fields marked RaVdCreditCode; the text is passed to
 * RcCreditCodeValidateUtil.CodeValidate.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdCreditCode;
import work.heling.validator.RcCreditCodeValidateUtil;

/**
 * @Description 统一社会信用代码
 */
public class RcVdCreditCodeValidator implements ConstraintValidator<RaVdCreditCode, String> {
    @Override
    public void initialize(RaVdCreditCode constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null and empty strings pass. For example, "" returns true without calling the util, so
        // making the field required is left to another constraint.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcCreditCodeValidateUtil.CodeValidate(value);
    }
}
