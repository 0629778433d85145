/*
 * Adapts an IntCodeTable to IntMapper: map returns the table's lookup result for the code
 * unchanged.
 */
package com.spire.pdf.packages;

public class ReaderAdapter2 implements IntMapper {
    public final IntCodeTable source;

    public ReaderAdapter2(IntCodeTable source) {
        super();
        this.source = source;
    }

    @Override
    public int map(int code) {
        return this.source.lookup(code);
    }
}
