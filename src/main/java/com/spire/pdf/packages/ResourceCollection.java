package com.spire.pdf.packages;

/**
 * The parts of a CFF font program as its reader fills them: the INDEX structures (font names,
 * Top DICTs, strings, global subroutines, glyph programs and, in CID fonts, the Font DICTs), the
 * encoding of a font that is not CID-keyed, the charset, and the FDSelect lookup that gives each
 * glyph of a CID-keyed font its Font DICT.
 */
public class ResourceCollection {

    private IntPair xObjects;

    /** The FDSelect of a CID-keyed font: the Font DICT each glyph uses. */
    private LookupByteReader selector;

    /** The Name INDEX: the PostScript names of the fonts in the program. */
    private BitPoly nameTable;

    /** The Top DICT INDEX: one Top DICT a font. */
    private BitPoly topTable;

    /** The String INDEX: the strings the DICTs and the charset refer to by number. */
    private BitPoly stringTable;

    /** The Global Subr INDEX: subroutines every glyph program can call. */
    private BitPoly subroutineTable;

    /** The CharStrings INDEX: one glyph program a glyph. */
    private BitPoly glyphDataTable;

    /** The Font DICT INDEX (FDArray) of a CID-keyed font. */
    private BitPoly headersTable;

    /** The code-to-glyph encoding of a font that is not CID-keyed. */
    private EncodingVector encoding;

    /** The charset: the name (string ID) or CID of each glyph. */
    private StringIdCharset charset;

    private ResourceGroup resources;

    public ResourceCollection() {
        this.xObjects = new IntPair();
        this.selector = new LookupByteReader();
        this.nameTable = new BitPoly();
        this.topTable = new BitPoly();
        this.stringTable = new BitPoly();
        this.subroutineTable = new BitPoly();
        this.glyphDataTable = new BitPoly();
        this.headersTable = new BitPoly();
        this.encoding = new EncodingVector();
        this.charset = new StringIdCharset();
        this.resources = new ResourceGroup();
    }

    /** The charset: the name (string ID) or CID of each glyph. */
    public StringIdCharset getCharset() {
        return charset;
    }

    /** The FDSelect of a CID-keyed font: the Font DICT each glyph uses. */
    public LookupByteReader getSelector() {
        return selector;
    }

    public IntPair getXObjects() {
        return xObjects;
    }

    /** The Name INDEX. */
    public BitPoly getNameTable() {
        return nameTable;
    }

    /** The Top DICT INDEX. */
    public BitPoly getTopTable() {
        return topTable;
    }

    /** The String INDEX. */
    public BitPoly getStringTable() {
        return stringTable;
    }

    /** The Global Subr INDEX. */
    public BitPoly getSubroutineTable() {
        return subroutineTable;
    }

    /** The CharStrings INDEX: the glyph programs, one a glyph. */
    public BitPoly getGlyphDataTable() {
        return glyphDataTable;
    }

    /** The Font DICT INDEX (FDArray) of a CID-keyed font. */
    public BitPoly getHeadersTable() {
        return headersTable;
    }

    /** The encoding of a font that is not CID-keyed. */
    public EncodingVector getEncoding() {
        return encoding;
    }

    /** The header size and the global subroutine bias of the program. */
    public ResourceGroup getFontInfo() {
        return resources;
    }

}
