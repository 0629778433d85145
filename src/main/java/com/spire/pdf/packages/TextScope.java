package com.spire.pdf.packages;

/**
 * The style of a run of text that a content writer is about to write: its colour, its font's
 * name and the marks of an italic and a bold face. Ending the scope writes what was set, in
 * that order, and hands back the writer to go on with.
 */
public class TextScope {
    private final ContentStreamWriter writer;
    private Color3 color;
    private String fontName;
    private String italic;
    private String bold;

    public TextScope(ContentStreamWriter writer) {
        this.writer = writer;
    }

    public TextScope setColor(Color3 color) {
        this.color = color;
        return this;
    }

    public TextScope setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }

    /** Marks the face italic, with the given mark. */
    public TextScope setItalic(String mark) {
        this.italic = mark;
        return this;
    }

    /** Marks the face bold, with the given mark. */
    public TextScope setBold(String mark) {
        this.bold = mark;
        return this;
    }

    /** Writes the style that was set and gives back the writer. */
    public ContentStreamWriter end() {
        if (this.color != null) {
            this.writer.separate(true);
            this.writer.writeRgbColor(this.color);
        }
        if (this.fontName != null) {
            this.writer.separate(true);
            this.writer.append(this.fontName);
        }
        if (this.italic != null) {
            this.writer.separate(true);
            this.writer.append(this.italic);
        }
        if (this.bold != null) {
            this.writer.separate(true);
            this.writer.append(this.bold);
        }
        return this.writer;
    }
}
