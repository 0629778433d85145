package com.spire.pdf.packages;

/**
 * The CSS overflow-wrap value: whether a word too long for its line may be broken.
 */
public enum ParseMode {
    Normal, BreakWord;
}
