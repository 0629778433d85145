package com.spire.pdf.packages;

/** What a content processor keeps beside its operand stack and graphics states for its operators. */
public class ProcessorExtras {
}
