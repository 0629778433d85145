/*
 * Holds font descriptor values in public fields with no behaviour: three names, an encoding
 * wrapper, metrics as longs, and LongPair values for descent and three faces.
 */
package com.spire.pdf.packages;

public final class FontRecord2
{
    public String     fontName;
    public String     familyName;
    public String     styleName;

    public LongWrapper   encoding;

    public long       flags;
    public long       italicAngle;
    public long       capHeight;
    public long       xHeight;
    public long       ascent;
    public LongPair   descent;
    public long       leading;
    public long       stemV;
    public long       missingWidth;

    public LongPair   regularFace;
    public LongPair   boldFace;
    public LongPair   italicFace;
}
