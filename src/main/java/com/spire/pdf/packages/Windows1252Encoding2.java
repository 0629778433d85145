package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Maps Unicode code points to the Windows-1252 bytes 128&ndash;159
 * (euro sign, dashes, typographic quotes, etc.).
 *
 * @see CharTransformer
 * */

public class Windows1252Encoding2 extends CharTransformer {
    /**
     * Shared mapping, populated once in the static initialiser and reused
     * for every instance. Contains 27 entries.
    */
    private static Hashtable charMap = new Hashtable();

    public Windows1252Encoding2() {
        super(charMap);
    }

    static {
        charMap.addItem(8364, 128);
        charMap.addItem(8218, 130);
        charMap.addItem(402, 131);
        charMap.addItem(8222, 132);
        charMap.addItem(8230, 133);
        charMap.addItem(8224, 134);
        charMap.addItem(8225, 135);
        charMap.addItem(710, 136);
        charMap.addItem(8240, 137);
        charMap.addItem(352, 138);
        charMap.addItem(8249, 139);
        charMap.addItem(338, 140);
        charMap.addItem(381, 142);
        charMap.addItem(8216, 145);
        charMap.addItem(8217, 146);
        charMap.addItem(8220, 147);
        charMap.addItem(8221, 148);
        charMap.addItem(8226, 149);
        charMap.addItem(8211, 150);
        charMap.addItem(8212, 151);
        charMap.addItem(732, 152);
        charMap.addItem(8482, 153);
        charMap.addItem(353, 154);
        charMap.addItem(8250, 155);
        charMap.addItem(339, 156);
        charMap.addItem(382, 158);
        charMap.addItem(376, 159);
    }
}
