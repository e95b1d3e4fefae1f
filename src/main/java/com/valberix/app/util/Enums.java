/*
 * Enums that pair app-level choices with fixed values. The after-sale type and the edit mode map
 * to integer codes, and the order status maps to a status string.
 */
package com.valberix.app.util;

public class Enums {

    /**
     * 售后服务的类型
     */
    public enum AfterSaleType{
        ONLY_REFUND(0),

        RETURN_OF_GOODS(1),

        ALL(2);

        private int type;

        AfterSaleType(int type) {
            this.type = type;
        }

        public int getType(){
            return type;
        }

    }

    /**
     * 售后申请和修改枚举
     */
    public enum AfterEdit{
        APPLICATION(0),

        MODIFY(1);

        private int edit;

        AfterEdit(int edit) {
            this.edit = edit;
        }

        public int getEdit(){
            return edit;
        }
    }

    /**
     * 订单状态枚举
     */
    public enum OrderStatus{
        /**
         * getStatus returns these exact strings, such as "WaitPay". Renaming a constant does not
         * change the string.
         */
        WAIT_PAY("WaitPay"),
        WAIT_LOGISTICS("WaitLogistics"),
        WAIT_CONFIRM("WaitConfirm"),
        WAIT_COMMENT("WaitComment"),
        COMPLETE("Complete"),
        CANCEL("Cancel"),;

        private String status;

        OrderStatus(String state) {
            this.status = state;
        }

        public String getStatus(){
            return status;
        }

    }
}
