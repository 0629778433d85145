package com.spire.pdf.packages;

/**
 * A face found in a font file: where it is read from, its family and PostScript names
 * with every name the name table gives for each, its embedding flags, and whether the
 * file marks it embedded or holds CID-keyed outlines.
 */
public class FontFace
{
    private final PdfValueBase source;
    private final String familyName;
    private final String postScriptName;
    private final StringSet familyNames;
    private final StringSet postScriptNames;
    private final int flags;
    private final boolean embedded;
    private final boolean cid;

    public FontFace(PdfValueBase source, String familyName, String postScriptName, StringSet familyNames,
                    StringSet postScriptNames, int flags, boolean embedded, boolean cid)
    {
        this.source = source;
        this.familyName = familyName;
        this.postScriptName = postScriptName;
        this.familyNames = familyNames;
        this.postScriptNames = postScriptNames;
        this.flags = flags;
        this.embedded = embedded;
        this.cid = cid;
    }

    public PdfValueBase getSource()
    {
        return this.source;
    }

    public PdfValueBase toItemArray()
    {
        return this.source;
    }

    public String getFamilyName()
    {
        return this.familyName;
    }

    /** The PostScript name, which picks the face out of a collection. */
    public String getFallbackName()
    {
        return this.postScriptName;
    }

    public String getAuthor()
    {
        return this.postScriptName;
    }

    public StringSet getNames()
    {
        return this.familyNames;
    }

    public StringSet getNameTable()
    {
        return this.familyNames;
    }

    public StringSet getAliases()
    {
        return this.postScriptNames;
    }

    public StringSet getAliasTable()
    {
        return this.postScriptNames;
    }

    public int getFlags()
    {
        return this.flags;
    }

    public boolean isEmbedded()
    {
        return this.embedded;
    }

    public boolean isCid()
    {
        return this.cid;
    }
}
