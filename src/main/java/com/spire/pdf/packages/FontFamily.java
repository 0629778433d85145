/*
 * Resolves named font families against a registry of font faces, trying a case-insensitive alias
 * when a name is missing. It exposes a style's metrics in units of a 2048-unit em by deriving the
 * base font at size 4096 and halving each value. For text the base font cannot draw, findFallback
 * uses the ranges from getScriptRanges to find the scripts of the undrawable characters, then
 * returns a font built from the first candidate name whose pre-resolved face can draw the whole
 * text. The static tables depend on declaration order: the name arrays come first, scriptNameTable
 * copies them, and scriptFontTable resolves faces from scriptNameTable. The static block fills the
 * alias map before it builds the generic families, whose constructors look names up through the
 * registry and the aliases.
 */
package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Equality and hash code follow the stored name with letter case ignored, so families that differ
 * only in the case of their names are equal. copy() returns a shallow clone that shares the base
 * font face and the cached metrics of the original.
 */
public final class FontFamily implements Cloneable {


    /**
     * getAscentLimit and getDescentLimit return these values as they are, for every style; neither
     * value is derived from the font.
     */
    private static final int ascentLimit = 571;
    private static final int descentLimit = 2048;
    /**
     * Metrics of the base font derived at size 4096; filled by deriveFont and replaced each time
     * it derives for a nonzero style.
     */
    private FontMetrics derivedFont = null;

    /**
     * Not part of scriptNameTable, so neither createCidFont nor findFallback reads it; it is
     * handed out only as a copy by getCommonNameArray.
     */
    private static final String[] commonNames = {StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode(""), ""};

    /*
     * Font family names tried for each script; the arrays are listed in
     * scriptNameTable in the order of the script ordinals.
     */
    private static final String[] cjkNames = {StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode("")};
    private static final String[] arabicNames = {"", "", TextDecoder.decode(""),
        StringDecoder.decode(""),
        TextDecoder.decode(""),
        StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), ""};
    private static final String[] thaiNames = {"", TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode("")};
    private static final String[] thaiMarkNames = {StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""), ""};
    private static final String[] devanagariNames = {StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode("")};
    private static final String[] tamilNames = {StringDecoder.decode("")};
    private static final String[] teluguNames = {TextDecoder.decode("")};
    private static final String[] tibetanNames = {StringDecoder.decode("")};
    private static final String[] mongolianNames = {TextDecoder.decode("")};
    private static final String[] ethiopicNames = {StringDecoder.decode("")};
    private static final String[] syriacNames = {TextDecoder.decode("")};
    private static final String[] thaanaNames = {StringDecoder.decode("")};
    private static final String[] armenianNames = {TextDecoder.decode("")};
    private static final String[] georgianNames = {StringDecoder.decode("")};
    private static final String[] superscriptNames = {TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode("")};
    private static final String[] subscriptNames = {StringDecoder.decode(""),
        TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), "", TextDecoder.decode("")};
    private static final String[] laoNames = {StringDecoder.decode("")};
    private static final String[] khmerNames = {TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode("")};
    private static final String[] hiraganaNames = {StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode("")};
    private static final String[] katakanaNames = {TextDecoder.decode(""), StringDecoder.decode(""),
        TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode("")};
    private static final String[] yiNames = {StringDecoder.decode("")};
    private static final String[] cherokeeNames = {TextDecoder.decode("")};
    private static final String[] syllabicNames = {StringDecoder.decode("")};
    private static final String[] jamoNames = {TextDecoder.decode(""),
        StringDecoder.decode(""), "", TextDecoder.decode("")};
    private static final String[] fullwidthNames = {StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""),
        StringDecoder.decode("")};
    private static final String[] bengaliNames = {TextDecoder.decode("")};
    private static final String[] gujaratiNames = {StringDecoder.decode("")};
    private static final String[] kannadaNames = {TextDecoder.decode("")};
    private static final String[] malayalamNames = {StringDecoder.decode("")};
    private static final String[] oriyaNames = {TextDecoder.decode("")};
    private static final String[] sinhalaNames = {StringDecoder.decode("")};
    private static final String[] hangulNames = {TextDecoder.decode(""),
        StringDecoder.decode(""), TextDecoder.decode(""), ""};
    private static final String[] defaultNames = {StringDecoder.decode("")};

    /**
     * Script-specific font family name collections; the last entry is the default one.
     */
    private static String[][] scriptNameTable = {
        FontFamily.getCjkNameArray(),
        FontFamily.getArabicNameArray(),
        FontFamily.getThaiNameArray(),
        FontFamily.getDevanagariNameArray(),
        FontFamily.getTamilNameArray(),
        FontFamily.getTeluguNameArray(),
        FontFamily.getTibetanNameArray(),
        FontFamily.getMongolianNameArray(),
        FontFamily.getEthiopicNameArray(),
        FontFamily.getSyriacNameArray(),
        FontFamily.getThaanaNameArray(),
        FontFamily.getArmenianNameArray(),
        FontFamily.getGeorgianNameArray(),
        FontFamily.getSuperscriptNameArray(),
        FontFamily.getSubscriptNameArray(),
        FontFamily.getLaoNameArray(),
        FontFamily.getKhmerNameArray(),
        FontFamily.getThaiMarkNameArray(),
        FontFamily.getHiraganaNameArray(),
        FontFamily.getKatakanaNameArray(),
        FontFamily.getYiNameArray(),
        FontFamily.getCherokeeNameArray(),
        FontFamily.getSyllabicNameArray(),
        FontFamily.getJamoNameArray(),
        FontFamily.getFullwidthNameArray(),
        FontFamily.getBengaliNameArray(),
        FontFamily.getGujaratiNameArray(),
        FontFamily.getKannadaNameArray(),
        FontFamily.getMalayalamNameArray(),
        FontFamily.getOriyaNameArray(),
        FontFamily.getSinhalaNameArray(),
        FontFamily.getHangulNameArray(),
        FontFamily.getDefaultNameArray()
    };
    /**
     * Fonts resolved for each script; fonts that could not be resolved are left out.
     */
    private static FontFace2[][] scriptFontTable = {
        FontFamily.createCidFont(TextScript.CJK),
        FontFamily.createCidFont(TextScript.Arabic),
        FontFamily.createCidFont(TextScript.Thai),
        FontFamily.createCidFont(TextScript.Devanagari),
        FontFamily.createCidFont(TextScript.Tamil),
        FontFamily.createCidFont(TextScript.Telugu),
        FontFamily.createCidFont(TextScript.Tibetan),
        FontFamily.createCidFont(TextScript.Mongolian),
        FontFamily.createCidFont(TextScript.Ethiopic),
        FontFamily.createCidFont(TextScript.Syriac),
        FontFamily.createCidFont(TextScript.Thaana),
        FontFamily.createCidFont(TextScript.Armenian),
        FontFamily.createCidFont(TextScript.Georgian),
        FontFamily.createCidFont(TextScript.Superscript),
        FontFamily.createCidFont(TextScript.Subscript),
        FontFamily.createCidFont(TextScript.Lao),
        FontFamily.createCidFont(TextScript.Khmer),
        FontFamily.createCidFont(TextScript.ThaiMarks),
        FontFamily.createCidFont(TextScript.Hiragana),
        FontFamily.createCidFont(TextScript.Katakana),
        FontFamily.createCidFont(TextScript.Yi),
        FontFamily.createCidFont(TextScript.Cherokee),
        FontFamily.createCidFont(TextScript.Syllabic),
        FontFamily.createCidFont(TextScript.Jamo),
        FontFamily.createCidFont(TextScript.Fullwidth),
        FontFamily.createCidFont(TextScript.Bengali),
        FontFamily.createCidFont(TextScript.Gujarati),
        FontFamily.createCidFont(TextScript.Kannada),
        FontFamily.createCidFont(TextScript.Malayalam),
        FontFamily.createCidFont(TextScript.Oriya),
        FontFamily.createCidFont(TextScript.Sinhala),
        FontFamily.createCidFont(TextScript.Hangul),
        FontFamily.createCidFont(null)
    };
    /**
     * Per-script multiplier applied to the base size when findFallback switches to a script font;
     * scripts absent from the map get 1.0 from getScriptWeight, and the static block adds only
     * Hangul.
     */
    private static Map<TextScript, Float> weightByScript = new HashMap<TextScript, Float>();
    /**
     * Maps an alias to a real name, keyed case-insensitively through the TreeMap comparator, so a
     * lookup in any letter case finds the same entry, and a later put whose key differs only in
     * case replaces the earlier value.
     */
    private static Map<String, String> aliasMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Set to 0 by every constructor.
     */
    private final int kind;
    private String name;
    /**
     * Face looked up in the font collection; stays null for the constructors that take no name, in
     * which case getBaseFont returns null and getDisplayName falls back to name.
     */
    private FontFace2 fontFace;
    /**
     * Leaves name and fontFace null, so a family made this way has no font to derive metrics from.
     */
    public FontFamily()
    {
        this.kind = 0;
        this.derivedFont = null;
    }

    /**
     * Maps the style number to a family name with getStyleName and resolves it like any other
     * name; 0 and 1 have their own names, and every other value, including 2 and 3, shares the
     * default branch.
     */
    public FontFamily(int style)
    {
        this(FontFamily.getStyleName(style));
    }
    /**
     * Initializes a new instance of the <c>FontFamily</c> class without a font.
     *
     * @param transferIdentity ignored.
     */
    public FontFamily(LongWrapper transferIdentity)
    {
        // Like the no-argument constructor, leaves name, fontFace and derivedFont at their
        // defaults.
        this.kind = 0;
    }
    /**
     * Initializes a new instance of the <c>FontFamily</c> class with the specified name.
     *
     * @param name The name of the new  <see cref="FontFamily"/>.
     */
    public FontFamily(String name)
    {
        // Searches the shared fontRegistry, because the two-argument constructor replaces a null
        // collection with it.
        this(name, null);
    }

    /**
     * Initializes a new instance of the <c>FontFamily</c> class with the specified name and
     * font collection.
     *
     * @param name The name of a <see cref="FontFamily"/> also specified in <i>collection</i>.
     * @param collection The collection of fonts to search.
     */
    public FontFamily(String name, NamedObjectTable collection)
    {
        this.kind = 0;
        this.derivedFont = null;
        // A null name is rejected before any lookup, so the alias map never sees null.
        if(name == null)
        {
            throw new NullValueException("");
        }
        if(collection == null)
        {
            // Without an explicit collection the static registry is used; the static block relies
            // on this when it builds the generic families.
            collection = fontRegistry;
        }
        // The alias is tried only when the given name is missing, so a registry entry wins over an
        // alias of the same name; resolveAlias returns the input unchanged when no alias exists.
        if(!collection.containsEntry(name))
        {
            name = resolveAlias(name);
        }
        // This second check covers both an unknown name and an alias whose target is also absent;
        // the exception carries the name after alias resolution.
        if (!collection.containsEntry(name)) {
            throw new ArgumentException(
                    StringUtils2.format(
                            TextDecoder.decode(""), name), name);
        }
        this.fontFace = collection.getEntry(name);
        // The stored name comes from the face, so it can differ from the requested name, for
        // example when an alias was followed; equals and hashCode use this stored name.
        this.name = this.fontFace.getFontName();
    }

    public static String[] getArabicNameArray() {
        // Every name-array getter returns a clone, so callers and scriptNameTable each hold their
        // own array and cannot change the static lists through it.
        return arabicNames.clone();
    }
    public static String[] getGeorgianNameArray() {
        return georgianNames.clone();
    }
    /**
     * Returns the <see cref="FontFamily"/> objects of the current font registry.
     *
     * @param lc Must not be null.
     *
     * @return An array of <see cref="FontFamily"/> objects.
     */
    public static FontFamily[] getFamilies(Object lc) {
        // After the null check, the result is the same registry listing that getAllFamilies
        // returns.
        if (lc == null) {
            throw new NullValueException(StringDecoder.decode(""));
        }
        return fontRegistry.buildEntries();
    }

    public static String[] getCjkNameArray() {
        return cjkNames.clone();
    }
    /**
     * Determines whether all of the first 100 characters of the text belong to the
     * ranges of the specified script.
     *
     * @param ch The text to check.
     *
     * @return <b>true</b> if the characters are in the script's ranges or no script is given;
     *         otherwise <b>false</b>.
     */
    public static boolean supportsText(String ch, TextScript script) {
        // A null script accepts any text without looking at it, even null text; with a non-null
        // script, a null string fails at toCharArray.
        boolean result = false;
        if(script == null)
        {
            result = true;
        }
        else
        {
            char[] charArr = ch.toCharArray();
            // Only the first 100 characters are examined, so characters beyond that can never
            // cause a false result.
            int length = Math.min(charArr.length, 100);
            int[][] ranges = FontFamily.getScriptRanges(script);
            // A script with no ranges yields false, because result is still false at this point.
            if(ranges != null)
            {
                for(int i = 0; i < length; i++)
                {
                    boolean inRange = false;
                    for(int j = 0; j < ranges.length; j++)
                    {
                        // Ranges are inclusive at both ends; a character that falls in any one
                        // range is enough.
                        if(charArr[i] < ranges[j][0] ||
                           charArr[i] > ranges[j][1])
                        {
                            continue;
                        }
                        inRange = true;
                        break;
                    }

                    if(!inRange)
                    {
                        // One character outside every range ends the check with false. For Thai,
                        // the letter 3585 passes, while the mark 3633 fails because marks sit in
                        // the separate ThaiMarks range.
                        return result;
                    }
                }

                // Reached when every examined character matched, and also for empty text, where
                // the loop runs zero times.
                result = true;
            }
        }

        return result;
    }

    public static String[] getCommonNameArray() {
        return commonNames.clone();
    }
    public static String[] getCherokeeNameArray() {
        return cherokeeNames.clone();
    }
    public static String[] getKatakanaNameArray() {
        return katakanaNames.clone();
    }
    public static String[] getKannadaNameArray() {
        return kannadaNames.clone();
    }

    /**
     * Creates a new copy of <see cref="SANS_SERIF"/>.
     *
     * @return A copy of <see cref="SANS_SERIF"/>.
     */
    public static FontFamily getSansSerif() {
        // Returns a shallow copy, so the caller gets its own FontFamily that still shares the face
        // with SANS_SERIF.
        return ((FontFamily)SANS_SERIF.copy());
    }
    public static String[] getHangulNameArray() {
        return hangulNames.clone();
    }
    public static String[] getDevanagariNameArray() {
        return devanagariNames.clone();
    }

    /**
     * Returns all the <see cref="FontFamily"/> objects registered
     * with the current font registry.
     *
     */
    public static FontFamily[] getAllFamilies()
    {
        return fontRegistry.buildEntries();
    }
    public static String[] getSinhalaNameArray() {
        return sinhalaNames.clone();
    }
    public static float getScriptWeight(TextScript script) {
        // Hangul returns 1.111 from the static block; any other script, or null, returns 1.0.
        return (weightByScript.containsKey(script)) ?
            weightByScript.get(script).floatValue() :
            1.0f;
    }
    public static String[] getMalayalamNameArray() {
        return malayalamNames.clone();
    }

    /**
     * Calculates derived font metrics for the parameter font style.
     *
     * @param style The font style.
     */
    private FontMetrics deriveFont(int style)
    {
        // Style 0 reuses the cached metrics once they exist; any other style derives afresh on
        // each call and overwrites the cache.
        if(style != 0 || derivedFont == null)
        {
            // applyStyle works on the base font's attributes and returns the map that receives the
            // size below.
            Map attribs = FontCache.applyStyle(
                    this.getBaseFont().getAttributes(), style, true);
            // At size 4096 the integer metrics are twice the 2048-unit em of getEmHeight, which is
            // why every metric getter shifts right by one.
            attribs.put(TextAttribute.SIZE, new Float(4096.0F));
            FontMetrics temp = fontFactory.createHandle(this.getBaseFont().deriveFont(
                    attribs));
            derivedFont = temp;
        }
        return derivedFont;
    }

    /**
     * Returns a font of a script-specific family able to display the text, if the base
     * font cannot display it.
     *
     * @param baseFont The font to check.
     * @param codeSamples The text to display.
     *
     * @return A substitute font if one is found; otherwise <i>baseFont</i>.
     */
    public static FontCache findFallback(FontCache baseFont, String codeSamples)
    {
        // A base font whose family is already one of the default fallback names is returned
        // untouched, without checking the text.
        String[] allNames = FontFamily.getDefaultNameArray();
        TextScript[] scripts = TextScript.values();
        for(int i = 0; i < allNames.length; i++)
        {
            if(allNames[i].equalsIgnoreCase(baseFont.getFamilyName()))
            {
                return baseFont;
            }
        }
        // canDisplayUpTo gives the index of the first character the font cannot draw, or -1 when
        // it can draw all of them, in which case the base font is returned as it is.
        int index = FontCache.getNativeFontOf(baseFont).canDisplayUpTo(codeSamples);
        if(index != -1)
        {
            // One flag per script, indexed by ordinal; values() lists the constants in ordinal
            // order, so position and ordinal agree.
            boolean[] scriptFlags = new boolean[scripts.length];
            for(int k = 0; k < scripts.length; k++)
            {
                scriptFlags[scripts[k].ordinal()] = false;
            }

            int scriptCount = 0;
            char[] codeSampleArr = codeSamples.toCharArray();
            int limit = Math.min(codeSampleArr.length, 100);
            // Scans from the first undrawable character up to the 100th, stopping early once every
            // script has been flagged. Each character flags every script whose ranges contain it,
            // and scripts already flagged are not checked again.
            while(index < limit && scriptCount < scriptFlags.length)
            {
                for(int j = 0; j < scripts.length; j++)
                {
                    TextScript script = scripts[j];
                    if(scriptFlags[script.ordinal()]) {
                        continue;
                    }
                    int[][] ranges = FontFamily.getScriptRanges(script);
                    // Scripts without ranges can never be flagged.
                    if(ranges == null)
                    {
                        continue;
                    }
                    for(int p = 0; p < ranges.length; p++)
                    {
                        if(codeSampleArr[index] < ranges[p][0] ||
                           codeSampleArr[index] > ranges[p][1])
                        {
                            continue;
                        }
                        scriptFlags[script.ordinal()] = true;
                        scriptCount++;
                        break;
                    }
                }

                index++;
            }
            FontCache resultFont;
            FontFamily defaultFamily = FontFamily.getSansSerif();
            // A size-10 font of the sans-serif family, used only for its family name in the test
            // below.
            resultFont = new FontCache(defaultFamily, 10.0f);
            for(int j = 0; j < scripts.length; j++)
            {
                // Scripts are tried in ordinal order and names in table order, so the first
                // candidate that passes wins; rows of scriptNameTable and scriptFontTable at the
                // same index belong to the same script.
                for(int j1 = 0; j1 < scriptNameTable[j].length; j1++)
                {
                    // A candidate is skipped when its face reports the sans-serif family although
                    // a different name was requested, when the face cannot draw the whole text, or
                    // when its script was not flagged. Because j stays below scripts.length here,
                    // the last clause reduces to !scriptFlags[j].
                    if((resultFont.getFamilyName().equalsIgnoreCase(
                                scriptFontTable[j][j1].getFamilyName()) &&
                            !resultFont.getFamilyName().equalsIgnoreCase(
                                FontFamily.scriptNameTable[j][j1])) ||
                       scriptFontTable[j][j1].canDisplayUpTo(codeSamples) != -1 ||
                       ((j >= scripts.length || !scriptFlags[j]) &&
                        (j < scripts.length || scriptCount <= 0)))
                    {
                        continue;
                    }
                    // The new font takes the candidate name and keeps the base font's style flags,
                    // unit, encoding and embedding; only the size changes, scaled by the script
                    // weight. A 12-point base becomes 12 × 1.111 = 13.332 for Hangul and stays 12
                    // for the other scripts.
                    String fontName = FontFamily.scriptNameTable[j][j1];
                    float size = baseFont.getSize();
                    float adjustedSize = FontFamily.getScriptWeight(scripts[j]) * size;
                    int fStyle = baseFont.getStyleFlags();
                    int measureUnit = baseFont.getUnit();
                    char codePage = baseFont.getEncoding();
                    boolean bEmbed = baseFont.isEmbedded();
                    baseFont = new FontCache(fontName, adjustedSize, fStyle, measureUnit, codePage, bEmbed);
                    return baseFont;
                }
            }
        }

        // Reached when the text is fully drawable or when no candidate passed every test.
        return baseFont;
    }
    public static String[] getDefaultNameArray() {
        return defaultNames.clone();
    }
    public static String[] getSuperscriptNameArray() {
        return superscriptNames.clone();
    }
    /**
     * Resolves the available fonts of the parameter script.
     *
     * @param scripts The script of font, or null for the default fonts.
     */
    private static FontFace2[] createCidFont(TextScript scripts)
    {
        String[] names;
        // null selects the last row, the default names; otherwise the row is picked by ordinal. So
        // scriptNameTable rows must stay in TextScript ordinal order, and scriptNameTable must be
        // initialized before scriptFontTable, which its position above it ensures.
        if(scripts == null) {
            names = scriptNameTable[scriptNameTable.length - 1];
        } else {
            names = scriptNameTable[scripts.ordinal()];
        }
        List<FontFace2> fonts = new ArrayList<FontFace2>();
        // One new registry per call is shared by every resolution of this script's names.
        EncodingRegistry map = new EncodingRegistry();
        for(int i = 0; i < names.length; i++)
        {
            try
            {
                // A name whose resolution throws is dropped, so a result row can be shorter than
                // its name row, down to empty.
                fonts.add(FontCache.resolveNativeFont(names[i], 10f, map));
            } catch (Exception ex) {
                // fonts that cannot be resolved are skipped
                continue;
            }
        }

        // Copies the faces into an array in resolution order; once a name has been dropped, the
        // index of a face no longer matches the index of its name.
        FontFace2[] result = new FontFace2[fonts.size()];
        for(int i = 0; i < fonts.size(); i++)
        {
            result[i] = fonts.get(i);
        }

        return result;
    }
    public static String[] getFullwidthNameArray() {
        return fullwidthNames.clone();
    }
    public static String[] getThaanaNameArray() {
        return thaanaNames.clone();
    }
    public static String[] getSubscriptNameArray() {
        return subscriptNames.clone();
    }

    public static String getStyleName(int style) {
        String result;
        // Only 0 and 1 have their own names; every other value, negative ones included, takes the
        // default name, so 2 and 3 map to the same family name.
        switch (style) {
        case 0:
            result = TextDecoder.decode("");
            break;
        case 1:
            result = StringDecoder.decode("");
            break;
        default:
            result = StringDecoder.decode("");
            break;
        }
        return result;
    }
    public static FontFamily getMonospace() {
        return ((FontFamily)MONOSPACE.copy());
    }
    public static String[] getEthiopicNameArray()
    {
        return FontFamily.ethiopicNames.clone();
    }
    private String resolveAlias(String name) {
        // The lookup ignores case through the map's comparator; without an alias the name passes
        // through unchanged.
        String res = aliasMap.get(name);
        return (res != null) ? res : name;
    }
    public static String[] getGujaratiNameArray() {
        return gujaratiNames.clone();
    }
    public static String[] getOriyaNameArray() {
        return oriyaNames.clone();
    }
    public static String[] getMongolianNameArray() {
        return mongolianNames.clone();
    }
    public static String[] getBengaliNameArray() {
        return bengaliNames.clone();
    }
    public static String[] getLaoNameArray() {
        return laoNames.clone();
    }
    public static String[] getSyllabicNameArray() {
        return syllabicNames.clone();
    }

    public static String[] getThaiNameArray() {
        return thaiNames.clone();
    }
    public static String[] getThaiMarkNameArray() {
        return thaiMarkNames.clone();
    }
    /**
     * Returns the character ranges of the script, or null for a script without ranges.
     */
    public static int[][] getScriptRanges(TextScript script) {
        int[][] result;
        // Each pair is an inclusive range of UTF-16 code units compared against single char
        // values, so only characters in the Basic Multilingual Plane can match; for example,
        // Hangul covers 44032 to 55203.
        if (script == TextScript.CJK) {
            result = new int[][] { new int[] { 19968, 40911 },
                    new int[] { 63744, 64255 } };
        } else if (script == TextScript.Arabic) {
            result = new int[][] { new int[] { 1536, 1791 },
                    new int[] { 64336, 65023 }, new int[] { 65136, 65279 } };
        } else if (script == TextScript.Thai) {
            // Thai is split in two around 3633 to 3662, which belongs to ThaiMarks, so a mark
            // never counts as Thai and a Thai letter never counts as a mark.
            result = new int[][] { new int[] { 3584, 3632 },
                    new int[] { 3663, 3711 } };
        } else if (script == TextScript.ThaiMarks) {
            result = new int[][] { new int[] { 3633, 3662 } };
        } else if (script == TextScript.Devanagari) {
            result = new int[][] { new int[] { 2304, 2431 },
                        new int[] { 43232, 43263 } };
        } else if (script == TextScript.Tamil) {
            result = new int[][] { new int[] { 2944, 3071 } };
        } else if (script == TextScript.Telugu) {
            result = new int[][] { new int[] { 3072, 3199 } };
        } else if (script == TextScript.Tibetan) {
            result = new int[][]{new int[]{3840, 4095}};
        } else if (script == TextScript.Mongolian) {
            result = new int[][]{new int[]{6144, 6319}};
        } else if (script == TextScript.Ethiopic) {
            result = new int[][]{new int[]{4608, 4991}};
        } else if (script == TextScript.Syriac) {
            result = new int[][]{new int[]{1792, 1871}};
        } else if (script == TextScript.Thaana) {
            result = new int[][]{new int[]{1920, 1983}};
        } else if (script == TextScript.Armenian) {
            result = new int[][]{new int[]{1328, 1423}, new int[]{64275, 64279}};
        } else if (script == TextScript.Georgian) {
            result = new int[][]{new int[]{4256, 4351}};
        } else if (script == TextScript.Superscript) {
            result = new int[][]{new int[]{8304, 8305}, new int[]{8308, 8319}};
        } else if (script == TextScript.Subscript) {
            result = new int[][]{new int[]{8320, 8351}};
        } else if (script == TextScript.Lao) {
            result = new int[][]{new int[]{3712, 3839}};
        }  else if (script == TextScript.Khmer) {
            result = new int[][]{new int[]{6016, 6143}};
        } else if (script == TextScript.Hiragana) {
            result = new int[][]{new int[]{12352, 12447}};
        } else if (script == TextScript.Katakana) {
            result = new int[][]{new int[]{12448, 12543}};
        } else if (script == TextScript.Yi) {
            result = new int[][]{new int[]{40960, 42127}};
        } else if (script == TextScript.Cherokee) {
            result = new int[][]{new int[]{5024, 5119}};
        } else if (script == TextScript.Syllabic) {
            result = new int[][]{new int[]{5120, 5759}};
        } else if (script == TextScript.Jamo) {
            result = new int[][]{new int[]{4352, 4607}, new int[]{12592, 12686}};
        } else if (script == TextScript.Fullwidth) {
            result = new int[][]{new int[]{65281, 65374}, new int[]{65504, 65510}};
        } else if (script == TextScript.Bengali) {
            result = new int[][]{new int[]{2433, 2554}};
        } else if (script == TextScript.Gujarati) {
            result = new int[][]{new int[]{2689, 2801}};
        } else if (script == TextScript.Kannada) {
            result = new int[][]{new int[]{3202, 3314}};
        } else if (script == TextScript.Malayalam) {
            result = new int[][]{new int[]{3328, 3455}};
        } else if (script == TextScript.Oriya) {
            result = new int[][]{new int[]{2816, 2943}};
        } else if (script == TextScript.Sinhala) {
            result = new int[][]{new int[]{3456, 3583}};
        } else if (script == TextScript.Hangul) {
            result = new int[][]{new int[]{44032, 55203}};
        }
        else {
           // Any script not listed, null included, gets null, which supportsText treats as
           // unsupported and findFallback skips.
           result = null;
        }
        return result;
    }
    public static String[] getArmenianNameArray() {
        return armenianNames.clone();
    }
    public static String[] getSyriacNameArray() {
        return syriacNames.clone();
    }
    public static String[] getHiraganaNameArray() {
        return hiraganaNames.clone();
    }
    public static String[] getKhmerNameArray() {
        return khmerNames.clone();
    }
    public static String[] getTeluguNameArray() {
        return teluguNames.clone();
    }
    public static FontFamily getSerif() {
        return ((FontFamily)SERIF.copy());
    }
    /**
     * Returns a Boolean value indicating whether the font style is suitable
     * for direct measures and formatting.
     *
     * @return  <b>false</b> if the derived font's italic angle lies between 0.2 and 0.27
     *          while the base font is not italic and has a nonzero angle; otherwise <b>true</b>.
     */
    public static boolean isSuitable(String name, FontFace2 font, int style)
    {
        boolean result = false;
        // When the style has bit value 2 set, the method returns true without deriving a font.
        if ((style & 2) == 0) {
            // Starts from regular posture and weight, so the derived face differs from the plain
            // family only by what applyStyle adds.
            Map<TextAttribute, Object> attribs = new HashMap<TextAttribute, Object>();
            attribs.put(TextAttribute.FAMILY, name);
            attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            attribs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
            FontCache.applyStyle(attribs, style, false);
            FontFace2 derivedFont = font.deriveFont(attribs);
            // Returns false only when the base face is not italic, still has a nonzero italic
            // angle, and the derived face's angle lies strictly between 0.2 and 0.27. A derived
            // angle of 0.25 rejects the style, while 0.3 accepts it.
            if (!font.isItalic() && font.getItalicAngle() != 0.0F
                    && derivedFont.getItalicAngle() > 0.2 && derivedFont.getItalicAngle() < 0.27)
            {
                return result;
            }
        }
        return true;
    }
    public static String[] getTamilNameArray() {
        return tamilNames.clone();
    }
    public static String[] getYiNameArray() {
        return yiNames.clone();
    }
    public static String[] getTibetanNameArray() {
        return tibetanNames.clone();
    }
    public static String[] getJamoNameArray() {
        return jamoNames.clone();
    }

    /**
     * Releases all resources used by this <see cref="FontFamily"/>.
     */
    public void reset()
    {
    }

    public int getAscentLimit(int style) {
        // Returns the same constant for every style.
        return FontFamily.ascentLimit;
    }

    public int getDescentLimit(int style) {
        return FontFamily.descentLimit;
    }

    /** Metrics are taken at size 4096 and halved, so the em is 2048 units. */
    public int getEmHeight(int style) {
        // Fixed at 2048 because the metrics are halved from size 4096; getUnitsPerEm returns the
        // same value.
        return 2048;
    }

    public int getUnitsPerEm(int style) {
        return getEmHeight(style);
    }

    public int getAscent(int style) {
        // For example, an ascent of 3800 at size 4096 gives 1900 em units; the shift truncates odd
        // values.
        return deriveFont(style).getAscent() >> 1;
    }

    /** Baseline to baseline: ascent, descent and leading, in em units. */
    public int getLineSpacing(int style) {
        return deriveFont(style).getHeight() >> 1;
    }

    public int getLineGap(int style) {
        return deriveFont(style).getLineGap() >> 1;
    }

    public int getCapHeight(int style) {
        return deriveFont(style).getCapHeight() >> 1;
    }

    public boolean supportsStyle(int style) {
        // Checks the style against this family's own stored name and face through isSuitable.
        return isSuitable(this.getName(), fontFace, style);
    }

    @Override
    public boolean equals(Object value)
    {
        boolean result = true;
        // Identity returns true at once; any object that is not a FontFamily, null included, is
        // unequal.
        if(this == value)
        {
            result = true;
            return result;
        }
        if(!(value instanceof FontFamily))
        {
            result = false;
            return result;
        }

        FontFamily fontFamily = (FontFamily) value;
        // Names are compared through compareInvariantCase with its flag set to true, while
        // hashCode lowercases the name, so names that differ only in letter case hash alike.
        if(StringUtils2.compareInvariantCase(this.getName(), fontFamily.getName(), true) !=
           0)
        {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public String getName() { return name; }

    public String getFamilyName() { return getName(); }

    @Override
    public int hashCode()
    {
        // Lowercases the name before hashing, so case variants of one name produce the same hash.
        return this.getName().toLowerCase().hashCode();
    }

    public int getXHeight(int style) {
        return deriveFont(style).getXHeight() >> 1;
    }

    /**
     * Returns the family name for the given language, or the plain name if that fails.
     */
    public String getLocalizedName(int language)
    {
        String result;

        try
        {
            // Any failure, whether in building the locale from the language number or in reading
            // the localized name, falls back to the stored name.
            Locale culture = CultureInfo.toJavaLocale(new CultureInfo(language));
            result = this.getBaseFont().getLocalizedFamilyName(culture);
        } catch (Exception ex) {
            result = this.getName();
        }

        return result;
    }

    /**
     * Returns a human-readable string representation of this <c>FontFamily</c>
     * instance.
     *
     * @return A string representation of this  <c>FontFamily</c> instance.
     */
    @Override
    public String toString() {
        // The pattern receives the runtime class name and the family name, in that order.
        return StringUtils2.format(
                TextDecoder.decode(""),
                getClass().getName(),
                this.getName());
    }

    public String getDisplayName() {
        // Prefers the face's family name, which can differ from name because name comes from
        // getFontName; a family without a face shows the stored name.
        return (fontFace != null) ? fontFace.getFamilyName() : name;
    }

    public Object copy()
    {
        try
        {
            // Object.clone makes a shallow copy, so the copy shares fontFace and the cached
            // derivedFont. CloneNotSupportedException cannot arise because the class implements
            // Cloneable, but the checked exception still has to be handled.
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public FontFace2 getBaseFont() { return fontFace; }

    /**
     * Family created from generic family index 2.
     */
    public static final FontFamily SERIF;

    /**
     * Family created from generic family index 1.
     */
    public static final FontFamily SANS_SERIF;

    /**
     * Family created from generic family index 0.
     */
    public static final FontFamily MONOSPACE;

    /** The families a page-description program names by number: generic family index 0 to 3. */
    public static final FontFamily FAMILY_0;
    public static final FontFamily FAMILY_1;
    public static final FontFamily FAMILY_2;
    public static final FontFamily FAMILY_3;

    /** The family a page-description program names by the number: generic family index code. */
    public static FontFamily fromCode(int code) {
        // Codes 0 to 2 pick their own families; any other value, negatives included, returns
        // FAMILY_3.
        switch (code) {
        case 0:
            return FAMILY_0;
        case 1:
            return FAMILY_1;
        case 2:
            return FAMILY_2;
        default:
            return FAMILY_3;
        }
    }


    public static final ProviderFactory2 fontFactory =  ProviderFactory2.getInstance();
    /**
     * Initialized before the static block because it is declared above it; the constructors called
     * in that block fall back to this registry.
     */
    public static final NamedObjectTable fontRegistry = new EncodingRegistry();
    static {
        // The aliases must be in place before the families below are built, since their
        // constructors consult resolveAlias when a name is missing from the registry.
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""),
                TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), "");
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""), "");
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""), "");
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put("", TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""),
                TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""),
                TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), TextDecoder.decode(""));
        aliasMap.put("", "");
        aliasMap.put(StringDecoder.decode(""), TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""),
                TextDecoder.decode(""));
        aliasMap.put(StringDecoder.decode(""), "");
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""),
                "");
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""),
                "");
        aliasMap.put(TextDecoder.decode(""), "");
        aliasMap.put(StringDecoder.decode(""), "");
        aliasMap.put(TextDecoder.decode(""), StringDecoder.decode(""));
        // The only script weight set; every other script scales by 1.0.
        weightByScript.put(TextScript.Hangul, 1.111f);

        // Style numbers go through getStyleName, so serif and FAMILY_3 are built from the same
        // name.
        FontFamily serif = new FontFamily(2);
        FontFamily sansSerif = new FontFamily(1);
        FontFamily monospace = new FontFamily(0);

        // The generic constants and the numbered ones share instances: FAMILY_0 is MONOSPACE,
        // FAMILY_1 is SANS_SERIF and FAMILY_2 is SERIF, while FAMILY_3 is a separate instance.
        // getSerif, getSansSerif and getMonospace return copies rather than these instances.
        SERIF = serif;
        SANS_SERIF = sansSerif;
        MONOSPACE = monospace;
        FAMILY_0 = monospace;
        FAMILY_1 = sansSerif;
        FAMILY_2 = serif;
        FAMILY_3 = new FontFamily(3);
    }
}
