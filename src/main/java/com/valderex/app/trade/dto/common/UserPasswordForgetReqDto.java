/*
 * Carries a phone number, the validate code sent to it and the new password entered twice.
 */
package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * A password reset by phone and validate code.
 */
public class UserPasswordForgetReqDto implements Serializable {

    /**
     * All four values are plain strings with no format checks, so null or empty text is stored as
     * given.
     */
    private String phone;
    private String validateCode;
    private String password;
    /**
     * The password and its confirmation are kept separately and never compared in this class, so
     * any match check happens where the request is handled.
     */
    private String confirmpassword;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmpassword() {
        return confirmpassword;
    }

    public void setConfirmpassword(String confirmpassword) {
        this.confirmpassword = confirmpassword;
    }
}
