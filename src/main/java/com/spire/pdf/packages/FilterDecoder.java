package com.spire.pdf.packages;

/**
 * The stream that a content filter writes through to its target. This one hands the bytes on as
 * they are, for data that is encoded already; the encoding filters give their own.
 */
public class FilterDecoder extends StreamDecorator {

    public FilterDecoder(InputSource target) {
        super(target);
    }
}
