/*
 * Parses a keyword-structured token stream into settings objects for text runs, graphic states,
 * borders, page tables, annotations, fields, colour specs and similar blocks. Each public reader
 * calls beginParse with the given TokenReader3. It then loops while the inherited reader reports
 * more content, maps each keyword to an integer through the shared keywords table, and switches on
 * that integer. Unrecognized keywords go to skipUnknown, or to skipOther in attribute loops.
 * Nested blocks are read by sibling methods that use the same inherited reader, so the outer loop
 * resumes wherever the nested call stopped. Style and dictionary content go to a StyleParser and a
 * DictionaryParser that are created on first use.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;

/**
 * The integer returned by keywords.lookup is the only thing the switches test, so a case number
 * stands for the same keyword in every method. For example, 18 always leads to readResources or
 * readResourcesInto, and 16 always leads to skipComment. Adding or reordering entries in the table
 * shifts these numbers for every switch at once.
 */
public class ContentStreamParser extends BaseParser {

    // Element and attribute names; lookup() yields the case values used by the switches below.
    protected static final KeywordTable keywords = new KeywordTable(StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), "", StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), "", LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), "", LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), "max", "min", StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), "", "", "", "", LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), "", LinearGradientBrush.decode(""), "", StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), "",
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""), StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""), LinearGradientBrush.decode(""), "", StringCodec.xorTransform(""),
            LinearGradientBrush.decode(""), StringCodec.xorTransform(""), LinearGradientBrush.decode(""),
            StringCodec.xorTransform(""));

    /**
     * The provider is kept by BaseParser and read back through getResourceProvider(), both when
     * the lazy sub-parsers are built and when readColorSpec looks up fallback states.
     */
    public ContentStreamParser(ResourceProvider2 resourceProvider) {
        super(resourceProvider);
    }

    /**
     * Reads one keyword and stores the parsed value in sink under a fixed integer key, from 1 to
     * 17 depending on the case. One call handles one keyword, so callers such as
     * readFormatSettings and readErrorMessages call it once per loop turn. Values go through
     * sink.add, so what happens to a repeated key depends on PropertyBag.
     */
    private void readOperator(PropertyBag sink) {
        switch (keywords.lookup(reader.nextKeyword())) {
            case 16:
                skipComment();
                break;
            case 18:
            {
                // Case 18 fills a new PageResources through readResources, while case 105 below
                // fills one through readResourcesInto. That variant bounds its loop by the name it
                // reads first, and both results are stored under separate keys, 14 and 17.
                PageResources pageRes = new PageResources();
                readResources(reader, pageRes);
                sink.add(14, pageRes);
            }
                break;
            case 19:
                // readParamSetOrNull can return null when the block has no parameter child, so key
                // 4 may be added with a null value.
                sink.add(4, readParamSetOrNull(reader));
                break;
            case 23:
            {
                PdfNode nodeSettings = new PdfNode();
                readNodeInto(reader, nodeSettings);
                sink.add(16, nodeSettings);
            }
                break;
            case 24:
                sink.add(1, reader.readBool(StringCodec.xorTransform(""), true));
                break;
            case 25:
                sink.add(3, reader.readInt(StringCodec.xorTransform(""), 0));
                break;
            case 53:
                sink.add(15, readStatusInfo(reader));
                break;
            case 95:
                // The display-mode text is read as a string and converted by
                // ValueConverter.parseDisplayMode before storage, unlike the boolean cases that
                // follow, which store readBool results directly.
                sink.add(2, ValueConverter.parseDisplayMode(reader.readString(LinearGradientBrush.decode(""), "")));
                break;
            case 96:
                sink.add(5, readProfile(reader));
                break;
            case 97:
                sink.add(6, reader.readValueText());
                break;
            case 98:
                sink.add(7, reader.readBool(LinearGradientBrush.decode(""), true));
                break;
            case 99:
                sink.add(8, reader.readBool(StringCodec.xorTransform(""), true));
                break;
            case 100:
                // This case reads through currentReader() instead of the reader field, which all
                // the neighbouring cases use.
                sink.add(13, currentReader().readBool(LinearGradientBrush.decode(""), true));
                break;
            case 101:
                sink.add(9, reader.readBool(LinearGradientBrush.decode(""), true));
                break;
            case 102:
                sink.add(10, reader.readBool(StringCodec.xorTransform(""), true));
                break;
            case 103:
                sink.add(11, reader.readBool(LinearGradientBrush.decode(""), true));
                break;
            case 104:
                sink.add(12, reader.readBool(StringCodec.xorTransform(""), true));
                break;
            case 105:
            {
                PageResources pageRes = new PageResources();
                readResourcesInto(currentReader(), pageRes);
                sink.add(17, pageRes);
            }
                break;
                // Anything not listed, including keywords that other methods handle, is skipped
                // here rather than rejected, so foreign content inside an operator block is
                // tolerated.
                default:
                    skipUnknown();
        }
    }

    /**
     * Created lazily by getDictionaryParser and then reused for every later readResources call on
     * this parser instance.
     */
    private DictionaryParser dictionaryParser;

    /**
     * Creates the DictionaryParser on first call with this parser's resource provider, and returns
     * the same instance after that.
     */
    private DictionaryParser getDictionaryParser() {
        if (dictionaryParser == null) {
            dictionaryParser = new DictionaryParser(getResourceProvider());
        }
        return dictionaryParser;
    }

    /**
     * Reads a text-style block into a new TextStyle. Resources and node content are merged into
     * objects the style already owns, while params, status and font are replaced by setters, so a
     * repeated keyword keeps only its last value.
     */
    private TextStyle readTextStyle() {
        TextStyle style = new TextStyle();
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 16:
                    skipComment();
                    break;
                case 18:
                    readResources(reader, style.getResources());
                    break;
                case 19:
                    style.setParams(readParamSetOrNull(reader));
                    break;
                case 23:
                    readNodeInto(reader, style.getNode());
                    break;
                case 53:
                    style.setStatus(readStatusInfo(reader));
                    break;
                case 96:
                    style.setFont(readProfile(reader));
                    break;
                default:
                    skipUnknown();
            }
        }
        return style;
    }

    /**
     * Holds the StyleParser built on first use by getStyleParser, which readNodeInto and
     * readStatusInfo share.
     */
    private StyleParser styleParser;

    /**
     * Same lazy pattern as getDictionaryParser: built once with the current resource provider and
     * reused.
     */
    private StyleParser getStyleParser() {
        if (styleParser == null) {
            styleParser = new StyleParser(getResourceProvider());
        }
        return styleParser;
    }

    /**
     * Builds a ComponentHolder from its child keywords. Case 27 reads a FormatSettings2 with a
     * null parent sink, because a holder has no PropertyBag of its own to pass down, unlike
     * readErrorMessages.
     */
    private ComponentHolder readComponentHolder() {
        ComponentHolder holder = new ComponentHolder();
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 16:
                    skipComment();
                    break;
                case 18:
                    readResources(reader, holder.getResources());
                    break;
                case 23:
                    readNodeInto(reader, holder.getNode());
                    break;
                case 25:
                    holder.setPageIndex(reader.readInt(StringCodec.xorTransform(""), 0));
                    break;
                case 27:
                    holder.setHandler(readFormatSettings(null));
                    break;
                case 28:
                    readFontSizing(reader, holder.getOptions());
                    break;
                default:
                    skipUnknown();
            }
        }
        return holder;
    }

    /**
     * Reads owner settings into the TextStyle exposed by owner.getExtent(). Every branch, the
     * default included, sets hasAny, so null is returned only when the loop body never runs,
     * meaning the block had no child keyword at all.
     */
    protected NodeTitle readOwnerSettings() {
        NodeTitle owner = new NodeTitle();
        TextStyle settings = owner.getExtent();
        boolean hasAny = false;
        while (reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 18:
                    readResources(reader, settings.getResources());
                    hasAny = true;
                    break;
                case 19:
                    settings.setParams(readParamSetOrNull(reader));
                    hasAny = true;
                    break;
                case 23:
                    readNodeInto(reader, settings.getNode());
                    hasAny = true;
                    break;
                case 53:
                    settings.setStatus(readStatusInfo(reader));
                    hasAny = true;
                    break;
                default:
                    skipUnknown();
                    hasAny = true;
            }
        }
        return hasAny ? owner : null;
    }

    /**
     * Collects named entries into the state's index. Each case-84 child is read as a kind-1 object
     * entry. The index entry with the same object number is fetched, or created and stored when
     * absent, and then gets the object's name. When two children share a number, the later name
     * overwrites the earlier one on the same NumberedNameEntry.
     */
    private void readElementStates(ChartDataCache state) {
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 84:
                {
                    PdfObject4 object = readObjectEntry(reader, 1);
                    // The cast expects any entry already stored under this number to be a
                    // NumberedNameEntry.
                    NumberedNameEntry entry = (NumberedNameEntry)state.getIndex().getEntry(object.getObjectNumber());
                    if (entry == null) {
                        entry = new NumberedNameEntry(object.getObjectNumber());
                        state.getIndex().putEntry(object.getObjectNumber(), entry);
                    }
                    entry.setName(object.getName());
                }
                    break;
                default:
                    skipUnknown();
            }
        }
    }

    /**
     * Wraps sink in a new FormatSettings2 and feeds every child keyword to readOperator, which
     * writes into the wrapper's own settings bag rather than into sink directly.
     */
    private FormatSettings2 readFormatSettings(PropertyBag sink) {
        FormatSettings2 settings = new FormatSettings2(sink);
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            readOperator(settings.getSettings());
        }
        return settings;
    }

    /**
     * Reads one page entry and stores its resources in the table after the whole block has been
     * read. pageIndex starts at 0, so an entry without an index keyword is stored at index 0. With
     * several index keywords, the last one read decides the slot.
     */
    private void readPageEntry(PageResourceTable table) {
        PageResources pageRes = new PageResources();
        int pageIndex = 0;
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 18:
                    readResources(reader, pageRes);
                    break;
                case 25:
                    pageIndex = reader.readInt(StringCodec.xorTransform(""),0);
                    break;
                default:
                    skipUnknown();
            }
        }
        table.setEntry(pageIndex, pageRes);
    }

    /**
     * Reads an annotation state: node content is merged into the holder's node, while the enabled
     * flag and page index are set from the last occurrence of their keywords.
     */
    private StateHolder2 readStateHolder() {
        StateHolder2 state = new StateHolder2();
        while (reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 16:
                    skipComment();
                    break;
                case 23:
                    readNodeInto(reader, state.getNode());
                    break;
                case 24:
                    state.setEnabled(reader.readBool(StringCodec.xorTransform(""), true));
                    break;
                case 25:
                    state.setPageIndex(reader.readInt(LinearGradientBrush.decode(""), 0));
                    break;
                default:
                    skipUnknown();
            }
        }
        return state;
    }

    /**
     * Maps a block name to the kind used to construct ChartDataCache in readColorSpec: lookup 75
     * gives 1, 81 gives 2, 80 gives 3, and every other name gives 0. readLayoutInto sends exactly
     * these three names to readColorSpec, so only the default case covers anything else.
     */
    private static int parseKind(String name) {
        int kind;
        switch (keywords.lookup(name)) {
            case 75:
                kind = 1;
                break;
            case 80:
                kind = 3;
                break;
            case 81:
                kind = 2;
                break;
            default:
                kind = 0;
        }
        return kind;
    }

    /**
     * Fills an existing ParamSet. Width, height and the two offsets are read as doubles with 0.0
     * passed as the fallback. The four anchor fields and the font size are read as strings and
     * converted through ValueConverter.parseAnchor and parseSizeMode.
     */
    private void readParamSet(ParamSet param) {
        while (reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(reader.nextKeyword())) {
                case 16:
                    skipComment();
                    break;
                case 64:
                    param.setWidth(reader.readDouble(LinearGradientBrush.decode(""),0.0));
                    break;
                case 65:
                    param.setHeight(reader.readDouble(StringCodec.xorTransform(""),0.0));
                    break;
                case 66:
                    param.setOffsetY(reader.readDouble(LinearGradientBrush.decode(""),0.0));
                    break;
                case 67:
                    param.setOffsetX(reader.readDouble(StringCodec.xorTransform(""),0.0));
                    break;
                case 68:
                    param.setPageIndex(ValueConverter.parseAnchor(reader.readString(LinearGradientBrush.decode(""),StringCodec.xorTransform(""))));
                    break;
                case 69:
                    param.setColumnIndex(ValueConverter.parseAnchor(reader.readString(LinearGradientBrush.decode(""),StringCodec.xorTransform(""))));
                    break;
                case 70:
                    param.setRowCount(ValueConverter.parseAnchor(reader.readString(LinearGradientBrush.decode(""),StringCodec.xorTransform(""))));
                    break;
                case 71:
                    param.setColCount(ValueConverter.parseAnchor(reader.readString(LinearGradientBrush.decode(""),StringCodec.xorTransform(""))));
                    break;
                case 72:
                    param.setFontSize(ValueConverter.parseSizeMode(reader.readString(LinearGradientBrush.decode(""),StringCodec.xorTransform(""))));
                    break;
                default:
                    skipUnknown();
            }
       }
   }

    /**
     * Entry point for a text run. Case 122 reads a nested TextStyle from the same reader through
     * readTextStyle, and case 123 converts the colour text with ValueConverter.parseColor before
     * storing it.
     */
    public TextRunSettings readTextRun(TokenReader3 reader) {
        beginParse(reader);
        TextRunSettings run = new TextRunSettings();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, run.getResources()); break;
                case 41: run.setValueText(this.reader.readValueText()); break;
                case 115: run.setX(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                case 116: run.setEnabled(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 117: run.setBold(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 118: run.setItalic(this.reader.readDouble(StringCodec.xorTransform(""), 0.0)); break;
                case 119: run.setSpacing(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                case 120: run.setAlign(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 121: run.setIndent(this.reader.readInt(LinearGradientBrush.decode(""), 0)); break;
                case 122: run.setStyle(readTextStyle()); break;
                case 123: run.setColor(ValueConverter.parseColor(this.reader.readString(StringCodec.xorTransform(""), ""))); break;
                default: skipUnknown();
            }
        }
        return run;
    }

    /**
     * Entry point for a graphic state. Case 20 reads a StateHolder2 through readStateHolder as the
     * state's annotation, and case 21 converts transform text with ValueConverter.parseTransform.
     */
    public GraphicState readGraphicState(TokenReader3 reader) {
        beginParse(reader);
        GraphicState state = new GraphicState();
        while (this.reader.hasMore("")) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, state.getResources()); break;
                case 19: state.setParams(readParamSetOrNull(this.reader)); break;
                case 20: state.setAnnotation(readStateHolder()); break;
                case 21: state.setTransform(ValueConverter.parseTransform(this.reader.readString(LinearGradientBrush.decode(""), ""))); break;
                case 22: state.setVisible(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 23: readNodeInto(this.reader, state.getNode()); break;
                default: skipUnknown();
            }
        }
        return state;
    }

    public BorderSettings readBorderSettings(TokenReader3 reader) {
        beginParse(reader);
        BorderSettings settings = new BorderSettings();
        while (this.reader.hasMore("")) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                // Unlike the other readers, this one replaces the resources with a fresh
                // PageResources on each case-18 keyword before filling it, so a repeated resources
                // block keeps only its last content instead of merging.
                case 18: settings.setResources(new PageResources()); readResources(this.reader, settings.getResources()); break;
                case 19: settings.setParams(readParamSetOrNull(this.reader)); break;
                case 22: settings.setVisible(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 23: readNodeInto(this.reader, settings.getNode()); break;
                case 53: settings.setStatus(readStatusInfo(this.reader)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Reads every case-46 child as a page entry into the caller's table. Because readPageEntry
     * stores by page index, two entries with the same index leave only the later resources in that
     * slot.
     */
    public void readPageTable(TokenReader3 reader, PageResourceTable table) {
        beginParse(reader);
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 46: readPageEntry(table); break;
                default: skipUnknown();
            }
        }
    }

    public SignatureFlags readSignatureFlags(TokenReader3 reader) {
        beginParse(reader);
        SignatureFlags flags = new SignatureFlags();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 35: flags.setVisible(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 36: flags.setReadOnly(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 37: flags.setModified(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 38: flags.setSelected(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 39: flags.setLocked(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                default: skipUnknown();
            }
        }
        return flags;
    }

    /**
     * The first keyword read is kept as token and passed to hasMore, so the loop's bound is
     * whatever block name the reader starts on, not a fixed name. Every case-18 child is merged
     * into the same resources object.
     */
    public void readResourcesInto(TokenReader3 reader, PageResources resources) {
        beginParse(reader);
        String token = this.reader.nextKeyword();
        while (this.reader.hasMore(token)) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 18: readResources(this.reader, resources); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Reads a layout block bounded by its starting name. The three colour-spec names all go to
     * readColorSpec, which derives the state kind from the name itself. Cases 113 and 114 install
     * a new ChartDataCache of type 1 or 2 and then fill it, so a repeated block discards the
     * previous state.
     */
    public void readLayoutInto(TokenReader3 reader, LayoutSettings layout) {
        beginParse(reader);
        String token = this.reader.nextKeyword();
        while (this.reader.hasMore(token)) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 75:
                case 80:
                case 81: layout.setKind(readColorSpec(this.reader)); break;
                case 113: layout.setState(new ChartDataCache(1, false)); readElementFields(this.reader, layout.getState()); break;
                case 114: layout.setState(new ChartDataCache(2, false)); readElementFields(this.reader, layout.getState()); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Entry point for an annotation spec. Font sizing is merged into the spec's existing options
     * object, and labels are replaced by a fresh Labels2 from readLabels on each occurrence.
     */
    public AnnotationSpec readAnnotation(TokenReader3 reader) {
        beginParse(reader);
        AnnotationSpec settings = new AnnotationSpec();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, settings.getResources()); break;
                case 25: settings.setPageIndex(this.reader.readInt(LinearGradientBrush.decode(""), 0)); break;
                case 28: readFontSizing(this.reader, settings.getOptions()); break;
                case 52: settings.setLabels(readLabels(this.reader)); break;
                case 85: settings.setVisibleFlag(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 86: settings.setCountValue(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 87: settings.setEnabledFlag(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Collects the integer from each case-45 child in document order. Other children are skipped
     * and add nothing, so the array length equals the number of case-45 children.
     */
    public int[] readIntArray(TokenReader3 reader) {
        beginParse(reader);
        IntArrayBuilder builder = IntArrayBuilder.create();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 45: builder.add(this.reader.readInt(LinearGradientBrush.decode(""), 0)); break;
                default: skipUnknown();
            }
        }
        return builder.toArray();
    }

    public void readPageSettings(TokenReader3 reader, PageSettings2 settings) {
        beginParse(reader);
        // The enabled flag is set before any content is read, so it is true even when the block
        // turns out to be empty.
        settings.setEnabled(true);
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 42: readResourcesInto(this.reader, settings.getItems()); break;
                // The resolution is read with 150 as the fallback argument. Items and defaults are
                // separate PageResources filled through readResourcesInto, each bounded by its own
                // block name.
                case 43: settings.setResolution(this.reader.readInt(LinearGradientBrush.decode(""), 150)); break;
                case 44: readResourcesInto(this.reader, settings.getDefaults()); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Reads label flags and offset. The style text is converted with
     * ValueConverter.parseLabelStyle, and each setter keeps the last occurrence of its keyword.
     */
    public Labels2 readLabels(TokenReader3 reader) {
        beginParse(reader);
        Labels2 labels = new Labels2();
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 88: labels.setStart(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 89: labels.setEnd(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 90: labels.setPrefix(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 91: labels.setStyle(ValueConverter.parseLabelStyle(this.reader.readString(LinearGradientBrush.decode(""), StringCodec.xorTransform("")))); break;
                case 92: labels.setOffset(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                default: skipUnknown();
            }
        }
        return labels;
    }

    /**
     * Reads a numeric format. The owner comes from readOwnerSettings and can be null when that
     * block has no children.
     */
    public NumericFormat readNumericFormat(TokenReader3 reader) {
        beginParse(reader);
        NumericFormat format = new NumericFormat();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 60: format.setFormatCode(ValueConverter.parseFormatCode(this.reader.readString(LinearGradientBrush.decode(""), StringCodec.xorTransform("")))); break;
                case 61: format.setScale(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                case 62: format.setOwner(readOwnerSettings()); break;
                default: skipUnknown();
            }
        }
        return format;
    }

    /**
     * Reads image settings. The readInt calls pass 100 for width and height, 30 for opacity and 0
     * for tilt and rotation as their fallback arguments.
     */
    public ImageSettings readImageSettings(TokenReader3 reader) {
        beginParse(reader);
        ImageSettings settings = new ImageSettings();
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 29: settings.setWidth(this.reader.readInt(StringCodec.xorTransform(""), 100)); break;
                case 30: settings.setHeight(this.reader.readInt(LinearGradientBrush.decode(""), 100)); break;
                case 31: settings.setOpacity(this.reader.readInt(StringCodec.xorTransform(""), 30)); break;
                case 32: settings.setVisible(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 33: settings.setTilt(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 34: settings.setRotation(this.reader.readInt(LinearGradientBrush.decode(""), 0)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Only case-26 children are read, each into a new ComponentHolder, and the last one read is
     * the holder that remains.
     */
    public TemplateSettings readTemplate(TokenReader3 reader) {
        beginParse(reader);
        TemplateSettings settings = new TemplateSettings();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 26: settings.setHolder(readComponentHolder()); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Delegates node content to the lazily built StyleParser. Cases 0 and 1 fill the node's
     * existing resources and settings objects. Case 2 appends a new rule block as a child each
     * time, so children accumulate in document order.
     */
    public void readNodeInto(TokenReader3 reader, PdfNode settings) {
        beginParse(reader);
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 0: getStyleParser().readStyleValues(this.reader, settings.getResources()); break;
                case 1: getStyleParser().readBoxProperties(this.reader, settings.getSettings()); break;
                case 2: settings.addChild(getStyleParser().readRuleBlock(this.reader)); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Sets the element count and reads case-83 children through readElementStates, which adds or
     * renames index entries in the same state.
     */
    public void readElementInto(TokenReader3 reader, ChartDataCache state) {
        beginParse(reader);
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 82: state.setCount(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 83: readElementStates(state); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Reads margins: left, bottom and top are doubles, while the right margin is converted from
     * text by ValueConverter.parseUnit.
     */
    public void readMarginsInto(TokenReader3 reader, MarginSettings settings) {
        beginParse(reader);
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 56: settings.setLeft(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                case 57: settings.setBottom(this.reader.readDouble(StringCodec.xorTransform(""), 0.0)); break;
                case 58: settings.setTop(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                case 59: settings.setRight(ValueConverter.parseUnit(this.reader.readString(StringCodec.xorTransform(""), LinearGradientBrush.decode("")))); break;
                default: skipUnknown();
            }
        }
    }

    /**
     * Walks the current element's attributes with hasNextAttribute instead of child keywords, and
     * unmatched attributes go to skipOther rather than skipUnknown.
     */
    public ProfileSetting readProfile(TokenReader3 reader) {
        beginParse(reader);
        ProfileSetting profile = new ProfileSetting();
        while (this.reader.hasNextAttribute()) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 54: profile.setName(this.reader.readRawValue()); break;
                case 55: profile.setEnabled(this.reader.readBooleanValue()); break;
                default: skipOther();
            }
        }
        return profile;
    }

    /**
     * Returns null unless a case-63 child is present. Each such child creates a new ParamSet, so
     * with several children only the last one is returned.
     */
    public ParamSet readParamSetOrNull(TokenReader3 reader) {
        beginParse(reader);
        ParamSet paramSet = null;
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 63: paramSet = new ParamSet(); readParamSet(paramSet); break;
                default: skipUnknown();
            }
        }
        return paramSet;
    }

    /**
     * Reads a level integer and a value text. Both are plain setters, so repeats keep the last
     * value.
     */
    public ExtraSettings readExtra(TokenReader3 reader) {
        beginParse(reader);
        ExtraSettings settings = new ExtraSettings();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 40: settings.setLevel(this.reader.readInt(LinearGradientBrush.decode(""), 0)); break;
                case 41: settings.setValueText(this.reader.readValueText()); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Reads field settings. Flags, value and alignment are converted from text by ValueConverter.
     * The current layout and the default layout are separate objects, each filled by
     * readLayoutInto.
     */
    public FieldSettings readFieldSettings(TokenReader3 reader) {
        beginParse(reader);
        FieldSettings settings = new FieldSettings();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, settings.getResources()); break;
                case 106: settings.setFlags(ValueConverter.parseFieldFlags(this.reader.readString(LinearGradientBrush.decode(""), ""))); break;
                case 107: settings.setValue(ValueConverter.parseFieldValue(this.reader.readString(StringCodec.xorTransform(""), ""))); break;
                case 108: settings.setAlign(ValueConverter.parseAlignment(this.reader.readString(LinearGradientBrush.decode(""), ""))); break;
                case 109: readLayoutInto(this.reader, settings.getLayout()); break;
                case 110: readLayoutInto(this.reader, settings.getDefaultLayout()); break;
                case 111: settings.setEditable(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 112: settings.setSpacing(this.reader.readDouble(LinearGradientBrush.decode(""), 0.0)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Cases 3 to 8 all read an entry through the DictionaryParser's name codec and replace the
     * resources value, so the last of them wins. Case 9 uses the font codec for the colour space.
     * Cases 10 to 17 are skipped like comments.
     */
    public void readResources(TokenReader3 reader, PageResources resources) {
        beginParse(reader);
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 3: case 4: case 5: case 6: case 7: case 8:
                    resources.setResources(getDictionaryParser().getNameCodec().readEntry(this.reader));
                    break;
                case 9: resources.setColorSpace(getDictionaryParser().getFontCodec().readEntry(this.reader)); break;
                case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                    skipComment();
                    break;
                default: skipUnknown();
            }
        }
    }

    /**
     * The listed cases are the keywords that readOperator handles itself, and readOperator repeats
     * its own lookup of reader.nextKeyword(). Cases 25 and 53, which readOperator also handles,
     * are not listed and fall to skipUnknown here.
     */
    public ErrorMessages7 readErrorMessages(TokenReader3 reader) {
        beginParse(reader);
        ErrorMessages7 settings = new ErrorMessages7();
        while (this.reader.hasMore(StringCodec.xorTransform(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: case 18: case 23: case 24: case 95: case 96: case 97: case 98: case 99: case 100: case 101: case 102: case 103: case 104: case 105:
                    readOperator(settings.getSettings());
                    break;
                // The handler is built over this object's own settings bag, so the FormatSettings2
                // gets that bag as its parent sink.
                case 27: settings.setHandler(readFormatSettings(settings.getSettings())); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Reads status info. Case 73 installs a fresh PdfNode and passes info.getNode() to
     * StyleParser.readNestedRule. Case 75 reads a ColorSpec from the same reader.
     */
    public StatusInfo readStatusInfo(TokenReader3 reader) {
        beginParse(reader);
        StatusInfo info = new StatusInfo();
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 73: info.setChild(new PdfNode()); getStyleParser().readNestedRule(this.reader, info.getNode(), StringCodec.xorTransform("")); break;
                case 74: info.setText(this.reader.readValueText()); break;
                case 75: info.setKind(readColorSpec(this.reader)); break;
                default: skipUnknown();
            }
        }
        return info;
    }

    /**
     * Reads element fields into state, bounded by the starting block name. Case-84 entries are
     * read with the state's type as their kind, so a type-1 state gets TextValueObject entries and
     * any other type gets FormattedNumber entries.
     */
    public void readElementFields(TokenReader3 reader, ChartDataCache state) {
        beginParse(reader);
        String token = this.reader.nextKeyword();
        while (this.reader.hasMore(token)) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 54: state.setName(this.reader.readValueText()); break;
                case 82: state.setCount(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 84: state.setIndexEntry(readObjectEntry(this.reader, state.getType())); break;
                default: skipUnknown();
            }
        }
        // Only type-2 states are finished here. After finish(), every index slot whose format
        // fails ByteCodec3.isNonEmpty inherits the state's format. The Iterable cast relies on
        // type-2 entries being FormattedNumber, which readObjectEntry produces for any kind other
        // than 1.
        if (state.getType() == 2) {
            state.finish();
            for (FormattedNumber number : (Iterable<FormattedNumber>) state.getIndex().allSlots()) {
                if (!ByteCodec3.isNonEmpty(number.getFormat())) {
                    number.setFormat(state.getFormat());
                }
            }
        }
    }

    /**
     * Reads font sizing. Resources merge into the sizing's font object, the size is read with 5 as
     * its fallback argument, and the flags text is converted by ValueConverter.parseFontFlags.
     */
    public void readFontSizing(TokenReader3 reader, FontSizing sizing) {
        beginParse(reader);
        while (this.reader.hasMore("")) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, sizing.getFont()); break;
                case 93: sizing.setSize(this.reader.readInt(StringCodec.xorTransform(""), 5)); break;
                case 94: {
                    String flagsText = this.reader.readString(LinearGradientBrush.decode(""), "");
                    if (flagsText.equals("")) flagsText = "";
                    sizing.setFlags(ValueConverter.parseFontFlags(flagsText));
                    break;
                }
                default: skipUnknown();
            }
        }
    }

    /**
     * Reads a table block bounded by its starting name. The row count is an integer, and labels
     * are replaced on each case-52 child.
     */
    public TableSettings readTable(TokenReader3 reader) {
        beginParse(reader);
        String token = this.reader.nextKeyword();
        TableSettings settings = new TableSettings();
        while (this.reader.hasMore(token)) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 18: readResources(this.reader, settings.getResources()); break;
                case 51: settings.setRows(this.reader.readInt(StringCodec.xorTransform(""), 0)); break;
                case 52: settings.setLabels(readLabels(this.reader)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }

    /**
     * Reads a colour spec whose starting block name also sets the kind of its ChartDataCache
     * through parseKind, for example 81 giving type 2. Cases 77 and 78 both fill that same state
     * through readElementFields, and case 79 adds counts and named entries through
     * readElementInto.
     */
    public ColorSpec readColorSpec(TokenReader3 reader) {
        beginParse(reader);
        String blockName = this.reader.nextKeyword();
        ColorSpec spec = new ColorSpec();
        spec.setState(new ChartDataCache(parseKind(blockName), true));
        while (this.reader.hasMore(blockName)) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 16: skipComment(); break;
                case 76: spec.setName(this.reader.readValueText()); break;
                case 77: readElementFields(this.reader, spec.getState()); break;
                case 78: readElementFields(this.reader, spec.getState()); break;
                case 79: readElementInto(this.reader, spec.getState()); break;
                default: skipUnknown();
            }
        }
        // A spec whose index ended with zero entries, or with one entry that fails the name check,
        // is treated as unresolved. It then falls through to a lookup of a ready-made state in the
        // provider's colour space.
        if (spec.getState().getIndex().size() == 0 || spec.getState().getIndex().size() == 1) {
            if (spec.getState().getIndex().size() == 1) {
                EntryCursor cursor = spec.getState().getIndex().first();
                cursor.reset();
                PdfObject4 first = (PdfObject4)cursor.current();
                if (!first.getName().equals("")) {
                    return spec;
                }
            }
            // The lookup runs only when the provider's colour space is a ResourceContainer.
            // Otherwise the spec keeps the state it parsed.
            if (getResourceProvider().getColorSpace() instanceof ResourceContainer) {
                ResourceContainer container = TypeUtil.cast(getResourceProvider().getColorSpace(), ResourceContainer.class);
                if (container != null) {
                    String pattern = spec.getMetadataName().replace("", "");
                    ChartDataCache ref = container.findState(pattern);
                    if (ref == null) {
                        // Retry with the part after '!' rebuilt from its letters, digits and ':' separators.
                        StringBuilder builder = new StringBuilder(LinearGradientBrush.decode(""));
                        // With exactly two parts, each right-hand character is copied only if it
                        // is a letter, digit or ':'. A separator literal goes before the first
                        // digit of each digit run, and another goes before each ':'. For
                        // "a1b23:c4", a is copied, a separator then 1, then b, a separator then 2
                        // and 3, the second literal then ':', c, a separator then 4. Any other
                        // character is dropped.
                        String[] parts = StringUtils2.splitOnChar(pattern, '!');
                        if (parts.length == 2) {
                            String left = parts[0];
                            char[] chars = parts[1].toCharArray();
                            boolean lastDigit = false;
                            for (int i = 0; i < chars.length; i++) {
                                if (chars[i] >= 'a' && chars[i] <= 'z' || chars[i] >= 'A' && chars[i] <= 'Z') {
                                    builder.append(chars[i]);
                                    lastDigit = false;
                                }
                                if (chars[i] >= '0' && chars[i] <= '9') {
                                    if (!lastDigit) {
                                        StrBuilder.appendIfNotNull(builder, StringCodec.xorTransform(""));
                                    }
                                    builder.append(chars[i]);
                                    lastDigit = true;
                                }
                                if (chars[i] == ':') {
                                    StrBuilder.appendIfNotNull(builder, LinearGradientBrush.decode(""));
                                    builder.append(chars[i]);
                                    lastDigit = false;
                                }
                            }
                            ref = container.findState(left + StringCodec.xorTransform("") + builder.toString());
                        }
                    }
                    // A state found by either lookup replaces the parsed one entirely, so the
                    // fields read from the block are no longer attached to the spec.
                    if (ref != null) {
                        spec.setState(ref);
                    }
                }
            }
        }
        return spec;
    }

    /**
     * Reads an index entry in two passes: first the element's attributes, giving the object number
     * and raw value, then its children, giving the value text from case 74. Missing items keep
     * their defaults of 0 and null.
     */
    public PdfObject4 readObjectEntry(TokenReader3 reader, int kind) {
        beginParse(reader);
        int number = 0;
        String rawValue = null;
        String valueText = null;
        while (this.reader.hasNextAttribute()) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 25: number = this.reader.readIntValue(); break;
                case 54: rawValue = this.reader.readRawValue(); break;
                default: skipOther();
            }
        }
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 74: valueText = this.reader.readValueText(); break;
                default: skipUnknown();
            }
        }
        // Kind 1 keeps the value text as text. Every other kind parses it with
        // HexFormat.parseValue into a double and keeps the raw attribute value alongside it as the
        // format.
        if (kind == 1) {
            return new TextValueObject(number, valueText);
        } else {
            double value = HexFormat.parseValue(valueText);
            return new FormattedNumber(number, value, rawValue);
        }
    }

    /**
     * Reads text settings. Resources and node content merge into existing objects, and the four
     * style flags are booleans set from the last occurrence of each keyword.
     */
    public TextSettings readTextSettings(TokenReader3 reader) {
        beginParse(reader);
        TextSettings settings = new TextSettings();
        while (this.reader.hasMore(LinearGradientBrush.decode(""))) {
            switch (keywords.lookup(this.reader.nextKeyword())) {
                case 18: readResources(this.reader, settings.getResources()); break;
                case 23: readNodeInto(this.reader, settings.getNode()); break;
                case 47: settings.setBold(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 48: settings.setItalic(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                case 49: settings.setUnderline(this.reader.readBool(StringCodec.xorTransform(""), true)); break;
                case 50: settings.setStrike(this.reader.readBool(LinearGradientBrush.decode(""), true)); break;
                default: skipUnknown();
            }
        }
        return settings;
    }
}
