package com.spire.pdf.packages;

/**
 * The table-driven ("fast") AES engine of the block-cipher tests: the same cipher as
 * {@link AesEngine}, which it is.
 */
public class KeyedBlockEngine extends AesEngine {
}
