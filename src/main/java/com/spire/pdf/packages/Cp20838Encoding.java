package com.spire.pdf.packages;

/** Code page 20838, IBM EBCDIC Thai: the code page's own table and best fits, as CodePageCodec2 holds them. */
public class Cp20838Encoding extends CodePageCodec2 {
}
