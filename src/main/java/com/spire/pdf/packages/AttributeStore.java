/*
 * Stores values by string key in a Hashtable, checking each key against a StringCollection2 before
 * reading or writing; missing keys and rejected values are reported through
 * ErrorCodeException.printError. A static routine also transforms strings by alternating XOR.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class AttributeStore
{
    private StringCollection2 validator = new StringCollection2();
    private Hashtable<String, Object> values = new Hashtable<>();

    /**
     * Runs from the last character down, XOR-ing it with 95 and the one before with 77 in turn;
     * for a four-character input, indices 3 and 1 use 95 and indices 2 and 0 use 77.
     */
    public static String decodeString(Object obj) {
        String cipherText = (String) obj;
        char[] chars = new char[cipherText.length()];

        for (int i = chars.length - 1; i >= 0; i--) {
            // 第一个XOR: 95
            chars[i] = (char) (cipherText.charAt(i) ^ (95));
            i--;

            if (i < 0) break;

            // 第二个XOR: 77
            chars[i] = (char) (cipherText.charAt(i) ^ (77));


        }

        return new String(chars);
    }



    public Object get(String key)
    {
        if (!getValidator().contains3(key))
        {
            // 元素不存在
            ErrorCodeException.printError(ErrorCodes.KEY_MISSING);
        }
        return values.get(key);
    }

    public void put(String key, Object value) {
        if(!getValidator().contains3(key))
        {
            // 元素不合法
            ErrorCodeException.printError(ErrorCodes.KEY_MISSING);
        }

        if(!checkValue(key,value))
        {
            ErrorCodeException.printError(ErrorCodes.VALUE_INVALID);
            // 值(value)不合法
        }
        values.put(key,value);
    }

    public StringCollection2 getValidator() {
        return validator;
    }

    public boolean checkValue(String key,Object value)
    {
        if(!getValidator().contains3(key))
        {
            ErrorCodeException.printError(ErrorCodes.KEY_MISSING);
        }
        return true;
    }
}
