package com.spire.pdf.packages;

/**
 * The text format of a part of a chart or page: its font, size, weight, options and encoder.
 * A format may inherit from a parent format; the size that it does not set itself is its
 * parent's.
 */
public class TextFormat {

    private TextFormat parent;
    private Percent size;
    private boolean bold;
    private FormatOptions options;
    private ProfileSetting font;
    private RuleSource encoder;
    private TextStyle6 resources;

    public void setParent(TextFormat parent) {
        this.parent = parent;
    }

    public Percent getSize() {
        if (this.size == null && this.parent != null) {
            return this.parent.getSize();
        }
        return this.size;
    }

    public void setSize(Percent size) {
        this.size = size;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setOptions(FormatOptions options) {
        this.options = options;
    }

    public ProfileSetting getFont() {
        if (this.font == null) {
            this.font = new ProfileSetting();
        }
        return this.font;
    }

    public void setEncoder(RuleSource encoder) {
        this.encoder = encoder;
    }

    /** The fill the text is painted with. */
    public RuleSource getFill() {
        return this.encoder;
    }

    /** The text style the format draws its text with, or null. */
    public TextStyle6 getResources() {
        return this.resources;
    }

    /** Takes every setting of another format. */
    public void copyFrom(TextFormat other) {
        this.parent = other.parent;
        this.size = other.size;
        this.bold = other.bold;
        this.options = other.options;
        this.font = other.font;
        this.encoder = other.encoder;
        this.resources = other.resources;
    }
}
