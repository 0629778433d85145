package com.dalteren.pdftrf.bean;

/**
 * The payment answer: data is the order string handed to the payment SDK.
 */
public class AlipayBean {

    private String data;

    public String getData() {
        return data;
    }
}
