package com.spire.pdf.packages;

/**
 * An element placed in a box of the page, with the element it belongs to as its parent
 * (the role {@link BoxElement} extends; {@link PointLightBase} is the lighting filters' light).
 */
public abstract class PlacedElement {
}
