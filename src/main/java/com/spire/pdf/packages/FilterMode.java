package com.spire.pdf.packages;

/** How a filter runs: by default, normally or in its special mode; the first or the second filter of an encryption header; or as a blur; an image filter of none or smoothing. */
public enum FilterMode {
    DEFAULT, Normal, Special, FILTER_ONE, FILTER_TWO, Blur, None, Smooth
}
