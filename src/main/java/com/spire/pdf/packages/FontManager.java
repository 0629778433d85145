/*
 * Turns a requested family name and style into a text layout face, building each family on first
 * use from font descriptors that are read lazily from the configured sources and then cached by
 * name. findFont tries the cache, then a platform-specific substitution table filled in the
 * constructor, then one of four keyword replacements or the name minus its last word, and then a
 * fixed fallback family. getFontWithFallback adds a caller fallback, the default family and the
 * first loadable descriptor to that chain, and throws when all of them fail. Callers can also
 * register placeholder families by raw bytes, user objects or aliases, which loadAllFonts later
 * fills from their stored bytes. One lock guards the lazy initialization, and setSources or reset
 * discards the cache, the descriptors and the registered names.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

// Resolves font family names to loaded fonts, with platform-specific substitutions.
public class FontManager extends ArgStringCipher
{
    private static final String freeMonoName = "FreeMono";

    private static final String freeSerifName = "FreeSerif";

    private static final String garudaName = "Garuda";

    /**
     * Sources scanned for descriptors; always a private copy of the array given to setSources, and
     * null after reset.
     */
    private FontSet[] fontSources;

    /**
     * Family used by getDefaultFont; setDefaultFamily stores an empty string when given null.
     */
    private String defaultFamily = "Times New Roman";
    
    /**
     * Registered names, keyed by the name or alias given at registration and mapping to the
     * fontCache key; created on first use and read by loadAllFonts and reset.
     */
    private Hashtable<String, String> familyNames;

    /**
     * Four encoded keywords whose match index, 0 to 3, picks a replacement name in findFont.
     */
    private static final KeywordTable familyKeywords;

    
    /**
     * Every face read from the current sources; null until the first scan and again after
     * setSources or reset, which forces a rescan.
     */
    private ArrayList descriptors;

    /**
     * Family name to replacement family, tried once when the requested name yields no face; filled
     * only by the constructor, so it stays empty after reset.
     */
    private IDictionary substitutions = CollectionFactory.createDictionary();

    /**
     * Family name to built or registered family. A name that matched no descriptor is still
     * cached, as a family without faces, so later lookups skip the descriptor scan for it.
     */
    public IDictionary fontCache = CollectionFactory.createDictionary();

    /**
     * Monitor for every lazy initialization and for source changes; Java monitors are reentrant,
     * so getFirstAvailableFont can hold it while getCachedFont locks it again.
     */
    private Object lock = new Object();

    static {
        familyKeywords = new KeywordTable(XorDeobf3.deobf(""), XorDeobf4.deobf(""), XorDeobf3.deobf(""), XorDeobf4.deobf(""));
    }

    public FontManager() {
        // The platform test picks which table this instance gets; keys and replacements are
        // literal or encoded family names.
        if (PsSystem.isLinux()) {
            this.substitutions.addItem("Arial", "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeMono");
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem("Helvetica", XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem("Times New Roman", "FreeSerif");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeMono");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeMono");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeMono");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeMono");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeMono");
            this.substitutions.addItem("Courier", "FreeMono");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Garuda");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf3.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem("Microsoft Sans Serif", XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), "FreeSerif");
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
        }
        else {
            this.substitutions.addItem(XorDeobf3.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Arial");
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem("Courier", XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf("")
                    , XorDeobf4.deobf(""));
            this.substitutions.addItem("Helvetica", "Arial");
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), XorDeobf4.deobf(""));
            this.substitutions.addItem(XorDeobf3.deobf(""), "Microsoft Sans Serif");
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), XorDeobf3.deobf(""));
            this.substitutions.addItem(XorDeobf4.deobf(""), "Times New Roman");
            this.substitutions.addItem(XorDeobf3.deobf("")
                    , "Times New Roman");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Times New Roman");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Times New Roman");
            this.substitutions.addItem(XorDeobf4.deobf(""), "Times New Roman");
            this.substitutions.addItem(XorDeobf3.deobf(""), "Times New Roman");
        }
        // Installs the built-in source, so the first descriptor scan has a non-null source array
        // to read.
        this.initDefaultSources();
    }

    private FontFamily3 buildFont(String familyName) {
        // Picks the descriptors that name the family, collapses those that share a key into one
        // preferred descriptor each, then loads a face from each survivor.
        ArrayList descriptors0 = this.findDescriptors(familyName);
        com.spire.ms.System.Collections.Hashtable uniqueDescriptors = this.indexByKey(descriptors0);
        return this.loadFromDescriptors(familyName, uniqueDescriptors);
    }

    private TextLayoutContext getCachedFont(String name, int style) {
        // Checked once without the lock, then again inside it, so that two threads that miss at
        // the same time build the family only once.
        FontFamily3 rgns = (FontFamily3) this.fontCache.get_Item(name);
        if (rgns == null) {
             synchronized (this.lock) {
                 rgns = (FontFamily3) this.fontCache.get_Item(name);
                 if (rgns == null) {
                    // A build that throws caches nothing and yields null, so a later call retries
                    // it.
                    try {
                        rgns = this.buildFont(name);
                        this.fontCache.addItem(name, rgns);
                    }
                    catch (Exception ex) {
                        return null;
                    }

                 }
            }
        }

        // The style argument is passed through unchanged; findFont callers pass their font kind
        // here.
        return rgns.getFace(style, false);
    }

    private com.spire.ms.System.Collections.Hashtable indexByKey(ArrayList descriptors) {
        com.spire.ms.System.Collections.Hashtable hashtable = new com.spire.ms.System.Collections.Hashtable();
        // Descriptors are grouped by their getAuthor() value, and pickBetter(current, stored)
        // settles each clash, so with three alike the winner of the first pair is then compared
        // with the third.
        for (FontFace fontDescriptor : (Iterable<FontFace>) descriptors) {
            FontFace fontDescriptor2 = (FontFace) hashtable.get(fontDescriptor.getAuthor());
            if (fontDescriptor2 == null) {
                hashtable.put(fontDescriptor.getAuthor(), fontDescriptor);
            }
            else {
                hashtable.put(fontDescriptor.getAuthor(), this.pickBetter(fontDescriptor, fontDescriptor2));
            }
        }
        return hashtable;
    }

    // Keeps a unless only b is embedded, or a is CID-keyed and b is not.
    private FontFace pickBetter(FontFace a, FontFace b) {
        FontFace fontDescriptor = a;
        // Worked cases: if a alone is embedded, a is kept even when it is CID-keyed; if b alone is
        // embedded, b wins; with equal embedding, b wins only if a is CID-keyed and b is not, and
        // otherwise a is kept, which indexByKey passes as the newer descriptor.
        if (!a.isEmbedded() || b.isEmbedded()) {
            if (b.isEmbedded() && !a.isEmbedded()) {
                fontDescriptor = b;
            }
            else if (a.isCid() && !b.isCid()) {
                fontDescriptor = b;
            }
        }
        return fontDescriptor;
    }

    private ArrayList collectDescriptors() {
        // The archives of every source are gathered first, then all of them are read by one reader
        // instance.
        ArrayList archives = new ArrayList();
        FontSet[] fontSources = this.fontSources;
        int i = 0;
        for (int length = fontSources.length; i < length; ++i) {
            archives.addRange(fontSources[i].getSourceList());
        }

        ArrayList result = new ArrayList();
        TrueTypeFontProcessor trueTypeFontReader = new TrueTypeFontProcessor();
        for (PdfValueBase archive : (Iterable<PdfValueBase>) archives) {
            // An archive that cannot be read is printed and skipped, so one bad file never stops
            // the scan, and the result may be empty.
            try {
                FontFace[] descriptors = trueTypeFontReader.readFonts(archive);
                result.addRange(descriptors);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    private ArrayList findDescriptors(String familyName) {
        ArrayList results = new ArrayList();
        // Family names are matched first, and alias tables are searched only when no name table
        // matched, so an alias never adds faces to a family found by name.
        for (FontFace fontDescriptor : (Iterable<FontFace>) this.getDescriptors()) {
            if (fontDescriptor.getNameTable().containsKey(familyName)) {
                results.addItem(fontDescriptor);
            }
        }

        if (results.size() == 0) {
            for (FontFace descriptor : (Iterable<FontFace>) this.getDescriptors()) {
                if (descriptor.getAliasTable().containsKey(familyName)) {
                    results.addItem(descriptor);
                }
            }
        }
        return results;
    }

    private FontFamily3 loadFromDescriptors(String familyName, com.spire.ms.System.Collections.Hashtable descriptors) {
        // The family is created even when the map is empty, which gives a family with no faces;
        // each descriptor's source is loaded by a fresh reader, with getFallbackName() as the
        // second argument.
        FontFamily3 font = new FontFamily3(familyName);
        for (FontFace value : (Collection<FontFace>) descriptors.values()) {
            FontFace descriptor = value;
            TrueTypeFontProcessor trueTypeFontReader = new TrueTypeFontProcessor();
            TextLayoutContext f = null;
            try {
                f = trueTypeFontReader.loadFontSource(descriptor.getSource(), descriptor.getFallbackName());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            font.addFace(f);
        }

        return font;
    }

    private ArrayList getDescriptors() {
        // Double-checked lazy scan: the first caller pays for reading every source, and later
        // callers share the list until setSources or reset clears it.
        if (this.descriptors == null) {
            synchronized (this.lock) {
                if (this.descriptors == null) {
                    this.descriptors = this.collectDescriptors();
                }
            }
        }
        return this.descriptors;
    }


    public void initDefaultSources() {
        // Replaces any current sources, which through setSources also empties the cache and the
        // registered names.
        BuiltInFontSource builtInFontSource = new BuiltInFontSource();
        this.setSources(new FontSet[] { builtInFontSource });
    }

    public Hashtable<String, String> getFamilyNames() {
        // Created lazily under the lock because reset sets it back to null.
        if (this.familyNames == null) {
            synchronized (this.lock) {
                if (this.familyNames == null) {
                    this.familyNames = new Hashtable<String, String>();
                }
            }
        }
        return this.familyNames;
    }

    public Object getFontUserObject(String familyName) {
        // Only an already cached family gives an object; nothing is built here, so an uncached
        // name returns null.
        FontFamily3 font = (FontFamily3)this.fontCache.get_Item(familyName);
        if (font != null) {
            return font.familyData;
        }
        return null;
    }

    public TextLayoutContext findFont(String familyName, int fontKind, boolean exactOnly) {
        // Example: with exactOnly false, a request for "Foo Bold" that is not cached, has no
        // substitution and matches no keyword is retried as "Foo", and if that also gives no face
        // it ends at the fixed fallback family.
        TextLayoutContext font = this.getCachedFont(familyName, fontKind);
        if (font == null) {
            // The substitution is applied once; the replacement's own substitution is not
            // followed.
            if (this.substitutions.contains(familyName)) {
                String substitutedName = (String) this.substitutions.get_Item(familyName);
                font = this.getCachedFont(substitutedName, fontKind);
            }
            if (font == null) {
                String ident = null;
                String name = null;
                {
                    // Indices 0 to 3 pick one of four fixed replacement names; any other index
                    // takes the default branch.
                    switch (familyKeywords.findIndex(familyName)) {
                    case 0 :
                        ident = XorDeobf4.deobf("");
                        name = ident;
                        break;
                    case 1 :
                        ident = XorDeobf3.deobf("");
                        name = ident;
                        break;
                    case 2 :
                        ident = XorDeobf4.deobf("");
                        name = ident;
                        break;
                    case 3 :
                        ident = XorDeobf3.deobf("");
                        name = ident;
                        break;
                    default:
                        // fall back to the name without its last word
                        int lastSpace = familyName.lastIndexOf(' ');
                        // Only one word is dropped, not repeatedly; with no space, ident and name
                        // both stay null.
                        if (lastSpace >= 0) {
                            ident = familyName.substring(0, lastSpace);
                            name = ident;
                            break;
                        }
                        name = null;
                        break;
                    }
                }
                if (ByteCodec3.isNonEmpty(ident)) {
                    font = this.getCachedFont(name, fontKind);
                }
                // exactOnly stops here so that getFontWithFallback can try the caller's own
                // fallback before this fixed one.
                if (font == null && !exactOnly) {
                    // last resort: a fixed fallback family
                    font = this.getCachedFont(XorDeobf4.deobf(""), fontKind);
                }
            }
        }
        return font;
    }

    public TextLayoutContext getFirstAvailableFont() {
        // Holds the lock for the whole walk so setSources cannot swap the descriptor list midway;
        // each descriptor's family is fetched or built in style 0, and the first one that yields a
        // face wins.
        synchronized (this.lock) {
            Iterator iterator = this.getDescriptors().iterator();
            while (iterator.hasNext()) {
                FontFace fontDescriptor = (FontFace) iterator.next();
                TextLayoutContext font = this.getCachedFont(fontDescriptor.getFamilyName(), 0);
                if (font != null) {
                    return font;
                }
            }
            return null;
        }
    }

    public void reset() {
        // Only families recorded in familyNames are disposed; other cached families are just
        // dropped by the clear below.
        Iterator iterator = this.getFamilyNames().values().iterator();
        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            FontFamily3 font = (FontFamily3)this.fontCache.get_Item(s);
            font.dispose();
        }
        this.fontCache.clear();
        // Substitutions are never refilled and the sources become null, so initDefaultSources or
        // setSources must run before any lookup that scans descriptors, since collectDescriptors
        // reads the length of the source array.
        this.substitutions.clear();
        this.fontSources = null;
        this.descriptors = null;
        if (this.familyNames != null) {
            this.familyNames.clear();
        }
        this.familyNames = null;
    }

    public String getDefaultFamily() {
        return this.defaultFamily;
    }

    public TextLayoutContext getDefaultFont(int fontKind) {
        // Uses the non-exact search, so an unknown default family still falls through to the fixed
        // fallback family.
        return this.findFontByName(this.defaultFamily, fontKind);
    }

    public void registerObject(String familyName, Object userObject) {
        FontFamily3 hti = (FontFamily3)this.fontCache.get_Item(familyName);
        // Does nothing when the name is already cached, so an existing family keeps its data and
        // no name is recorded.
        if (hti == null) {
            hti = new FontFamily3(familyName);
            hti.setPlaceholder(true);
            hti.setData(userObject);
            this.fontCache.addItem(familyName, hti);
            this.getFamilyNames().put(familyName, familyName);
        }
    }

    public FontSet[] getSources() {
        synchronized (this.lock) {
            // Returns a copy, so editing the returned array leaves the sources unchanged; changes
            // must go through setSources.
            return this.fontSources.clone();
        }
    }

    public void registerFontData(String familyName, byte[] fontData, boolean overwrite) {
        FontFamily3 family = (FontFamily3)this.fontCache.get_Item(familyName);
        // A new name gets a placeholder family, which loadAllFonts later turns into a face.
        if (family == null) {
            family = new FontFamily3(familyName);
            family.setPlaceholder(true);
            this.fontCache.addItem(familyName, family);
            this.getFamilyNames().put(familyName, familyName);
        }
        // Example: registering bytes twice with overwrite false keeps the first bytes, while
        // overwrite true loads the second ones.
        if (overwrite || family.fontData == null) {
             family.loadData(fontData);
        }
    }

    public void setSources(FontSet[] sources) {
        // Rejected before the lock is taken, so the current sources stay as they were.
        if (sources == null) {
            throw new NullPointerException(XorDeobf4.deobf(""));
        }
        synchronized (this.lock) {
            // A copy is stored so that later edits to the caller's array have no effect, and the
            // descriptor list is dropped to force a rescan.
            this.fontSources = sources.clone();
            this.descriptors = null;
            Iterator dictEnumerator = this.fontCache.getKeys().iterator();
            while (dictEnumerator.hasNext()) {
                // Stored font bytes are cleared on each cached family before the cache is emptied;
                // registered families and names are lost as well, so registrations must follow the
                // last setSources call.
                Object entry = dictEnumerator.next();
                FontFamily3 family = (FontFamily3)this.fontCache.get_Item(entry);
                family.fontData = null;
            }
            this.fontCache.clear();
            this.getFamilyNames().clear();
        }
    }

    public void setDefaultFamily(String familyName) {
        if (familyName == null) {
            familyName = "";
        }
        // Because null becomes an empty string, getDefaultFamily never returns null.
        this.defaultFamily = familyName;
    }

    public TextLayoutContext findFontByName(String name, int fontKind) {
        return this.findFont(name, fontKind, false);
    }
    

    public void registerAlias(String alias, String familyName, Object userObject) {
        FontFamily3 family = (FontFamily3)this.fontCache.get_Item(familyName);
        // The alias is recorded only when the family is created here and the alias is not yet
        // taken, so a second alias for an already cached family records nothing.
        if (family == null) {
            family = new FontFamily3(familyName);
            family.setPlaceholder(true);
            family.setData(userObject);
            this.fontCache.addItem(familyName, family);
            if (!this.getFamilyNames().containsKey(alias)) {
                this.getFamilyNames().put(alias, familyName);
            }
        }
    }

    @Override
    public TextLayoutContext getFontWithFallback(String familyName, int fontKind, String fallbackFamily) {
        TextLayoutContext font = null;
        try {
            // Tries the exact name first without the fixed fallback, then the caller's fallback
            // family, then the default family, then the first face any source yields; each failure
            // is printed and the next step runs.
            font = this.findFont(familyName, fontKind, true);
        }
        catch (Exception exp) {
            exp.printStackTrace();
        }
        if (font == null && ByteCodec3.isNonEmpty(fallbackFamily)) {
            try {
                font = this.findFontByName(fallbackFamily, fontKind);
            }
            catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        if (font == null) {
            try {
                font = this.getDefaultFont(fontKind);
            }
            catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        if (font == null) {
            try {
                font = this.getFirstAvailableFont();
            }
            catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        if (font == null) {
            // Reached only when every step returned null or threw.
            throw new IllegalStateException(XorDeobf3.deobf(""));
        }
        return font;
    }

    /**
     * The font of the family in the given size and style, measured from the face found for the
     * family (the default or first available face where the family has none).
     */
    public FontInfo getFont(String familyName, float size, int styleFlags) {
        // styleFlags serves both as the measured style and as the font kind for the lookup, and no
        // caller fallback is given.
        return new FontInfo(size, styleFlags, this.getFontWithFallback(familyName, styleFlags, null));
    }

    public void loadAllFonts() {
        // Each key is the registered name or alias and each value the fontCache key, so an alias
        // is loaded from the bytes of its target family.
        for (Map.Entry<String, String> entry : this.getFamilyNames().entrySet()) {
            String familyName = entry.getValue();
            FontFamily3 desc = (FontFamily3)this.fontCache.get_Item(familyName);
            TrueTypeFontProcessor trueTypeFontReader = new TrueTypeFontProcessor();
            TextLayoutContext font = null;
            try {
                font = trueTypeFontReader.loadFontBytes(desc.fontData, entry.getKey(), entry.getValue());
                // Only a PdfFontImpl user object supplies flags: its isEmbedded and isSymbolic
                // results are copied onto the face through setStretched and setDone.
                if (desc.familyData != null && desc.familyData instanceof PdfFontImpl) {
                    PdfFontImpl externalFont = (PdfFontImpl)desc.familyData;
                    font.setStretched(externalFont.isEmbedded());
                    font.setDone(externalFont.isSymbolic());
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            desc.addFace(font);
            // Marks the family as loaded, so it no longer counts as a placeholder.
            desc.setPlaceholder(false);
        }
    }
}
