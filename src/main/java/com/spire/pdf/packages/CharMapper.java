package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The characters of a simple font's encoding: the Unicode character that each code of the
 * encoding stands for, through the glyph name the encoding gives the code and the glyph list.
 */
public final class CharMapper {
    /** The encoding's glyph names by octal-written code, as the encoding tables key them. */
    private final HashMap<Integer, String> names;

    private CharMapper(HashMap<Integer, String> names) {
        this.names = names;
    }

    /** The mapper of the named encoding: SymbolEncoding (the Symbol font's) or StandardEncoding. */
    public static CharMapper forName(String name) {
        if ("SymbolEncoding".equals(name)) {
            return new CharMapper(FontEncodingTable.symbolNames);
        }
        if ("StandardEncoding".equals(name)) {
            return new CharMapper(FontEncodingTable.nameByCode);
        }
        throw new IllegalArgumentException("unknown encoding: " + name);
    }

    /** The Unicode character of the code; the code itself where the encoding or the glyph list has none. */
    public char mapChar(int code) {
        String glyph = names.get(Integer.parseInt(Integer.toOctalString(code)));
        if (glyph == null) {
            return (char) code;
        }
        int unicode = GlyphList.getCodesByName(glyph)[0];
        return unicode != 0 ? (char) unicode : (char) code;
    }
}
