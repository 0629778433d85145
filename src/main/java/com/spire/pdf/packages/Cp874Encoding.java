package com.spire.pdf.packages;

/** Code page 874, Thai (Windows): the code page's own table and best fits, as Cp874Codec holds them. */
public class Cp874Encoding extends Cp874Codec {
}
