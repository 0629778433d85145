package com.spire.pdf.packages;

/**
 * The value of a typed-sequence style entry (TypedSequence); the default is the only one its
 * entries name. (Item stays the font name table's record.)
 */
public enum TypedSequenceItem {
    DEFAULT
}
