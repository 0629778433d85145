package com.spire.pdf.packages;

/**
 * The PCL XL operators the page writers emit, by the step they end: each is
 * written after its attributes (a value, then the 0xF8 attribute marker and
 * the attribute's id). {@link #getCode()} is the operator's byte.
 */
public enum TypeTag {
    /** SetPenWidth. */
    SIZE(0x7A),
    /** SetLineCap. */
    ALIGNMENT(0x71),
    /** SetLineJoin. */
    STYLE(0x72),
    /** SetMiterLimit, written for mitred joins only. */
    EXTENT(0x73),
    /** SetLineDash. */
    CODES(0x70),
    /** SetBrushSource: the fill's colour, pattern or null brush. */
    OBJECT(0x63),
    /** SetPenSource: the stroke's colour, pattern or null pen. */
    EXTENDED_OBJECT(0x79),
    /** BeginRastPattern. */
    STREAM_START(0xB3),
    /** ReadRastPattern. */
    STREAM_HEADER(0xB4),
    /** EndRastPattern. */
    STREAM_DATA(0xB5),
    /** SetFillMode: non-zero winding or even-odd. */
    STRUCTURE(0x6E),
    /** SetColorSpace. */
    COLOR_SPACE_START(0x6A),
    /** BeginImage, after the image's dictionary of attributes. */
    DICTIONARY_END(0xB0),
    /** ReadImage, after a block's header attributes. */
    HEADER_END(0xB1),
    /** EndImage, after the image data. */
    DATA_END(0xB2),
    /** SetCursor: moves to a point, starting a sub-path or placing text. */
    MoveTo(0x6B),
    /** LinePath. */
    LineTo(0x9B),
    /** BezierPath. */
    CurveTo(0x93),
    /** CloseSubPath. */
    Close(0x84),
    /** Text: shows text with the current brush. */
    Text(0xA8),
    /** NewPath. */
    Begin(0x85),
    /** TextPath: adds the glyph outlines of text to the path. */
    Stroke(0xA9),
    /** PaintPath: fills and strokes the path. */
    Fill(0x86),
    /** SetFont. */
    Font(0x6F);

    private final byte code;

    TypeTag(int code) {
        this.code = (byte) code;
    }

    public byte getCode() {
        return code;
    }
}
