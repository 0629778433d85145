package com.spire.pdf.packages;

/**
 * Where the items of a list stand in the document that is read: the item adapters keep it with
 * the item they wrap.
 */
public class ItemLocation {
}
