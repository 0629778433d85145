package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import java.awt.geom.Rectangle2D;
import java.util.Random;
import java.util.TreeSet;
import org.junit.Test;

/**
 * The tree a page's text runs are grouped through (WordGroupList builds it from the runs' boxes
 * and asks it for the runs each box meets): a query gives every item whose box meets the
 * rectangle, once each, and none that only touches it, as java.awt.geom.Rectangle2D.intersects
 * tells them.
 */
public class SpatialTreeBuilderTest {

    @Test
    public void queryGivesEachItemWhoseBoxMeetsTheRectangleOnce() {
        Random random = new Random(7);
        for (int count : new int[] {1, 5, 300}) {
            ArrayList items = new ArrayList();
            Rectangle2D[] boxes = new Rectangle2D[count];
            for (int i = 0; i < count; i++) {
                // word-sized boxes on a page, many overlapping
                float x = random.nextInt(500), y = random.nextInt(700), w = 5 + random.nextInt(60), h = 8 + random.nextInt(6);
                boxes[i] = new Rectangle2D.Float(x, y, w, h);
                msArrayList.add(items, new ItemState(new PdfRectangle2(x, y, w, h), Integer.valueOf(i)));
            }
            SpatialTreeBuilder tree = new SpatialTreeBuilder();
            tree.build(items);
            for (int q = 0; q < 200; q++) {
                float x = random.nextInt(520) - 10, y = random.nextInt(720) - 10, w = 1 + random.nextInt(120), h = 1 + random.nextInt(40);
                if (q == 0) {
                    // a rectangle that only touches the first box's right edge
                    x = (float) boxes[0].getMaxX();
                    y = (float) boxes[0].getY();
                }
                ArrayList found = new ArrayList();
                tree.query(new PdfRectangle2(x, y, w, h), found);
                TreeSet<Integer> expected = new TreeSet<Integer>();
                for (int i = 0; i < count; i++) {
                    if (boxes[i].intersects(x, y, w, h)) {
                        expected.add(i);
                    }
                }
                TreeSet<Integer> got = new TreeSet<Integer>();
                for (Object item : found) {
                    got.add((Integer) item);
                }
                assertEquals(count + " items, query " + q, expected, got);
                assertEquals(count + " items, query " + q, got.size(), found.size());
            }
        }
    }
}
