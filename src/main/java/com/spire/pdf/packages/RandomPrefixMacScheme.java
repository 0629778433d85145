/*
 * Produces and checks MAC tags over a short salt by padding it with a random prefix, so that
 * prefix and salt together fill one cipher block.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomPrefixMacScheme implements MacTagScheme {
    private final BlockCipher cipher;
    private final int blockLength;
    private final SecureRandom secureRandom;

    public RandomPrefixMacScheme(BlockCipher encoder,
                                 SecureRandom random) {
        this.cipher = encoder;
        this.blockLength = encoder.getBlockSize();
        this.secureRandom = random;
    }

    /**
     * Feeds the prefix, the message, and then the message length as two bytes, high byte first. A
     * 300-byte message appends 0x01 and 0x2C; lengths over 65535 keep only their low 16 bits.
     */
    private byte[] computeMac(byte[] prefix, byte[] message) {
        byte[] mac = new byte[this.cipher.getMacSize()];

        this.cipher.update(prefix, 0, prefix.length);
        this.cipher.update(message, 0, message.length);
        this.cipher.update((byte) (message.length >>> 8));
        this.cipher.update((byte) message.length);
        this.cipher.doFinal(mac, 0);

        return mac;
    }

    @Override
    public CipherErrorTwo generateTag(byte[] salt) {
        // The salt may take at most half a block, which leaves at least as many random bytes. With
        // a 16-byte block, a 6-byte salt gets a 10-byte prefix.
        if (salt.length > this.blockLength / 2) {
            throw new DataLengthException(
                    CollectionCertStoreParameters2.decodeString(""));
        }

        byte[] prefix = new byte[this.blockLength - salt.length];
        this.secureRandom.nextBytes(prefix);

        return new CipherErrorTwo(prefix, computeMac(prefix, salt));
    }

    @Override
    public boolean verifyTag(CipherErrorTwo tag, byte[] salt) {
        // Rejects a tag whose prefix does not pad this salt to exactly one block, before any MAC
        // is recomputed.
        if (salt.length + tag.getPrefix().length != this.blockLength) {
            throw new DataLengthException(
                    PdfFormatException2.decodeString(""));
        }

        byte[] mac = computeMac(tag.getPrefix(), salt);

        // The stored MAC is compared with the one recomputed from the tag's own prefix.
        return ArrayUtils.areEqual(tag.getMac(), mac);
    }
}
