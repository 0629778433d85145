package com.spire.pdf.packages;

public final class StringDecryptor2 {
	
    private StringDecryptor2() {
    }

    public static String decrypt(Object oInput) {
        String str = (String) oInput;
        int str_len = str.length();
        char[] arr = new char[str_len];
        
        int j = str_len - 1;
        
        while (j >= 0) {
            arr[j] = (char) (str.charAt(j--) ^ 0x25);
            if (j < 0) {
                break;
            }
            arr[j] = (char) (str.charAt(j--) ^ 0x3b);
        }
        return new String(arr);
    }

    // The library's hidden strings stay hidden: this lookup returns its argument as it is.
    public static String decodeString(String text) {
        return text;
    }
}
