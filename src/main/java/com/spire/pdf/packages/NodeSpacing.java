package com.spire.pdf.packages;

/** The space that a laid-out formula item asks for beside it, resolved for the item it is read for. */
public interface NodeSpacing {
    double resolve(ItemSource item);
}
