package com.spire.pdf.packages;

// The keys of ObjectTable's shared registry of stock brushes and pens (MS-EMF 2.1.31: white, light
// grey, grey, dark grey, black and null brush; white, black and null pen; DC brush and DC pen). It
// also holds hidden strings of the library, which stay hidden, so each one is handed back as it is.
public enum NameSuffixA {
    TYPE_1(0),
    TYPE_2(1),
    TYPE_3(2),
    TYPE_4(3),
    TYPE_5(4),
    TYPE_6(5),
    TYPE_7(6),
    TYPE_8(7),
    TYPE_9(8),
    TYPE_10(0x12),
    TYPE_11(0x13);

    // the stock object's index, its MS-EMF StockObject value less the high bit
    private final int index;

    NameSuffixA(int index) {
        this.index = index;
    }

    /** The key of the stock object at the index; null for one the registry holds none of (fonts, palette). */
    public static NameSuffixA forIndex(int index) {
        for (NameSuffixA key : values()) {
            if (key.index == index) {
                return key;
            }
        }
        return null;
    }

    public static String decode(String value) {
        return value;
    }
}
