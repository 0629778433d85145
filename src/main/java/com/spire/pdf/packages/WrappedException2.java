package com.spire.pdf.packages;

public class WrappedException2 extends Exception {

    public Throwable cause;

    /**
     * 初始化 {@link WrappedException2} 类的新实例。
     *
     * @param message 异常消息。
     * @param cause 导致当前异常的异常。
     */
    public WrappedException2(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public static String decodeString(Object encrypted) {
        String str = (String)encrypted;
        char[] chars = new char[str.length()];
        int key1 = 124;
        int key2 = 18;

        // Two XOR keys alternate, starting from the last character.
        for(int i = str.length() - 1; i >= 0; i -= 2) {
            chars[i] = (char)(str.charAt(i) ^ key1);
            if(i - 1 >= 0) {
                chars[i - 1] = (char)(str.charAt(i - 1) ^ key2);
            }
        }

        return new String(chars);
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

}
