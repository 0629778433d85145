package com.spire.pdf.packages;

/** Code page 20833, IBM EBCDIC Korean Extended: the code page's own table and best fits, as Ebcdic20833Codec holds them. */
public class Cp20833Encoding extends Ebcdic20833Codec {
}
