package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The parts a shading is drawn with, in order: each outline followed by the paint that fills it.
 * The border pieces of an axial shading's extended ends are added to the same list.
 */
public class Shading {
    public final ArrayList items = new ArrayList();

    /** The same list, under the name the border pieces use. */
    public final ArrayList segments = items;

    /** Empties the list. */
    public void reset() {
        items.clear();
    }
}
