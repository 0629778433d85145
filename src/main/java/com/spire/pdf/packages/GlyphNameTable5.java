package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.List;

/**
 * A glyph name table, into which you may use {@link #addMapping} to map glyph
 * names to char codes.
 *
 */
public abstract class GlyphNameTable5 {

    public static final int NOTDEF_CODE = 0;
    public static final String NOTDEF_NAME = ".notdef";

    // bidirectional mapping
    private Hashtable codesByName = new Hashtable();
    private Hashtable namesByCode = new Hashtable();

    // Decodes a string obfuscated with alternating XOR keys
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 0x6b);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ 0x5b);
            i--;
        }
        return new String(chars);
    }

    /**
     * Returns a list of glyph names corresponding to a char code
     */
    public String[] getNames(int code) {
        if (namesByCode.containsKey(code)) {
            ArrayList list = (ArrayList)namesByCode.get(code);
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = (String) list.get(i);
            }
            return names;
        }
        return new String[] { NOTDEF_NAME };
    }

    /**
     * Returns the first code mapping for this glyph name in the table
     */
    public int getFirstCode(String name) {
        if (codesByName.containsKey(name)) {
            return ((int[])codesByName.get(name))[0];
        }
        return NOTDEF_CODE;
    }

    /**
     * Returns the first glyph name for this code
     */
    public String getFirstName(int code) {
        if (namesByCode.containsKey(code)) {
            return (String) ((ArrayList)namesByCode.get(code)).get(0);
        }
        return NOTDEF_NAME;
    }

    /**
     * Maps a name to one or more codes
     *
     * @param name the name of the glyph
     * @param codes the mapped codes
     */
    public void addMapping(String name, int... codes) {
        this.codesByName.put(name, codes);
        for (int code : codes) {
            if (!this.namesByCode.containsKey(code)) {
                this.namesByCode.addItem(code, new ArrayList());
            }
            msArrayList.add((ArrayList)this.namesByCode.get(code), name);
        }
    }

    /**
     * Returns all codes mapped to a glyph name
     *
     * @see #getFirstCode(java.lang.String)
     */
    public int[] getCodes(String name) {
        if (codesByName.containsKey(name)) {
            return (int[])codesByName.get(name);
        }
        return new int[] { NOTDEF_CODE };
    }

    /**
     * Returns a list of all defined codes in this table.
     *
     */
    public int[] getAllCodes() {
        ArrayList codes = new ArrayList();
        for (Object code : namesByCode.keySet()) {
            msArrayList.add(codes, Integer.valueOf((Integer) code));
        }
        List javaCodes = ArrayList.toJava(codes);
        int[] allCodes = new int[javaCodes.size()];
        int i = 0;
        for (Object code : javaCodes) {
            allCodes[i++] = (Integer) code;
        }
        return allCodes;
    }

    public static String decodeText(String value) {
        return value;
    }
}
