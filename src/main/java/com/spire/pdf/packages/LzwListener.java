package com.spire.pdf.packages;

/** Told of the codes an LZW encoder writes, as it writes them. */
public interface LzwListener {

    /** The clear and end codes of the code size the encoder starts with. */
    void initialize(int clearCode, int endCode);

    void onCode(int code);

    void onEnd(int code);
}
