/*
 * Holds public text style settings with fixed defaults and an optional text string. As a field
 * source it exposes no attributes and exactly one name/value pair, whose value is the text.
 */
package com.spire.pdf.packages;

public class TextStyle2 implements FieldSource {
    public ColorValue color;
    public boolean underlined;
    public int fontIndex;
    public int colorIndex;
    public float[] dashPattern;
    public float lineWidth;
    public float leftIndent;
    public float rightIndent;
    public float lineSpacing;
    public float spacingScale;

    public TextStyle2() {
        color = ColorValue.WhiteRgb;
        underlined = false;
        fontIndex = -1;
        colorIndex = -1;
        // The dash pattern starts as an empty array rather than null, so its length can be read
        // without a null check.
        dashPattern = new float[0];
        lineWidth = -1.0F;
        leftIndent = 0.0F;
        rightIndent = 0.0F;
        lineSpacing = 1.0F;
        spacingScale = 1.0F;
    }

    // ---- from TextStyle2.2 ----

    private String text;
    /**
     * Chains to the default constructor so every style default is applied before the text is
     * stored.
     */
    public TextStyle2(String text){
        this();
        this.text = text;
    }
    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    @Override
    public Attribute3[] getNameValues() {
        // Builds a new one-element array on each call; the text is passed as it is and is null if
        // the no-argument constructor was used and setText never called.
        Attribute3[] desc = new Attribute3[]{new Attribute3(StringLookupE.eQ(""),text)};
        return desc;
    }
}
