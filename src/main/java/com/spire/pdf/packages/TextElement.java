/*
 * Loads font data and also builds a positioned text run. As a loader, create() sorts a font
 * entry's parts into the stream fields with assignParts, builds a GlyphFont or FontAdapter into
 * currentState, then parseStreams reads each stream into the shared resourceBuffer and runs a
 * parser with this object as its listener. onPrepare sends each parser's result to applyTrailer,
 * applyPageContent or applyCommands, and these pass key/value entries through keyMap codes into
 * setters on the font program or page attributes. assignParts must run before parseStreams, and
 * currentState must be set before any callback fires. As a text run, the long constructor combines
 * the canvas state, a font lookup, colours and a transform into a PdfTextRun, which getElement
 * returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import java.util.Iterator;

public class TextElement extends TextRunBase implements TypefaceHandler, MatchListener, Renderable {
    public TextElement() {
    }

    /**
     * Font being built by create; every apply method and parseStreams read and write it, so it is
     * shared state for the whole load.
     */
    private GlyphFont currentState;
    /**
     * Stream parts chosen by assignParts from their tags; primary or default feeds the font
     * program parsers, and tertiary or secondary feeds the metrics parser.
     */
    private DataProvider primaryPart;
    private DataProvider secondaryPart;
    private DataProvider tertiaryPart;
    private DataProvider defaultPart;
    /**
     * One buffer reused for every stream: setData replaces its contents before each parser runs,
     * and its enabled flag, set by assignParts, decides whether parseStreams reads the primary or
     * the default part.
     */
    private final BufferConfig resourceBuffer = new BufferConfig();
    /**
     * Pattern used with matchAll on each glyph metric line in applyCommands; its named groups
     * supply a code, a name and a box.
     */
    private static final BarcodeValidator rangePattern = new BarcodeValidator(Glyphs.decode(""), 70);
    /**
     * Pattern matched once against each kerning line in applyCommands; its groups supply two glyph
     * names and an amount.
     */
    private static final BarcodeValidator pairPattern = new BarcodeValidator(TextDecoder.decode(""), 70);
    /**
     * Maps entry keys and operator names to the integer codes used by every switch in this class.
     * The same table serves applyOperation and applyCommands, so one code means different things
     * in each: code 1 sets the font program name in applyOperation but the family name in
     * applyCommands.
     */
    private static final KeywordTable keyMap = new KeywordTable(
            Glyphs.decode(""),
            "",
            TextDecoder.decode(""),
            Glyphs.decode(""),
            "",
            TextDecoder.decode(""),
            Glyphs.decode(""),
            "",
            "",
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            "",
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            "",
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            "",
            "",
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            "",
            Glyphs.decode(""),
            "",
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode(""),
            Glyphs.decode(""),
            TextDecoder.decode("")
    );

    /**
     * Only a STRING entry that holds a String is parsed; any other type or value gives false.
     * Boolean.parseBoolean gives true only for the text true in any letter case.
     */
    private boolean readBoolean(EmptyValueFactory entry) {
        boolean r = false;
        if (entry.getType() == ValueType.STRING) {
            if (entry.getValue() instanceof String) {
                try {
                    r = Boolean.parseBoolean((String) entry.getValue());
                } catch (NumberFormatException ex) {
                }
            }
        }
        return r;
    }

    /**
     * Integer.MIN_VALUE marks a missing or mistyped value, and setters receive it unchanged. A
     * Double is cut toward zero by the cast, so 12.9 gives 12 and -3.7 gives -3.
     */
    private int readInt(EmptyValueFactory entry) {
        int r = Integer.MIN_VALUE;
        if (entry.getType() == ValueType.NUMBER || entry.getType() == ValueType.INTEGER) {
            if (entry.getValue() instanceof Double) {
                r = (int) Double.parseDouble("" + entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                r = (Integer) (entry.getValue());
            }
        }
        return r;
    }

    private void applyOperation(GlyphFont font, EmptyValueFactory entry) {
        // Dictionary values never reach the setters directly; they are unpacked so nested entries
        // land on the same font.
        if (entry.getType() == ValueType.DICTIONARY) {
            switch (keyMap.lookup(entry.getKey())) {
                case 22:
                    // Code 22 builds the table on currentState, not on the font argument, though
                    // create only ever passes currentState here.
                    buildObjectTable(currentState, (EntryDictionary) (entry.getValue()));
                    break;
                default:
                    // Any other dictionary is flattened by recursion, so its entries are handled
                    // as if they stood at this level.
                    applyOperations(font, (EntryDictionary) (entry.getValue()));
                    break;
            }
            return;
        }
        // Codes with no case here are ignored without a report. Mistyped values are not rejected:
        // the read helpers return their markers (an empty string, -Double.MAX_VALUE or
        // Integer.MIN_VALUE) and the setters store them.
        switch (keyMap.lookup(entry.getKey())) {
            case 1:
                font.getFontProgram().setName(readString(entry));
                break;
            case 2:
                font.getFontProgram().getMetrics().setFullName(readString(entry));
                break;
            case 3:
                font.getFontProgram().getMetrics().setPostScriptName(readString(entry));
                break;
            case 4:
                font.getFontProgram().getMetrics().setAscent(readDouble(entry));
                break;
            case 5:
                font.getFontProgram().getMetrics().setDescent(readDouble(entry));
                break;
            case 6:
                font.getFontProgram().getMetrics().setCapHeight(readDouble(entry));
                break;
            case 11:
                font.getFontProgram().getFontData().setVendor(readString(entry));
                break;
            case 12:
                font.getFontProgram().getFontData().setVersion(readString(entry));
                break;
            case 14:
                font.getFontProgram().getWidthTable().setWidthValues(readDoubleArray(entry));
                break;
            case 23:
                font.getFontProgram().getMetrics().setFontFamily(readString(entry));
                break;
            case 24:
                font.getFontProgram().getMetrics().setWeight(readString(entry));
                break;
            case 25:
                font.getFontProgram().getMetrics().setStretch(readString(entry));
                break;
            case 26:
                font.getFontProgram().getMetrics().setFixedPitch(readBoolean(entry));
                break;
            case 27:
                // The encoding may be given as a single name or as an array of differences.
                if (entry.getType() == ValueType.STRING) {
                    String encoding = readString(entry);

                    // Only the one accepted name is handled, and it fills the glyph map from its
                    // built-in table; any other name throws UnsupportedOperationException, which
                    // create wraps in PdfParseException2.
                    if ("".equals(encoding)) {
                        FontCharMapper cEnc = (FontCharMapper) font.getDocument();
                        cEnc.getGlyphMap().populateTable();
                    } else {
                        throw new UnsupportedOperationException(StringUtils2.format("", encoding));
                    }
                } else if (entry.getType() == ValueType.ARRAY) {
                    // RANGE items are ASCII text holding a start, a step and a finish; SINGLE
                    // items give one code at the item's index together with an ASCII-decoded glyph
                    // name.
                    for (RawEntry diffEntry : ((RawCollectionHolder) entry.getValue()).getItems()) {
                        if (diffEntry.getKind() == EntryKind.RANGE) {
                            RegexPattern data = new BarcodeValidator(TextDecoder.decode("")).match(CodePageEncoding.asciiEncoding().decodeString((byte[]) diffEntry.getValue()));

                            // All three named groups must match; if any is missing, the range is
                            // skipped with no report.
                            if (data.getGroups().optional("").isSuccess() && data.getGroups().optional(Glyphs.decode("")).isSuccess() && data.getGroups().optional("").isSuccess()) {
                                int start = Integer.parseInt(data.getGroups().optional("").getValue());
                                int step = Integer.parseInt(data.getGroups().optional(TextDecoder.decode("")).getValue());
                                int finish = Integer.parseInt(data.getGroups().optional("").getValue());

                                // A step of zero or less is skipped, since the loop would never
                                // advance. With start 32, step 2 and finish 36, the loop writes
                                // 32, 34 and 36 and stops.
                                if (step > 0) {
                                    for (; start <= finish; start += step) {
                                        FontCharMapper cEnc = (FontCharMapper) font.getDocument();
                                        cEnc.getGlyphMap().putEntry(start, "");
                                        // The sum is taken as a long so that a start near
                                        // Integer.MAX_VALUE cannot wrap to a negative number and
                                        // keep the loop going; the break comes before start +=
                                        // step can overflow.
                                        if ((long) start + step > finish) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (diffEntry.getKind() == EntryKind.SINGLE) {
                            FontCharMapper cEnc = (FontCharMapper) font.getDocument();
                            cEnc.getGlyphMap().putEntry(diffEntry.getIndex(), CodePageEncoding.asciiEncoding().decodeString((byte[]) diffEntry.getValue()));
                        }
                    }
                }
                break;
            case 28:
                font.getFontProgram().setFlags(readInt(entry));
                break;
            case 29:
                font.getFontProgram().setSize(readInt(entry));
                break;
            case 30:
                font.getFontProgram().getFontBox().setBoxValues(readDoubleArray(entry));
                break;
            case 31:
                font.getFontProgram().setIndex(readInt(entry));
                break;
            case 32:
                font.getFontProgram().getEncoding().setEncodingName(readString(entry));
                break;
            case 33:
                font.getFontProgram().setRevision(readInt(entry));
                break;
            case 34:
                font.getFontProgram().getFontData().setLicense(readString(entry));
                break;
            case 35:
                font.getFontProgram().getFontData().setTrademark(readString(entry));
                break;
            case 36:
                font.getFontProgram().getFontData().setNotice(readString(entry));
                break;
            case 37:
                // Applies to currentState rather than the font argument, and rebuilds the char
                // string table from the array value.
                buildResourceArray(currentState, readList(entry));
                break;
            case 38:
                // Unlike case 36, this takes the raw value's toString, so any value type is
                // accepted; both cases set the notice, and whichever entry comes later wins.
                font.getFontProgram().getFontData().setNotice(entry.getValue().toString());
                break;
            case 39:
                font.getFontProgram().getFontData().setFontMatrix(readDoubleArray(entry));
                break;
            case 40:
                font.getFontProgram().getFontData().setFontBBox(readDoubleArray(entry));
                break;
            case 41:
                font.getFontProgram().getFontData().setWidths(readDoubleArray(entry));
                break;
            case 42:
                font.getFontProgram().getFontData().setEncodingDiffs(readDoubleArray(entry));
                break;
            case 43:
                font.getFontProgram().getFontData().setItalicAngle(readDouble(entry));
                break;
            case 44:
                font.getFontProgram().getFontData().setStemV(readInt(entry));
                break;
            case 45:
                font.getFontProgram().getFontData().setStemH(readInt(entry));
                break;
            case 46:
                font.getFontProgram().getFontData().setCharset(readString(entry));
                break;
            case 47:
                font.getFontProgram().getFontData().setCharsetName(readString(entry));
                break;
            case 48:
                // Codes 48 and 53 both set the symbolic flag, so the later entry decides it.
                font.getFontProgram().getFontData().setSymbolic(readBoolean(entry));
                break;
            case 49:
                font.getFontProgram().getFontData().setLeadingCount(readInt(entry));
                break;
            case 50:
                font.getFontProgram().getFontData().setGlyphCount(readInt(entry));
                break;
            case 51:
                font.getFontProgram().getFontData().setUnitsPerEm(readInt(entry));
                // The order matters here: units per em is stored first, then the buffer quality is
                // refreshed from the font data's level.
                resourceBuffer.setQuality(font.getFontProgram().getFontData().getLevel());
                break;
            case 52:
                font.getFontProgram().getFontData().setLanguage(readString(entry));
                break;
            case 53:
                font.getFontProgram().getFontData().setSymbolic(readBoolean(entry));
                break;
        }
    }

    /**
     * Replaces any existing char string table with one codec per list item, in list order. Items
     * that are not byte arrays still get an empty codec, so indexes stay aligned with the source
     * list.
     */
    private void buildResourceArray(GlyphFont font, RawCollectionHolder items) {
        font.getFontProgram().getFontData().setCharStringTable(new CharStringTable());
        font.getFontProgram().getFontData().getCharStringTable().entries = new XorStringCodec2[items.getItems().size()];
        for (int idx = 0, i = 0; idx < items.getItems().size(); ++i, ++idx) {
            RawEntry item = items.getItems().get(idx);
            XorStringCodec2 glyph = new XorStringCodec2();

            if (item.getValue() != null && item.getValue() instanceof byte[]) {
                glyph.setData((byte[]) item.getValue());
            }
            font.getFontProgram().getFontData().getCharStringTable().entries[i] = glyph;
        }
    }

    /**
     * Handles the metrics parser's result. Each item's key picks a code from keyMap, and most
     * values are written to currentState's page cast to PageAttributes, so the page must be of
     * that type.
     */
    private void applyCommands(Object sender) {
        for (EmptyValueFactory entry : ((ContentWriter) sender).getContext().getItems()) {
            switch (keyMap.lookup(entry.getKey())) {
                case 0: {
                    // Glyph map operators take effect only for fonts with metrics alone; a
                    // GlyphFont gets its encoding from its program instead.
                    if (currentState instanceof FontAdapter) {
                        String operator = (String) entry.getValue();
                        // The value is an operator name, looked up again in the same keyMap;
                        // operators with no case here do nothing.
                        switch (keyMap.lookup(operator)) {
                            case 20: {
                                FontCharMapper cEnc = (FontCharMapper) currentState.getDocument();
                                // The map is cleared before it is refilled, so no codes from an
                                // earlier fill remain. If no shared table exists for the font's
                                // subject, the map stays empty.
                                cEnc.getGlyphMap().clear();

                                HashedStringTable pairs = SettingsHolder.getInstance().getSharedState().lookupTable(currentState.getSubject());
                                if (pairs != null) {
                                    Iterator iterator = pairs.keySet().iterator();
                                    while (iterator.hasNext()) {
                                        // Keys of the shared table are read as Integer codes and
                                        // its values as String glyph names.
                                        int code = (Integer) iterator.next();
                                        cEnc = (FontCharMapper) currentState.getDocument();
                                        cEnc.getGlyphMap().putEntry(code, (String) pairs.get_Item(code));
                                    }
                                }
                                break;
                            }
                            case 19: {
                                FontCharMapper cEnc = (FontCharMapper) currentState.getDocument();
                                cEnc.getGlyphMap().populateTable();
                                break;
                            }
                        }
                    }
                }
                break;
                case 1:
                    ((PageAttributes) currentState.getPage()).setFamilyName((String) entry.getValue());
                    break;
                case 2:
                    ((PageAttributes) currentState.getPage()).setStyleName((String) entry.getValue());
                    break;
                case 3:
                    ((PageAttributes) currentState.getPage()).setFullName((String) entry.getValue());
                    break;
                case 4:
                    ((PageAttributes) currentState.getPage()).setAscent(readNumber(entry));
                    break;
                case 5:
                    ((PageAttributes) currentState.getPage()).setDescent(readNumber(entry));
                    break;
                case 6:
                    ((PageAttributes) currentState.getPage()).setCapHeight(readNumber(entry));
                    break;
                case 7:
                    ((PageAttributes) currentState.getPage()).setXHeight(readNumber(entry));
                    break;
                case 8:
                    ((PageAttributes) currentState.getPage()).setStemV(readNumber(entry));
                    break;
                case 9:
                    ((PageAttributes) currentState.getPage()).transientCount = readNumber(entry);
                    break;
                case 10:
                    ((PageAttributes) currentState.getPage()).leading = readNumber(entry);
                    break;
                case 11:
                    ((PageAttributes) currentState.getPage()).setStemH(readNumber(entry));
                    break;
                case 12:
                    ((PageAttributes) currentState.getPage()).setItalicAngle(readNumber(entry));
                    break;
                case 13:
                    ((PageAttributes) currentState.getPage()).setFixedPitch(readBoolean(entry));
                    break;
                case 14: {
                    // The box is four numbers split on spaces and tabs, for example 0 -200 1000
                    // 900. Any other count, or a token that does not parse, leaves the existing
                    // box unchanged.
                    String s = (String) entry.getValue();
                    RawPointF v = null;
                    String[] tokens = StringUtils2.splitOnChars(s, ' ', '\t');

                    if (tokens.length == 4) {
                        try {
                            v = new RawPointF(
                                    NumberParser.parseDouble(tokens[0]),
                                    NumberParser.parseDouble(tokens[1]),
                                    NumberParser.parseDouble(tokens[2]),
                                    NumberParser.parseDouble(tokens[3])
                            );
                        } catch (NumberFormatException ex) {
                        }
                    }
                    if (v != null) {
                        ((PageAttributes) currentState.getPage()).setBoundingBox(v);
                    }
                }
                break;
                case 15:
                    // Each STRING child is one glyph metric line; children of other types are
                    // skipped.
                    for (EmptyValueFactory child : ((EntryDictionary) entry.getValue()).getItems()) {
                        if (child.getType() == ValueType.STRING) {
                            String s = (String) child.getValue();

                            String name = "";
                            String code = "";
                            String bbox = "";

                            // Later matches overwrite earlier ones, so if a group appears twice in
                            // a line, its last value is kept.
                            for (RegexPattern m : rangePattern.matchAll(s)) {
                                if (m.getGroups().optional(Glyphs.decode("")).isSuccess())
                                    code = m.getGroups().optional(TextDecoder.decode("")).getValue();

                                if (m.getGroups().optional("").isSuccess())
                                    name = m.getGroups().optional("").getValue();

                                if (m.getGroups().optional("").isSuccess())
                                    bbox = StringUtils2.trimWhitespace(m.getGroups().optional("").getValue());
                            }
                            RawPointF v = null;
                            // The box is optional: it stays null when the group is absent or does
                            // not give four numbers.
                            if (!StringUtils2.equalsNullSafe(bbox, "")) {
                                String[] tokens = StringUtils2.splitOnChars(bbox, ' ', '\t');

                                if (tokens.length == 4) {
                                    try {
                                        v = new RawPointF(
                                                NumberParser.parseDouble(tokens[0]),
                                                NumberParser.parseDouble(tokens[1]),
                                                NumberParser.parseDouble(tokens[2]),
                                                NumberParser.parseDouble(tokens[3])
                                        );
                                    } catch (NumberFormatException ex) {
                                    }
                                }
                            }
                            // If the code text does not parse as an integer, the glyph is reported
                            // by name and not added; the remaining lines are still processed.
                            try {
                                ((PageAttributes) currentState.getPage()).addGlyph(new GlyphName(name), Integer.parseInt(code), v);
                            } catch (NumberFormatException ex) {
                                ErrorReporter.report(StringUtils2.format("", name));
                            }
                        }
                    }
                    break;
                case 17:
                    // Each STRING child is one kerning line; lines that do not match pairPattern
                    // are skipped with no report.
                    for (EmptyValueFactory child : ((EntryDictionary) entry.getValue()).getItems()) {
                        if (child.getType() == ValueType.STRING) {
                            String s = (String) child.getValue();

                            RegexPattern c = pairPattern.match(s);
                            if (c.isSuccess()) {
                                String name1 = c.getGroups().optional("").getValue();
                                String name2 = c.getGroups().optional(Glyphs.decode("")).getValue();
                                String amount = c.getGroups().optional("").getValue();
                                try {
                                    ((PageAttributes) currentState.getPage()).addKerning(new GlyphName(name1), new GlyphName(name2), NumberParser.parseDouble(amount));
                                } catch (NumberFormatException ex) {
                                    // Only an amount that fails to parse is reported, naming both
                                    // glyphs.
                                    ErrorReporter.report(StringUtils2.format("", name1, name2));
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    // Private parsing
    private double readDouble(EmptyValueFactory entry) {
        // Only a NUMBER entry holding a Double gives a value; an Integer value, like any other
        // type, gives -Double.MAX_VALUE.
        return entry.getType() == ValueType.NUMBER && entry.getValue() instanceof Double ? (Double) (entry.getValue()) : -Double.MAX_VALUE;
    }

    private String readString(EmptyValueFactory entry) {
        // Any non-STRING entry gives an empty string.
        return entry.getType() == ValueType.STRING ? (String) entry.getValue() : "";
    }

    /**
     * Reads a whitespace-separated list of numbers. For example, " 1 2\t3 " is trimmed and split
     * into 1, 2 and 3. A wrong type or an empty list gives an empty array.
     */
    private double[] readDoubleArray(EmptyValueFactory entry) {
        try {
            if (entry.getType() == ValueType.NUMBER_LIST) {
                String list = (String) entry.getValue();
                if (list.length() > 0) {
                    String[] tokens = StringUtils2.splitOnChars(StringUtils2.trimWhitespace(list), ' ', '\t');
                    // A first pass counts the non-empty tokens so the array can be sized exactly;
                    // the second pass fills it, skipping the same empty tokens.
                    int r = 0;
                    for (String token : tokens) {
                        if (!StringUtils2.equalsNullSafe(token, "")) {
                            ++r;
                        }
                    }
                    double[] v = new double[r];

                    int i = 0;
                    for (String token : tokens) {
                        if (!StringUtils2.equalsNullSafe(token, "")) {
                            double value = NumberParser.parseDouble(token);
                            v[i++] = value;
                        }
                    }
                    return v;
                }
            }
        } catch (NumberFormatException ex) {
            // A single bad token discards the values already parsed: the failure is reported and
            // an empty array is returned.
            ErrorReporter.report(StringUtils2.format("", ((String) entry.getValue())));
        }
        return new double[0];
    }

    /**
     * -Double.MAX_VALUE marks a missing, mistyped or unparsable value.
     */
    private double readNumber(EmptyValueFactory entry) {
        double v = -Double.MAX_VALUE;
        if (entry.getType() == ValueType.NUMBER) {
            if (entry.getValue() instanceof Double) {
                v = (Double) (entry.getValue());
            }
        } else if (entry.getType() == ValueType.STRING) {
            if (entry.getValue() instanceof String) {
                // The one-element array is the out parameter of parseNumber. It starts at the
                // marker, so the marker remains if the parse writes nothing.
                double[] value = new double[]{-Double.MAX_VALUE};
                DoubleFormatter.parseNumber(NumberParser.toNumericText((String) (entry.getValue())),
                        167,
                        CultureInfo.getCachedInvariant(), value);
                v = value[0];
            }
        }
        return v;
    }

    // Private utility methods
    private void applyOperations(GlyphFont font, EntryDictionary items) {
        for (EmptyValueFactory item : items.getItems()) {
            applyOperation(font, item);
        }
    }

    /**
     * For fonts with a program, this runs the program parser and then the definitions parser on
     * the primary or default stream. For any font it then runs the metrics parser on the tertiary
     * or secondary stream, and last it may fix the encoding. Each parser reports back through
     * onPrepare.
     */
    private void parseStreams() throws Exception {
        if (currentState != null && !(currentState instanceof FontAdapter)) {
            DataSource stream = null;
            // The flag set by assignParts picks the stream: primary when a primary-tagged part was
            // found, otherwise the default part.
            if (resourceBuffer.isEnabled()) {
                stream = primaryPart.openSource();
            } else {
                stream = defaultPart.openSource();
            }
            InputSource reader = stream.openStream();
            try {

                // copy stream to packed resource buffer
                reader.setPosition(0);
                // The whole stream is copied into memory; its size is cast to int, so a stream
                // must fit in an int-sized array.
                byte[] data = new byte[(int) reader.getSize()];
                reader.read(data, 0, (int) reader.getSize());
                resourceBuffer.setData(data);
                Type1FontProgram cParser = new Type1FontProgram(resourceBuffer);
                // The listener is set only while the parser runs and is cleared in finally, so
                // callbacks cannot reach this object once parsing ends or fails.
                cParser.setListener(this);
                try {
                    cParser.parseOperands();
                } finally {
                    cParser.setListener(null);
                }
                // load the font program bytes into the resource buffer and parse
                resourceBuffer.setData(currentState.getFontProgram().getRawBytes());
                FontDefinitionsNode fParser = new FontDefinitionsNode(resourceBuffer);
                fParser.setListener(this);
                try {
                    int[] offset = new int[]{0};
                    // The offset array is an out parameter that receives the end position of the
                    // match.
                    fParser.matchFrom(0, offset);
                    int frame = offset[0];
                } finally {
                    fParser.setListener(null);
                }
            } finally {
                // The reader is closed only when the source says it needs closing; otherwise its
                // owner keeps it open.
                if (stream.needsClose())
                    reader.close();
            }
        }
        DataSource metrics = null;
        // A tertiary part is preferred over a secondary one, and only one of them is parsed.
        if (tertiaryPart != null) {
            metrics = tertiaryPart.openSource();
        } else if (secondaryPart != null) {
            metrics = secondaryPart.openSource();
        }
        if (metrics != null) {
            InputSource mreader = metrics.openStream();
            try {
                // copy stream to packed resource buffer
                mreader.setPosition(0);
                byte[] data = new byte[(int) mreader.getSize()];
                mreader.read(data, 0, (int) mreader.getSize());
                resourceBuffer.setData(data);
                // parse
                ContentWriter aParser = new ContentWriter(resourceBuffer);
                aParser.setListener(this);
                try {
                    aParser.readPayload();
                } finally {
                    aParser.setListener(null);
                }
            } finally {
                if (metrics.needsClose())
                    mreader.close();
            }
        }
        // Runs for both font kinds after all parsing: a font whose subject matches this one name
        // gets the fixed encoding singleton.
        if ("".equals(currentState.getSubject())) {
            FontCharMapper cEnc = (FontCharMapper) currentState.getDocument();
            cEnc.setEncoding(ZapfDingbatsEncoding.getInstance());
        }
    }

    /**
     * Replaces both the table array and its index map. Each entry keeps its key, and only BYTES
     * entries get data. With duplicate keys, both tables stay in the array, but the map points to
     * the later index.
     */
    private void buildObjectTable(GlyphFont font, EntryDictionary items) {
        font.getFontProgram().getTables().entries = new NamedTable[items.getItems().size()];
        font.getFontProgram().getTables().indexMap = new Hashtable();
        for (int idx = 0, i = 0; idx < items.getItems().size(); ++i, ++idx) {
            EmptyValueFactory item = items.getItems().get(idx);
            NamedTable data = new NamedTable();
            data.setKey(item.getKey());
            if (item.getType() == ValueType.BYTES) {
                data.setData((byte[]) item.getValue());
            }
            // create new table entry
            font.getFontProgram().getTables().entries[i] = data;
            font.getFontProgram().getTables().indexMap.put(data.getKey(), i);
        }
    }

    private RawCollectionHolder readList(EmptyValueFactory entry) {
        return entry.getType() == ValueType.ARRAY ? (RawCollectionHolder) entry.getValue() : null;
    }

    private void assignParts(FontEntry3 source) {
        // A null source is rejected before any stream field is touched.
        if (source == null)
            throw new InvalidFontException("");

        // if single stream this is content stream
        if (source.getParts().length == 1 && source.getParts()[0].getTag() == null) {
            // save reference
            defaultPart = source.getParts()[0];
            // and do not use packed resource buffer
            resourceBuffer.setEnabled(false);
        } else {
            // work with multiple streams
            for (int i = source.getParts().length - 1; i >= 0; --i) {
                // The scan runs from the last part to the first, so for each tag the earliest part
                // in the list is assigned last and wins. The enabled flag ends up set by whichever
                // content-tagged or primary-tagged part comes first in the list.
                if (StringUtils2.equalsNullSafe(source.getParts()[i].getTag(), ElementTypes.getInstance().contentTag())) {
                    // save reference
                    defaultPart = source.getParts()[i];
                    // and do not use packed resource buffer
                    resourceBuffer.setEnabled(false);
                }
                if (StringUtils2.equalsNullSafe(source.getParts()[i].getTag(), ElementTypes.getInstance().primaryTag())) {
                    // save reference
                    primaryPart = source.getParts()[i];
                    // and use packed resource buffer
                    resourceBuffer.setEnabled(true);
                } else if (StringUtils2.equalsNullSafe(source.getParts()[i].getTag(), ElementTypes.getInstance().secondaryTag())) {
                    // save reference
                    secondaryPart = source.getParts()[i];
                } else if (StringUtils2.equalsNullSafe(source.getParts()[i].getTag(), ElementTypes.getInstance().tertiaryTag())) {
                    // save reference
                    tertiaryPart = source.getParts()[i];
                }
            }
        }
    }

    // Applying of parsed values
    private void applyTrailer(Object sender) {
        // Every definition is applied to currentState, and then the parser's program bytes are
        // stored on the font program.
        Type1FontProgram cParser = (Type1FontProgram) sender;
        for (Object item : cParser.getDefinitions()) {
            applyOperation(currentState, (EmptyValueFactory) item);
        }
        // update font program
        currentState.getFontProgram().setProgramBytes(cParser.getProgramBytes());
    }

    /**
     * Applies each definition found in the font program to currentState.
     */
    private void applyPageContent(Object sender) {
        FontDefinitionsNode fParser = (FontDefinitionsNode) sender;
        for (Object item : fParser.getDefinitions()) {
            applyOperation(currentState, (EmptyValueFactory) item);
        }
    }

    @Override
    public PdfPageProperties create(FontEntry3 source) {
        try {
            // Assign data streams
            assignParts(source);
            // create new font object
            if (primaryPart != null || defaultPart != null) {
                // Any font program stream gives a full GlyphFont; parts with metrics alone give a
                // FontAdapter, which parseStreams parses for metrics only.
                currentState = new GlyphFont(source);
            } else if (tertiaryPart != null || secondaryPart != null) {
                currentState = new FontAdapter(source);
            }
            parseStreams();
            return currentState;
        } catch (FontException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new PdfParseException2("", ex);
        }
    }

    @Override
    public PdfPageProperties open(FontEntry3 fontEntry3, ByteReader reader) {
        return null;
    }

    // Events
    @Override
    public void onPrepare(FilterNode sender) {
        // Chooses the handler by the type of the parser that fired; other sender types are
        // ignored.
        if (sender instanceof ContentWriter)
            applyCommands(sender);
        else if (sender instanceof FontDefinitionsNode)
            applyPageContent(sender);
        else if (sender instanceof Type1FontProgram)
            applyTrailer(sender);
    }

    // ---- from TextElement.2 ----

    private PdfTextRun textBlock;

    public TextElement(
            PdfCanvas3 canvas,
            String text,
            GlyphRef[] glyphRef,
            byte[] textBytes,
            int encodingError,
            double width,
            Hashtable properties,
            double lineHeight,
            Encoding encoding,
            double textHeight,
            double wordSpacing,
            GraphicsState2 state,
            boolean vertical,
            boolean fit, PdfPageProperties context, FontManager layout, boolean transparent) {
        // Every argument except textHeight and transparent is handed to the base run.
        super(
                canvas,
                text,
                glyphRef,
                textBytes,
                encodingError,
                width,
                properties,
                lineHeight,
                encoding,
                wordSpacing,
                state,
                vertical,
                fit,
                context,
                layout);
        // When fit is true, only the base run is built, textBlock stays null, and getElement
        // returns null.
        if (!fit) {
            if (canvas == null)
                throw new NullPointerException(StringDecoder.decodeString(""));
            if (textBytes == null)
                throw new NullPointerException("bytes");
            // The drawing surface is deep-cloned, so making its font size positive does not change
            // the canvas.
            DrawingSurface surface = (DrawingSurface) canvas.getDrawingSurface().deepClone();
            if (surface.getFontSize() < 0) surface.setFontSize(Math.abs(surface.getFontSize()));
            String fontFamily;
            if (getContext().getSubject() != null) fontFamily = getContext().getSubject();
            else fontFamily = "Times New Roman";
            // The canvas font size is read with its sign; a negative size means mirrored text,
            // which is noted here and applied to the matrix later.
            float fontSize = fontSizeOf(canvas);
            boolean textMirrorHori = false;
            if (fontSize < 0) {
                textMirrorHori = true;
                fontSize = Math.abs(fontSize);
            }
            int flags = ColorUtil.toStyleFlags(getContext().getPageCount());
            PdfGraphicsProcessor processor = TypeUtil.cast(canvas, PdfGraphicsProcessor.class);
            FontInfo fontInfo = null;
            // For a forced-stroke processor with a font that has encryption data, the font's own
            // program is loaded. Any exception leaves fontInfo null, so the lookup below is used
            // instead.
            if (processor != null && processor.forceStroke && getContext().getSubject() != null && getContext() instanceof PdfFontImpl) {
                try {
                    if (TypeUtil.cast(getContext(), PdfFontImpl.class).getEncryption() != null) {
                        TextLayoutContext fontProgram = TypeUtil.cast(getContext(), PdfFontImpl.class).loadFontProgram();
                        fontInfo = new FontInfo(fontSize, flags, fontProgram);
                    }
                } catch (Exception e) {
                }
            }
            if (fontInfo == null) {
                // A supplied font manager is preferred over the global factory.
                if (layout != null) fontInfo = layout.getFont(fontFamily, fontSize, flags);
                else fontInfo = FontFactory.getInstance().getFont(fontFamily, fontSize, flags);
            }
            ColorValue foreground;
            ColorValue background;
            if (transparent) {
                // Transparent text uses the same fixed colour value for both foreground and
                // background.
                foreground = new ColorValue(0, 2, 2, 2);
                background = new ColorValue(0, 2, 2, 2);
            } else {
                GraphicsState graphicsState = canvas.getGraphicsState();
                ByteState fillState = graphicsState.getFillPaint();
                ByteState strokeState = graphicsState.getStrokePaint();
                // The fill paint gives the foreground and the stroke paint the background. Alpha
                // comes from the low byte of the paint value scaled to 0–1, so 0x80 gives 128/255,
                // about 0.502.
                foreground = ColorUtil.toColorValue(fillState,
                        (fillState.getValue() & 0xff) / 255.0);
                background = ColorUtil.toColorValue(strokeState,
                        (strokeState.getValue() & 0xff) / 255.0);
            }
            SizeVector bounds = fontInfo.measureStringBounds(text);
            // A nonzero width passed in replaces the measured width; the measured height is kept.
            if (width != 0) bounds.setWidth((float) width);
            fontInfo.getStyleFlags();
            textBlock = new PdfTextRun(
                    fontInfo,
                    background,
                    foreground,
                    defaultOrigin(canvas),
                    text, bounds,
                    (float) surface.getCharacterSpacing(),
                    (float) surface.getWordSpacing()
            );
            // Negative word spacing becomes trailing spaces, which spacesFor computes. Positive
            // spacing is stored as spacing, and zero sets neither.
            textBlock.setSuffix(spacesFor((float) wordSpacing));
            if (wordSpacing > 0) {
                textBlock.setSpacing((float) wordSpacing);
            }
            if (processor.isIgnoreBounds()) {
                // When the processor ignores bounds, the suffix from spacesFor is replaced.
                textBlock.setSuffix(StyleKeys.decodeString(""));
            }
            if (canvas.getGraphicsState().hasClip()) {
            }
            // The base matrix is copied so the steps below do not change the shared metrics
            // matrix.
            AffineMatrix8 matrix8 = TypeUtil.cast(getBaseMetrics().getMatrix(), AffineMatrix8.class).copy();
            // Text rise becomes a vertical translation applied first.
            if (surface.getTextRise() != 0.0)
                matrix8.concatenate(new AffineMatrix8(1, 0, 0, 1, 0, (float) surface.getTextRise()), 0);
            // a negative font size mirrors the text
            if (textMirrorHori) {
                // If the base matrix already flips x, the text is rotated 180 degrees with (-1,
                // -1); otherwise only y is flipped.
                if (fontSizeOf(canvas) < 0 && matrix8.getM00() < 0) {
                    matrix8.concatenate(new AffineMatrix8(-1, 0, 0, -1,
                            0, 0), 0);
                } else {
                    matrix8.concatenate(new AffineMatrix8(1, 0, 0, -1,
                            0, 0), 0);
                }
            }


            matrix8.concatenate(TypeUtil.cast(canvas.getGraphicsState().getTextState().getMatrix(), AffineMatrix8.class), 1);
            // Horizontal scaling is a percentage: 50 gives an x factor of 0.5. The absolute value
            // is used, so negative scaling never flips the text.
            if (surface.getHorizontalScaling() != 100.0)
                matrix8.concatenate(new AffineMatrix8((float) (Math.abs(surface.getHorizontalScaling()) / 100.0), 0, 0, 1f,
                        0, 0), 0);
            // a pure translation is stored as an offset, anything else as a matrix
            if (matrix8.getM00() == 1 && matrix8.getM01() == 0 && matrix8.getM10() == 0 && matrix8.getM11() == 1) {
                textBlock.setTranslation(new Point4(matrix8.getTx(), matrix8.getTy()));
            } else {
                textBlock.setMatrix(matrix8);
            }
            textBlock.setTransparentText(transparent);
        }
    }

    private static void ignore(String message) {
    }

    /**
     * Only negative amounts give spaces: one per 400 units, truncated. If that count is zero, it
     * is rounded per 300 units instead. For example, -900 gives 2 spaces, -350 gives 0 then
     * round(1.17) = 1, and -100 gives none.
     */
    private String spacesFor(float a) {
        String r = "";
        int nSpaces;
        if (a < 0) {
            nSpaces = (int) (-a / 400);
            if (nSpaces == 0)
                nSpaces = Math.round(-a / 300.0f);
            for (int i = 0; i < nSpaces; ++i)
                r += " ";
        }
        return r;
    }

    /**
     * Returns the canvas size with its sign, unlike the normalised clone in the constructor; the
     * mirror test relies on this.
     */
    private float fontSizeOf(PdfCanvas3 canvas) {
        return (float) canvas.getDrawingSurface().getFontSize();
    }

    /**
     * Multiplies x by both the base metrics scale and the text state scale.
     */
    private double scaleFor(double x, PdfCanvas3 canvas) {
        return canvas.getDrawingSurface().getBaseMetrics().getScale() * x * canvas.getGraphicsState().getTextState().getScale();
    }

    /**
     * Always returns (0, 0) and ignores the canvas; the placement comes from the translation or
     * matrix set in the constructor.
     */
    private Point4 defaultOrigin(PdfCanvas3 canvas) {
        return new Point4(0, 0);
    }

    @Override
    public Object getElement() {
        // Null when the run was built with fit set.
        return textBlock;
    }

    @Override
    public String toString() {
        // Shows the text, the measured width, the text height and the page ascent and descent, so
        // the context's page must be set.
        return StringUtils2.format(StringDecoder.decodeString(""), getText(), measureWidth(), getTextHeight(),
                getContext().getPage().getAscent(), getContext().getPage().getDescent());
    }
}
