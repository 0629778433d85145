/*
 * Builds ContentStream and FontDictionary objects from a token stream. Each public parse method
 * first installs the reader with setReader, and every private reader then works on that shared
 * tokenReader, so they only run inside a parse call. Dispatch maps each peeked keyword type to an
 * index through the static keywords table and switches on it. The XObject, text and font readers
 * run two phases: a hasNextToken loop that reads values, one skipToken, then a keyword loop for
 * nested items. Name strings become integer codes through five static StringIntMap tables filled
 * once in the static initializer, and each lookup falls back to a fixed code.
 */
package com.spire.pdf.packages;

public class PdfContentParser2 extends BaseParser implements ContentTokenParser {
    /**
     * Created on the first getResolver call unless setResolver already stored one; a null value
     * makes the next getResolver build a FunctionParser again.
     */
    private Resolver2 resolver;
    /**
     * Read by lookupOperator for readXObjectState case 16 and filled with codes 0 to 61 by
     * initOperatorTable. Like the other four tables it is static, so every instance shares the
     * same contents.
     */
    private static StringIntMap operatorCodes = new StringIntMap();
    /**
     * Read by lookupTypeCode for readTextState case 12; holds codes 0 to 7.
     */
    private static StringIntMap typeCodes = new StringIntMap();
    /**
     * Read by lookupKeywordCode for readTextState case 13; holds codes 0 to 26.
     */
    private static StringIntMap spaceCodes = new StringIntMap();
    /**
     * Read by lookupShortcutCode for parseFontDictionary case 7; holds codes 0 to 14.
     */
    private static StringIntMap shortcutCodes = new StringIntMap();
    /**
     * Read by lookupUnitCode when readBounds resolves its unit name; holds codes 0 to 11.
     */
    private static StringIntMap unitCodes = new StringIntMap();
    /**
     * Turns a peeked keyword type into the index that every switch here branches on. It is built
     * from 21 names, so indices run 0 to 20. For example, the literal "dir" is the thirteenth
     * argument, index 12, which the case 12 branch of readTextState handles by reading a type
     * code.
     */
    private static final AnnotationTypeTable keywords;

    /**
     * Passes the provider to BaseParser; resourceProvider() later hands it to the code lookups and
     * to the lazily built resolver.
     */
    public PdfContentParser2(ResourceProvider2 resourceProvider) {
        super(resourceProvider);
    }

    /**
     * Fills the given holder in place. The first loop runs while tokens remain: case 12 stores a
     * typeCodes code as the second value and case 13 stores a spaceCodes code as the first value.
     * Any other index goes to skipUnrecognized. Example: a name missing from typeCodes yields code
     * 1.
     */
    private void readTextState(BoundsHolder boundsHolder) {
        while (this.tokenReader().hasNextToken()) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 12: {
                    boundsHolder.setSecondValue(lookupTypeCode(this.tokenReader().nextString(), this.resourceProvider()));
                    continue;
                }
                case 13: {
                    boundsHolder.setFirstValue(lookupKeywordCode(this.tokenReader().nextString(), this.resourceProvider()));
                    continue;
                }
                default: {
                    this.skipUnrecognized();
                    continue;
                }
            }
        }
        // Moves past one token between the value loop and the keyword loop, so the second loop
        // starts on the token after it.
        this.tokenReader().skipToken();
        // Second phase: only index 14 is kept, reading three Angle values into the holder; every
        // other keyword is passed to skipOperator.
        while (this.tokenReader().peekKeyword(StringDecoderA.decodeString(""))) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 14: {
                    boundsHolder.setHolder(this.readNumericTriple());
                    continue;
                }
                default: {
                    this.skipOperator();
                    continue;
                }
            }
        }
    }

    /**
     * Builds a fresh ColorState from keywords until peekKeyword stops matching. Indices 18, 19 and
     * 20 fill the offset and the two triplets, 3 skips an operand, and anything else skips an
     * operator. If no keyword matches, the ColorState is returned as constructed.
     */
    private ColorState readColorState() {
        ColorState colorState = new ColorState();
        while (this.tokenReader().peekKeyword(StringDecoderA.decodeString(""))) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 18: {
                    colorState.setOffset(this.readOffsetVector());
                    continue;
                }
                case 19: {
                    colorState.setPrimaryTriplet(this.readTriplet());
                    continue;
                }
                case 20: {
                    colorState.setSecondaryTriplet(this.readTriplet());
                    continue;
                }
                case 3: {
                    this.skipOperand();
                    continue;
                }
                default: {
                    this.skipOperator();
                    continue;
                }
            }
        }
        return colorState;
    }

    /**
     * Assigns codes 0 to 61, one per call in order, alternating between the two decoders. It runs
     * once from the static block, before keywords is built.
     */
    private static void initOperatorTable() {
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 0);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 1);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 2);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 3);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 4);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 5);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 6);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 7);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 8);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 9);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 10);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 11);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 12);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 13);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 14);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 15);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 16);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 17);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 18);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 19);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 20);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 21);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 22);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 23);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 24);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 25);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 26);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 27);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 28);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 29);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 30);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 31);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 32);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 33);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 34);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 35);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 36);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 37);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 38);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 39);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 40);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 41);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 42);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 43);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 44);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 45);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 46);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 47);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 48);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 49);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 50);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 51);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 52);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 53);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 54);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 55);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 56);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 57);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 58);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 59);
        PdfContentParser2.operatorCodes.put(StringDecoderB.decodeString(""), 60);
        PdfContentParser2.operatorCodes.put(StringDecoderA.decodeString(""), 61);
    }

    /**
     * Returns the spaceCodes code for s, or 13 when s is absent. Because 13 is also a stored code,
     * callers cannot tell an absent name from the entry mapped to 13.
     */
    private static int lookupKeywordCode(final String s, final ResourceProvider2 resourceProvider) {
        final int value = PdfContentParser2.spaceCodes.get(s);
        return StringIntMap.isNoValue(value) ? 13 : value;
    }

    /**
     * Same two-phase shape as readTextState, but it writes into the graphics state it is given.
     * Case 15 wraps a number in an Angle, case 16 maps a name through lookupOperator (18 when
     * absent), and case 17 wraps a number in a CoordinateValue.
     */
    private void readXObjectState(final GraphicsState9 graphicsState) {
        while (this.tokenReader().hasNextToken()) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 15: {
                    graphicsState.setAngle(new Angle(this.tokenReader().nextNumber()));
                    continue;
                }
                case 16: {
                    graphicsState.setOperatorCode(lookupOperator(this.tokenReader().nextString(), this.resourceProvider()));
                    continue;
                }
                case 17: {
                    graphicsState.setCoordinate(new CoordinateValue(this.tokenReader().nextNumber()));
                    continue;
                }
                default: {
                    this.skipUnrecognized();
                    continue;
                }
            }
        }
        // Steps over one token before the keyword phase; index 14 there reads the same numeric
        // triple that readTextState uses.
        this.tokenReader().skipToken();
        while (this.tokenReader().peekKeyword(StringDecoderB.decodeString(""))) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 14: {
                    graphicsState.setHolder(this.readNumericTriple());
                    continue;
                }
                default: {
                    this.skipOperator();
                    continue;
                }
            }
        }
    }

    /**
     * Assigns codes 0 to 26 in call order; the entries for codes 14 and 23 use a literal key
     * instead of a decoded one.
     */
    private static void initSpaceTable() {
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 0);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 1);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 2);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 3);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 4);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 5);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 6);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 7);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 8);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 9);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 10);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 11);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 12);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 13);
        PdfContentParser2.spaceCodes.put("", 14);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 15);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 16);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 17);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 18);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 19);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 20);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 21);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 22);
        PdfContentParser2.spaceCodes.put("", 23);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 24);
        PdfContentParser2.spaceCodes.put(StringDecoderB.decodeString(""), 25);
        PdfContentParser2.spaceCodes.put(StringDecoderA.decodeString(""), 26);
    }

    /**
     * Assigns codes 0 to 14; lookupShortcutCode falls back to 7 for names not stored here.
     */
    private static void initShortcutTable() {
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 0);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 1);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 2);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 3);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 4);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 5);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 6);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 7);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 8);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 9);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 10);
        PdfContentParser2.shortcutCodes.put(StringDecoderA.decodeString(""), 11);
        PdfContentParser2.shortcutCodes.put("", 12);
        PdfContentParser2.shortcutCodes.put("", 13);
        PdfContentParser2.shortcutCodes.put(StringDecoderB.decodeString(""), 14);
    }

    /**
     * Reads X, Y and Z in that order through readNumber, each call given 0.0 as its second
     * argument; readColorState uses this for indices 19 and 20.
     */
    private Triplet readTriplet() {
        final Triplet triplet = new Triplet();
        triplet.setX(this.tokenReader().readNumber(StringDecoderA.decodeString(""), 0.0));
        triplet.setY(this.tokenReader().readNumber(StringDecoderB.decodeString(""), 0.0));
        triplet.setZ(this.tokenReader().readNumber(StringDecoderA.decodeString(""), 0.0));
        return triplet;
    }

    /**
     * Reads width, then height, then a unit name via readNameOr, and maps the name through
     * unitCodes, so an unknown name gives unit code 1. parseFontDictionary uses this for both of
     * its bounds.
     */
    private DimensionMeasure readBounds() {
        final DimensionMeasure dimensions = new DimensionMeasure();
        dimensions.setWidth(this.tokenReader().readNumber("", 0.0));
        dimensions.setHeight(this.tokenReader().readNumber("", 0.0));
        dimensions.setUnit(lookupUnitCode(this.tokenReader().readNameOr(StringDecoderB.decodeString(""), ""), this.resourceProvider()));
        return dimensions;
    }

    /**
     * Same three-number shape as readTriplet but with its own keys; readColorState uses it for
     * index 18.
     */
    private Triplet readOffsetVector() {
        final Triplet triplet = new Triplet();
        triplet.setX(this.tokenReader().readNumber("", 0.0));
        triplet.setY(this.tokenReader().readNumber("", 0.0));
        triplet.setZ(this.tokenReader().readNumber(StringDecoderB.decodeString(""), 0.0));
        return triplet;
    }

    /**
     * Assigns codes 0 to 11 in call order; codes 1 and 3 use literal keys.
     */
    private static void initUnitTable() {
        PdfContentParser2.unitCodes.put(StringDecoderA.decodeString(""), 0);
        PdfContentParser2.unitCodes.put("", 1);
        PdfContentParser2.unitCodes.put(StringDecoderB.decodeString(""), 2);
        PdfContentParser2.unitCodes.put("", 3);
        PdfContentParser2.unitCodes.put(StringDecoderA.decodeString(""), 4);
        PdfContentParser2.unitCodes.put(StringDecoderB.decodeString(""), 5);
        PdfContentParser2.unitCodes.put(StringDecoderA.decodeString(""), 6);
        PdfContentParser2.unitCodes.put(StringDecoderB.decodeString(""), 7);
        PdfContentParser2.unitCodes.put(StringDecoderA.decodeString(""), 8);
        PdfContentParser2.unitCodes.put(StringDecoderB.decodeString(""), 9);
        PdfContentParser2.unitCodes.put(StringDecoderA.decodeString(""), 10);
        PdfContentParser2.unitCodes.put(StringDecoderB.decodeString(""), 11);
    }

    /**
     * Returns the operatorCodes code for s, or 18 when s is absent. Since 18 is also a stored
     * code, both cases look the same to readXObjectState.
     */
    private static int lookupOperator(final String s, final ResourceProvider2 resourceProvider) {
        final int value = PdfContentParser2.operatorCodes.get(s);
        return StringIntMap.isNoValue(value) ? 18 : value;
    }

    /**
     * Returns the shortcutCodes code for s, or 7 when s is absent, which is the same code as the
     * eighth stored entry.
     */
    private static int lookupShortcutCode(final String s, final ResourceProvider2 resourceProvider) {
        final int value = PdfContentParser2.shortcutCodes.get(s);
        return StringIntMap.isNoValue(value) ? 7 : value;
    }

    /**
     * Assigns codes 0 to 7 in call order; codes 3, 4 and 6 use literal keys.
     */
    private static void initTypeTable() {
        PdfContentParser2.typeCodes.put(StringDecoderB.decodeString(""), 0);
        PdfContentParser2.typeCodes.put(StringDecoderA.decodeString(""), 1);
        PdfContentParser2.typeCodes.put(StringDecoderB.decodeString(""), 2);
        PdfContentParser2.typeCodes.put("", 3);
        PdfContentParser2.typeCodes.put("", 4);
        PdfContentParser2.typeCodes.put(StringDecoderA.decodeString(""), 5);
        PdfContentParser2.typeCodes.put("", 6);
        PdfContentParser2.typeCodes.put(StringDecoderB.decodeString(""), 7);
    }

    /**
     * Returns the typeCodes code for s, or 1 when s is absent, which equals the code stored for
     * the second entry.
     */
    private static int lookupTypeCode(final String s, final ResourceProvider2 resourceProvider) {
        final int value = PdfContentParser2.typeCodes.get(s);
        return StringIntMap.isNoValue(value) ? 1 : value;
    }

    /**
     * Returns the unitCodes code for s, or 1 when s is absent, the same code that the
     * literal-keyed second entry holds.
     */
    private static int lookupUnitCode(final String s, final ResourceProvider2 resourceProvider) {
        final int value = PdfContentParser2.unitCodes.get(s);
        return StringIntMap.isNoValue(value) ? 1 : value;
    }

    /**
     * Reads three numbers, each with 0.0 as its second argument, and wraps each one in an Angle.
     * The index 14 branches of both readTextState and readXObjectState share it.
     */
    private ValueHolder3 readNumericTriple() {
        final ValueHolder3 valueHolder3 = new ValueHolder3();
        valueHolder3.setX(new Angle(this.tokenReader().readNumber(StringDecoderA.decodeString(""), 0.0)));
        valueHolder3.setY(new Angle(this.tokenReader().readNumber(StringDecoderB.decodeString(""), 0.0)));
        valueHolder3.setZ(new Angle(this.tokenReader().readNumber(StringDecoderA.decodeString(""), 0.0)));
        return valueHolder3;
    }

    /**
     * Builds a FunctionParser on first use and keeps it, so later calls return the same resolver
     * until setResolver replaces it.
     */
    public Resolver2 getResolver() {
        if (this.resolver == null) {
            this.resolver = new FunctionParser(this.resourceProvider());
        }
        return this.resolver;
    }

    /**
     * Installs the reader first; every helper below reads through tokenReader(), so this call must
     * come before them. The loop continues while peekKeyword matches. Index 0 replaces the color
     * state, so a second index-0 keyword overwrites the first result. Indices 1 and 2 fill the
     * objects returned by getGraphicsState and getBoundsHolder, 3 skips an operand, and anything
     * else skips an operator.
     */
    @Override
    public ContentStream parseContentStream(final TokenReader3 reader) {
        this.setReader(reader);
        final ContentStream contentStream = new ContentStream();
        while (this.tokenReader().peekKeyword(StringDecoderA.decodeString(""))) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 0: {
                    contentStream.setColorState(this.readColorState());
                    continue;
                }
                case 1: {
                    this.readXObjectState(contentStream.getGraphicsState());
                    continue;
                }
                case 2: {
                    this.readTextState(contentStream.getBoundsHolder());
                    continue;
                }
                case 3: {
                    this.skipOperand();
                    continue;
                }
                default: {
                    this.skipOperator();
                    continue;
                }
            }
        }
        return contentStream;
    }

    /**
     * Replaces the resolver used for font content; passing null makes getResolver build a new
     * FunctionParser on its next call.
     */
    public void setResolver(final Resolver2 resolver) {
        this.resolver = resolver;
    }

    /**
     * Installs the reader, then reads values while tokens remain: indices 4 to 6 set three
     * numbers, and 7 maps a name through shortcutCodes (7 when absent).
     */
    @Override
    public FontDictionary parseFontDictionary(final TokenReader3 reader) {
        this.setReader(reader);
        final FontDictionary fontDictionary = new FontDictionary();
        while (this.tokenReader().hasNextToken()) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 4: {
                    fontDictionary.setFirstNumber(this.tokenReader().nextNumber());
                    continue;
                }
                case 5: {
                    fontDictionary.setSecondNumber(this.tokenReader().nextNumber());
                    continue;
                }
                case 6: {
                    fontDictionary.setThirdNumber(this.tokenReader().nextNumber());
                    continue;
                }
                case 7: {
                    fontDictionary.setShortcutCode(lookupShortcutCode(this.tokenReader().nextString(), this.resourceProvider()));
                    continue;
                }
                default: {
                    this.skipUnrecognized();
                    continue;
                }
            }
        }
        // Steps over one token, then reads keywords: 8 and 9 read bounds, 10 and 11 pass the same
        // token reader to a reader created by the resolver, and 3 skips an operand.
        this.tokenReader().skipToken();
        while (this.tokenReader().peekKeyword(StringDecoderB.decodeString(""))) {
            switch (PdfContentParser2.keywords.keywordIndex(this.tokenReader().peekKeywordType())) {
                case 8: {
                    fontDictionary.setPrimaryBounds(this.readBounds());
                    continue;
                }
                case 9: {
                    fontDictionary.setSecondaryBounds(this.readBounds());
                    continue;
                }
                case 10: {
                    // getResolver is called here, so a FunctionParser is only built when a content
                    // keyword actually appears.
                    fontDictionary.setPrimaryContent(this.getResolver().createReader(this.tokenReader()));
                    continue;
                }
                case 11: {
                    fontDictionary.setSecondaryContent(this.getResolver().createReader(this.tokenReader()));
                    continue;
                }
                case 3: {
                    this.skipOperand();
                    continue;
                }
                default: {
                    this.skipOperator();
                    continue;
                }
            }
        }
        return fontDictionary;
    }

    static {
        // Fills the five code tables and then builds keywords; class initialization runs this
        // once, before any instance can parse.
        initOperatorTable();
        initTypeTable();
        initSpaceTable();
        initShortcutTable();
        initUnitTable();
        // Keyword index positions match the case labels of the parsing switches
        keywords = new AnnotationTypeTable(StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), "dir", StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""), StringDecoderA.decodeString(""), StringDecoderB.decodeString(""));
    }
}
