package com.spire.pdf.packages;

/**
 * An item of what a style node is built over (NodeSource): the result value it gives, which the
 * node takes as its result where its result entry names one. (ItemEntry stays the tagged record.)
 */
public class ResultSourceItem {
    private final ResultValue resultValue;

    public ResultSourceItem(ResultValue resultValue) {
        this.resultValue = resultValue;
    }

    public ResultValue getResultValue() {
        return this.resultValue;
    }
}
