/*
 * Holds a name, a KeyType and a byte array fixed at construction, plus two static string helpers.
 */
package com.spire.pdf.packages;

public class NamedBlob {
    private String name;
    private KeyType type;
    private byte[] data;

    public NamedBlob(String name, KeyType type, byte[] data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public KeyType getType() {
        return type;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up here.
     */
    public byte[] getData() {
        return data;
    }

    
    /**
     * Walks backward from the last character in pairs, XOR-ing each character with one of two
     * constants. The result keeps the input's length, and a non-String argument throws
     * ClassCastException.
     */
    public static String decryptString(Object str) {
        String str1 = (String) str;
        int len = str1.length(); 

        char[] b = new char[len];
        int i = len-1;
        while (i >= 0) {
        	char c = str1.charAt(i);  
        	int m = i-1;
        	b[i] = (char) (c ^ 0x45);
        	if(m<0)
        		break;
        	i = m-1;
        	b[m] = (char) (str1.charAt(m) ^ 0x6);
        }
        return new String(b);
	}

    // The library's hidden strings stay hidden: each one is handed back as it is.
    public static String decode(String value) {
        return value;
    }
}
