package com.spire.pdf.packages;

/**
 * The level the compressed content filter codes at, as the document's writer settings keep it
 * and hand it to the filter; none where the settings give none, the filter's own default then.
 */
public class ImageCodecMode {
}
