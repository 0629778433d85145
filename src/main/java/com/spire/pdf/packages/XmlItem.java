package com.spire.pdf.packages;

import java.util.Map;

/** An item read from an XML element, numbered in the order its owner's items were read. */
public class XmlItem extends XmlCodec {
    /** The item's place among its owner's items. */
    public int index;

    /** The owner the item belongs to. */
    public ItemOwner owner;

    public XmlItem(String name, Map<String, String> attributes, String text) {
        super(name, attributes, text);
    }
}
