package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

/**
 * A {@link Resource} with a shared glyph cache. Glyph outlines are built
 * from the line layout on demand, see
 * {@link #resolveGlyph(GlyphResource, char, TextLineLayout, int, Point4)}.
 */
public class GlyphResource implements Resource
{
    public Hashtable bounds = new Hashtable();
    public Hashtable indexes = new Hashtable();
    public Hashtable paths = new Hashtable();
    public Hashtable entries = new Hashtable();
    public String prefix = "";
    public String suffix = "";
    public float height = -1.0f;
    public float spacing = -1.0f;
    public static IDictionary sharedCache = new Hashtable();

    public static final float DEFAULT_SIZE = 8.0f;

    /**
     * Returns the cached outline for {@code id}, building it from the
     * layout's line path and bounds when it is not cached yet. The path is
     * shifted by the negated {@code offset} when glyph layout is enabled.
     */
    public static GlyphOutline resolveGlyph(GlyphResource resource, char id, TextLineLayout layout,
                                                      int lineIndex, Point4 offset)
    {
        GlyphCache cache = (GlyphCache) sharedCache.get_Item(0);
        GlyphOutline result = null;
        if (cache != null)
        {
            result = cache.get(id);
        }

        if (result == null)
        {
            PdfPath2 path = layout.getLinePath(lineIndex);
            TextLine lineInfo = layout.getLineAt(lineIndex);
            if (lineInfo != null)
            {
                RectF2 bounds = lineInfo.getBounds();
                if (GlyphLayout.isEnabled())
                {
                    Matrix5 transformOffsetMatrix = new Matrix5();
                    transformOffsetMatrix.translate(-offset.getX(), -offset.getY());
                    path.transform(transformOffsetMatrix);
                }

                result = new GlyphOutline(path, bounds);
                if (cache != null)
                {
                    cache.put(id, result);
                }
            }
        }

        return result;
    }

    @Override
    public String getName()
    {
        return "";
    }

    @Override
    public Resource resize(float height)
    {
        return new GlyphResource();
    }

    @Override
    public float getSpacing(int index1, int index2)
    {
        return 0.0f;
    }

    @Override
    public float getKerning(int index1, int index2)
    {
        return 0.0f;
    }

    @Override
    public float getHeight()
    {
        return this.height;
    }
}
