package com.spire.pdf.packages;

/**
 * The DES block cipher (8-byte blocks, 8-byte keys) under the name its self-test and encoders use;
 * the engine is {@link DesBlockCipher}.
 */
public class KFa extends DesBlockCipher {
}
