package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A paragraph of an exported document: its runs of text, in order, and how it is set: the
 * space before and after it, its first-line indent, its margins, its line spacing and its
 * alignment. A paragraph made from another takes its settings and remembers it as its owner.
 */
public class Paragraph implements Visitable {
    /** The paragraph this one was made from, if any. */
    public Paragraph owner;
    /** The first-line indent. */
    public float indent;
    /** Whether the paragraph has a style of its own that its writer keeps. */
    public boolean hasStyle;

    private final ArrayList items = new ArrayList();
    private float spaceBefore;
    private float spaceAfter;
    private float marginTop;
    private float marginLeft;
    private float marginRight;
    private float marginBottom;
    private ColorModeKind align = ColorModeKind.LEFT;

    public Paragraph() {
    }

    /** A paragraph set like the given one, owned by it. */
    public Paragraph(Paragraph source) {
        this.owner = source;
        this.indent = source.indent;
        this.hasStyle = source.hasStyle;
        this.spaceBefore = source.spaceBefore;
        this.spaceAfter = source.spaceAfter;
        this.marginTop = source.marginTop;
        this.marginLeft = source.marginLeft;
        this.marginRight = source.marginRight;
        this.marginBottom = source.marginBottom;
        this.align = source.align;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitParagraph(this);
    }

    /** The runs of the paragraph. */
    public ArrayList getItems() {
        return this.items;
    }

    public ArrayList getElements() {
        return this.items;
    }

    @SuppressWarnings("unchecked")
    public java.util.List<Visitable> getChildren() {
        return (java.util.List<Visitable>) (java.util.List<?>) this.items;
    }

    public float getSpaceBefore() {
        return this.spaceBefore;
    }

    public void setSpaceBefore(float value) {
        this.spaceBefore = value;
    }

    public float getSpaceAfter() {
        return this.spaceAfter;
    }

    public void setSpaceAfter(float value) {
        this.spaceAfter = value;
    }

    public float getFirstLineIndent() {
        return this.indent;
    }

    public void setMarginTop(float value) {
        this.marginTop = value;
    }

    /** Where the paragraph's text starts down its box: its top margin. */
    public float getCursor() {
        return this.marginTop;
    }

    public void setMarginLeft(float value) {
        this.marginLeft = value;
    }

    /** The left indent. */
    public float getLeading() {
        return this.marginLeft;
    }

    /** The left indent, as the paragraph's writer names it. */
    public float getFontScale() {
        return this.marginLeft;
    }

    public void setMarginRight(float value) {
        this.marginRight = value;
    }

    /** The right indent, as the paragraph's writer names it. */
    public float getWordSpacing() {
        return this.marginRight;
    }

    public void setMarginBottom(float value) {
        this.marginBottom = value;
    }

    /** The line spacing. */
    public float getLineHeight() {
        return this.marginBottom;
    }

    public void setAlign(ColorModeKind value) {
        this.align = value;
    }

    /** The alignment's code: 0 left, 1 centred, 2 right. */
    public int getAlign() {
        return this.align.ordinal();
    }

    public TextAlignment2 getAlignment() {
        return TextAlignment2.values()[this.align.ordinal()];
    }
}
