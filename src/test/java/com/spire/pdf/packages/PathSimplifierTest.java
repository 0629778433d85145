package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.spire.ms.System.Collections.ArrayList;
import org.junit.Test;

/**
 * A chain of two rows as the layout splits compound paths (PathSimplifier.simplifyPathPlain):
 * rows of about the same width stay one path, a row much wider than the one before is split off;
 * either way the chain handed in is replaced by what it became, never kept beside it.
 */
public class PathSimplifierTest {

    /** A drawn element that has only its bounds, as a rule of a table has. */
    private static BaseIterator element(final float x, final float y, final float width, final float height) {
        return new BaseIterator() {
            @Override
            public PdfRectangle2 getBounds() {
                return new PdfRectangle2(x, y, width, height);
            }
        };
    }

    /** Two rows, top to bottom, as the layout hands a chain on (its rows laid out, then updated). */
    private static ChainGroup chain(float firstWidth, float secondWidth) {
        ChainGroup chain = new ChainGroup();
        for (BaseIterator element : new BaseIterator[] {element(0, 0, firstWidth, 1), element(0, 20, secondWidth, 1)}) {
            ArrayList row = new ArrayList();
            row.add(element);
            chain.items.addRow(row);
        }
        chain.update();
        return chain;
    }

    @Test
    public void rowsOfAboutTheSameWidthStayOnePath() {
        ArrayList paths = PathSimplifier.simplifyPathPlain(chain(10, 12));
        assertEquals(1, paths.size());
        assertEquals(2, ((ChainGroup) paths.get(0)).getSegmentCount());
    }

    @Test
    public void aMuchWiderRowIsSplitOff() {
        ArrayList paths = PathSimplifier.simplifyPathPlain(chain(10, 30));
        assertEquals(2, paths.size());
        ChainGroup first = (ChainGroup) paths.get(0);
        ChainGroup second = (ChainGroup) paths.get(1);
        assertNotSame(first, second);
        assertEquals(1, first.getSegmentCount());
        assertEquals(10f, first.getBounds().getWidth(), 0f);
        assertEquals(1, second.getSegmentCount());
        assertEquals(30f, second.getBounds().getWidth(), 0f);
    }
}
