package com.spire.pdf.packages;

/** The kind that a ConstantEntry is filed under, by which ConstantEntry.findByType looks it up. */
public enum ConstantType {
}
