package com.spire.pdf.packages;

/** The owner of the scratch buffers that a context buffer hands out. */
public class BufferOwner {
}
