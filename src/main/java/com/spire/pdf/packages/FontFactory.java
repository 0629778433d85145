/*
 * Resolves font names to loaded faces and builds sized font objects from them, keeping one shared
 * factory whose per-instance face table caches each family once it is resolved. A lookup runs
 * through findFace, then lookupFace, then resolveFamily, which takes built-in fonts from static
 * name and alias indexes and merges in fonts the caller registered as bytes or names. Faces are
 * ranked per style key by pickPreferredEntry and pickPreferredFace. resolveFace strings together
 * the requested name, a default name, the default face and any loadable face, and throws when all
 * of them fail. Placeholder families registered by alias get their faces later from flushNames.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

public class FontFactory extends ArgStringCipher {
    private static final String emptyDefault = "";
    public static final String EMPTY = "";
    private static final String emptyFallback = "";
    private static final String placeholder = "";
    public static TreeMap<String, String> aliasNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    // Font name substitutions, chosen per platform
    static {
        // The Linux branch and the other branch fill the same case-insensitive map. A key put
        // twice keeps only its last value, and keys differing only in case count as one.
        if (PsSystem.isLinux()) {
            aliasNames.put("", "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put("", StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put("", "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put("", "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put("", StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
        } else {
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put("", StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put("", "");
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), StringDecoderA2.decode(""));
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), StringDecoderB.decode(""));
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
            aliasNames.put(StringDecoderA2.decode(""), "");
            aliasNames.put(StringDecoderB.decode(""), "");
        }
    }

    /** The family the system fonts a style sheet's font keywords name are set in. */
    private static final String SYSTEM_FAMILY = "Segoe UI";

    /** The size, in points, of the system fonts a style sheet's font keywords name. */
    private static final float SYSTEM_SIZE = 9f;

    /**
     * Every system font shares one family and size and differs only in its style bits; the last
     * constructor argument is passed through unchanged.
     */
    private static FontCache systemFont(int styleFlags) {
        return new FontCache(SYSTEM_FAMILY, SYSTEM_SIZE, styleFlags, 3);
    }

    /** The system's bold face (style bit 1). */
    public static FontCache boldFont() {
        return systemFont(1);
    }

    /** The system's italic face (style bit 2). */
    public static FontCache italicFont() {
        return systemFont(2);
    }

    /** The system's window caption font. */
    public static FontCache captionFont() {
        return systemFont(0);
    }

    /** The system's operand (icon title) font. */
    public static FontCache operandFont() {
        return systemFont(0);
    }

    /** The system's count (status bar) font. */
    public static FontCache countFont() {
        return systemFont(0);
    }

    /** The system's matrix (message box) font. */
    public static FontCache matrixFont() {
        return systemFont(0);
    }

    /**
     * Returns the shared factory and creates one only if the static field is still null.
     */
    public static FontFactory getInstance() {
        if (instance == null) {
            instance = new FontFactory();
        }

        return instance;
    }

    // Prefers an embedded face, then a non-CID face, then the one with more data.
    private TextLayoutContext pickPreferredFace(TextLayoutContext a, TextLayoutContext b) {
        TextLayoutContext sel = a;
        // With one face embedded and the other not, the embedded one wins at once. The CID and
        // size checks below run only when both are embedded or both are not.
        if (!sel.isEmbedded() || b.isEmbedded()) {
            if (!b.isEmbedded() || sel.isEmbedded()) {
                // When a is non-CID and b is CID this test fails and a is kept. When b is non-CID
                // and a is CID, b wins. Otherwise the face whose parent holds more items wins, and
                // a tie keeps a; for example sizes 3 and 5 pick b.
                if (sel.isCid() || !b.isCid()) {
                    if (!b.isCid() && sel.isCid()) {
                        sel = b;
                    } else if (sel.getParent().size() < b.getParent().size()) {
                        sel = b;
                    }
                }
            } else {
                sel = b;
            }
        }

        return sel;
    }

    /**
     * Returns copies of the built-in entries filed under the name in the exact-name index. Only
     * when there are none does it fall back to the alias index, so a name with real matches never
     * picks up alias matches. Both lookups ignore case, and an unknown name gives an empty list.
     */
    private ArrayList findExactEntries(String name) {
        ArrayList result = new ArrayList();
        List<FontFace> exact = (List) exactIndex.get(name);
        if (exact != null) {
            FontFace[] tmpAr = new FontFace[exact.size()];

            for (int i = 0; i < exact.size(); i++) {
                tmpAr[i] = exact.get_Item(i);
            }

            result.addRange(tmpAr);
        }

        if (result.size() == 0) {
            List<FontFace> aliasMatches = (List) fallbackIndex.get(name);
            if (aliasMatches != null) {
                FontFace[] tmpAr = new FontFace[aliasMatches.size()];

                for (int i = 0; i < aliasMatches.size(); i++) {
                    tmpAr[i] = aliasMatches.get_Item(i);
                }

                result.addRange(tmpAr);
            }
        }

        return result;
    }

    /**
     * Does the same two-stage search as findExactEntries, but by scanning the user font list,
     * since the static indexes hold built-in fonts only. It returns an empty list when no user
     * fonts are loaded.
     */
    private ArrayList findMatchingEntries(String name) {
        ArrayList result = new ArrayList();
        Iterator i;
        FontFace entry;
        if (this.getUserList() != null) {
            i = this.getUserList().iterator();

            while (i.hasNext()) {
                entry = (FontFace) i.next();
                if (entry.getNames().containsKey(name)) {
                    result.add(entry);
                }
            }
        }

        if (result.size() == 0 && this.getUserList() != null && result.size() == 0) {
            i = this.getUserList().iterator();

            while (i.hasNext()) {
                entry = (FontFace) i.next();
                if (entry.getAliases().containsKey(name)) {
                    result.add(entry);
                }
            }
        }

        return result;
    }

    private ArrayList getAllEntries() {
        return builtInFonts;
    }

    private ArrayList getUserEntries() {
        // Parses every item in the user source into font entries, and gives null when nothing has
        // been added yet.
        return userSource == null ? null : flattenSets(new FontSet[]{this.userSource});
    }

    private FontFamily3 resolveFamily(String name) {
        // The built-in family is built once per case-insensitive name and cached statically. The
        // second read inside the lock stops two threads from both building it.
        FontFamily3 family = familyCache.get(name);
        if (family == null) {
            synchronized (cacheLock) {
                family = (FontFamily3) familyCache.get(name);
                if (family == null) {
                    familyCache.put(name, family = buildFamily(name, indexByKey(this.findExactEntries(name))));
                }
            }
        }

        // User fonts are merged into the cached family object itself on every call. For a style
        // key both sides hold, pickPreferredFace chooses which face stays; a key only the user
        // side has is added.
        if (this.getUserList() != null) {
            ArrayList userEntries = this.findMatchingEntries(name);
            FontFamily3 uf = buildFamily(name, FontFactory.indexByKey(userEntries));
            if (uf.size() > 0) {
                ICollection keys = uf.faces().getKeys();
                Iterator keyIterator = keys.iterator();

                while (keyIterator.hasNext()) {
                    Integer key = (Integer) keyIterator.next();
                    TextLayoutContext f = (TextLayoutContext) uf.faces().get_Item(key);
                    if (family.faces().containsKey(key)) {
                        TextLayoutContext p = this.pickPreferredFace(f, (TextLayoutContext) family.faces().get_Item(key));
                        family.faces().set_Item(key, p);
                    } else {
                        family.addFace(f);
                    }
                }
            }
        }

        return family;
    }

    /**
     * Keys entries by their style flags, keeping one entry per flag value. For example, two
     * entries with flags 0 reduce to whichever pickPreferredEntry returns.
     */
    private static com.spire.ms.System.Collections.Hashtable indexByKey(ArrayList entries) {
        com.spire.ms.System.Collections.Hashtable result = new com.spire.ms.System.Collections.Hashtable();
        Iterator i = entries.iterator();

        while (i.hasNext()) {
            FontFace entry = (FontFace) i.next();
            FontFace existing = (FontFace) result.get(entry.getFlags());
            if (existing == null) {
                result.put(entry.getFlags(), entry);
            } else {
                FontFace preferred = pickPreferredEntry(entry, existing);
                result.put(entry.getFlags(), preferred);
            }
        }

        return result;
    }

    // Prefers an embedded entry, then a non-CID entry, then the one with more data.
    private static FontFace pickPreferredEntry(FontFace a, FontFace b) {
        FontFace selected = a;
        if (!a.isEmbedded() || b.isEmbedded()) {
            if (!b.isEmbedded() || a.isEmbedded()) {
                if (a.isCid() || !b.isCid()) {
                    if (!b.isCid() && a.isCid()) {
                        selected = b;
                    } else if (a.toItemArray().size() < b.toItemArray().size()) {
                        selected = b;
                    }
                }
            } else {
                selected = b;
            }
        }

        return selected;
    }

    /**
     * Queues raw font bytes in the user source and creates the source on first use. The bytes are
     * parsed only when getUserEntries runs.
     */
    public void loadUserData(Byte[] src) {
        if (this.userSource == null) {
            this.userSource = new DataItemList();
        }

        this.userSource.addBinaryItem(src);
    }

    public void initTables() {
        // Clears this instance's face table and name map. The font sets passed in are only checked
        // for null.
        clearTables(new FontSet[]{builtInSource});
    }

    public Hashtable<String, String> getNameMap() {
        // Created lazily, so clearState and clearTables can drop it by setting it to null.
        if (nameMap == null) {
            nameMap = new Hashtable();
        }

        return nameMap;
    }

    /**
     * Reads the table directly and does not resolve the name, so a family never looked up or
     * registered gives null.
     */
    public Object getFamilyData(String name) {
        FontFamily3 family = (FontFamily3) faceTable.get_Item(name);
        return family != null ? family.familyData : null;
    }

    /**
     * Files every built-in font under each of its names in exactIndex and each of its aliases in
     * fallbackIndex. Both indexes ignore case, so names differing only in case share one list.
     */
    private static void buildIndexes() {
        Iterator fontIterator = builtInFonts.iterator();

        String nm;
        while (fontIterator.hasNext()) {
            FontFace uf = (FontFace) fontIterator.next();
            ICollection keys = uf.getNames().getKeys();
            Iterator keyIterator = keys.iterator();

            List list;
            while (keyIterator.hasNext()) {
                nm = (String) keyIterator.next();
                if (FontFactory.exactIndex.containsKey(nm)) {
                    list = (List) FontFactory.exactIndex.get(nm);
                    list.add(uf);
                } else {
                    list = new List();
                    list.add(uf);
                    FontFactory.exactIndex.put(nm, list);
                }
            }

            keys = uf.getAliases().getKeys();
            keyIterator = keys.iterator();

            while (keyIterator.hasNext()) {
                nm = (String) keyIterator.next();
                if (FontFactory.fallbackIndex.containsKey(nm)) {
                    list = (List) FontFactory.fallbackIndex.get(nm);
                    list.add(uf);
                } else {
                    list = new List();
                    list.add(uf);
                    FontFactory.fallbackIndex.put(nm, list);
                }
            }
        }

    }

    /**
     * Loads a face from each chosen entry's data. If loading throws, the trace is printed and
     * addFace still receives null for that entry.
     */
    private static FontFamily3 buildFamily(String name, com.spire.ms.System.Collections.Hashtable entries) {
        FontFamily3 family = new FontFamily3(name);
        Iterator entryIterator = entries.values().iterator();

        while (entryIterator.hasNext()) {
            Object entryObj = entryIterator.next();
            FontFace entry = (FontFace) entryObj;
            TrueTypeFontProcessor reader = new TrueTypeFontProcessor();
            TextLayoutContext face = null;

            try {
                face = reader.loadFontSource(entry.toItemArray(), entry.getFallbackName());
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }

            family.addFace(face);
        }

        return family;
    }

    /**
     * Disposes every family the name map points to, then drops the map, the face table contents
     * and all user font data. After this getUserList rebuilds from an empty source and returns
     * null.
     */
    private void clearState() {
        if (nameMap != null) {
            Iterator aliasIterator = nameMap.values().iterator();

            while (aliasIterator.hasNext()) {
                String alias = (String) aliasIterator.next();
                FontFamily3 family = (FontFamily3) faceTable.get_Item(alias);
                family.dispose();
            }

            nameMap = null;
        }

        faceTable.clear();
        userEntries = null;
        userSource = null;
    }

    private FontFactory() {
        this.initTables();
    }

    /**
     * Concatenates the items of every set and then parses each item into font entries. The result
     * holds fonts, not raw items. A null array gives an empty list.
     */
    private static ArrayList flattenSets(FontSet[] src) {
        ArrayList allData = new ArrayList();
        if (src != null) {
            FontSet[] sets = src;
            int count = src.length;

            int i;
            for (i = 0; i < count; ++i) {
                FontSet set = sets[i];
                allData.addRange(set.toItemArray());
            }

            ArrayList fonts = new ArrayList();
            TrueTypeFontProcessor reader = new TrueTypeFontProcessor();
            Iterator itemIterator = allData.iterator();

            while (itemIterator.hasNext()) {
                PdfValueBase item = (PdfValueBase) itemIterator.next();
                fonts.addRange(reader.readFonts(item));
            }

            allData = fonts;
        }

        return allData;
    }

    /**
     * Adds a name item to the user source. Like loadUserData, it is read only when the user list
     * is next built.
     */
    public void addUserName(String name) {
        if (this.userSource == null) {
            this.userSource = new DataItemList();
        }

        this.userSource.addTextItem(name);
    }

    /**
     * Creates a placeholder family mapped to itself when the alias is new. The data is loaded only
     * if the family has none yet or forceLoad is set, so repeating the call without forceLoad
     * keeps the first data.
     */
    public void addFontData(String alias, byte[] fontData, boolean forceLoad) {
        FontFamily3 family = (FontFamily3) faceTable.get_Item(alias);
        if (family == null) {
            family = new FontFamily3(alias);
            family.setPlaceholder(true);
            faceTable.set_Item(alias, family);
            this.getNameMap().put(alias, alias);
        }

        if (forceLoad || family.fontData == null) {
            family.loadData(fontData);
        }

    }

    public void clearTables(FontSet[] fallback) {
        if (fallback == null) {
            throw new NullPointerException(StringDecoderB.decode(""));
        } else {
            // Each family loses its data before the table is emptied, so a family still held
            // elsewhere keeps no stale bytes.
            Iterator keyIterator = faceTable.getKeys().iterator();

            while (keyIterator.hasNext()) {
                Object key = keyIterator.next();
                FontFamily3 family = (FontFamily3) faceTable.get_Item(key);
                family.fontData = null;
            }

            faceTable.clear();
            nameMap = null;
        }
    }

    /**
     * Tries the name as given, then its entry in aliasNames, then a base name, and last a fixed
     * name. The last choice depends on enableFallback.
     */
    public TextLayoutContext findFace(String name, int face, boolean enableFallback) {
        TextLayoutContext family = this.lookupFace(name, face);
        String baseName;
        if (family == null) {
            if (aliasNames.containsKey(name)) {
                family = this.lookupFace((String) aliasNames.get(name), face);
            }

            if (family == null) {
                // Names the selector places at positions 0 to 3 map to fixed base names. Any other
                // result falls to the default case.
                switch (defaultNameSelector.indexOf(name)) {
                    case 0:
                        baseName = StringDecoderB.decode("");
                        break;
                    case 1:
                        baseName = StringDecoderA2.decode("");
                        break;
                    case 2:
                        baseName = StringDecoderB.decode("");
                        break;
                    case 3:
                        baseName = StringDecoderA2.decode("");
                        break;
                    default:
                        // Drops everything from the last space onward. For example, "Foo Bold"
                        // gives base name "Foo". A name with no space gives null, and that step is
                        // skipped.
                        int end = name.lastIndexOf(' ');
                        if (end >= 0) {
                            int start = 0;
                            end += 0;
                            baseName = name.substring(start, start + end);
                        } else {
                            baseName = null;
                        }
                }

                if (ByteCodec3.isNonEmpty(baseName)) {
                    family = this.lookupFace(baseName, face);
                }

                if (family == null) {
                    if (enableFallback) {
                        family = this.lookupFace("", face);
                    } else {
                        family = this.lookupFace(StringDecoderB.decode(""), face);
                    }
                }
            }
        }

        return family;
    }

    /**
     * Looks up the family in this instance's table and resolves and stores it on a miss. If
     * resolving throws, the result is null and nothing is stored, so a later call tries again.
     */
    private TextLayoutContext lookupFace(String name, int idx) {
        TextLayoutContext face = null;
        FontFamily3 fnt = (FontFamily3) this.faceTable.get_Item(name);
        if (fnt == null && (fnt = (FontFamily3) this.faceTable.get_Item(name)) == null) {
            try {
                this.faceTable.set_Item(name, fnt = this.resolveFamily(name));
            } catch (com.spire.ms.System.Exception e) {
                return face;
            }
        }

        // The false argument is passed through to the family's getFace.
        face = fnt.getFace(idx, false);
        return face;
    }

    /**
     * Always disables the enableFallback path of findFace.
     */
    public TextLayoutContext findDefaultFace(String defaultName, int index) {
        return this.findFace(defaultName, index, false);
    }

    public void dispose() {
        this.clearState();
    }

    /**
     * Does nothing if a family is already registered under the placeholder name. Otherwise it adds
     * a placeholder family holding extra, and maps alias to it only when alias has no mapping yet,
     * so the first mapping of an alias is kept.
     */
    public void registerAlias(String alias, String placeholder, Object extra) {
        FontFamily3 family = (FontFamily3) this.faceTable.get_Item(placeholder);
        if (family == null) {
            family = new FontFamily3(placeholder);
            family.setPlaceholder(true);
            family.setData(extra);
            this.faceTable.addItem(placeholder, family);
            if (!this.getNameMap().containsKey(alias)) {
                this.getNameMap().put(alias, placeholder);
            }
        }

    }

    /**
     * Same as registerAlias with the alias naming itself. The mapping is written only when the
     * family is new.
     */
    public void registerPlaceholder(String alias, Object extra) {
        FontFamily3 family = (FontFamily3) this.faceTable.get_Item(alias);
        if (family == null) {
            family = new FontFamily3(alias);
            family.setPlaceholder(true);
            family.setData(extra);
            this.faceTable.addItem(alias, family);
            this.getNameMap().put(alias, alias);
        }

    }

    /**
     * Uses the default name set by setDefaultName, which starts empty.
     */
    public TextLayoutContext getDefaultFace(int index) {
        return this.findDefaultFace(this.defaultName, index);
    }

    /**
     * Returns the first face at index 0 from any built-in family, in built-in list order, then
     * from any user family. It gives null only when none of them resolve.
     */
    public TextLayoutContext getFallbackFace() {
        for (Iterator entryIterator = this.getAllEntries().iterator(); entryIterator.hasNext(); ) {
            FontFace e = (FontFace) entryIterator.next();
            TextLayoutContext fx = this.lookupFace(e.getFamilyName(), 0);
            if (fx != null) {
                return fx;
            }
        }

        if (this.getUserList() == null) {
            return null;
        } else {
            Iterator userIterator = this.getUserList().iterator();

            TextLayoutContext f;
            FontFace e;
            do {
                if (!userIterator.hasNext()) {
                    return null;
                }

                e = (FontFace) userIterator.next();
                f = this.lookupFace(e.getFamilyName(), 0);
            } while (f == null);

            return f;
        }
    }

    /**
     * The font of the family in the given size and style, measured from the face that stands for
     * the family (the default or fallback face where the family has none).
     */
    public FontInfo getFont(String familyName, float size, int styleFlags) {
        // Passes no default name and enables the enableFallback path of findFace. If every step
        // fails, resolveFace throws rather than passing null in.
        return new FontInfo(size, styleFlags, this.resolveFace(familyName, styleFlags, null, true));
    }

    /**
     * Each step runs only if the ones before gave null: the requested name, then defaultName when
     * non-empty, then the default face, then getFallbackFace. Exceptions in a step are printed and
     * treated as null. If all four steps fail, an IllegalStateException naming the requested name
     * is thrown.
     */
    public TextLayoutContext resolveFace(String name, int face, String defaultName, boolean enableFallback) {
        TextLayoutContext result = null;

        try {
            result = this.findFace(name, face, enableFallback);
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
            result = null;
        }

        String nameToUse;
        if (result == null && ByteCodec3.isNonEmpty(defaultName)) {
            nameToUse = defaultName;

            try {
                result = this.findFace(nameToUse, face, enableFallback);
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            try {
                result = this.getDefaultFace(face);
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            try {
                result = this.getFallbackFace();
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
        }

        if (result != null) {
            return result;
        } else {
            throw new IllegalStateException(String.format(StringDecoderA2.decode(""), name));
        }
    }

    /**
     * Static state built once from the built-in fonts and shared by every instance. All maps
     * ignore case.
     */
    private static TreeMap<String, List<FontFace>> exactIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static TreeMap<String, List<FontFace>> fallbackIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static TreeMap<String, FontFamily3> familyCache = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    private static Object cacheLock = new Object();
    public static boolean initialized = false;
    /**
     * Static initializers run in textual order, so this constructor runs before builtInSource is
     * assigned in the final static block. initTables then receives an array holding null, which
     * clearTables accepts because it checks only the array.
     */
    private static FontFactory instance = new FontFactory();
    private static BuiltInFontSource builtInSource;
    private static ArrayList builtInFonts;
    private String defaultName = "";
    /**
     * Maps family names to families for this instance only. It holds resolved families, registered
     * placeholders and faces added by addFace.
     */
    private IDictionary faceTable = CollectionFactory.createDictionary();
    private volatile Hashtable<String, String> nameMap;
    private volatile ArrayList userEntries;
    private DataItemList userSource;
    private static final KeywordTable defaultNameSelector;

    public void setDefaultName(String name) {
        // Null is stored as the empty string, so getDefaultName never returns null.
        this.defaultName = name == null ? "" : name;
    }

    /**
     * Unlike the register methods, a new family here is not flagged as a placeholder and is not
     * entered in the name map.
     */
    public void addFace(TextLayoutContext face, String id) {
        FontFamily3 family = (FontFamily3) this.faceTable.get_Item(id);
        if (family == null) {
            family = new FontFamily3(id);
            this.faceTable.addItem(id, family);
        }

        family.addFace(face);
    }

    @Override
    public TextLayoutContext resolveFaceWithFallback(String name, int face, String fallback) {
        // Passes false for enableFallback, so findFace ends with its other fixed name.
        return this.resolveFace(name, face, fallback, false);
    }

    /** The font of the named family at the size and style, the fallback family standing in; null when neither is found. */
    public FontSizedMetrics findFont(String name, float size, int style, String fallback) {
        TextLayoutContext face = this.resolveFaceWithFallback(name, style, fallback);
        return face == null ? null : new FontSizedMetrics(size, style, face);
    }

    /**
     * Uses the given fallback name. The three-argument overload below uses the current default
     * name instead.
     */
    public FontSizedMetrics createFont(String name, float size, int style, String fallback) {
        return this.findFont(name, size, style, fallback);
    }

    public FontSizedMetrics createFont(String name, float size, int style) {
        return this.findFont(name, size, style, this.getDefaultName());
    }

    /** The registered families: each name a family was added under, and the family it stands for. */
    public Hashtable<String, String> getFamilyNames() {
        return this.getNameMap();
    }

    /**
     * Builds a face from each mapped family's stored data and clears its placeholder flag. It
     * expects addFontData or setData to have supplied data beforehand. A load failure is printed
     * and addFace still gets null.
     */
    public void flushNames() {
        Iterator nameIterator = this.getNameMap().values().iterator();

        while (nameIterator.hasNext()) {
            String fname = (String) nameIterator.next();
            FontFamily3 family = (FontFamily3) this.faceTable.get_Item(fname);
            TrueTypeFontProcessor reader = new TrueTypeFontProcessor();
            TextLayoutContext face = null;

            try {
                face = reader.loadFontData(family.fontData, fname);
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }

            family.addFace(face);
            family.setPlaceholder(false);
        }

    }

    /**
     * Built on first call and kept once non-null. Items added to the user source after that are
     * not seen until clearState resets the list.
     */
    public ArrayList getUserList() {
        if (this.userEntries == null) {
            this.userEntries = this.getUserEntries();
        }

        return this.userEntries;
    }

    public String getDefaultName() {
        return this.defaultName;
    }

    static {
        // Parses the built-in fonts and indexes them before the selector is created. buildIndexes
        // reads builtInFonts, so it must come after flattenSets.
        builtInSource = new BuiltInFontSource();
        builtInFonts = flattenSets(new FontSet[]{builtInSource});
        buildIndexes();
        defaultNameSelector = new KeywordTable(StringDecoderA2.decode(""), StringDecoderB.decode(""), StringDecoderA2.decode(""), StringDecoderB.decode(""));
    }
}
