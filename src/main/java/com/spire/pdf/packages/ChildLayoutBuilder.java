/*
 * Supplies the four layout items of a child-layout node: leading, trailing, value parser and
 * footer. newInner fills a fresh registry with each item's default, mergeWith splits the child
 * tokens into zones and binds each item to one zone, and createEmpty returns a blank builder
 * through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ChildLayoutBuilder extends AbstractContentNode {

    /**
     * Leaves the node unset; within this class it is reached through createEmpty.
     */
    private ChildLayoutBuilder() {

    }

    public ChildLayoutBuilder(Token3 name, IGenericList<Token3> childrenTokens) {
        super(ListKind.CHILD_LAYOUT, name, childrenTokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(LeadingLayout.create());
        registry.add(TrailingLayout.create());
        registry.add(ValueParser.createAuto());
        registry.add(FooterLayout.create());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> childrenTokens, ItemRegistry registry) {
        ItemRegistry prty = registry;
        // An empty token list is rejected before any splitting is tried.
        if (childrenTokens.size() == 0) {
            throw new ChainException(getOwner());
        }
        IGenericList<IGenericList<Token3>> zones = ChildSplitter.split(childrenTokens);
        if (zones.size() == 1) {
            prty.add(new LeadingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new TrailingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new ValueParser(getOwner(), zones.get_Item(0)));
            prty.add(new FooterLayout(getOwner(), zones.get_Item(0)));
        } else if (zones.size() == 2) {
            prty.add(new LeadingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new TrailingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new ValueParser(getOwner(), zones.get_Item(1)));
            prty.add(new FooterLayout(getOwner(), zones.get_Item(1)));
        } else if (zones.size() == 3) {
            prty.add(new LeadingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new TrailingLayout(getOwner(), zones.get_Item(2)));
            prty.add(new ValueParser(getOwner(), zones.get_Item(1)));
            prty.add(new FooterLayout(getOwner(), zones.get_Item(1)));
        } else if (zones.size() == 4) {
            prty.add(new LeadingLayout(getOwner(), zones.get_Item(0)));
            prty.add(new TrailingLayout(getOwner(), zones.get_Item(2)));
            prty.add(new ValueParser(getOwner(), zones.get_Item(3)));
            prty.add(new FooterLayout(getOwner(), zones.get_Item(1)));
        } else {
            // Reached when the split yields no zone or more than four.
            throw new ChainException(getOwner());
        }
        return prty;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new ChildLayoutBuilder();
    }
}
