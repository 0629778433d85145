package com.spire.pdf.packages;

/**
 * The RC5 block cipher on 64-bit words (a 128-bit block), with a key of any length and twelve
 * rounds, as {@link Rc532Engine} is on 32-bit words; {@link AlternateEngine} does the work.
 */
public class KeyedBlockEngine7 extends AlternateEngine {
}
