/*
 * Loads a PDF font's embedded program and turns character codes, glyph names and glyph indices
 * into outline paths and widths. The constructor picks a font file stream and builds a FontProgram
 * from it, or a CffFont, or a CID font set through getFontProgram. It records in usable whether
 * loading worked, and reads FirstChar, Widths and any ToUnicode CMap. Most glyph methods ask the
 * program first and otherwise use type1Font; getGlyphPathByCode can also use the CID font set.
 * getFontProgram creates that set lazily and caches it in fontSet, and dispose drops all these
 * references.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

public class EmbeddedFont extends PdfFont2 {
    /**
     * Starts true. The constructor sets it false when no fallback stream exists or the program
     * rejects its data, and getGlyphPathByCode sets it back to true when the program reports
     * needsCidFallback.
     */
    public boolean usable = true;

    public void markUsable(boolean usable) {
        this.usable = usable;
    }
    /** The embedded font file: the stream the font program is read from. */
    public PdfObject3 fontFileData;
    /**
     * Set only on the primary stream path or the OpenType fallback path; when it is null, the
     * glyph methods delegate to type1Font.
     */
    public FontProgram program;
    /**
     * Copy of the program's matrix scale, taken right after its data is set.
     */
    private float fontMatrixScale;
    /**
     * Set only on the non-OpenType fallback path, and only when CffFont construction succeeds.
     */
    public CffFont type1Font;
    /**
     * Filled either in the constructor, when CffFont fails on a CIDFontType0C stream, or lazily in
     * getGlyphPathByCode from the TrueTypeFontSource delegate.
     */
    private PdfPageProperties cidFontSet;
    /**
     * Cache for getFontProgram; it stays null after a failed build, so the next call tries again.
     */
    private PdfPageProperties fontSet;
    /** The font's first character code (FirstChar), from which uniXXXX names in the differences count on. */
    private int baseCode;

    /** Whether the font gives Widths: they then stand for its glyphs' widths, a 0 among them too. */
    private boolean hasWidths;

    public int getBaseCode() {
        return this.baseCode;
    }

    /** A glyph's width in text space units: the font's Widths where they give it (its descriptor's MissingWidth past them), else its program's advance. */
    @Override
    public float getGlyphWidth(char code, String fontEncoding) {
        float width = getDictionaryWidth(code);
        // With Widths present even a 0 is final: a code listed with width 0 returns 0, not the
        // program's advance. Only fonts without Widths fall through to the program.
        if (width > 0f || this.hasWidths) {
            return width;
        }
        // The advance comes from the glyph state built at size 1 and is read as
        // getSecondary().getPaddingRight(). No program or no state gives 0.
        StateBundle state = this.program == null ? null : this.program.getGlyphState(this.program.getGlyphId(code), 1f);
        return state == null ? 0f : state.getSecondary().getPaddingRight();
    }

    /** Its program draws outlines at a text size: 1, the layouter scales the canvas by the font size. */
    @Override
    public float getOutlineSize(float width) {
        return 1f;
    }

    public EmbeddedFont(String name, PdfObject3 fontDictionary, FontDescriptor info) {
        super(name, fontDictionary, info);
        // FirstChar is optional; a missing entry, or one castOrNull does not accept as a number,
        // leaves baseCode at 0.
        PdfNumber2 firstChar = TypeUtil.castOrNull(getDictEntry(fontDictionary, "FirstChar"), PdfNumber2.class);
        this.baseCode = firstChar == null ? 0 : firstChar.getIntValue();
        this.hasWidths = getDictEntry(fontDictionary, "Widths") != null;
        // The descriptor is loaded before its primary and fallback font file entries are read.
        info.ensureLoaded();
        this.fontFileData = info.getPrimaryDictionary();
        this.usable = true;
        // The primary entry is used only when present and not resolving to a SecurityState;
        // otherwise the fallback entry is tried. Both entries are treated as indirect references.
        if (this.fontFileData == null || TypeUtil.cast(this.fontFileData, PdfReference2.class).getObject() instanceof SecurityState) {
            this.fontFileData = info.getFallbackDictionary();
            // A missing fallback entry marks the font unusable and leaves every font source null.
            if (this.fontFileData != null) {
                PdfDictionary5 fontDict;
                boolean support3 = false;
                // The fallback object is read as a dictionary so its Subtype can decide how it is
                // parsed.
                fontDict = TypeUtil.cast(TypeUtil.cast(this.fontFileData, PdfReference2.class).getObject(), PdfDictionary5.class);
                if (fontDict.containsKey("Subtype")) {
                    PdfName nm = TypeUtil.cast(fontDict.get("Subtype"), PdfName.class);
                    support3 = "OpenType".equals(nm.getValue());
                }
                // An OpenType Subtype gets a FontProgram flagged as OpenType and fed the fallback
                // stream's buffer.
                if (support3) {
                    this.program = new FontProgram();
                    this.program.setOpenType(true);
                    this.program.setBaseName(this.getName());
                    PdfStream stream7;
                    stream7 = TypeUtil.cast(TypeUtil.cast(info.getFallbackDictionary(), PdfReference2.class).getObject(), PdfStream.class);
                    // Filters are applied before getBuffer, so the program receives the decoded
                    // font bytes.
                    stream7.applyFilters();
                    this.program.setData(stream7.getBuffer());
                    this.program.setScaleFactor(1.0F);
                    this.fontMatrixScale = this.program.getMatrixScale();
                }
                if (!support3) {
                    try {
                        // Any other Subtype is tried as a CffFont. If that throws on a
                        // CIDFontType0C stream, a CID font set is loaded instead; any other
                        // failure leaves program, type1Font and cidFontSet all null while usable
                        // stays true.
                        this.type1Font = new CffFont(name, fontDictionary, info, true);
                    } catch (Exception e) {
                        if (fontDict.containsKey("Subtype")) {
                            PdfName name3;
                            name3 = TypeUtil.cast(fontDict.get("Subtype"), PdfName.class);
                            if (name3.getValue().equals("CIDFontType0C")) {
                                // Because program is still null here, getFontProgram builds this
                                // set with the CID font type.
                                this.cidFontSet = this.getFontProgram();
                            }
                        }
                    }
                }
            } else
                this.usable = false;
        } else {
            // Primary path: the font file stream becomes a plain FontProgram.
            this.program = new FontProgram();
            this.program.setBaseName(this.getName());
            PdfStream dict14;
            dict14 = TypeUtil.cast(TypeUtil.cast(this.fontFileData, PdfReference2.class).getObject(), PdfStream.class);
            // An empty buffer means the stream data has not been read yet, so it is loaded before
            // the filters are applied.
            if (dict14.getBuffer().size(false) <= 0)
                dict14.load();
            dict14.applyFilters();
            try {
                this.program.setData(dict14.getBuffer());
                this.program.setScaleFactor(1.0F);
                this.fontMatrixScale = this.program.getMatrixScale();
            } catch (Exception ex) {
                // Bad font data only marks the font unusable; program stays set, so later glyph
                // lookups still go through it.
                this.usable = false;
            }
        }

        PdfObject3 toUni;
        toUni = ConformanceChecks.lookup(fontDictionary, "ToUnicode");
        // A ToUnicode entry is turned into a code-to-text map only when a program exists; fonts
        // loaded through CffFont or as a CID font set get none.
        if (this.program != null && toUni != null) {
            this.program.setUnicodeMap(this.buildUnicodeMap(TypeUtil.cast(fontDictionary, PdfDictionary5.class)));
        }
    }

    /**
     * Collects the text inside each <...> pair of a line, left to right. It takes what lies
     * between the first '<' and the first '>', drops everything up to that '>', and repeats until
     * no '<' remains. For example "<0041> <0061>" yields "0041" and "0061", and a line with no '<'
     * yields an empty list.
     */
    private List<String> parseAngleBracketTokens(String line) {
        List<String> vals = new List<String>();
        int count = 0;
        int i = 0;
        int j = 0;
        String tokStr = line;
        while (count >= 0) {
            String value;

            count = tokStr.indexOf('<');
            i = tokStr.indexOf('>');
            if (count >= 0 && i >= 0) {
                // The end index reduces to i, so only the text strictly between the brackets is
                // kept.
                value = tokStr.substring(count + 1,
                        count + 1 + (i - 1 - count));
                vals.add(value);
                // The end index reduces to the string length, so this keeps the rest of the line
                // after '>'.
                tokStr = tokStr.substring(i + 1,
                        i + 1 + (tokStr.length() - 1 - i));
            }
            ++j;
        }

        return vals;
    }

    /**
     * Parses the ToUnicode CMap into a map from source code strings to destination text. The
     * filtered stream bytes are decoded with CodePageEncoding.utf8Bom(). The loop then handles
     * every beginbfchar to endbfchar block, and after those every beginbfrange to endbfrange
     * block, one block per pass, and returns once neither kind remains. The first mapping seen for
     * a key wins. A missing ToUnicode entry, a null stream, or a negative idx0 gives an empty map.
     */
    private Dictionary<String, String> buildUnicodeMap(PdfDictionary5 fontDict) {
        Dictionary<String, String> cmap;
        PdfObject3 toUnicodeRef;
        PdfStream toUnicodeStream;

        String data;
        String content;
        String[] t1;

        cmap = new Dictionary<String, String>();
        if (fontDict.containsKey("ToUnicode") == false)
            return cmap;
        toUnicodeRef  = fontDict.get("ToUnicode");
        // ToUnicode may be an indirect reference or a direct stream.
        if (toUnicodeRef instanceof PdfReference2)
            toUnicodeStream = TypeUtil.cast(TypeUtil.cast(toUnicodeRef, PdfReference2.class).getObject(), PdfStream.class);
        else
            toUnicodeStream = TypeUtil.cast(toUnicodeRef, PdfStream.class);
        if (toUnicodeStream == null)
            return cmap;
        // applyFilters runs before getRawBytes is read, so the CMap text is taken from the decoded
        // data.
        toUnicodeStream.applyFilters();

        data = CodePageEncoding.utf8Bom().decodeRangeToString(toUnicodeStream.getRawBytes(), 0,
                toUnicodeStream.getRawBytes().length);

        int idx0;
        int idx1;
        // Both search positions come from decoded constants; if idx0 is negative, the while loop
        // never runs.
        idx0 = data.indexOf(StringDecoder5.decode(""));
        idx1 = data.indexOf(StringDecoder6.decode(""));

        // position from which the next section is searched
        int searchFrom = idx0;
        int beginCharIndex = idx0;
        int endCharIndex = idx1;
        boolean isBFCHAR = false;
        boolean has_endCharIndex = false;
        while (idx0 >= 0) {
            boolean inBfChar;

            // has_endCharIndex is set when the previous pass handled a bfrange block. The bfchar
            // search is then skipped, and the next bfrange is sought after that block.
            if (has_endCharIndex == false)
            {
                beginCharIndex = data.indexOf("beginbfchar", searchFrom);
                // No bfchar block is left. searchFrom goes back to idx0 so that bfrange blocks are
                // searched from the start, and isBFCHAR is cleared so this pass falls through to
                // the bfrange search.
                if (beginCharIndex < 0) {
                    inBfChar = false;
                    searchFrom = idx0;
                    endCharIndex = idx1;
                    isBFCHAR = false;
                    beginCharIndex = idx0;
                }
                else {
                    // searchFrom moves to this block's endbfchar, so the next pass looks for a
                    // bfchar block after it.
                    searchFrom = data.indexOf("endbfchar", beginCharIndex);
                    isBFCHAR = true;
                    endCharIndex = searchFrom;
                    inBfChar = isBFCHAR;
                }
            }
            else {
                inBfChar = isBFCHAR;
            }
            if (inBfChar == false)
            {
                int rangeStart = data.indexOf("beginbfrange", searchFrom);
                if (rangeStart < 0) {
                    has_endCharIndex = false;
                }
                else {
                    // The end marker is sought from searchFrom plus 5, and the next pass resumes
                    // from that end marker.
                    searchFrom += 5;
                    searchFrom = data.indexOf("endbfrange", searchFrom);
                    has_endCharIndex = true;
                    endCharIndex = searchFrom;
                    beginCharIndex = rangeStart;
                }
            }

            // Neither a bfchar nor a bfrange block is left, so the map is complete.
            if (isBFCHAR == false && has_endCharIndex == false)
                return cmap;

            // The end index reduces to endCharIndex, so content runs from the begin keyword up to,
            // but not including, the end keyword.
            content = data.substring(beginCharIndex,
                    endCharIndex - beginCharIndex + beginCharIndex);

            new List<String>();

            String lookup;

            if (isBFCHAR) {
                // Each line holds <source> <destination> pairs. The source is kept as written as
                // the key, and the destination hex is turned into text by StringHelper2.decodeHex.
                t1 = StringUtils2.splitOnChars(content, '\n', '\r');

                for (int k2 = 0, k = 0; k2 < t1.length; k2++, k++) {
                    List<String> pairs;
                    pairs = parseAngleBracketTokens(t1[k]);
                    // Tokens are taken two at a time; an odd trailing token is ignored.
                    for (int p = 0; p + 1 < pairs.size(); p += 2) {
                        lookup = StringHelper2.decodeHex(pairs.get_Item(p + 1));
                        if (cmap.containsKey(pairs.get_Item(p)) == false) {
                            cmap.addItem(pairs.get_Item(p), lookup);
                        }
                    }
                }
            }
            else if (has_endCharIndex) {

                t1 = StringUtils2.splitOnChars(content, '\n', '\r');

                for (int k = 0; k < t1.length; k++) {
                    List<String> tokens = parseAngleBracketTokens(t1[k]);

                    if (tokens.size() == 3) {// <start> <end> <first destination>
                        double min = LongFormatter.parse(tokens.get_Item(0), 515);
                        double max = LongFormatter.parse(tokens.get_Item(1), 515);
                        // The first destination is read in base 16 and then advanced by one per
                        // code, so a three-code range gets index, index + 1 and index + 2.
                        double index = DataConverter.toInt64(tokens.get_Item(2), 16);

                        // Keys run from min to max inclusive and are padded by formatCode. A key
                        // already mapped keeps its earlier value, although index still advances.
                        for (double key = min; key <= max; key++, index++) {
                            int code = (char) LongFormatter.parse(IntegerHelper.format((int) index, ""), 515);
                            String code4 = formatCode(key);
                            if (cmap.containsKey(code4) == false) {
                                cmap.addItem(code4, Character.toString((char) code));
                            }
                        }
                    } else if (tokens.size() > 2) {// <start> <end> followed by one destination per code
                        // Destinations start at the third token. i advances only when a key is
                        // newly added, and the loop stops once the last token is used, even if
                        // codes remain.
                        int i = 2;
                        for (double key = LongFormatter.parse(tokens.get_Item(0), 515), max = LongFormatter.parse(tokens.get_Item(1), 515); key <= max;
                             key++) {
                            if (cmap.containsKey(formatCode(key)) == false) {
                                lookup = StringHelper2.decodeHex(tokens.get_Item(i));
                                i++;
                                cmap.addItem(formatCode(key), lookup);
                                if (i > tokens.size() - 1)
                                    break;
                            }
                        }
                    } else if (tokens.size() == 2) {// <start> <end>, destinations on the following lines
                        double key = LongFormatter.parse(tokens.get_Item(0), 515);
                        double max = LongFormatter.parse(tokens.get_Item(1), 515);
                        // Destinations are read from the lines after the range line, with k
                        // advancing. Each token maps to the next key, and lines are consumed until
                        // key passes max or the lines run out.
                        for (k++; key <= max && k < t1.length; k++) {
                            List<String> cmapList1 = parseAngleBracketTokens(t1[k]);
                            for (String s0 : cmapList1) {
                                char code = (char)LongFormatter.parse(s0, 515);
                                String code2 = formatCode(key);
                                if (cmap.containsKey(code2) == false) {
                                    cmap.addItem(code2, Character.toString(code));
                                }
                                key++;
                            }
                        }
                        // Steps k back by one, so the outer loop's k++ lands on the first line not
                        // consumed here.
                        k--;
                    }
                }
            }
        }
        return cmap;
    }

    /**
     * Formats the integer part of the code with a decoded pattern, then left-pads with zeros to at
     * least four characters. A two-character result such as "41" becomes "0041", and longer
     * results are kept whole.
     */
    private String formatCode(double code) {
        String intStr = StringUtils2.format(StringDecoder6.decode(""),   (int)code);
        int i = intStr.length();
        while (i < 4) {
            intStr = "0" + intStr;
            i = i + 1;
        }
        return intStr;
    }

    /**
     * Reads from program, which is set only on the FontProgram paths of the constructor.
     */
    public byte[] getProgramBytes() {

        return this.program.getProgramBytes();
    }

    @Override
    public PdfPath2 getGlyphPath(String encoding, float fontSize, FontEncoding fontEncoding) {
        // The character used is the first code that CMapRegistry gives for the encoding string.
        char ch = (char) CMapRegistry.getInstance().getFirstCode(encoding);
        FontProgram ttfReader = this.program;
        PdfPath2 path = null;
        if (ttfReader != null) {
            int id;
            try {
                // A failed glyph id lookup returns null; a failed glyph state build is printed and
                // also ends in null.
                id = ttfReader.getGlyphId(ch);
            } catch (com.spire.ms.System.Exception ex) {
                return path;
            }
            StateBundle state = null;
            try {
                state = ttfReader.getGlyphState(id, fontSize);
            } catch (com.spire.ms.System.Exception ex) {
                ex.printStackTrace();
            }
            if (state != null)
                path = state.getPrimary();

        }
        else
            return this.type1Font.getGlyphForCode(ch, fontSize);
        return path;
    }

    @Override
    public void dispose() {
        // The base class is disposed first. Then the program, the Type 1 font, the file data and
        // both font sets are dropped.
        super.dispose();
        this.program = null;
        this.type1Font = null;
        this.fontFileData = null;
        this.cidFontSet = null;
        this.fontSet = null;
    }

    @Override
    public GlyphRef getGlyphOutline(char ch) {
        // Without a program, the wrapped id is 0.
        int glyphId = 0;
        if (program != null)
            glyphId = program.getGlyphId(ch);
        return new IntWrapper(glyphId);
    }

    @Override
    public PdfPath2 getGlyphByName(String glyph, float fontSize) {
        if (program != null) {
            int id = program.lookupGlyphId(glyph);
            // Id 0 counts as not found and returns null; a failed state build is printed and also
            // returns null.
            if (id != 0) {
                try {
                    return program.getGlyphState(id, fontSize).getPrimary();
                }catch (com.spire.ms.System.Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        } else
            return this.type1Font.getGlyphByName(glyph, fontSize);
    }

    public PdfPageProperties getCidFontSet() {
        return this.cidFontSet;
    }

    /**
     * Converts font outline segments into a path. Each coordinate is divided by the scale and y is
     * negated, so (500, 700) with scale 1000 becomes (0.5, -0.7). A LineSegment only moves the
     * pen, and a MutablePoint adds a line from the pen. A ControlPointSet adds an addQuad curve
     * from the pen through its three points, and a Point2D adds a line and then finishes the
     * current figure. Other segment types are skipped, and a null or empty collection gives an
     * empty path.
     */
    public PdfPath2 toGlyphPath(PathSegmentCollection path, float unitsPerEm) {
        PdfPath2 result = new PdfPath2();
        if (path == null || path.size() <= 0)
            return result;
        // The pen starts at the origin, and each segment's end point becomes the next start.
        Point4 pos = Point4.origin();
        float scale = unitsPerEm;

        for (FontRenderer fs1 : (Iterable<FontRenderer>) path) {
            if (fs1 instanceof LineSegment) {
                LineSegment pt0;
                pt0 = TypeUtil.cast(fs1, LineSegment.class);
                pos = new Point4((float)pt0.getX() / scale, -(float)pt0.getY() / scale);
            }
            else if (fs1 instanceof MutablePoint) {
                MutablePoint pt0;
                pt0 = TypeUtil.cast(fs1, MutablePoint.class);
                result.addLine(
                        pos.getX(), pos.getY(),
                        (float)pt0.getX() / scale, -(float)pt0.getY() / scale);
                pos = new Point4((float)pt0.getX() / scale, -(float)pt0.getY() / scale);
            } else if (fs1 instanceof ControlPointSet) {
                ControlPointSet ctr;
                ctr = TypeUtil.cast(fs1, ControlPointSet.class);
                result.addQuad(
                        pos.getX(), pos.getY(),
                        (float)ctr.getX1() / scale, -(float)ctr.getY1() / scale,
                        (float)ctr.getX2() / scale, -(float)ctr.getY2() / scale,
                        (float)ctr.getX3() / scale, -(float)ctr.getY3() / scale);
                pos = new Point4((float)ctr.getX3() / scale, -(float)ctr.getY3() / scale);
            } else if (fs1 instanceof Point2D) {
                Point2D pt;
                pt = TypeUtil.cast(fs1, Point2D.class);
                result.addLine(pos.getX(), pos.getY(),
                        (float)pt.getX() / scale, -(float)pt.getY() / scale);
                pos = new Point4((float)pt.getX() / scale, -(float)pt.getY() / scale);
                result.finishPath();
            }
        }

        return result;
    }

    /**
     * glyphWidth is used as a glyph index. The program is asked first, then the Type 1 font, then
     * the CID font set; with none of them, the result is null.
     */
    public PdfPath2 getGlyphPathByCode(int glyphWidth, float fontSize) {
        if (program != null) {
            PdfPath2 path = null;
            // glyph 0 is only looked up for sizes between 0 and 1
            if (glyphWidth == 0) {
                if (!(fontSize < 1f && fontSize > 0))
                    return null;

            }

            StateBundle state = program.getGlyphState(glyphWidth, fontSize);
            // When the program has no state for the index but holds a CID font, the CID font set
            // supplies the outline. That set is built once from the TrueTypeFontSource delegate of
            // getFontProgram, and the outline is scaled by the program's matrix scale.
            if (state == null && program.hasCidFont()) {
                if (cidFontSet == null) {
                    TrueTypeFontSource source =  TypeUtil.cast(this.getFontProgram(), TrueTypeFontSource.class);
                    this.cidFontSet  = source.getDelegate();
                }

                Glyph glyph = this.cidFontSet.findAnnotation(new IntWrapper(glyphWidth));
                path = this.toGlyphPath(glyph.getPath(), program.getMatrixScale());
            } else {
                // needsCidFallback only resets usable to true here; the path still comes from
                // state and is null when there is none.
                if (program.needsCidFallback()) {
                    this.markUsable(true);
                }
                if (state != null)
                    path = state.getPrimary();
            }

            return path;
        } else if (this.type1Font != null) {
            PdfPath2 path = null;
            // Type 1 fonts with extended codes look up by index. Others try the code first and, if
            // that path has no points, its FontEncodingTable name, unless that name is .notdef.
            if (this.type1Font.hasExtendedCodes)
                path = this.type1Font.getGlyphByIndex(glyphWidth);
            else {
                String glyphName;
                glyphName = FontEncodingTable.nameForCode(glyphWidth);
                path = this.type1Font.getGlyphAt(glyphWidth, "", fontSize);
                if (path.getPointCount() <= 0 && ".notdef".equals(glyphName) == false)
                    path = type1Font.getGlyphByName(glyphName, fontSize);
            }
            return path;
        } else if (cidFontSet != null) {
            Glyph annotation = cidFontSet.findAnnotation(new IntWrapper(glyphWidth));
            // A font known only as a CID font set scales its outlines by the page's inverse scale.
            float t = cidFontSet.getPage().getInverseScale();
            return this.toGlyphPath(annotation.getPath(), t);
        }
        return null;
    }

    /**
     * Builds a new default-type font set from the font file stream's buffer on each call, without
     * storing it in fontSet as getFontProgram does.
     */
    public PdfPageProperties createFontSet() {
        ImageService service;
        PdfStream stream;
        PdfReference2 reference;

        reference = TypeUtil.cast(fontFileData, PdfReference2.class);
        stream = TypeUtil.cast(reference.getObject(), PdfStream.class);

        service = ServiceRegistry.getInstance().getImageService();
        return service.createService(
                FontCatalog.defaultType(),
                new ByteArrayStreamSource(stream.getBuffer().getBytes()));
    }

    /** The font's descriptor, whose ascent and descent are in thousandths of the text size. */
    public FontDescriptor getDescriptor() {
        return getFontDescriptor();
    }

    @Override
    public PdfPath2 getGlyphForChar(char character, String glyphName, float fontSize, FontEncoding encoding) {
        // glyphCode starts as the first code that CMapRegistry gives for glyphName; character is
        // used only for the differences offset below.
        char glyphCode = (char)CMapRegistry.getInstance().getFirstCode(glyphName);
        FontProgram font = this.program;
        PdfPath2 retVal2 = null;
        if (font != null) {
            // When that code is 0, a seven-character differences name at baseCode supplies four
            // hex digits from index 3, plus the distance of character from baseCode. Digits 0041
            // with character = baseCode + 2 give 0x0043. If there is no differences entry at
            // baseCode, a qualifying glyphName supplies its own four digits.
            if (glyphCode == (char)0 && this.getEncoding() != null &&
                    this.getEncoding().getDifferences() != null &&
                    this.getEncoding().getDifferences().containsKey((char)this.getBaseCode())) {
                String str5 = (String) this.getEncoding().getDifferences().get_Item((char)this.getBaseCode());
                if (str5.startsWith(StringDecoder5.decode("")) && str5.length() == 7)
                    glyphCode = (char)(DataConverter.toInt32(str5.substring(3, 7), 16) +
                            (character - this.getBaseCode()));
            }
            else if (glyphCode == (char)0 && glyphName.startsWith(StringDecoder6.decode("")) &&
                    glyphName.length() == 7)
                glyphCode = (char)DataConverter.toInt32(glyphName.substring(3, 7), 16);

            int glyphIndex = 0;
            try {
                // This path maps a character code through getCharacterGlyphId, not getGlyphId; a
                // failure returns null.
                glyphIndex = font.getCharacterGlyphId(glyphCode);
            } catch (com.spire.ms.System.Exception ex) {
                return retVal2;
            }

            StateBundle state = font.getGlyphState(glyphIndex, fontSize);

            retVal2 = state == null ? null : state.getPrimary();
        }
        else {
            // Without a program, the Type 1 font draws glyphCode.
            return this.type1Font.getGlyphForCode(glyphCode, fontSize);
        }
        return retVal2;
    }

    @Override
    public PdfPageProperties getFontProgram() {
        // Builds the font set once and caches it in fontSet. With a program it uses the default
        // font type; otherwise it uses the CID type from the file stream. Failures are printed and
        // return null, which leaves fontSet null so a later call tries again.
        if (fontSet == null) {
            if (program != null) {
                try {
                    PdfStream dict13;
                    dict13 = TypeUtil.cast(TypeUtil.cast(fontFileData, PdfReference2.class).getObject(), PdfStream.class);
                    dict13.applyFilters();
                    ImageService imageService = ServiceRegistry.getInstance().getImageService();
                    return fontSet = imageService.createService(
                            FontCatalog.defaultType(),
                            new ByteArrayStreamSource(  dict13.getBuffer().getBytes()));

                } catch (com.spire.ms.System.Exception ex) {
                    ex.printStackTrace();
                }
            }
            else if (fontFileData != null) {
                try {
                    PdfStream dict13;
                    dict13 = TypeUtil.cast(TypeUtil.cast(fontFileData, PdfReference2.class).getObject(), PdfStream.class);
                    dict13.applyFilters();
                    ImageService imageService = ServiceRegistry.getInstance().getImageService();
                    return fontSet = imageService.createService(
                            FontCatalog.cidType(),
                            new ByteArrayStreamSource(dict13.getBuffer().getBytes()));
                } catch (com.spire.ms.System.Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
        return fontSet;
    }


    @Override
    public PdfPath2 getGlyphForCode(char charRef, float withCtm) {
        if (this.program != null) {
            int id = this.program.getGlyphId(charRef);
            PdfPath2 path = null;
            // Glyph id 0 gives an empty path rather than null. A failed state build is swallowed
            // and gives null.
            if (id == 0) {
                return new PdfPath2();
            }
            else {
                StateBundle state = null;
                try {
                    state = this.program.getGlyphState(id, withCtm);
                }catch (Exception ex) {

                }
                if (state != null) {
                    path = state.getPrimary();
                }
            }
            return path;
        }
        else {
            return this.type1Font.getGlyphForCode(charRef, withCtm);
        }
    }
}
