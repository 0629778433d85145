/*
 * Gson target for the user-info answer, which MineFragment reads for the nickname and the
 * membership line.
 */
package com.dalteren.pdftrf.bean;

/**
 * The user-info answer: type 1 is the free trial with free_num uses left, type 2 a member until
 * finish_time.
 */
public class UserBean {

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
        private String nickname;
        private String mobile;
        /**
         * MineFragment acts only on 1 and 2; for any other value its tips line keeps its previous
         * text.
         */
        private int type;
        /**
         * Shown as text, unparsed, in front of the expiry word.
         */
        private String finish_time;
        private int free_num;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getType() {
            return type;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public int getFree_num() {
            return free_num;
        }
    }
}
