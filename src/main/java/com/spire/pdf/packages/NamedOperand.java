package com.spire.pdf.packages;

/**
 * An operand written into a content stream by its name.
 */
public interface NamedOperand {
    String getName();
}
