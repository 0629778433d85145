package com.spire.pdf.packages;

/**
 * The order in which an image stream gives its samples.
 */
public enum SampleOrder {
    DEFAULT
}
