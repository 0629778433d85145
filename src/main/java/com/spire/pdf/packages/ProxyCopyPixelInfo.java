package com.spire.pdf.packages;

/**
 * The pixel transform of a bitmap whose pixels are copied as they are, through its toolkit's
 * blitter, rather than converted one by one.
 */
public class ProxyCopyPixelInfo {
}
