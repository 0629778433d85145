/*
 * Tests whether a node's visibility value is one of a fixed set of display types given to the
 * constructor. isMatch always answers false, so matching goes through containsItem or through the
 * negated predicate that wfD returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class CompositeFilter implements EntityPredicate<DocumentNode2> {
    private List<DisplayType> items = new List<DisplayType>();

    public CompositeFilter(DisplayType... _atts) {
        List<DisplayType> list = new List<DisplayType>();

        for(int i = 0; i < _atts.length; ++i) {
            list.addItem(_atts[i]);
        }

        this.items = list;
    }

    @Override
    public boolean isMatch(Object _node) {
        return false;
    }

    public boolean containsItem(DocumentNode2 _node) {
        // The node's form handler is viewed as a PropertyNode, and its visibility value is looked
        // up in the stored list.
        PropertyNode formField = TypeUtil.as(_node.getFormHandler(), PropertyNode.class);
        return this.items.contains(formField.getVisibility().getValue());
    }

    /** The condition that a node's display type is none of these. */
    public EntityPredicate<DocumentNode2> wfD() {
        return new NegatedValueProvider<DocumentNode2>(this);
    }
}
