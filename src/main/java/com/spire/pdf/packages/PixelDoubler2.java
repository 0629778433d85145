/*
 * Doubles one colour component horizontally: each source pixel is written twice side by side, and
 * the widened buffer replaces that component's array in output[0].
 */
package com.spire.pdf.packages;

public class PixelDoubler2
    implements PixelFilter
{
    private final PackedNibbleRecord source;

    private final int component;

    public PixelDoubler2(
            PackedNibbleRecord source,
            int component)
    {
        this.source = source;
        this.component = component;
    }

    @Override
    public void apply(byte[][][] output)
    {
        // Both dimensions are counts from the source record scaled by BlockConstants.operandCount;
        // the new buffer holds twice the width per row.
        int width = source.checksum * BlockConstants.operandCount;
        int height = source.getIndex() * BlockConstants.operandCount;
        byte[] tmp = new byte[(width * 2) * (height)];
        for (int y = 0, sy = 0; y < height; y++, sy++)
        {
            for (int x = 0, sx = 0; x < width * 2; x+=2, sx++)
            {
                // source rows are read with the doubled row stride
                byte pixel = output[0][component][sy * (width * 2) + sx];
                // With width 4, source pixel sx=1 of row 0 lands at x=2 and x=3 in row 0 of the
                // widened buffer.
                tmp[y * (width * 2) + x] = pixel;
                tmp[y * (width * 2) + x + 1] = pixel;
            }
        }
        output[0][component] = tmp;
    }
}
