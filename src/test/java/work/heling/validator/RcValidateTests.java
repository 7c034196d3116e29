/*
 * Runs the validation annotations through a default Jakarta Validator on one Form: all values
 * valid, then each field broken, then each field empty or null. It also calls the credit code,
 * identity number and organization code utilities directly with valid values, changed check
 * characters and an impossible date.
 */
package work.heling.validator;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Set;
import java.util.stream.Collectors;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import org.junit.jupiter.api.Test;

import work.heling.annotation.validate.cstr.RaVdCreditCode;
import work.heling.annotation.validate.cstr.RaVdEmail;
import work.heling.annotation.validate.cstr.RaVdIdCard;
import work.heling.annotation.validate.cstr.RaVdIpv4;
import work.heling.annotation.validate.cstr.RaVdLat;
import work.heling.annotation.validate.cstr.RaVdLng;
import work.heling.annotation.validate.cstr.RaVdMechCode;
import work.heling.annotation.validate.cstr.RaVdPhone;
import work.heling.annotation.validate.cstr.RaVdUrl;

class RcValidateTests {

    /**
     * Built from the default factory, so the constraints take effect without a Spring context.
     */
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    static class Form {
        @RaVdCreditCode String creditCode = "91350100M000100Y43";
        @RaVdEmail String email = "dev@example.com";
        @RaVdIdCard String idCard = "11010519491231002X";
        @RaVdIpv4 String ipv4 = "192.168.0.255";
        /**
         * Boundary values are inclusive: 90 latitude and -180 longitude must pass.
         */
        @RaVdLat Float lat = 90f;
        @RaVdLng Float lng = -180f;
        @RaVdMechCode String mechCode = "D2143569-X";
        @RaVdPhone String phone = "13812345678";
        @RaVdUrl String url = "https://example.com:8443/a/b?c=1";
    }

    /**
     * Top-level violations have the field name as their property path, so the set holds names such
     * as email.
     */
    private Set<String> badFields(Form form) {
        return validator.validate(form).stream()
                .map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    @Test
    void annotatedFieldsReportBadValuesOnly() {
        assertThat(badFields(new Form())).isEmpty();

        Form bad = new Form();
        // Each bad value differs from a good one by little: a check character changed, the
        // top-level domain dropped, 256 past an octet, the ranges exceeded by 0.5, the phone's
        // second digit 2, and ftp in place of http or https.
        bad.creditCode = "91350100M000100Y44";
        bad.email = "dev@example";
        bad.idCard = "110105194912310021";
        bad.ipv4 = "192.168.0.256";
        bad.lat = 90.5f;
        bad.lng = 180.5f;
        bad.mechCode = "D2143569-1";
        bad.phone = "12812345678";
        bad.url = "ftp://example.com";
        assertThat(badFields(bad)).containsExactlyInAnyOrder("creditCode", "email", "idCard", "ipv4",
                "lat", "lng", "mechCode", "phone", "url");

        // Empty strings and nulls must give no violation at all.
        Form empty = new Form();
        empty.creditCode = "";
        empty.email = "";
        empty.idCard = null;
        empty.ipv4 = "";
        empty.lat = null;
        empty.lng = null;
        empty.mechCode = "";
        empty.phone = null;
        empty.url = "";
        assertThat(badFields(empty)).isEmpty();
    }

    @Test
    void codeCheckCharactersAndDates() {
        assertThat(RcCreditCodeValidateUtil.CodeValidate("91350100M000100Y43")).isTrue();
        assertThat(RcCreditCodeValidateUtil.CodeValidate("91350100M000100Y44")).isFalse();
        // I不在字符集中
        assertThat(RcCreditCodeValidateUtil.CodeValidate("91350100M000100I43")).isFalse();

        // The weighted sum of the first 17 digits is 167, 167 mod 11 is 2, and the check table
        // gives X at index 2.
        assertThat(RcIdCardValidateUtil.isIdCard("11010519491231002X")).isTrue();
        // Same first 17 digits, but the last character is 1 instead of X.
        assertThat(RcIdCardValidateUtil.isIdCard("110105194912310021")).isFalse();
        // 校验码正确,但2月31日不存在
        assertThat(RcIdCardValidateUtil.isIdCard("110105194902310026")).isFalse();

        assertThat(RcMechanismCodeValidateUtil.isSearchMechanism("D2143569-X")).isTrue();
        // The hyphen is optional, so the same code without it must pass too.
        assertThat(RcMechanismCodeValidateUtil.isSearchMechanism("D2143569X")).isTrue();
        assertThat(RcMechanismCodeValidateUtil.isSearchMechanism("D2143569-1")).isFalse();
    }
}
