package com.dalteren.pdftrf.bean;

/**
 * An API answer that carries only code and msg.
 */
public class TipsBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
