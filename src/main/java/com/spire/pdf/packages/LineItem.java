package com.spire.pdf.packages;

/**
 * An item placed on a line box, one of the items the box lists and the one it is filling.
 */
public class LineItem {
}
