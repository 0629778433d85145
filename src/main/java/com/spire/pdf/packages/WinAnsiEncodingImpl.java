package com.spire.pdf.packages;

/**
 * The WinAnsiEncoding of PDF (Windows code page 1252): the glyph name of each
 * character code, as the PDF specification lists them.
 */
public class WinAnsiEncodingImpl extends EncodingMap4 {
    /** Codes 32 to 126, in order. */
    private static final String[] ASCII = {
        "space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand", "quotesingle",
        "parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
        "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
        "colon", "semicolon", "less", "equal", "greater", "question", "at",
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
        "bracketleft", "backslash", "bracketright", "asciicircum", "underscore", "grave",
        "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
        "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z",
        "braceleft", "bar", "braceright", "asciitilde"
    };

    /** Codes 128 to 159; null where the encoding has no character. */
    private static final String[] WINDOWS = {
        "Euro", null, "quotesinglbase", "florin", "quotedblbase", "ellipsis", "dagger", "daggerdbl",
        "circumflex", "perthousand", "Scaron", "guilsinglleft", "OE", null, "Zcaron", null,
        null, "quoteleft", "quoteright", "quotedblleft", "quotedblright", "bullet", "endash", "emdash",
        "tilde", "trademark", "scaron", "guilsinglright", "oe", null, "zcaron", "Ydieresis"
    };

    /** Codes 160 to 255, in order. */
    private static final String[] LATIN1 = {
        "space", "exclamdown", "cent", "sterling", "currency", "yen", "brokenbar", "section",
        "dieresis", "copyright", "ordfeminine", "guillemotleft", "logicalnot", "hyphen", "registered", "macron",
        "degree", "plusminus", "twosuperior", "threesuperior", "acute", "mu", "paragraph", "periodcentered",
        "cedilla", "onesuperior", "ordmasculine", "guillemotright", "onequarter", "onehalf", "threequarters",
        "questiondown",
        "Agrave", "Aacute", "Acircumflex", "Atilde", "Adieresis", "Aring", "AE", "Ccedilla",
        "Egrave", "Eacute", "Ecircumflex", "Edieresis", "Igrave", "Iacute", "Icircumflex", "Idieresis",
        "Eth", "Ntilde", "Ograve", "Oacute", "Ocircumflex", "Otilde", "Odieresis", "multiply",
        "Oslash", "Ugrave", "Uacute", "Ucircumflex", "Udieresis", "Yacute", "Thorn", "germandbls",
        "agrave", "aacute", "acircumflex", "atilde", "adieresis", "aring", "ae", "ccedilla",
        "egrave", "eacute", "ecircumflex", "edieresis", "igrave", "iacute", "icircumflex", "idieresis",
        "eth", "ntilde", "ograve", "oacute", "ocircumflex", "otilde", "odieresis", "divide",
        "oslash", "ugrave", "uacute", "ucircumflex", "udieresis", "yacute", "thorn", "ydieresis"
    };

    public WinAnsiEncodingImpl() {
        addAll(32, ASCII);
        addAll(128, WINDOWS);
        addAll(160, LATIN1);
        // every unused code above 32 (040) is the bullet too; the bullet's own code stays 149 (ISO 32000-1 D.2, Table D.2, note 6)
        for (int code = 33; code < 256; code++) {
            if (!containsCode(code)) {
                this.codeToName.put(code, "bullet");
            }
        }
    }

    private void addAll(int firstCode, String[] names) {
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null && !containsCode(firstCode + i)) {
                // a name given twice (space, hyphen) keeps its first code as the code of the name
                if (containsName(names[i])) {
                    this.codeToName.put(firstCode + i, names[i]);
                } else {
                    addGlyph(firstCode + i, names[i]);
                }
            }
        }
    }
}
