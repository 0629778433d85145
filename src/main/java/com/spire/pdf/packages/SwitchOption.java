package com.spire.pdf.packages;

/**
 * The four choices that SwitchMapHolder5 maps to switch case labels.
 */
public enum SwitchOption {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
