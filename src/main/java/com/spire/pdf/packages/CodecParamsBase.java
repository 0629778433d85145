package com.spire.pdf.packages;

/** The parameters of an image codec, starting with the number of the compression algorithm they are for. */
public class CodecParamsBase {
    public final int algorithm;

    public CodecParamsBase(int algorithm) {
        this.algorithm = algorithm;
    }
}
