package com.spire.pdf.packages;

/**
 * The small-table ("light") AES engine of the block-cipher tests: the same cipher as
 * {@link AesEngine}, which it is.
 */
public class KeyedBlockEngine2 extends AesEngine {
}
