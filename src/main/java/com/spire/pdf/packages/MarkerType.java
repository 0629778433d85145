package com.spire.pdf.packages;

// The kinds of marker entries and transform styles the library reads. A marker entry is a PCL XL
// attribute: getCode() is the attribute's id, written after its value (0xF8, then the id). The
// transform styles (and the list defaults) are no attribute, and have no id (-1).
public enum MarkerType {
    /** ColorSpace. */
    ColorSpace(3),
    /** RGBColor. */
    COLOR(11),
    /** PatternSelectID: the raster pattern a brush or pen takes. */
    END(8),
    /** PenWidth. */
    SIZE(75),
    /** LineCapStyle. */
    ALIGNMENT(71),
    /** LineJoinStyle. */
    STYLE(72),
    /** MiterLength. */
    EXTENT(73),
    /** DashOffset. */
    CODE_START(67),
    /** LineDashStyle. */
    CODES(74),
    /** PatternDefineID. */
    STREAM_FLAG(105),
    /** PatternPersistence. */
    STREAM_PAGE(104),
    /** FillMode. */
    STRUCTURE_KIND(70),
    /** NullPen. */
    NULL_EXTENDED(5),
    /** NullBrush. */
    NULL(4),
    /** CompressMode. */
    FILTER(101),
    /** StartLine. */
    HEIGHT(109),
    /** BlockHeight. */
    BLOCK_HEIGHT(99),
    /** ColorMapping. */
    START(100),
    /** ColorDepth. */
    ENCODED_WIDTH(98),
    /** SourceWidth. */
    ENCODED_HEIGHT(108),
    /** SourceHeight. */
    SOURCE_SIZE(107),
    /** DestinationSize. */
    FINISH(103),
    /** Point: where SetCursor moves to. */
    Start(76),
    /** EndPoint. */
    End(69),
    /** ControlPoint1. */
    FirstControl(81),
    /** ControlPoint2. */
    SecondControl(82),
    DEFAULT(-1),
    /** TextData. */
    Codes(171),
    /** XSpacingData. */
    Widths(175),
    /** FontName. */
    FontName(168),
    /** SymbolSet. */
    FontSize(170),
    /** CharSize. */
    FontRef(166),
    /** Point: where text is placed. */
    Position(76),
    FLAT(-1),
    PRESERVE_3D(-1),
    Span(-1);

    private final int code;

    MarkerType(int code) {
        this.code = code;
    }

    /** The PCL XL attribute id; -1 for the kinds that are no attribute. */
    public int getCode() {
        return code;
    }
}
