package com.spire.pdf.packages;

/**
 * The kinds of entry in a page's resource dictionary that layers are rebuilt from,
 * each named as its key in that dictionary.
 */
public enum ResourceKeys {
    Properties,
    XObject
}
