package com.spire.pdf.packages;

/**
 * The colour quantizer of the JPEG decoder, which maps its output to a colour map: the one-pass
 * quantizer uses a fixed map, the two-pass one first gathers the image's colours in a pre-scan.
 * (It stood as a second role of ColorQuantizer, the palette builder of the image writers.)
 */
public abstract class JpegColorQuantizer {

    /** Starts a pass: a pre-scan that only gathers colours, or a pass that maps them. */
    public abstract void startPass(boolean isPreScan);

    /** Takes a new colour map for the passes that follow. */
    public abstract void newColorMap();
}
