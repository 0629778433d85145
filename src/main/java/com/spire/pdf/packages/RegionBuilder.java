package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Builds the regions of a page from its laid-out elements by cutting along the empty gaps between
 * them: the elements are split into bands stacked top to bottom where whole rows are empty, and a
 * band into columns where whole columns are empty, and so on until no gap cuts a band. Each split
 * becomes a {@link RegionGroup}, vertical for side-by-side bands (RegionGroup reads a vertical
 * group's children from left to right) and not for stacked ones; a band of one element stands in
 * its group as that element, and a band that no gap cuts (runs that touch) is a vertical group.
 */
public class RegionBuilder {

    public RegionGroup build(WordGroupList content) {
        ArrayList elements = new ArrayList();
        Iterator i = content.iterator();
        while (i.hasNext()) {
            msArrayList.add(elements, ((ChildNode2) i.next()).getValue());
        }
        RegionGroup page = cut(elements, true);
        if (elements.isEmpty() || !page.isVertical()) {
            return page;
        }
        for (ChildNode2 item : (Iterable<ChildNode2>) page) {
            BaseIterator part = item.getValue();
            if (part instanceof CompositeElement && !(part instanceof RegionGroup && ((RegionGroup) part).isVertical())) {
                return page;
            }
        }
        // a page that is one line (no part of it cut into rows) holds the line as a stacked page holds
        // each of its lines: TreeSimplifier makes only a nested group the element group of a line
        RegionGroup lines = new RegionGroup(false);
        lines.addElement(page);
        return lines;
    }

    /** The group of the elements, split first across the given direction, else across the other. */
    private static RegionGroup cut(ArrayList elements, boolean vertical) {
        ArrayList bands = split(elements, vertical);
        if (bands.size() < 2) {
            vertical = !vertical;
            bands = split(elements, vertical);
        }

        RegionGroup group = new RegionGroup(!vertical || bands.size() < 2);
        if (bands.size() < 2) {
            for (int k = 0; k < elements.size(); k++) {
                group.addElement((BaseIterator) elements.get(k));
            }
            return group;
        }

        for (int k = 0; k < bands.size(); k++) {
            ArrayList band = (ArrayList) bands.get(k);
            if (band.size() == 1) {
                group.addElement((BaseIterator) band.get(0));
            } else {
                group.addElement(cut(band, !vertical));
            }
        }
        return group;
    }

    /**
     * The elements in bands separated by empty gaps: rows stacked top to bottom when vertical,
     * else columns from left to right, each band in reading order.
     */
    private static ArrayList split(ArrayList elements, final boolean vertical) {
        ArrayList sorted = new ArrayList();
        sorted.addAll(elements);
        Collections.sort(sorted, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Float.compare(start((BaseIterator) a, vertical), start((BaseIterator) b, vertical));
            }
        });

        ArrayList bands = new ArrayList();
        ArrayList band = null;
        float bandEnd = 0f;
        for (int k = 0; k < sorted.size(); k++) {
            BaseIterator element = (BaseIterator) sorted.get(k);
            if (band == null || start(element, vertical) > bandEnd) {
                band = new ArrayList();
                msArrayList.add(bands, band);
                bandEnd = end(element, vertical);
            } else {
                bandEnd = Math.max(bandEnd, end(element, vertical));
            }
            msArrayList.add(band, element);
        }
        return bands;
    }

    private static float start(BaseIterator element, boolean vertical) {
        PdfRectangle2 bounds = element.getBounds();
        return vertical ? Math.min(bounds.getTop(), bounds.getBottom()) : Math.min(bounds.getLeft(), bounds.getRight());
    }

    private static float end(BaseIterator element, boolean vertical) {
        PdfRectangle2 bounds = element.getBounds();
        return vertical ? Math.max(bounds.getTop(), bounds.getBottom()) : Math.max(bounds.getLeft(), bounds.getRight());
    }
}
