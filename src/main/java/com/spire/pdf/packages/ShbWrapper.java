/*
 * Wraps a Token3 and exposes its name and the count, index and offset of its details; toString
 * formats the wrapped token with a template string through StringUtils2.format.
 */
package com.spire.pdf.packages;

public class ShbWrapper {
    private Token3 wrapped;

    public ShbWrapper(Token3 token) {
        wrapped = token;
    }

    public Token3 getWrapped() {
        return wrapped;
    }

    public int getCount() {
        return wrapped.getDetails().getCount();
    }

    public String getName() {
        return wrapped.getName();
    }

    public int getIndex() {
        return wrapped.getDetails().getIndex();
    }

    @Override
    public String toString() {
        return StringUtils2.format(CellStyle.decodeString(""), getWrapped());
    }

    public int getOffset() {
        return wrapped.getDetails().getOffset();
    }

    // Decodes a string obfuscated with alternating XOR keys, working from the end.
    public static String decodeXor(Object obj) {
        // Working backwards from the last character, keys 28 and 46 alternate, so the last index
        // always uses 28; for length 4, indexes 3 and 1 use 28 and indexes 2 and 0 use 46.
        String encoded = (String) obj;
        int len = encoded.length();
        char[] chars = new char[len];
        int i = len - 1;

        while (i >= 0) {
            chars[i] = (char) (encoded.charAt(i) ^ 28);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (encoded.charAt(i) ^ 46);
            --i;
        }

        return new String(chars);
    }
}
