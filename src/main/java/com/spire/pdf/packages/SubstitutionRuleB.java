package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Maps typographic characters a font may lack to the plain characters that look like them
 * (spaces, hyphens and dashes, quotes, angle quotes, the fraction slash and the bullet), which
 * the font registry tries when it is asked to substitute.
 *
 * @see CharTransformer
 */
public class SubstitutionRuleB extends CharTransformer {
    private static Hashtable charMap = new Hashtable();

    public SubstitutionRuleB() {
        super(charMap);
    }

    static {
        charMap.addItem(0x00A0, 0x20);
        for (int code = 0x2000; code <= 0x200A; code++) {
            charMap.addItem(code, 0x20);
        }
        charMap.addItem(0x202F, 0x20);
        charMap.addItem(0x00AD, 0x2D);
        for (int code = 0x2010; code <= 0x2015; code++) {
            charMap.addItem(code, 0x2D);
        }
        charMap.addItem(0x2212, 0x2D);
        charMap.addItem(0x2018, 0x27);
        charMap.addItem(0x2019, 0x27);
        charMap.addItem(0x201A, 0x27);
        charMap.addItem(0x2032, 0x27);
        charMap.addItem(0x201C, 0x22);
        charMap.addItem(0x201D, 0x22);
        charMap.addItem(0x201E, 0x22);
        charMap.addItem(0x2033, 0x22);
        charMap.addItem(0x2039, 0x3C);
        charMap.addItem(0x203A, 0x3E);
        charMap.addItem(0x2044, 0x2F);
        charMap.addItem(0x2022, 0x00B7);
    }
}
