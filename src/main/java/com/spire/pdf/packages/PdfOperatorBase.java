package com.spire.pdf.packages;

public abstract class PdfOperatorBase
{

    public abstract void process(InfoWriter handler);

    // Decodes a string by XOR-ing its characters with two alternating keys
    public static String decodeString(Object paramObject) {
        char[] arrayOfChar = new char[((String) paramObject).length()];
        int k = arrayOfChar.length - 1;
        do
        {
            if (k < 0)
                return new String(arrayOfChar);
            else {
                arrayOfChar[k] = (char)(0x43 ^ ((String)paramObject).charAt(k)); 
                	if (--k >= 0)
                    {
                        arrayOfChar[k] = (char) (0x21 ^ ((String) paramObject).charAt(k));
                    	k--;
                    	continue;
                    }
            } 
            break;
        } while (true);
        return new String (arrayOfChar);
    }
    

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
