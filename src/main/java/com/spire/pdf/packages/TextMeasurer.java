/*
 * Measures text with a painter created over a 1-by-1 bitmap, using text rendering hint 3.
 * layoutRun and measureString hand the work to the painter, measureChar measures a one-character
 * string, and measureWithFont loads a FontCache for a single call. A static shared StrokeStyle is
 * used for plain measurements, and dispose releases the bitmap and painter.
 */
package com.spire.pdf.packages;

public class TextMeasurer
{
    /**
     * Static and public, so every instance, and any outside code that changes it, shares the same
     * settings.
     */
    public static StrokeStyle sharedContext;
    public PdfBitmap2 bitmap;
    public PdfCanvas2 engine;
    
    static
    {
        sharedContext = new StrokeStyle(
                StrokeStyle.createSolid());
        // The OR keeps the flags the solid style already has and adds 0x800.
        sharedContext
                .setFlags(sharedContext.getFlags() | 0x800);
    }
    
    public TextMeasurer()
    {
        bitmap = new PdfBitmap2(1, 1);
        engine = ImageFormatReader.createPainter(bitmap.getBitmap());
        engine.setTextRenderingHint(3);
    }
    
    public static StrokeStyle getSharedContext()
    {
        return sharedContext;
    }
    
    public void dispose()
    {
        if (bitmap != null)
        {
            bitmap.close();
            // Setting the fields to null makes a second dispose call do nothing, but any
            // measurement after dispose throws NullPointerException.
            bitmap = null;
        }
        if (engine != null)
        {
            engine.dispose();
            engine = null;
        }
    }
    
    public SizeVector layoutRun(String text,
            FontCache font,
            SizeVector origin,
            StrokeStyle caret,
            int[] glyphCounts,
            int[] glyphAdvances)
    {
        return engine.measureString(text, font, origin, caret, glyphCounts,
                                    glyphAdvances);
    }
    
    public SizeVector measureString(String text, FontCache font)
    {
        // Measures at the origin with the shared style.
        return engine.measureString(text, font, Point4.origin(),
                sharedContext);
    }
    
    public float measureChar(char c, FontCache font)
    {
        // Only the width is kept; the height is discarded.
        return measureString(Character.toString(c), font).getWidth();
    }
    
    public SizeVector measureWithFont(String text, FontSizedMetrics font)
    {
        NamedItemLocator ctx = new NamedItemLocator();
        try
        {
            // The font is loaded with ctx, which is disposed in the outer finally, after the font
            // is disposed in the inner one.
            FontCache physFont = FontLoader2
                    .loadFont(font, ctx);
            try
            {
                return measureString(text, physFont);
            }
            finally
            {
                if (physFont != null)
                    physFont.dispose();
            }
        }
        finally
        {
            if (ctx != null)
                ctx.dispose();
        }
    }
}
