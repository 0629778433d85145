package com.spire.pdf.packages;

/**
 * A font of a written document: the name it is asked for by, its style flags
 * (1 bold, 2 italic), the font program it draws from and the name the file
 * gives it once built. A subclass writes the font's objects.
 */
public abstract class FontMapBase extends PdfObjectStream {

    /** The font program the glyphs and metrics come from. */
    protected TextLayoutContext fontSource;

    /** The name the font is asked for by. */
    protected String fontName;

    /** The font's name in the file, made by {@link #buildContent()}. */
    protected String content;

    private final int flags;

    /** Whether the font program is written into the file. */
    private final boolean embedded;

    public FontMapBase(ContextAccessor context, String fontName, int flags, TextLayoutContext fontSource, boolean embedded) {
        super(context);
        this.fontName = fontName;
        this.flags = flags;
        this.fontSource = fontSource;
        this.embedded = embedded;
    }

    public String getName() {
        return this.fontName;
    }

    /** Whether the font is asked for in bold. */
    public boolean isWide() {
        return (this.flags & 1) != 0;
    }

    /** Whether the font is asked for in italic. */
    public boolean isNarrow() {
        return (this.flags & 2) != 0;
    }

    /**
     * Whether the code point is a combining mark that follows a character: a non-spacing,
     * enclosing or spacing combining mark with a character before it.
     */
    public boolean isCombiningMark(long codePoint, long previous, long next) {
        if (previous == 0) {
            return false;
        }
        switch (Character.getType((int) codePoint)) {
            case Character.NON_SPACING_MARK:
            case Character.ENCLOSING_MARK:
            case Character.COMBINING_SPACING_MARK:
                return true;
            default:
                return false;
        }
    }

    public abstract boolean isCidFont();

    /** Makes the name the font has in the file. */
    public abstract void buildContent();

    /** The font's character mapping as text. */
    public abstract String serialize();

    /** Hands the font's data on to whatever writes it into the stream. */
    public abstract void dispatch(InputSource stream);

    /** The font's name as it is encoded in the file. */
    public abstract String encodeName();
}
