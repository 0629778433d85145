package com.spire.pdf.packages;

/** Makes the element of a given element type. */
public interface ElementFactoryInterface {

    TypefaceHandler createElement(ElementType4 type);
}
