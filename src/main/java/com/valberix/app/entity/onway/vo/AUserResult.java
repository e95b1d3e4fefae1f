/*
 * Holds one user record as plain fields, each with a setter and getter, with no checks, conversion
 * or constructor beyond Java's implicit no-arg one. Until a setter runs, String fields are null
 * and int fields are 0. A 0 read back therefore cannot by itself be told apart from a value that
 * was never set. Nothing here ties fields together, and every setter changes its own field only.
 */
package com.valberix.app.entity.onway.vo;

public class AUserResult {

    private String account;
    /**
     * accountType, auditStatus, auditType, gender, riderStatus, riderType and type are bare int
     * codes; no constants or range checks here limit which numbers they take.
     */
    private int accountType;
    private String appAuthorities;
    /**
     * auditIdea is a String kept apart from the two int audit fields, and setting one leaves the
     * others unchanged.
     */
    private String auditIdea;
    private int auditStatus;
    private int auditType;
    private String authentication;
    private String avatar;
    private int gender;
    private String greet;
    /**
     * id is an int while account and im are Strings, and none of them is derived from another.
     */
    private int id;
    private String im;
    /**
     * The four is-prefixed flags are ints, not booleans, so their setters accept any int and
     * callers decide which numbers mean set or unset.
     */
    private int isBindPhone;
    private int isEnable;
    private int isPassword;
    private int isSubmit;
    /**
     * level is a String rather than a number, so comparisons on it are textual unless a caller
     * converts it first.
     */
    private String level;
    /**
     * minOpenId, openId and wxOpenId are three separate Strings, each with its own setter, and
     * changing one never updates the others.
     */
    private String minOpenId;
    private String nickName;
    private String openId;
    private int riderStatus;
    private int riderType;
    private String serviceTel;
    private int type;
    private String wxOpenId;

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAppAuthorities(String appAuthorities) {
        this.appAuthorities = appAuthorities;
    }

    public String getAppAuthorities() {
        return appAuthorities;
    }

    public void setAuditIdea(String auditIdea) {
        this.auditIdea = auditIdea;
    }

    public String getAuditIdea() {
        return auditIdea;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setGreet(String greet) {
        this.greet = greet;
    }

    public String getGreet() {
        return greet;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getIm() {
        return im;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setMinOpenId(String minOpenId) {
        this.minOpenId = minOpenId;
    }

    public String getMinOpenId() {
        return minOpenId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setRiderStatus(int riderStatus) {
        this.riderStatus = riderStatus;
    }

    public int getRiderStatus() {
        return riderStatus;
    }

    public void setRiderType(int riderType) {
        this.riderType = riderType;
    }

    public int getRiderType() {
        return riderType;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Like every other getter here, it returns the field as stored, which is null if setWxOpenId
     * was never called.
     */
    public String getWxOpenId() {
        return wxOpenId;
    }
}
