/*
 * Builds a quadtree node from a QuadTreeNode's bounds and four coordinate arrays. When that node
 * is a placeholder, the constructor splits it at once into four children by halving every
 * coordinate. The rounding of each half depends on the parity of the cell width and height and on
 * the offsets of the sample and reference providers. Each child takes a different mix of the
 * halved arrays, and because children are built through this same constructor, splitting continues
 * down for as long as child nodes are placeholders.
 */
package com.spire.pdf.packages;

public class QuadTreeNode2 extends QuadTreeNodeBase
{
    public int[] northWest, northEast, southWest, southEast;

    public QuadTreeNode2(QuadTreeNode fia,
            int[] northWest,
            int[] northEast,
            int[] southWest,
            int[] southEast,
            int length)
    {
        super(fia.x,
            fia.y,
            fia.width,
            fia.height);

        this.northWest = northWest;
        this.northEast = northEast;
        this.southWest = southWest;
        this.southEast = southEast;

        // Only a placeholder node gets children; any other node keeps just its bounds and the four
        // arrays.
        if (fia.placeholder)
        {
            split = true;
            int cellWidthParity = fia.cellWidth % 2;
            int cellHeightParity = fia.cellHeight % 2;

            ValueProvider sx = fia.getSample();
            ValueProvider rx = fia.getReference();

            int sox = sx.getOffsetX();
            int six2 = sx.getLastIndex();
            int six1 = sx.getFirstIndex();
            int six3 = sx.getBottomBound();
            int rox = rx.getOffsetX();
            int rix2 = rx.getLastIndex();
            int rix1 = rx.getFirstIndex();
            int rix3 = rx.getBottomBound();
            int x1, x2a, y1, y2a;
            // All eight arrays hold length entries, and the four input arrays must have at least
            // length entries too.
            int[] nwX1 = new int[length], nwY1 = new int[length], nwX2 = new int[length], nwY2 = new int[length],
                swX1 = new int[length], swY1 = new int[length],
                seX1 = new int[length], seY1 = new int[length];
            for (int i = length - 1; i >= 0; i -= 1)
            {
                x1 = northWest[i];
                if (cellWidthParity == 0)
                {
                    // Java integer division truncates toward zero, so the +1 and -1 terms choose
                    // the rounding. For example, with an even cell width, x1 7 and offset 0, (7 +
                    // 1 - 0) / 2 gives 4, while the odd case gives (7 - 0) / 2 = 3.
                    nwX1[i] = (x1 + 1 - sox) / 2;
                    nwX2[i] = (x1 - six2) / 2;
                }
                else
                {
                    nwX1[i] = (x1 - sox) / 2;
                    nwX2[i] = (x1 + 1 - six2) / 2;
                }
                y1 = northEast[i];
                if (cellHeightParity == 0)
                {
                    nwY1[i] = (y1 + 1 - rox) / 2;
                    nwY2[i] = (y1 - rix2) / 2;
                }
                else
                {
                    nwY1[i] = (y1 - rox) / 2;
                    nwY2[i] = (y1 + 1 - rix2) / 2;
                }
                x2a = southWest[i];
                if (cellWidthParity == 0)
                {
                    swX1[i] = (x2a + six1) / 2;
                    seX1[i] = (x2a - 1 + six3) / 2;
                }
                else
                {
                    swX1[i] = (x2a - 1 + six1) / 2;
                    seX1[i] = (x2a + six3) / 2;
                }
                y2a = southEast[i];
                if (cellHeightParity == 0)
                {
                    swY1[i] = (y2a + rix1) / 2;
                    seY1[i] = (y2a - 1 + rix3) / 2;
                }
                else
                {
                    swY1[i] = (y2a - 1 + rix1) / 2;
                    seY1[i] = (y2a + rix3) / 2;
                }
            }
            // The east children use the nwX2 and seX1 forms and the west ones nwX1 and swX1; the
            // south children use nwY2 and seY1 and the north ones nwY1 and swY1.
            seChild = new QuadTreeNode2(
                    fia.childSE(),
                    nwX2,
                    nwY2,
                    seX1,
                    seY1,
                    length);
            swChild = new QuadTreeNode2(
                    fia.childSW(),
                    nwX1,
                    nwY2,
                    swX1,
                    seY1,
                    length);
            neChild = new QuadTreeNode2(
                    fia.childNE(),
                    nwX2,
                    nwY1,
                    seX1,
                    swY1,
                    length);
            nwChild = new QuadTreeNode2(
                    fia.childNW(),
                    nwX1,
                    nwY1,
                    swX1,
                    swY1,
                    length);
        }
    }
}
