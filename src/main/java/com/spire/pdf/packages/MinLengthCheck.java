package com.spire.pdf.packages;

public class MinLengthCheck
        extends PairedNodeFilter {

    public MinLengthCheck(Token3 group, Token3 filter) {
        super(group, filter);
    }

    // accepts when the filter's minimum does not exceed the target's size
    @Override
    public boolean accepts(KeyLengths keyLenType) {
        return (getFilter().getMinimum() <= keyLenType.getTarget().getSize());
    }
}
