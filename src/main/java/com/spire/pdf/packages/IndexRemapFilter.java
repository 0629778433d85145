/*
 * Rewrites palette indices before passing them on to an inner RowSink. Each index goes through
 * buffer.lookup into the palette taken at construction and is then converted by remapSymbol, and
 * the result is cached per original index. When remapping is enabled, indices equal to remapIndex
 * are left untouched.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class IndexRemapFilter extends PixelCodecBase
    {
        private final RowSink inner;
        private final Dictionary<Integer, Integer> remapCache = new Dictionary<Integer, Integer>();
        private final int[] palette;

        public IndexRemapFilter(int width, int height, Rectangle subRect, int rowBytes, RowSink inner, boolean applyRemap, int remapIdx, int remapTo)
        {
            super(width, height, rowBytes, subRect.Clone(), inner, applyRemap, remapIdx, remapTo, null);
            this.inner = inner;
            this.palette = converter.getPalette();
        }

        @Override
        public void applyIndices(Rectangle subRect, int[] indices, IntPoint4 dstPoint, IntPoint4 srcPoint)
        {
            // width × height entries of indices are rewritten in place, and the same array is then
            // handed to inner.
            int len = subRect.getWidth() * subRect.getHeight();
            for (int i = 0; i < len; ++i )
            {
                if (remapEnabled && indices[i] == remapIndex)
                    continue;
                // The cache lives as long as the filter, so an index seen in an earlier call skips
                // the palette lookup.
                if (this.remapCache.containsKey(indices[i]))
                {
                    indices[i] = this.remapCache.get_Item(indices[i]).intValue();
                }
                else
                {
                    int idx = indices[i];
                    int plte = palette[buffer.lookup(indices[i])];
                    indices[i] = remapSymbol(plte);
                    this.remapCache.set_Item(idx, indices[i]);
                }
            }
            inner.applyIndices(subRect.Clone(), indices, dstPoint.Clone(), srcPoint.Clone());
        }

       
    }
