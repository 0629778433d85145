/*
 * A StreamBase built over a MacBuffer that wraps an AesEngine.
 */
package com.spire.pdf.packages;

public class StreamBackedDocument extends StreamBase {
    public StreamBackedDocument() {
        super(new MacBuffer(new AesEngine()));
    }
}
