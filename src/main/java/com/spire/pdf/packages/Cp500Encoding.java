package com.spire.pdf.packages;

/** Code page 500, IBM EBCDIC International: the code page's own table and best fits, as FullWidthEncoding holds them. */
public class Cp500Encoding extends FullWidthEncoding {
}
