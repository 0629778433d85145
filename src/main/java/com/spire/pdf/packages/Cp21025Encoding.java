package com.spire.pdf.packages;

/** Code page 21025, IBM EBCDIC Cyrillic Serbian-Bulgarian: the code page's own table and best fits, as CharByteEncoding holds them. */
public class Cp21025Encoding extends CharByteEncoding {
}
