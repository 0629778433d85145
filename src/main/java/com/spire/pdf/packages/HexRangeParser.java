/*
 * Parses a prefixed hexadecimal code range from text and tests characters against its inclusive
 * bounds. Input without the prefix, or with unparsable digits, leaves both bounds at -1.
 */
package com.spire.pdf.packages;

public class HexRangeParser {

    private int high;

    private int low;

    public HexRangeParser(String text) {
        // Parsing happens only when the text has the prefix and is longer than two characters; the
        // first two characters are then dropped before the digits are read.
        if(text.startsWith((CellStyle.decodeString("")))&& (text.length()> 2))
        {
            String range = text.substring(2);
            // 45 is '-'. For example, "4E00-9FFF" gives a low bound of 0x4E00 and a high bound of
            // 0x9FFF.
            int dash = range.indexOf(45);
            String lower;
            String upper;

            if(dash!= -1)
            {
                lower = range.substring(0,dash+ 0);
                upper = range.substring(dash+1);
            }else
            if(range.indexOf(63)!= -1)
            {
                // A '?' wildcard spans every digit value, so "4E??" gives a range from 0x4E00 to
                // 0x4EFF.
                lower = range.replace('?','0');
                upper = range.replace('?','F');
            }else
            {
                // With no dash and no wildcard, the range holds a single code.
                lower = range;
                upper = range;
            }
            try
            {
                this.low =DataConverter.parseIntWithRadix(lower,16);
                this.high =DataConverter.parseIntWithRadix(upper,16);
            }
            catch(Exception e)
            {
                // Falling back to -1 for both bounds means no char matches, because char codes are
                // never negative.
                this.low =-1;
                this.high =-1;
                e.getMessage();
            }
        }else
        {
            this.low =-1;
            this.high =-1;
        }
    }


    public boolean isInRange(int code) {
        // Both ends of the range are inclusive.
        return code  >= this.low&& code  <= this.high;
    }

    public boolean isSingleCharInRange(String text) {
        return text.length() == 1 ? this.isInRange(text.charAt(0)) : false;
    }
    
    // Decodes an obfuscated string literal.
    public static String decodeString(Object encoded) {
        // Any argument that is not a String throws ClassCastException here.
        String text = (String)encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;

        // Walks back from the last character, XORing it with 85 and the character before it with
        // 95, in alternating pairs. For length 3 this gives index 2 ^85, index 1 ^95 and index 0
        // ^85.
        while (index >= 0) {
            int c = text.charAt(index);
            int previous = index - 1;
            chars[index] = (char)(c ^ 85);
            if (previous < 0) {
                break;
            }

            c = text.charAt(previous)^ 95;
            index = previous - 1;
            chars[previous] = (char)c;
        }

        return new String(chars);
    }
}
