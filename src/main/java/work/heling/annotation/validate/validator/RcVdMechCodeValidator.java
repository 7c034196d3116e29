/*
 * Bean Validation check for String fields marked RaVdMechCode; the text is passed to
 * RcMechanismCodeValidateUtil.isSearchMechanism.
 */
package work.heling.annotation.validate.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import work.heling.annotation.validate.cstr.RaVdMechCode;
import work.heling.validator.RcMechanismCodeValidateUtil;

/**
 * @Description 机构代码
 */
public class RcVdMechCodeValidator implements ConstraintValidator<RaVdMechCode, String> {
    @Override
    public void initialize(RaVdMechCode constraintAnnotation) {

    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null and empty strings return true without calling the util, so making the field
        // required is left to another constraint.
        if (value == null || value.length() == 0) {
            return true;
        }
        return RcMechanismCodeValidateUtil.isSearchMechanism(value);
    }
}
