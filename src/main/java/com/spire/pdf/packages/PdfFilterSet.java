package com.spire.pdf.packages;

public class PdfFilterSet {
    public PdfFilterSet(int width, int height, Context3 context, SettingsCollection filterContext) {
        this.width = width;
        this.height = height;
        deflater = new BitWriter(width, height, (byte) 2);
        filterContext.checkKeysStartingWith('Q', SettingsCollection.firstElements(FilterConfig.getLabelTable()));
        lzwCodec = new GridPatternSpec(width, height, (byte) 2, filterContext);
        runLengthCodec = new RunLengthCodec(width, height, (byte) 2, filterContext);
        huffmanCodec = new HuffmanCodec(width, height, (byte) 2, filterContext);
        predictor = new PredictorFilter(width, height, (byte) 2, lzwCodec, filterContext);
        colorConverter = new ColorConverter(width, height, (byte) 2, filterContext, BmpHeader.decodeString(""));
        imageFilter = new BlockFilterReader(width, height, (byte) 1, predictor, filterContext);
        String[] namesA = { FontUtils.decodeString(""), BmpHeader.decodeString(""), FontUtils.decodeString("") };
        filterA = new SubsamplingFilter(width, height, (byte) 2, BmpHeader.decodeString(""), namesA, filterContext);
        String[] namesB = { FontUtils.decodeString(""), BmpHeader.decodeString(""), FontUtils.decodeString(""), BmpHeader.decodeString("") };
        filterB = new SubsamplingFilter(width, height, (byte) 2, FontUtils.decodeString(""), namesB, filterContext);
        String[] sharedNames = { BmpHeader.decodeString(""), FontUtils.decodeString("") };
        filterC = new SubsamplingFilter(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        filterD = new SubsamplingFilter(width, height, (byte) 2, FontUtils.decodeString(""), sharedNames, filterContext);
        filterE = new SubsamplingFilter(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        filterF = new SubsamplingFilter(width, height, (byte) 2, FontUtils.decodeString(""), sharedNames, filterContext);
        filterG = new SubsamplingFilter(width, height, (byte) 2, BmpHeader.decodeString(""), sharedNames, filterContext);
        streamFilter = new TileLayout(width, height, (byte) 2, filterContext);
        contextFilter = new ContextFilter(width, height, (byte) 2, context, colorConverter, filterContext);
        filterH = new SubsamplingFilter(width, height, (byte) 1, FontUtils.decodeString(""), sharedNames, filterContext);
        filterI = new SubsamplingFilter(width, height, (byte) 1, BmpHeader.decodeString(""), sharedNames, filterContext);
    }

    public int width;
    public int height;
    public BitWriter deflater;
    public SubsamplingFilter filterH;
    public SubsamplingFilter filterI;
    public GridPatternSpec lzwCodec;
    public RunLengthCodec runLengthCodec;
    public HuffmanCodec huffmanCodec;
    public PredictorFilter predictor;
    public ColorConverter colorConverter;
    public NonZeroChecker imageFilter;
    public SubsamplingFilter filterA;
    public SubsamplingFilter filterB;
    public SubsamplingFilter filterC;
    public SubsamplingFilter filterD;
    public SubsamplingFilter filterE;
    public SubsamplingFilter filterF;
    public SubsamplingFilter filterG;
    public TileLayout streamFilter;
    public ContextFilter contextFilter;
}
