package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Helper class for finding the nearest colors in a palette.
 */
public class NearestColorFinder
{

    //
    // Construction
    //

    /**
     * Creates a new helper.
     *
     * @param palette
     *      array of RGB colors (bits 16-23 = red, bits 8-15 = green, bits 0-7 = blue)
     * @throws NullValueException
     *      if <code>palette</code> is <code>null</code>
     * @throws CalendarException
     *      if the palette is empty
     */
    public NearestColorFinder(int[] palette)
    {
        if (palette == null)
        {
            throw new NullValueException(FieldNames.decodeString(""));
        }
        if (palette.length == 0)
        {
            throw new CalendarException(
                    XorTextDecoder.decode(""),
                    FieldNames.decodeString(""));
        }
        List<ChainNode2> temp = new List<ChainNode2>();
        boolean zeroSeen = false;
        for(int i = 0; i < palette.length; i++)
        {
            int j = palette[i];
            int n = j >> 16 & 0xff;
            int m = j >>  8 & 0xff;
            int k = (j & 0xff);

            short level = (short)(n * 30 + m * 59 + k * 11);

            ChainNode2 node = new ChainNode2(null);
            node.level = level;
            node.index = i;
            zeroSeen = insertSorted(temp, node, zeroSeen);
        }

        nodes = (ChainNode2[]) temp.toArray(new ChainNode2[0]);
        this.palette = palette;
    }


    //
    // Utilities
    //

    /**
     * Inserts a node into a sorted array list.
     *
     * @param   list
     *      array list to insert node into
     * @param   node
     *      node to insert
     * @param   zeroSeen
     *      if <code>true</code>, the zero level (black) has already been inserted
     * @return  <code>true</code> if the zero level has been inserted so far
     */
    private static boolean insertSorted(List<ChainNode2> list, ChainNode2 node, boolean zeroSeen)
    {
        // skip zero levels once one has been inserted
        if (zeroSeen && node.level <= 0)
        {
            return true;
        }

        // linked node, circular linked at insertion
        node.next = node;

        // binary search
        int fra = 0, til = list.size();
        while (fra != til)
        {
            int mid = (fra + til) / 2;
            ChainNode2 m = list.get_Item(mid);

            if (node.level > m.level)
            {
                fra = (int)((fra+til) / 2d + 0.5d);
            } else if (node.level < m.level) {
                til = mid;
            } else {
                // put node at end of chain of same levels; it is also inserted at this position
                ChainNode2 o = m;
                for (; o.next != m; o = o.next);
                o.next = node;
                node.next = m;
                fra = mid;
                break;
            }
        }

        s_insert:
        list.insertItem(fra, node);
        return (zeroSeen || node.level == 0);
    }

    /**
     * Finds the nearest colors in the palette.
     *
     * @param   color
     *      color to find nearest palette color for
     * @return  index of nearest color in palette
     */
    public int nearestColorIndex(int color) {
        int n = color >> 16 & 0xff;
        int m = color >>  8 & 0xff;
        int k = (color & 0xff);

        short level = (short)(n * 30 + m * 59 + k * 11);

        // binary search
        int nearest = -1;
        int til = nodes.length;
        for (int fra = 0; fra != til; ) {
            int mid = (fra + til) / 2;
            ChainNode2 m2 = nodes[mid];

            if (level != m2.level) {
                if (level > m2.level) {
                    fra = (int)((fra+til) / 2d + 0.5d);
                } else {
                    til = mid;
                }
            } else if (m2.next != m2) {
                // map to closest one in chain at same level
                int dist = 765;
                ChainNode2 o = m2;
                do {
                    color = palette[o.index];
                    int r = PdfMath.absInt((color >> 16 & 0xff) - n);
                    int g = PdfMath.absInt((color >>  8 & 0xff) - m);
                    int b = PdfMath.absInt((color & 0xff) - k);
                    if ((r + g + b) < dist) {
                        nearest = o.index;
                        dist = r + g + b;
                    }
                    o = o.next;
                } while (o.next != m2.next);
                break;
            } else {
                nearest = m2.index;
                break;
            }
        }

        // nothing found at the same level: take the closer of the neighbouring levels
        if (nearest < 0) {
            if (til == nodes.length) {
                til--;
            } else if (til > 0) {
                int i = nodes[til].level - level;
                if ((level - nodes[til-1].level) < i) {
                    til--;
                }
            }
            nearest = nodes[til].index;
        }
        return nearest;
    }


    //
    // Fields
    //

    /** The nodes for fast search. */
    private final ChainNode2[] nodes;

    /** The RGB palette entries. */
    private final int[] palette;

}
