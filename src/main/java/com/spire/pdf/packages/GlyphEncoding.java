/*
 * Maps between 256 one-byte codes and Unicode characters for a named font, and gives each code a
 * glyph name. buildMappings reads the map as pairs of code and Unicode value and fills three
 * lookups: codeToUnicode from code to character, lowUnicodeMap for characters below 256, and
 * sorted parallel arrays for higher characters. mapChar uses these lookups to turn a Unicode
 * character back into its code. Glyph names come from the given array, or else are derived from
 * codeToUnicode through GlyphNameLookup.
 */
package com.spire.pdf.packages;

public class GlyphEncoding implements TextTransform {
    public static String NOTDEF = ".notdef";
    /**
     * Indexed by code; UNMAPPED_CHAR marks a code that no pair named.
     */
    private char[] codeToUnicode;
    private char[] lowUnicodeMap;
    private char[] highUnicodeKeys;
    private char[] highUnicodeValues;
    /**
     * mapChar returns this for any character that has no code.
     */
    private char missingChar = 0;
    private String fontName;
    private String[] glyphNames;

    public static final char UNMAPPED_CHAR = (char) 0xFFFF;

    public GlyphEncoding(String fontName, int[] map) {
        this(fontName, map, null);
    }

    /**
     * When glyphNames is given, it needs at least 256 entries; null entries become NOTDEF in the
     * copy.
     */
    public GlyphEncoding(String fontName, int[] map, String[] glyphNames) {
        this.fontName = fontName;
        buildMappings(map);

        if (glyphNames != null) {
            this.glyphNames = new String[256];
            for (int i = 0, j = 0; i < 256; i++, j++) {
                String name = glyphNames[j];
                if (name == null) {
                    this.glyphNames[j] = NOTDEF;
                } else {
                    this.glyphNames[j] = name;
                }
            }
        }
    }


    public char getUnicodeAt(int index) {
        return this.codeToUnicode[index];
    }

    @Override
    public String[] getNames() {
        String[] names;
        if (this.glyphNames != null) {
            names = new String[this.glyphNames.length];
            System.arraycopy(this.glyphNames, 0, names, 0, this.glyphNames.length);
        } else {
            names = new String[256];

            for (int i = 0, j = 0; j < names.length; j++, i++) {
                names[i] = NOTDEF;
            }

            for (int i = 0, j = 0; i < 256; i++, j++) {
                char unicode = getUnicodeAt(j);
                if (unicode != UNMAPPED_CHAR) {
                    // A code whose lookup gives an empty string keeps NOTDEF.
                    String str = GlyphNameLookup.lookup(Character.toString(unicode));
                    if (str.length() > 0) {
                        names[j] = str;
                    }
                }
            }
        }

        return names;
    }

    @Override
    public char mapChar(char srcChar) {
        char ch;
        // A zero entry counts as none. Since all high keys are at or above 0x100, the search below
        // then finds nothing and missingChar is returned.
        if (srcChar < 256) {
            ch = lowUnicodeMap[srcChar];
            if (ch > 0) {
                return ch;
            }
        }
        ch = missingChar;

        // binary search over the sorted keys above 0xFF
        int left = 0;
        int right = highUnicodeKeys.length - 1;
        while (right >= left) {
            int middle = (left + right) / 2;
            char ukey = highUnicodeKeys[middle];

            if (srcChar == ukey) {
                ch = highUnicodeValues[middle];
                break;
            } else if (srcChar < ukey) {
                right = middle - 1;
            } else {
                left = middle + 1;
            }
        }

        return ch;
    }

    /**
     * map holds pairs, with the code at an even index and its Unicode value after it, so its
     * length must be even and every code below 256. For {65, 0x41, 66, 0x2022}:
     * lowUnicodeMap[0x41] = 65, codeToUnicode[65] = 0x41, codeToUnicode[66] = 0x2022, and the high
     * arrays hold key 0x2022 with value 66.
     */
    public void buildMappings(int[] map) {
        int i, j, nKeys;
        lowUnicodeMap = new char[0x100];

        this.codeToUnicode = new char[0x100];
        for (i = 0, j = 0; i < this.codeToUnicode.length; i++, j++) {
            this.codeToUnicode[j] = UNMAPPED_CHAR;
        }

        for (i = 0, nKeys = 0; i < map.length; i += 0x2) {
            char ch = (char) map[i + 1];
            if (ch < 256) {
                // The first pair for a character wins; later pairs with the same character leave
                // the low map unchanged.
                if (lowUnicodeMap[ch] == 0) {
                    lowUnicodeMap[ch] = (char) map[i];
                }
            } else {
                ++nKeys;
            }

            // In the same way, the first pair for a code fixes its Unicode value.
            if (codeToUnicode[map[i]] == UNMAPPED_CHAR) {
                codeToUnicode[map[i]] = (char) ch;
            }
        }

        // The first pass counts the high keys, so these arrays are sized exactly before the
        // sorting pass.
        highUnicodeKeys = new char[nKeys];
        highUnicodeValues = new char[nKeys];

        // insertion sort of the keys above 0xFF
        for (i = 0, nKeys = 0; i < map.length; i += 0x2) {
            char ch = (char) map[i + 1];
            if (ch >= 0x100) {
                ++nKeys;
                int index = nKeys - 1;
                while (true) {
                    // Larger or equal keys shift one place right until the slot for ch is found,
                    // which keeps the keys ascending as the binary search in mapChar needs.
                    if ((index <= 0) || (highUnicodeKeys[index - 1] < ch)) {
                        highUnicodeKeys[index] = ch;
                        highUnicodeValues[index] = (char) map[i];
                        break;
                    }

                    highUnicodeKeys[index] = highUnicodeKeys[index - 1];
                    highUnicodeValues[index] = highUnicodeValues[index - 1];
                    index--;
                }
            }
        }
    }

    @Override
    public String getLabel() {
        return fontName;
    }

    @Override
    public char[] getChars() {
        char[] chars = new char[codeToUnicode.length];
        System.arraycopy(codeToUnicode, 0, chars, 0, codeToUnicode.length);
        return chars;
    }


    public short indexOfGlyphName(String glyphName) {
        // Without given names, the names are rebuilt on every call; the result is the first
        // matching code, or -1 if none matches.
        String[] names = (glyphNames == null) ? getNames() : glyphNames;
        short len = (short) names.length;
        short returnVal = -1;
        for (short i = 0; i < len; i++) {
            if (names[i].equals(glyphName)) {
                returnVal = i;
                break;
            }
        }

        return returnVal;
    }

    @Override
    public String toString() {
        return getLabel();
    }

}
