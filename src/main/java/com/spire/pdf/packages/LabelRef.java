package com.spire.pdf.packages;

/**
 * A label that marks a place in the objects being written: the writer hands out the point it
 * stands for, so a label compares by identity alone.
 */
public class LabelRef {
}
