package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A font request: family, style and size held as text attributes, the form in which
 * the layout code reads, styles and derives fonts.
 */
public class FontFace2
{
    public static final int PLAIN = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;

    private final Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
    private final String name;

    public FontFace2(String name, int style, int size)
    {
        this.name = name != null ? name : "Default";
        this.attributes.put(TextAttribute.FAMILY, this.name);
        this.attributes.put(TextAttribute.SIZE, Float.valueOf(size));
        this.attributes.put(TextAttribute.WEIGHT, (style & BOLD) != 0 ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
        this.attributes.put(TextAttribute.POSTURE, (style & ITALIC) != 0 ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
    }

    public FontFace2(Map<? extends AttributedCharacterIterator.Attribute, ?> attributes)
    {
        for (Map.Entry<? extends AttributedCharacterIterator.Attribute, ?> e : attributes.entrySet()) {
            if (e.getKey() instanceof TextAttribute && e.getValue() != null) {
                this.attributes.put((TextAttribute) e.getKey(), e.getValue());
            }
        }
        Object family = this.attributes.get(TextAttribute.FAMILY);
        this.name = family instanceof String ? (String) family : "Default";
        if (!this.attributes.containsKey(TextAttribute.SIZE)) {
            this.attributes.put(TextAttribute.SIZE, Float.valueOf(12));
        }
    }

    public Map<TextAttribute, Object> getAttributes()
    {
        return new HashMap<TextAttribute, Object>(this.attributes);
    }

    public FontFace2 deriveFont(Map<? extends AttributedCharacterIterator.Attribute, ?> changes)
    {
        Map<AttributedCharacterIterator.Attribute, Object> merged = new HashMap<AttributedCharacterIterator.Attribute, Object>(this.attributes);
        merged.putAll(changes);
        return new FontFace2(merged);
    }

    public FontFace2 deriveFont(float size)
    {
        Map<TextAttribute, Object> merged = getAttributes();
        merged.put(TextAttribute.SIZE, Float.valueOf(size));
        return new FontFace2(merged);
    }

    public String getName()
    {
        return this.name;
    }

    /** The face name: the family with its style, as tables of faces key it. */
    public String getFontName()
    {
        int style = getStyle();
        return style == PLAIN ? this.name : this.name + (style == BOLD ? " Bold" : style == ITALIC ? " Italic" : " Bold Italic");
    }

    /** Tables of faces are looked up by family name. */
    public String getKey()
    {
        return getFamily();
    }

    public String getFamily()
    {
        Object family = this.attributes.get(TextAttribute.FAMILY);
        return family instanceof String ? (String) family : this.name;
    }

    public String getFamilyName()
    {
        return getFamily();
    }

    public String getLocalizedFamilyName(Locale locale)
    {
        return getFamily();
    }

    public float getSize()
    {
        Object size = this.attributes.get(TextAttribute.SIZE);
        return size instanceof Number ? ((Number) size).floatValue() : 12f;
    }

    public int getStyle()
    {
        return (isBold() ? BOLD : 0) | (isItalic() ? ITALIC : 0);
    }

    public boolean isBold()
    {
        Object weight = this.attributes.get(TextAttribute.WEIGHT);
        return weight instanceof Number && ((Number) weight).floatValue() >= TextAttribute.WEIGHT_BOLD.floatValue();
    }

    public boolean isItalic()
    {
        return getItalicAngle() != 0f;
    }

    /** The slant of the posture attribute, 0 when upright. */
    public float getItalicAngle()
    {
        Object posture = this.attributes.get(TextAttribute.POSTURE);
        return posture instanceof Number ? ((Number) posture).floatValue() : 0f;
    }

    /** The transform attribute when one was given as a matrix, else identity. */
    public AffineMatrix3 getTransform()
    {
        Object transform = this.attributes.get(TextAttribute.TRANSFORM);
        return transform instanceof AffineMatrix3 ? new AffineMatrix3((AffineMatrix3) transform) : new AffineMatrix3();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof FontFace2 && ((FontFace2) obj).attributes.equals(this.attributes);
    }

    @Override
    public int hashCode()
    {
        return this.attributes.hashCode();
    }
}
