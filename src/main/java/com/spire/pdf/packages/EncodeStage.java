package com.spire.pdf.packages;

/**
 * The legacy HMAC a provider entry (AlternatePipeline) offers beside the standard one
 * ({@link ByteSink}): RFC 2104 over a message digest, but with the key always padded to a
 * 64-byte block whatever the digest's own block length, as HMACs over SHA-384 and SHA-512 were
 * once computed. The code does not fix which MAC and digest the entry stands for: this one, over
 * SHA-384, is the first of the MAC kinds wrapping a no-argument digest that the library held
 * nowhere else.
 */
public class EncodeStage extends ByteSink {

    public EncodeStage(BlockCipher digest) {
        super(digest, 64);
    }
}
