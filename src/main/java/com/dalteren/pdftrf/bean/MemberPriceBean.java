/*
 * Gson target for the membership price answer: data is a list of plans, each with an id, a title,
 * a price and a market price.
 */
package com.dalteren.pdftrf.bean;

import java.util.List;

/**
 * The membership price list.
 */
public class MemberPriceBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Both prices stay as the server's strings, so they must be parsed before any comparison
         * or arithmetic.
         */
        private String price;
        private String market_price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
