package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A metafile's extended pen (LOGPEN_EX): the brush it strokes with, its pen style flags (line
 * style, end cap, join and type), its width and, for a user-styled pen, the lengths of its dashes
 * and gaps. In a writer's object table the pen becomes the object that outlines with it; equal
 * pens share one slot.
 */
public class MetafilePen {
    /** The pen style that draws nothing (PS_NULL). */
    public static final int STYLE_NULL = 5;

    /** The null pen: outlines nothing. */
    public static final MetafilePen DEFAULT = new MetafilePen(ImageData3.DEFAULT, STYLE_NULL, 0, null);
    /** The pen selected while shapes are only filled: the null pen. */
    public static final MetafilePen DEFAULT_FONT = DEFAULT;

    /** The brush the pen strokes with. */
    public ImageData3 style;
    /** The pen style flags. */
    public int flags;
    /** The width of the pen. */
    public int level;
    /** The dash and gap lengths of a user-styled pen, or null. */
    public int[] values;

    public MetafilePen() {
    }

    private MetafilePen(ImageData3 style, int flags, int level, int[] values) {
        this.style = style;
        this.flags = flags;
        this.level = level;
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MetafilePen)) {
            return false;
        }
        MetafilePen other = (MetafilePen) obj;
        return this.flags == other.flags && this.level == other.level
                && (this.style == null ? other.style == null : this.style.equals(other.style))
                && Arrays.equals(this.values, other.values);
    }

    @Override
    public int hashCode() {
        return ((this.flags * 31 + this.level) * 31 + (this.style == null ? 0 : this.style.hashCode())) * 31
                + Arrays.hashCode(this.values);
    }
}
