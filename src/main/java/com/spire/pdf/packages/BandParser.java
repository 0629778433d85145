package com.spire.pdf.packages;

/** The entropy decoder of a band of a JPEG 2000 tile. */
public class BandParser {
}
