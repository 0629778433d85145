/*
 * Draws a glyph run on a canvas as plain text when it can, and as an outline path otherwise.
 */
package com.spire.pdf.packages;

public class GlyphDrawer
{
    /**
     * Null offsets count as identity, and a run with zero glyphs yields true.
     */
    private static boolean isAllIdentity(StringLookupA glyphs)
    {
        boolean result = true;

        for (int i = 0; i != glyphs.getGlyphCount(); i++)
        {
            AffineMatrix3 offset = glyphs.getGlyphOffset(i);
            if (offset != null && !offset.isIdentity())
            {
                result = false;
                break;
            }
        }

        return result;
    }

    public static void draw(GlyphCanvas canvas, StringLookupA glyphs, float x, float y)
    {
        // Text is used only when no glyph is shifted and the run is a GlyphRunLayout that can map
        // glyphs back to characters; otherwise the path built at x, y is drawn.
        if (isAllIdentity(glyphs) && glyphs instanceof GlyphRunLayout)
        {
            String text = buildText((GlyphRunLayout) glyphs);
            canvas.drawText(text, x, y);
        } else
        {
            canvas.drawPath(glyphs.getPathAt(x, y));
        }
    }

    /**
     * Glyph i becomes the character at mapIndex(i), so the text follows glyph order.
     */
    private static String buildText(GlyphRunLayout glyphs)
    {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i != glyphs.getGlyphCount(); i++)
        {
            builder.append(glyphs.getCharAt(glyphs.mapIndex(i)));
        }

        return builder.toString();
    }
}
