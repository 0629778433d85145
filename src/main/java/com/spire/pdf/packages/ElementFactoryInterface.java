package com.spire.pdf.packages;

/** Makes the element of a given element type. */
public interface ElementFactoryInterface {

    Element2 createElement(ElementType4 type);
}
