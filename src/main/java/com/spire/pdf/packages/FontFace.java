package com.spire.pdf.packages;

/**
 * A face found in a font file: where it is read from, its family and PostScript names
 * with every name the name table gives for each, its embedding flags, and whether the
 * file marks it embedded or holds CID-keyed outlines.
 * <p>
 * A style sheet's font face element, as the style parser reads it into a rule block, is one too
 * (made with no arguments): its tag name, default value, text, style properties and rule set.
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

    /** The tag name of the style sheet's font face element. */
    private String tagName;

    /** The value the element gives when it names none. */
    private String defaultValue;

    /** The text the element holds. */
    private String text = "";

    /** The style properties the element gives. */
    private final StateBag stateBag = new StateBag();

    /** The text run properties (rule set) the element gives what it holds. */
    private final RuleSet ruleSet = new RuleSet();

    /** A style sheet's font face element, its parts set as it is read. */
    public FontFace()
    {
        this(null, null, null, null, null, 0, false, false);
    }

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

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text == null ? "" : text;
    }

    public StateBag getStateBag()
    {
        return this.stateBag;
    }

    public RuleSet getRuleSet()
    {
        return this.ruleSet;
    }
}
