package com.spire.pdf.packages;

/** A block of memory that a MemoryCopier copies from; its callers use no member of it. */
public class MemoryBlock
{
}
