/*
 * Pairs a long offset with a TableWriter3; both fields are set once in the constructor.
 */
package com.spire.pdf.packages;

public class WriterOffset
{
    private long offset;
    private TableWriter3 writer;

    public WriterOffset(long offset, TableWriter3 writer)
    {
        this.offset = offset;
        this.writer = writer;
    }
}
