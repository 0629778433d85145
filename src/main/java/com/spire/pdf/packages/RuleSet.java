package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The text run properties that the style parser reads into a list level, a font face, a group
 * or a component list: flags, font, sizes and spacings, the leaves that decorate the text and
 * the text results read under it. A rule set is linked to the one it inherits from.
 */
public class RuleSet {
    private RuleSet parent;
    private boolean collapsed;
    private String fontFamily;
    private CoordinateValue spacing;
    private String colorName;
    private int overflow;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private Percent fontSize;
    private boolean smallCaps;
    private String fontStyleName;
    private boolean wrapped;
    private boolean selectable;
    private boolean editable;
    private int zIndex;
    private Percent padding;
    private int whiteSpace;
    private Percent margin;
    private int direction;
    private BorderStyle borderStyle;
    private TextDecorationLeaf textDecoration;
    private Outline outline;
    private Shadow shadow;
    private ImageBuilder name;
    private TextStyle6 font;
    private final AttributeSet attributes = new AttributeSet();
    private final List<LayoutNode2> textResults = new ArrayList<LayoutNode2>();

    /** Links this rule set to the one it inherits from. */
    public void inheritFrom(RuleSet parent) {
        this.parent = parent;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setSpacing(CoordinateValue spacing) {
        this.spacing = spacing;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setOverflow(int overflow) {
        this.overflow = overflow;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setFontSize(Percent fontSize) {
        this.fontSize = fontSize;
    }

    public void setSmallCaps(boolean smallCaps) {
        this.smallCaps = smallCaps;
    }

    public void setFontStyleName(String fontStyleName) {
        this.fontStyleName = fontStyleName;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setPadding(Percent padding) {
        this.padding = padding;
    }

    public void setWhiteSpace(int whiteSpace) {
        this.whiteSpace = whiteSpace;
    }

    public void setMargin(Percent margin) {
        this.margin = margin;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setBorderStyle(BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void setTextDecoration(TextDecorationLeaf textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setOutline(Outline outline) {
        this.outline = outline;
    }

    public void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    /** The named image (fill) that this rule set draws with. */
    public void setName(ImageBuilder name) {
        this.name = name;
    }

    /** Adds a text result read under this rule set. */
    public void addTextResult(LayoutNode2 result) {
        this.textResults.add(result);
    }

    /** The font element read under this rule set. */
    public void setFont(TextStyle6 font) {
        this.font = font;
    }

    /** The rule set this one inherits from, or null. */
    public RuleSet getParent() {
        return parent;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    /** The font size in hundredths of a point, or null where this rule set does not set it. */
    public Percent getFontSize() {
        return fontSize;
    }

    public boolean isBold() {
        return bold;
    }

    /** The named text style the font element of this rule set was looked up as, or null. */
    public TextStyle6 getFont() {
        return font;
    }

    /** What the number codec reads a number element of this rule set into: the rule set itself. */
    public RuleSet getTarget() {
        return this;
    }

    /** Takes in the attribute flags of the cells the text is set in. */
    public void addAll(AttributeSet other) {
        this.attributes.addAll(other);
    }
}
