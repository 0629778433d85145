package com.spire.pdf.packages;

/**
 * The owner of a frequency counter, which the counter is made for and asks nothing of.
 */
public interface CounterAccess {
}
