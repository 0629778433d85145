package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The text encodings of a metafile's fonts by their character set (the GDI charset numbers),
 * each the Windows code page of the set; a set it doesn't know reads as Windows-1252. A renderer
 * takes another EncodingSet from its hints under ENCODING_KEY.
 */
public class EncodingSet {

    public static final EncodingSet DEFAULT_ENCODING = new EncodingSet();

    /** The hint key a renderer finds a different set of encodings under. */
    public static final MapKey ENCODING_KEY = new MapKey(0) {
        @Override
        public boolean matches(Object value) {
            return value instanceof EncodingSet;
        }
    };

    private static final int DEFAULT_CODE_PAGE = 1252;
    private static final Map<Integer, Integer> CODE_PAGES = new HashMap<Integer, Integer>();

    static {
        int[][] pairs = { { 0, 1252 }, { 1, 1252 }, { 2, 1252 }, { 77, 10000 }, { 128, 932 }, { 129, 949 },
                { 130, 1361 }, { 134, 936 }, { 136, 950 }, { 161, 1253 }, { 162, 1254 }, { 163, 1258 },
                { 177, 1255 }, { 178, 1256 }, { 186, 1257 }, { 204, 1251 }, { 222, 874 }, { 238, 1250 },
                { 255, 437 } };
        for (int[] pair : pairs) {
            CODE_PAGES.put(pair[0], pair[1]);
        }
    }

    private final Map<Integer, CodePageEncoding> encodings = new HashMap<Integer, CodePageEncoding>();

    /** The encoding of the character set. */
    public synchronized CodePageEncoding encodingFor(int charset) {
        CodePageEncoding encoding = encodings.get(charset);
        if (encoding == null) {
            Integer codePage = CODE_PAGES.get(charset);
            encoding = CodePageEncoding.forCodePage(codePage == null ? DEFAULT_CODE_PAGE : codePage);
            encodings.put(charset, encoding);
        }
        return encoding;
    }
}
