/*
 * Holds the items of one laid-out line with a float weight list, the current item and an
 * accumulated width, tied to the LayoutContext given at construction. The constructor starts it
 * with empty lists, no current item and zero width. toString joins the width and each index with
 * its weight.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class LineBox {
    public List<LineItem> items;
    public List<Float> weights;
    public LineItem current;
    public float width;
    public final LayoutContext parent;

    public LineBox(LayoutContext parent) {
        this.parent = parent;
        this.items = new ArrayList<LineItem>();
        this.weights = new ArrayList<Float>();
        this.current = null;
        this.width = 0;
    }

    @Override
    public String toString() {
        String res = ConstantKeyOne.decodeString("") + this.width +
                StringDecoderB3.decodeString("") ;
        for (int i = 0; i < weights.size(); i++) {
            // Index and weight are joined with no separator, so index 0 with weight 1.5 yields
            // "01.5 ".
            res += i + "" + weights.get(i) + " ";
        }

        return res ;
    }


}
