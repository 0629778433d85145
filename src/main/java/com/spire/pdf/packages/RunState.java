package com.spire.pdf.packages;

/**
 * The state of a run-length encoder: at the start, copying plain bytes, or after a repeat mark, waiting for the repeat count.
 */
public enum RunState {
    START,
    Normal,
    REPEAT_MARK,
    REPEAT_COUNT
}
