/*
 * Describes a Type 1 font for ElementType4. The subtype is the literal Type1, while the base font
 * name, encoding name and the font file and descriptor keys come from decoder calls.
 */
package com.spire.pdf.packages;

/**
 * A Type 1 font data model.
 */
public class Type1FontInfo extends ElementType4 {
    /**
     * Font subtype name.
     */
    @Override
    public String getSubtype()
    {
        return "Type1";
    }
    public String getBaseFontName()
    {
        return FontTextDecoder.decodeString(""); }
    public String getFontFileKey()
    {
        return XorStringDecoder4.decodeString("");
    }
    public String getFontDescriptorKey()
    {
        return XorStringDecoder4.decodeString("");
    }
    public String getEncodingName()
    {
        return FontTextDecoder.decodeString(""); }}
