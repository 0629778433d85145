/*
 * Builds a fixed set of filter and codec components for one image size and exposes them as public
 * fields. All of them share the same width and height, and all but deflater also share the
 * settings collection. The settings are checked for keys starting with 'Q' before any component
 * that receives them is created. Several components are wired into others, so construction order
 * matters: lzwCodec feeds predictor, predictor feeds imageFilter, and colorConverter feeds
 * contextFilter together with the given context.
 */
package com.spire.pdf.packages;

public class PdfFilterSet {
    public PdfFilterSet(int width, int height, Context3 context, SettingsCollection filterContext) {
        this.width = width;
        this.height = height;
        // deflater is the only component built without filterContext.
        deflater = new RoiShiftSpec(width, height, (byte) 2);
        // This check runs before any constructor below receives filterContext; moving it later
        // would let those constructors see settings that have not yet been checked.
        filterContext.checkKeysStartingWith('Q', SettingsCollection.firstElements(FilterConfig.getLabelTable()));
        lzwCodec = new GridPatternSpec(width, height, (byte) 2, filterContext);
        runLengthCodec = new RunLengthCodec(width, height, (byte) 2, filterContext);
        huffmanCodec = new SpanPatternParser(width, height, (byte) 2, filterContext); // the guard bits (GuardBitsSpec)
        // predictor takes lzwCodec, so lzwCodec must be built first.
        predictor = new PredictorFilter(width, height, (byte) 2, lzwCodec, filterContext);
        colorConverter = new ConstraintMatrix(width, height, (byte) 2, filterContext, BmpHeader.decodeString(""));
        // The field is typed NonZeroChecker, so BlockFilterReader must stay assignable to that
        // type. It is built from predictor and takes 1 as its byte argument, like filterH and
        // filterI, where the other components take 2.
        imageFilter = new BlockFilterReader(width, height, (byte) 1, predictor, filterContext);
        String[] namesA = { FontUtils.decodeString(""), BmpHeader.decodeString(""), FontUtils.decodeString("") };
        filterA = new GlyphSelection(width, height, (byte) 2, BmpHeader.decodeString(""), namesA, filterContext);
        String[] namesB = { FontUtils.decodeString(""), BmpHeader.decodeString(""), FontUtils.decodeString(""), BmpHeader.decodeString("") };
        filterB = new GlyphSelection(width, height, (byte) 2, FontUtils.decodeString(""), namesB, filterContext);
        // The same array instance goes to filterC through filterI, so give a filter its own array
        // if its names must differ.
        String[] sharedNames = { BmpHeader.decodeString(""), FontUtils.decodeString("") };
        filterC = new GlyphSelection(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        filterD = new GlyphSelection(width, height, (byte) 2, FontUtils.decodeString(""), sharedNames, filterContext);
        filterE = new GlyphSelection(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        filterF = new GlyphSelection(width, height, (byte) 2, FontUtils.decodeString(""), sharedNames, filterContext);
        filterG = new GlyphSelection(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        streamFilter = new TileLayout(width, height, (byte) 2, filterContext);
        // Needs colorConverter, built above, as well as the caller's context.
        contextFilter = new ContextFilter(width, height, (byte) 2, context, colorConverter, filterContext);
        filterH = new GlyphSelection(width, height, (byte) 1, FontUtils.decodeString(""), sharedNames, filterContext);
        filterI = new GlyphSelection(width, height, (byte) 1, BmpHeader.decodeString(""), sharedNames, filterContext);
    }

    /**
     * The dimensions given to the constructor, passed unchanged to every component.
     */
    public int width;
    public int height;
    public RoiShiftSpec deflater;
    public GlyphSelection filterH;
    public GlyphSelection filterI;
    public GridPatternSpec lzwCodec;
    public RunLengthCodec runLengthCodec;
    public SpanPatternParser huffmanCodec;
    public PredictorFilter predictor;
    public ConstraintMatrix colorConverter;
    public NonZeroChecker imageFilter;
    public GlyphSelection filterA;
    public GlyphSelection filterB;
    public GlyphSelection filterC;
    public GlyphSelection filterD;
    public GlyphSelection filterE;
    public GlyphSelection filterF;
    public GlyphSelection filterG;
    public TileLayout streamFilter;
    public ContextFilter contextFilter;
    public ScaleFilter scaleFilter;
}
