/*
 * Gathers the font and XObject resources reachable from a PDF page, so that text can be decoded
 * with the font named by a resource key. A resource entry may be a direct dictionary or an
 * indirect reference; references are resolved through getObject before use. collectResources
 * merges the page's own fonts and XObjects into one PdfKeyLookup and then descends through nested
 * XObject resource dictionaries. collectFonts also pulls fonts from XObject resources and from the
 * page's Parent node. A shared instance is reached through getInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.PdfPageBase;

import java.util.Iterator;

/**
 * 资源收集器（全局单例）
 */
public final class PdfResourceCollector {

    /**
     * Set on the first getInstance call; nothing else in this class assigns it.
     */
    public static PdfResourceCollector instance = null;

    public static Object lock = new Object();

    public static PdfResourceCollector getInstance() {
        // The object is created when no instance is set yet; after that, calls return the stored
        // instance unchanged.
        if (instance == null) {
            synchronized (lock) {
                instance = new PdfResourceCollector();
            }
        }
        return instance;
    }

    // region Methods

    public Dictionary<String, Object> collectXObjects(PdfDictionary5 obj) {
        // Returns an empty dictionary when obj is null or has no XObject entry. Any XObject entry
        // that is not a dictionary is treated as a reference to one.
        Dictionary xObj = new Dictionary<String, Object>();
        if (obj != null && obj.containsKey("XObject")) {
            PdfObject3 xObject = (obj.get("XObject") instanceof PdfDictionary5) ? obj.get("XObject")
                    : TypeUtil.cast(obj.get("XObject"), PdfReference2.class).getObject();
            if (xObject instanceof PdfDictionary5) {
                {
                    Iterator iterator = ((PdfDictionary5) xObject).entrySet().iterator();
                    KeyValuePair cur;
                    while (iterator.hasNext()) {
                        cur = (KeyValuePair) iterator.next();
                        // Each named XObject is wrapped in a PdfResource under its name, whether
                        // it is stored by reference or inline; entries of any other type are
                        // skipped.
                        if (cur.getValue() instanceof PdfReference2) {
                            PdfDictionary5 dict = TypeUtil.cast(TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject(), PdfDictionary5.class);
                            xObj.addItem(((PdfName) cur.getKey()).getName(), new PdfResource(dict, ((PdfName) cur.getKey()).getName()));
                        } else if (cur.getValue() instanceof PdfDictionary5) {
                            PdfDictionary5 dict = TypeUtil.cast(cur.getValue(), PdfDictionary5.class);
                            xObj.addItem(((PdfName) cur.getKey()).getName(), new PdfResource(dict, ((PdfName) cur.getKey()).getName()));
                        }
                    }
                }
            }
        }
        return xObj;
    }

    // endregion

    // region Methods

    public String getFontProperty(PdfPageBase targetPage, String key, String str) {
        // The whole resource lookup is rebuilt on every call. The key must name a font entry,
        // because its value is used as a PdfFontWrapper to decode str.
        PdfKeyLookup resources = collectResources(targetPage);
        PdfFontWrapper decoder = (PdfFontWrapper) TypeUtil.cast(resources.get(key), PdfFontWrapper.class);
        return decoder.decodeString(str);
    }

    /**
     * 收集资源
     */
    public PdfKeyLookup collectResources(PdfPageBase page) {
        PdfKeyLookup fonts = new PdfKeyLookup();
        PdfDictionary5 resources = page.getResources();
        // Page-level fonts and XObjects are merged first, so they enter the lookup before anything
        // found in nested resources.
        fonts = mergeInto(fonts, collectFonts((PdfDictionary5) TypeUtil.cast(resources, PdfDictionary5.class), page));
        fonts = mergeInto(fonts, collectXObjects(TypeUtil.cast(resources, PdfDictionary5.class)));
        // Each pass moves resources to the Resources entry of the current XObject dictionary. The
        // loop ends when that entry is missing or has no XObject key, or when an entry without
        // Resources sets it to null.
        while (resources != null && resources.containsKey("XObject")) {
            PdfDictionary5 xObject = (resources.get("XObject") instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(resources.get("XObject"), PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(resources.get("XObject"), PdfDictionary5.class);
            resources = TypeUtil.cast(xObject.get("Resources"), PdfDictionary5.class);
            {
                Iterator iterator = xObject.entrySet().iterator();
                KeyValuePair cur;
                while (iterator.hasNext()) {
                    cur = (KeyValuePair) iterator.next();
                    PdfDictionary5 entry = null;
                    if (cur.getValue() instanceof PdfReference2) {
                        entry = TypeUtil.cast(TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject(), PdfDictionary5.class);
                    } else if (cur.getValue() instanceof SecurityState) {
                        entry = new PdfDictionary5();
                    } else {
                        entry = TypeUtil.cast(cur.getValue(), PdfDictionary5.class);
                    }
                    // An entry with its own Resources, inline or by reference, adds its fonts and
                    // XObjects; for example, a form XObject whose Resources hold font F1 adds F1.
                    // Any entry without Resources stops the descent after this pass, even when
                    // other entries had them.
                    if (entry != null && entry.containsKey("Resources")) {
                        PdfDictionary5 dictionary = (entry.get("Resources") instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(entry.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(entry.get("Resources"), PdfDictionary5.class);
                        fonts = mergeInto(fonts, collectFonts((PdfDictionary5) TypeUtil.cast(dictionary, PdfDictionary5.class), page));
                        fonts = mergeInto(fonts, collectXObjects(TypeUtil.cast(dictionary, PdfDictionary5.class)));
                    } else {
                        resources = null;
                    }
                }
            }
        }
        return fonts;
    }

    /**
     * Builds a name-to-font map from three sources, in this order: the Font entry of resources,
     * the fonts in the Resources of referenced XObjects, and the Font entry of the page's Parent
     * node. Returns an empty map when resources is null.
     */
    public Dictionary collectFonts(PdfDictionary5 resources, PdfPageBase page) {
        Dictionary fonts = new Dictionary();
        if (resources != null) {
            PdfObject3 rfont = resources.get("Font");
            if (rfont != null) {
                PdfDictionary5 fontDir = (rfont instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(rfont, PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(rfont, PdfDictionary5.class);
                if (fontDir != null) {
                    {
                        Iterator iterator = fontDir.entrySet().iterator();
                        KeyValuePair cur;
                        while (iterator.hasNext()) {
                            cur = (KeyValuePair) iterator.next();
                            if (cur.getValue() instanceof PdfReference2) {
                                // A referenced font is resolved before wrapping; each entry
                                // becomes a PdfFontWrapper under its name.
                                fonts.addItem(((PdfName) cur.getKey()).getName(), new PdfFontWrapper(TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject()));
                            } else {
                                fonts.addItem(((PdfName) cur.getKey()).getName(), new PdfFontWrapper((PdfObject3) cur.getValue()));
                            }
                        }
                    }
                }
            }
            if (resources.containsKey("XObject")) {
                PdfDictionary5 xObject = (resources.get("XObject") instanceof PdfDictionary5) ? (PdfDictionary5) TypeUtil.cast(resources.get("XObject"), PdfDictionary5.class) : ((resources.get("XObject") instanceof PdfReference2) ? (PdfDictionary5) TypeUtil.cast(TypeUtil.cast(resources.get("XObject"), PdfReference2.class).getObject(), PdfDictionary5.class) : null);
                {
                    Iterator iterator = xObject.entrySet().iterator();
                    KeyValuePair cur;
                    while (iterator.hasNext()) {
                        cur = (KeyValuePair) iterator.next();
                        // Only XObject entries stored as references are examined, so inline
                        // XObject dictionaries are not searched for fonts here.
                        if (cur.getValue() instanceof PdfReference2) {
                            PdfDictionary5 entry = null;
                            if (cur.getValue() instanceof PdfReference2) {
                                entry = TypeUtil.cast(TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject(), PdfDictionary5.class);
                            } else if (cur.getValue() instanceof PdfDictionary5) {
                                entry = TypeUtil.cast(cur.getValue(), PdfDictionary5.class);
                            }
                            if (entry != null && entry.containsKey("Resources")) {
                                PdfDictionary5 dictionary = (entry.get("Resources") instanceof PdfDictionary5) ? TypeUtil.cast(entry.get("Resources"), PdfDictionary5.class) : ((entry.get("Resources") instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(entry.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class) : null);
                                if (dictionary != null && dictionary.containsKey("Font")) {
                                    PdfObject3 font = dictionary.get("Font");
                                    PdfDictionary5 fontDictionary = (font instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(font, PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(font, PdfDictionary5.class);
                                    if (fontDictionary != null) {
                                        {
                                            Iterator fontIterator = fontDictionary.entrySet().iterator();
                                            KeyValuePair fontCur;
                                            while (fontIterator.hasNext()) {
                                                fontCur = (KeyValuePair) fontIterator.next();
                                                if (fontCur.getValue() instanceof PdfReference2) {
                                                    // A name that is already present keeps its first
                                                    // font, so the resources' own fonts take precedence
                                                    // over those found in XObjects.
                                                    if (!fonts.containsKey(((PdfName) fontCur.getKey()).getName())) {
                                                        fonts.addItem(((PdfName) fontCur.getKey()).getName(), new PdfFontWrapper(TypeUtil.cast(fontCur.getValue(), PdfReference2.class).getObject()));
                                                    }
                                                } else {
                                                    if (!fonts.containsKey(((PdfName) fontCur.getKey()).getName())) {
                                                        fonts.addItem(((PdfName) fontCur.getKey()).getName(), new PdfFontWrapper((PdfObject3) fontCur.getValue()));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Parent fonts are read through PdfPageResources built from the dereferenced Parent
            // dictionary; the Parent entry is cast as a reference.
            PdfObject3 parent = page.getPageDictionary().get("Parent");
            if (parent != null) {
                PdfObject3 parentPageDict = TypeUtil.cast(parent, PdfReference2.class).getObject();
                PdfPageResources res = new PdfPageResources((PdfDictionary5) TypeUtil.cast(parentPageDict, PdfDictionary5.class));
                PdfObject3 pfonts = res.get("Font");
                if (pfonts != null) {
                    PdfDictionary5 fontDir = (PdfDictionary5) TypeUtil.cast(pfonts, PdfDictionary5.class);
                    if (fontDir != null) {
                        {
                            Iterator iterator = fontDir.entrySet().iterator();
                            KeyValuePair cur;
                            while (iterator.hasNext()) {
                                cur = (KeyValuePair) iterator.next();
                                if (cur.getValue() instanceof PdfDictionary5) {
                                    fonts.addItem(((PdfName) cur.getKey()).getName(), TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject());
                                }
                                fonts.addItem(((PdfName) cur.getKey()).getName(), new PdfFontWrapper((PdfObject3) cur.getValue()));
                            }
                        }
                    }
                }
            }
        }
        return fonts;
    }

    /**
     * 收集资源字典中的字体对象
     */
    public Dictionary collectPageFonts(PdfDictionary5 resources) {
        Dictionary fonts = new Dictionary();
        // Unlike collectFonts, only the direct Font entry is read, with no XObject or Parent
        // lookup. Null resources or a missing Font entry give an empty dictionary.
        PdfObject3 rfont = resources != null ? resources.get("Font") : null;
        if (resources != null && rfont != null) {
            PdfDictionary5 fontDir = (rfont instanceof PdfReference2) ? TypeUtil.cast(TypeUtil.cast(rfont, PdfReference2.class).getObject(), PdfDictionary5.class) : TypeUtil.cast(rfont, PdfDictionary5.class);
            if (fontDir != null) {
                {
                    Iterator iterator = fontDir.entrySet().iterator();
                    KeyValuePair cur;
                    while (iterator.hasNext()) {
                        cur = (KeyValuePair) iterator.next();
                        if (cur.getValue() instanceof PdfReference2) {
                            fonts.addItem(((PdfName) cur.getKey()).getName(), new PdfFontWrapper(TypeUtil.cast(cur.getValue(), PdfReference2.class).getObject()));
                        } else {
                            fonts.addItem(((PdfName) cur.getKey()).getName(), new PdfFontWrapper((PdfObject3) cur.getValue()));
                        }
                    }
                }
            }
        }
        return fonts;
    }

    // endregion

    // region Helpers

    public PdfKeyLookup mergeInto(PdfKeyLookup left, Dictionary<String, Object> right) {
        {
            // Adds every entry of right into left and returns left itself, so callers can reassign
            // the result. PdfResource values, as produced by collectXObjects, are stored under
            // their name with the string from AppearanceKeys.decodeString appended; all other
            // values keep their bare name.
            Iterator<KeyValuePair<String, Object>> iterator = right.iterator();
            KeyValuePair<String, Object> cur;
            while (iterator.hasNext()) {
                cur = iterator.next();
                if (cur.getValue() instanceof PdfResource) {
                    left.add(cur.getKey() + AppearanceKeys.decodeString(""), cur.getValue());
                } else {
                    left.add(cur.getKey(), cur.getValue());
                }
            }
        }
        return left;
    }

    /**
     * Replaces #xx escapes, as used in PDF names, with the character of that hex code, and returns
     * input unchanged when it has no '#'. For "A#20B": 'A' is copied, "20" parses to 32 and
     * appends a space, then 'B' is copied, giving "A B".
     */
    public String decodeHexEscapes(String input) {
        String result = input;
        if (input.contains("#")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0, j = 0; i < input.length(); ) {
                // j marks the current character and i the next position; a '#' consumes itself
                // plus the two characters after it. With fewer than two characters after '#',
                // substring throws StringIndexOutOfBoundsException, and non-hex digits make
                // parseInt throw NumberFormatException.
                if (input.charAt(j) == '#') {
                    String hex = input.substring(j + 1, (j + 1) + 2);
                    builder.append((char) Integer.parseInt(hex, 16));
                    i = (j + 1) + 2;
                    j = i;
                } else {
                    i = j + 1;
                    builder.append(input.charAt(j));
                    j = i;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // endregion
}
