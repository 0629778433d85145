package com.spire.pdf.packages;

/**
 * A piece of input handed to a decoder: its bytes and their length, or, when
 * reading them failed, a non-zero result code and the status to report.
 */
public class InputChunk {

    public int resultCode;
    public int status;
    public byte[] data;
    public int length;

    public InputChunk Clone() {
        InputChunk copy = new InputChunk();
        copy.resultCode = this.resultCode;
        copy.status = this.status;
        copy.data = this.data;
        copy.length = this.length;
        return copy;
    }
}
