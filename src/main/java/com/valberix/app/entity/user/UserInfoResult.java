/*
 * Plain mutable holder for one account summary: top-level counts, a balance and flags, plus two
 * nested static beans, one for profile and level data and one for order counters. Every field is
 * read and written only through its own getter and setter, with no validation or cross-field
 * checks, so values hold whatever was last set. The nested beans are static, so they can be built
 * and filled without an outer instance and attached afterwards through setUser and setOrder.
 */
package com.valberix.app.entity.user;

import java.math.BigDecimal;

public class UserInfoResult {
    private int countMsg;
    /**
     * Stays null until setBalance is called. BigDecimal.equals compares scale, so 1.0 and 1.00 are
     * unequal; use compareTo to compare amounts.
     */
    private BigDecimal balance;
    /**
     * A primitive boolean defaults to false, so an instance never filled in reads the same as one
     * explicitly set to false.
     */
    private boolean bindAlipay;
    /**
     * Null until setUser is called, so callers must check before reading nested fields.
     */
    private UserBean user;
    private boolean payPassword;
    /**
     * Null until setOrder is called, so callers must check before reading the counters.
     */
    private OrderBean order;

    public int getCountMsg() {
        return countMsg;
    }

    public void setCountMsg(int countMsg) {
        this.countMsg = countMsg;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public boolean isBindAlipay() {
        return bindAlipay;
    }

    public void setBindAlipay(boolean bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * level, levelDesc and levelCode are set independently, and nothing keeps them consistent with
     * each other.
     */
    public static class UserBean {
        private String level;
        private String levelDesc;
        private int levelCode;
        private String nickname;
        /**
         * An int defaults to 0, so an unset id cannot be told apart from an id of 0.
         */
        private int id;
        private String avatar;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public int getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(int levelCode) {
            this.levelCode = levelCode;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * The fields start with a capital letter and the accessors do not. A tool that maps by field
     * name sees WaitPay, while one that maps by accessor sees waitPay.
     */
    public static class OrderBean {
        private int WaitPay;
        private int WaitConfirm;
        private int WaitLogistics;
        private int After;
        private int OnTeam;
        private int WaitComment;
        private int FailTeam;

        public int getWaitPay() {
            return WaitPay;
        }

        public void setWaitPay(int waitPay) {
            // No this. is needed because Java names are case-sensitive: the parameter waitPay and
            // the field WaitPay are distinct names.
            WaitPay = waitPay;
        }

        public int getWaitConfirm() {
            return WaitConfirm;
        }

        public void setWaitConfirm(int waitConfirm) {
            WaitConfirm = waitConfirm;
        }

        public int getWaitLogistics() {
            return WaitLogistics;
        }

        public void setWaitLogistics(int waitLogistics) {
            WaitLogistics = waitLogistics;
        }

        public int getAfter() {
            return After;
        }

        public void setAfter(int after) {
            After = after;
        }

        public int getOnTeam() {
            return OnTeam;
        }

        public void setOnTeam(int onTeam) {
            OnTeam = onTeam;
        }

        public int getWaitComment() {
            return WaitComment;
        }

        public void setWaitComment(int waitComment) {
            WaitComment = waitComment;
        }

        public int getFailTeam() {
            return FailTeam;
        }

        public void setFailTeam(int failTeam) {
            FailTeam = failTeam;
        }
    }
}
