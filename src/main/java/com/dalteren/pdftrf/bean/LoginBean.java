/*
 * Gson target for the login answer: code and msg tell whether it worked, and data.userinfo.token
 * is the value the other calls send as their token header.
 */
package com.dalteren.pdftrf.bean;

/**
 * The login answer: data.userinfo holds the token of the account.
 */
public class LoginBean {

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
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private String token;

            public String getToken() {
                return token;
            }
        }
    }
}
