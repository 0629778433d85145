package com.spire.pdf.packages;

/** Supplies the compressed input a decoder reads. */
public interface InputSupplier {
    InputChunk getInput();
}
