package com.spire.pdf.packages;

/**
 * A value that wraps the raw value it stands for; comparisons and conversions work on the raw one.
 */
public interface RawHolder {
    Object getRaw();
}
