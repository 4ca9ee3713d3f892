/*
 * Identifies a user by name and tenant and carries the current, new and confirming passwords for a
 * change.
 */
package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * A password change of a user: current, new and confirmed password.
 */
public class UserPasswordUpdateReqDto implements Serializable {

    private String userName;
    private Long tenantId;
    /**
     * The current password is held as submitted text, and this class does no hashing.
     */
    private String password;
    /**
     * newpassword and confirmpassword are stored apart and never compared here, so any check that
     * they match happens outside this class.
     */
    private String newpassword;
    private String confirmpassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public String getConfirmpassword() {
        return confirmpassword;
    }

    public void setConfirmpassword(String confirmpassword) {
        this.confirmpassword = confirmpassword;
    }
}
