package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class FieldDescriptor {
    public String label = "";
    public String value = "";
    public boolean required = false;
    public boolean readOnly = false;
    public String tooltip = "";
    public boolean hidden = false;
    public ArrayList items = new ArrayList();

    public static String decodeString(Object string) {
        String string2 = (String) string;
        char[] cArr = new char[string2.length()];
        int i = cArr.length - 1;
        while (i >= 0) {
            cArr[i] = (char) (string2.charAt(i) ^ 2);
            i--;
            if (i < 0) {
                break;
            }
            cArr[i] = (char) (string2.charAt(i) ^ '\\');
            i--;
        }
        return new String(cArr);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }
}
