package com.dalteren.pdftrf.bean;

/**
 * The answer to creating an order: data.order_id numbers the new order.
 */
public class OrderBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
