package com.spire.pdf.packages;

/**
 * The value of an item-value list style entry (ItemValueList); the default is the only one its
 * entries name.
 */
public enum ItemValue {
    DEFAULT
}
