package com.spire.pdf.packages;

/**
 * The transform that StreamCodec5 puts a stream through: a cipher (CryptoStream) or a codec
 * (CodecStream).
 */
public enum StreamKind {
    CRYPTO, CODEC
}
