package com.spire.pdf.packages;

/**
 * The vertical placement of a run of text: on the baseline, lowered as a
 * subscript or raised as a superscript.
 */
public enum ScriptMode {
    NONE,
    SUB,
    SUPER
}
