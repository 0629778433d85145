/*
 * Keeps a two-way map between integer character codes and glyph names. The add and set methods
 * update codeToName and nameToCode together, and string codes are parsed in base 8. Lookups return
 * ".notdef" for an unknown code and 0 for an unknown name. The char and string mappers use
 * GlyphList together with this map. locked is private, starts false and is never changed here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class EncodingMap4 {
    public static final int DEFAULT_CODE = 0;
    public static final String NOTDEF_NAME = ".notdef";
    private boolean locked = false;
    public Hashtable codeToName = new Hashtable();
    public Hashtable nameToCode = new Hashtable();

    public EncodingMap4() {
        this(false);
    }

    public EncodingMap4(boolean z) {
    }

    public EncodingMap4(EncodingMap4 encodingMap4) {
        copyFrom(encodingMap4);
    }

    /**
     * Base 8, so "101" gives 65.
     */
    public static int parseCode(String s) {
        return DataConverter.parseIntWithRadix(s, 8);
    }

    public boolean containsCode(int i) {
        return this.codeToName.containsKey(i);
    }

    public boolean containsName(String str) {
        return this.nameToCode.containsKey(str);
    }

    /**
     * The order follows the Hashtable keySet iteration, not insertion order or code order.
     */
    public String[] getNames() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.nameToCode.keySet().iterator();
        while (it.hasNext()) {
            msArrayList.add((ArrayList) arrayList, (String) it.next());
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Returns GlyphList.getFirstCode for the char, cut to a char.
     */
    public char resolveChar(char c) {
        return (char) GlyphList.getFirstCode(c, this);
    }

    /**
     * Builds the result one char at a time from resolveChar, so an empty input gives an empty
     * string.
     */
    public String toEncodedString(String s, boolean z) {
        String string = "";
        int i = 0;
        for (int i2 = 0; i2 < s.length(); i2++) {
            i = resolveChar(s.charAt(i2));
            string = StringUtils2.concatChar(string, (char) i);
        }
        return string;
    }

    /**
     * Same as resolveChar but uses GlyphList.getFirstIndex, and mapString applies it to each char.
     */
    public char mapChar(char c) {
        return (char) GlyphList.getFirstIndex((char) c, this);
    }

    public String mapString(String str) {
        String string = "";
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = mapChar(str.charAt(i2));
            string = StringUtils2.concatChar(string, (char) i);
        }
        return string;
    }

    /**
     * Replaces both tables instead of merging, so any entries this map already had are lost.
     */
    public void copyFrom(EncodingMap4 encodingMap4) {
        this.codeToName = (Hashtable) encodingMap4.codeToName.deepClone();
        this.nameToCode = (Hashtable) encodingMap4.nameToCode.deepClone();
    }

    /**
     * An old name is not removed. After addGlyph(65,"A") then addGlyph(65,"B"), code 65 maps to
     * "B", but both "A" and "B" still map to 65.
     */
    public void addGlyph(int code, String name) {
        if (!this.locked) {
            this.codeToName.put(code, name);
            this.nameToCode.put(name, code);
        }
    }

    public void addGlyphName(String gdCode, String name) {
        // An empty code string is ignored. Any other string is parsed in base 8, as in parseCode.
        if (!this.locked && !"".equals(gdCode)) {
            addGlyph(DataConverter.parseIntWithRadix(gdCode, 8), name);
        }
    }

    public void setGlyph(int gid, String name) {
        if (!this.locked) {
            // Removing before the put gives the same table as the put alone, and the old name
            // still stays in nameToCode.
            if (this.codeToName.containsKey(gid)) {
                this.codeToName.remove(Integer.valueOf(gid));
            }
            this.codeToName.put(gid, name);
            this.nameToCode.put(name, gid);
        }
    }

    public void setGlyphName(String gdCode, String name) {
        if (!this.locked && !"".equals(gdCode)) {
            setGlyph(DataConverter.parseIntWithRadix(gdCode, 8), name);
        }
    }

    public String getName(int gid) {
        Object objValueOf = null;
        if (this.codeToName.containsKey(gid)) {
            objValueOf = this.codeToName.get(gid);
        }
        // A missing code and a stored null both give ".notdef".
        return objValueOf == null ? NOTDEF_NAME : (String) objValueOf;
    }

    public int getCode(String name) {
        Object objValueOf = this.nameToCode.get(name);
        // 0 equals DEFAULT_CODE, so the return value cannot tell an unknown name from a name
        // mapped to 0. Use containsName for that.
        if (objValueOf == null) {
            return 0;
        }
        return ((Integer) objValueOf).intValue();
    }
}
