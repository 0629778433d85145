package com.spire.pdf.packages;

/**
 * The value types a TIFF field may be stored with, one bit each, so that a field that
 * takes either of two types is described by both bits.
 */
public interface FieldTypeConstants {
    int TYPE_BYTE = 1 << 1;
    int TYPE_ASCII = 1 << 2;
    int TYPE_SHORT = 1 << 3;
    int TYPE_LONG = 1 << 4;
    int TYPE_RATIONAL = 1 << 5;
    int TYPE_SHORT_OR_LONG = TYPE_SHORT | TYPE_LONG;
    int TYPE_LONG_OR_SHORT = TYPE_SHORT_OR_LONG;
    int TYPE_BYTE_OR_SHORT = TYPE_BYTE | TYPE_SHORT;
    int TYPE_ANY = TYPE_BYTE | TYPE_ASCII | TYPE_SHORT | TYPE_LONG | TYPE_RATIONAL;
    int FALLBACK_TYPE = TYPE_ANY;
}
