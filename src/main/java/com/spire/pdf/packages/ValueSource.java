package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The condition that a node's position (its style's position entry) is one of the given values;
 * the style properties that apply to positioned boxes only are given one.
 */
public class ValueSource implements EntityPredicate<DocumentNode2> {
    private List<ValueConstants> items = new List<ValueConstants>();

    public ValueSource(ValueConstants... values) {
        List<ValueConstants> list = new List<ValueConstants>();

        for (int i = 0; i < values.length; ++i) {
            list.addItem(values[i]);
        }

        this.items = list;
    }

    @Override
    public boolean containsItem(DocumentNode2 node) {
        PropertyNode style = TypeUtil.as(node.getFormHandler(), PropertyNode.class);
        return this.items.contains(style.getPosition());
    }

    /** The condition that a node's position is none of these. */
    public EntityPredicate<DocumentNode2> wfD() {
        return new NegatedValueProvider<DocumentNode2>(this);
    }
}
