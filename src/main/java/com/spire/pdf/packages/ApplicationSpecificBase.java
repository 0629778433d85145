package com.spire.pdf.packages;

/**
 * An application-specific object read from a BER encoding, where a constructed
 * one may have been written with an indefinite length; it holds its tag number
 * and content as any application-specific object does.
 */
public class ApplicationSpecificBase extends ApplicationSpecificObject {

    public ApplicationSpecificBase(boolean constructed, int tagNo, byte[] content) {
        super(constructed, tagNo, content);
    }
}
