package com.spire.pdf.packages;

/**
 * The drawing shape properties that a page's picture and background shapes set, by the property
 * ids of the Office drawing format (MS-ODRAW): what EncodedRecord writes in a property table.
 */
public enum PropertyKind {
    /** pib: the picture store entry (1-based) that the shape shows. */
    FLAG_D(0x0104),
    /** pibFlags: how the picture is stored (0: embedded). */
    FLAG_E(0x0106),
    /** Blip Boolean Properties. */
    FLAG_24(0x013F),
    /** fillOpacity (16.16 fixed point). */
    FLAG_184(0x0182),
    /** fillBackOpacity (16.16 fixed point). */
    FLAG_11(0x0184),
    /** Fill Style Boolean Properties. */
    FLAG_246(0x01BF),
    /** lineWidth, in EMUs. */
    FLAG_249(0x01CB),
    /** Line Style Boolean Properties. */
    FLAG_169(0x01FF),
    /** bWMode: the black-and-white display mode. */
    FLAG_25(0x0304),
    /** Shape Boolean Properties (fBackground). */
    FLAG_27(0x033F),
    /** dxWrapDistLeft, in EMUs. */
    FLAG_24_B(0x0384),
    /** dxWrapDistRight, in EMUs. */
    FLAG_2(0x0386),
    /** posh: the horizontal alignment (0: absolute). */
    FLAG_A(0x038F),
    /** posrelh: what the horizontal position is measured from (1: the page). */
    FLAG_28(0x0390),
    /** posv: the vertical alignment (0: absolute). */
    FLAG_B(0x0391),
    /** posrelv: what the vertical position is measured from (1: the page). */
    FLAG_C(0x0392),
    /** dhgt: the shape's relative place in the z-order. */
    FLAG_29(0x03AA),
    /** Group Shape Boolean Properties (fHidden, fBehindDocument ...). */
    FLAG_240(0x03BF),
    /** Diagram Boolean Properties (fPseudoInline). */
    FLAG_3(0x053F);

    private final int code;

    PropertyKind(int code) {
        this.code = code;
    }

    /** The property id as a property table writes it. */
    public int getCode() {
        return code;
    }
}
