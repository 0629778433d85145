package com.spire.pdf.packages;

/** Code page 20290, IBM EBCDIC Japanese Katakana: the code page's own table and best fits, as EbcdicKatakanaCodec holds them. */
public class Cp20290Encoding extends EbcdicKatakanaCodec {
}
