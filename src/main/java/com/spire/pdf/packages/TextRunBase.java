/*
 * Holds one run of encoded text with its character codes, per-character fonts and width table, and
 * answers width, height and per-character queries for it through the ContentSource interface. The
 * constructor deep-clones the canvas's drawing surface, so later changes on the canvas do not
 * alter this run's font size, spacing, scaling or rise. getCharInfo decodes each character's code
 * from charCodes and looks up its box in widthTable. measureWidth and getTextHeight walk the
 * characters through the IteratorAdapter from getRuns. The scaled flag decides whether spacing and
 * widths are multiplied by horizontal scaling, and materialize builds and caches a counterpart
 * with that flag set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class TextRunBase implements ContentSource {
    /**
     * Cached result of materialize; it stays null until the first call and after any failed
     * creation.
     */
    private ContentSource lazyWrapped;
    private PdfCanvas3 fontFile;
    /**
     * Snapshot taken at construction; every font size, spacing, scaling and rise read in this
     * class uses it rather than the live canvas.
     */
    private DrawingSurface fontCopy;
    private GraphicsState2 baseMetrics;
    private GraphicsState2 metricsOverride;
    private double fontSize;
    private Encoding style;
    private Hashtable widthTable;
    private double baseWidth;
    private String text;
    private byte[] charCodes;
    private int charByteCount;
    private GlyphRef[] charFonts;
    /**
     * Spacing in thousandths of the font size, applied only when scaled is true (see
     * getScaledSpacing).
     */
    private double rawWidth;
    private boolean vertical;
    private boolean scaled;
    private PdfPageProperties context;
    private FontManager renderOptions;

    /**
     * Leaves every field null or zero.
     */
    protected TextRunBase() {
    }

    public TextRunBase(PdfCanvas3 fontFile, String text, GlyphRef[] charFonts, byte[] charCodes, int charByteCount, double fontSize, Hashtable widthTable, double baseWidth, Encoding style, double rawWidth, GraphicsState2 metricsOverride, boolean vertical, boolean scaled, PdfPageProperties context, FontManager renderOptions)
    {
        // Only fontFile and charCodes are checked here, but getCharInfo later dereferences
        // widthTable, text and charFonts.
        if (fontFile == null)
        {
            throw new NullPointerException(StringDecoder3.decode(""));
        }
        if (charCodes == null)
        {
            throw new NullPointerException("bytes");
        }
        this.fontFile = fontFile;
        this.fontCopy = ((DrawingSurface)fontFile.getDrawingSurface().deepClone());
        this.baseMetrics = fontFile.getGraphicsState().getTransform().copy();
        this.metricsOverride = metricsOverride;
        this.fontSize = fontSize;
        this.style = style;
        this.widthTable = widthTable;
        this.baseWidth = baseWidth;
        this.text = text;
        this.charCodes = charCodes;
        this.charByteCount = charByteCount;
        this.charFonts = charFonts;
        this.rawWidth = rawWidth;
        this.vertical = vertical;
        this.scaled = scaled;
        this.context = context;
        this.renderOptions = renderOptions;
    }

    @Override
    public double getScaledSpacing()
    {
        // Example: rawWidth 500, font size 12 and horizontal scaling 100 give 500 / 1000 * 12 * 1
        // = 6; when unscaled, 500 is returned unchanged.
        return !this.scaled ? this.rawWidth : this.rawWidth / 1000.0D * this.fontCopy.getFontSize() * (this.fontCopy.getHorizontalScaling() / 100.0D);
    }

    @Override
    public Encoding getStyle()
    {
        return this.style;
    }

    @Override
    public IteratorAdapter getRuns()
    {
        return new IteratorAdapter(this);
    }

    public FontManager getRenderOptions()
    {
        return this.renderOptions;
    }

    @Override
    public double getFontSize()
    {
        return this.fontCopy.getFontSize();
    }

    @Override
    public CharInfo getCharInfo(int index)
    {
        int i = 0;
        int offset = 0;
        int charCode;
        // An index past the end of charCodes yields code 0, though text.charAt(index) and
        // charFonts[index] are still read below.
        if (getCharByteCount() * index < getCharCodes().length)
        {
            // Big-endian code built from this character's bytes
            for (;offset < getCharByteCount(); offset++)
            {
                // Masking with 0xFF stops bytes of 0x80 or more from sign-extending; with two
                // bytes 0x01 0x41 the code is 0x01 << 8 | 0x41 = 0x0141.
                i |= (getCharCodes()[(getCharByteCount() * index + offset)] & 0xFF) << (getCharByteCount() - offset - 1) * 8;
            }
            charCode = i;
        }
        else
        {
            charCode = 0;
        }
        // Codes missing from widthTable keep the empty bounds.
        Rect2 bounds = Rect2.EMPTY;
        double ascentValue = this.fontCopy.getCharacterSpacing();
        double descentValue = this.fontCopy.getTextRise();
        if (getWidthTable().containsKey(charCode))
        {
            Rect2 widthEntry = (Rect2)getWidthTable().get(charCode);
            // The height is reduced by the text rise; measureWidth later reads originX as the
            // advance and getTextHeight reads originY.
            bounds = new Rect2(widthEntry.originX, widthEntry.originY, widthEntry.width, widthEntry.height - descentValue);
        }
        if (this.scaled)
        {
            // In the scaled case the advance and character spacing are multiplied by the scaling
            // percentage, so 150 means ×1.5.
            ascentValue = this.fontCopy.getCharacterSpacing();
            bounds.originX *= this.fontCopy.getHorizontalScaling() / 100.0D;
            ascentValue *= this.fontCopy.getHorizontalScaling() / 100.0D;
        }
        // Word spacing is scaled the same way as the advance and character spacing.
        return new CharInfo(this, index, charCode, getText().charAt(index), getCharFonts()[index], bounds, ascentValue,
                this.fontCopy.getWordSpacing() * (this.scaled ? this.fontCopy.getHorizontalScaling() / 100.0D : 1.0D));
    }

    @Override
    public int getCharByteCount()
    {
        return this.charByteCount;
    }

    @Override
    public double getTotalWidth()
    {
        // Example: baseWidth 10, character spacing 2 and scaling 50 give (10 + 2) * 0.5 = 6.
        return !this.scaled ? this.baseWidth : (this.baseWidth + this.fontCopy.getCharacterSpacing()) * (this.fontCopy.getHorizontalScaling() / 100.0D);
    }

    @Override
    public Hashtable getWidthTable()
    {
        return this.widthTable;
    }

    @Override
    public byte[] getCharCodes()
    {
        return this.charCodes;
    }

    @Override
    public GlyphRef[] getCharFonts()
    {
        return this.charFonts;
    }

    @Override
    public double measureWidth()
    {
        // Each character's advance is held until the next one arrives and is then added with the
        // previous character's spacing, plus word spacing when that code is 32. Example: advances
        // 5, 3, 5 for "a b", character spacing 1 and word spacing 2 give 6 + 6 + 6 = 18.
        CharInfo prev = null;
        double currentWidth = 0.0D;
        double width = 0.0D;
        Iterator iterator = getRuns().iterator();
        while (iterator.hasNext())
        {
            CharInfo run = (CharInfo)iterator.next();
            if (currentWidth > 0.0D)
            {
                if (prev.getCharCode() == 32)
                {
                    double wordSpace = prev.getWordSpacing();
                    width += prev.getCharacterSpacing() + wordSpace + currentWidth;
                }
                else
                {
                    width += prev.getCharacterSpacing() + currentWidth;
                }
                currentWidth = 0.0D;
            }
            currentWidth += run.getBounds().originX;
            prev = run;
        }
        // Adds the final character's pending advance and spacing; an empty run returns 0.
        if (prev != null)
        {
            if (prev.getCharCode() == 32)
            {
                width += prev.getWordSpacing() + currentWidth + prev.getCharacterSpacing();
            }
            else
            {
                width += prev.getCharacterSpacing() + currentWidth;
            }
        }
        return width;
    }

    @Override
    public double getTextHeight()
    {
        double textHeight = 0.0D;
        Iterator iterator = getRuns().iterator();
        while (iterator.hasNext())
        {
            CharInfo run = (CharInfo)iterator.next();
            // Sums the adjusted heights of all characters.
            textHeight += run.getBounds().originY;
        }
        return textHeight;
    }

    @Override
    public String getText()
    {
        return this.text;
    }

    @Override
    public GraphicsState2 getMetrics()
    {
        return this.fontCopy.getMetrics();
    }

    @Override
    public boolean isVertical()
    {
        return this.vertical;
    }

    @Override
    public GraphicsState2 getBaseMetrics()
    {
        return this.fontCopy.getBaseMetrics();
    }

    // Lazily builds the scaled counterpart of this run
    @Override
    public ContentSource materialize()
    {
        // Passes true for scaled; on failure the trace is printed, null is returned, and the next
        // call tries again.
        if (this.lazyWrapped == null) {
            try
            {
                this.lazyWrapped = PlatformFactory.createContentSource(this.fontFile, this.context, this.text, this.charFonts, this.charCodes, this.charByteCount, this.fontSize, this.widthTable, this.style, this.baseWidth, this.rawWidth, this.vertical, true, this.renderOptions);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return this.lazyWrapped;
    }

    @Override
    public String toString()
    {
        // Returns the run's text as given to the constructor.
        return getText();
    }

    @Override
    public PdfPageProperties getContext()
    {
        return context;
    }
}
