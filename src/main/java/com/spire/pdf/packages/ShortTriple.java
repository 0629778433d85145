package com.spire.pdf.packages;

public final class ShortTriple {
    public short first;
    public short second;

    public short third;



    public ShortTriple() {}

    public ShortTriple(int f, int s, int t) {
        this((short) f, (short) s, (short) t);
    }

    public ShortTriple(short f, short s, short t) {
        first = f;
        second = s;
        third = t;
    }

    // Walks the string from the end, alternating the XOR key between 0x2e and 0x16.
    public static String xorDecode(Object word) {

        String word2 = (String)word;
        int len = word2.length();
        char[] msg = new char[len];
        int index = len - 1;
        while (index >= 0) {
            char current = word2.charAt(index);
            int previous = index - 1;
            msg[index] = (char) (current ^ 0x2e);
            if (previous < 0) {
                break;
            }
            index = previous - 1;
            msg[previous] = (char) (word2.charAt(previous) ^ 0x16);
        }

        return new String(msg);
    }

    public static ShortTriple fromArray(short []table, int nIndex){
        int index = nIndex*3;
        return new ShortTriple(table[index],table[index+1],table[index+2]);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }
}
