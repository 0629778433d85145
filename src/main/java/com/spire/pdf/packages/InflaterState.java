/*
 * A mutable record of public fields with no behaviour. Several names match ZlibInflater's decoding
 * state (mode, currentByte, windowBits, markerMatched, checksum), next to other counters and two
 * object fields.
 */
package com.spire.pdf.packages;

public final class InflaterState {
    public int flags;
    public int currentByte;
    public int windowBits;
    public int availableIn;
    public int outputIndex;
    public int inputIndex;
    public PdfRectangle3 codeTable;
    public int mode;
    public int totalIn;
    public int outputBytes;
    public int inputCount;
    public int outputPos;
    public int pendingLength;
    public int markerMatched;
    public AffineMatrix4 streamState;
    public int bitCount;
    public long checksum;
    public InflaterState(){

    }
}
