package com.spire.pdf.packages;

/** The loader a configuration reads its entries with when it is given no other. */
public class DefaultLoader {
}
