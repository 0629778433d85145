package com.spire.pdf.packages;

/** Code page 20905, IBM EBCDIC Turkish (Latin-3 letters in EBCDIC order): the code page's own table and best fits, as Ibm905Encoding holds them. */
public class Cp20905Encoding extends Ibm905Encoding {
}
