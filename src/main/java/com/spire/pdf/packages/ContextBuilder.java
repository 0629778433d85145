package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest calculators that a {@link CipherBuilder3} builds: for each algorithm identifier, a
 * message digest of that algorithm from the builder's provider, fed by what is written to the
 * calculator's stream.
 */
public class ContextBuilder implements PdfContext2 {
    private final CipherBuilder3 builder;

    public ContextBuilder(CipherBuilder3 builder) {
        this.builder = builder;
    }

    @Override
    public AttachmentContext resolve(final NameValuePair2 algorithm) throws EncryptionException {
        final MessageDigest digest = createDigest(algorithm.getAlgorithm());
        final OutputStream stream = new OutputStream() {
            @Override
            public void write(int b) {
                digest.update((byte) b);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                digest.update(bytes, offset, length);
            }
        };
        return new AttachmentContext() {
            @Override
            public NameValuePair2 getAlgorithmIdentifier() {
                return algorithm;
            }

            @Override
            public OutputStream getOutputStream() {
                return stream;
            }

            @Override
            public byte[] getDigest() {
                return digest.digest();
            }
        };
    }

    /** The digest by its name where the library knows one, else by its object identifier. */
    private MessageDigest createDigest(ObjectIdentifier2 oid) throws EncryptionException {
        CipherProvider provider = CipherBuilder3.getEngine(this.builder).engine;
        String name = AlgorithmParameterUtil.getDigestName(oid);
        try {
            if (name != null && name.length() != 0) {
                try {
                    return provider.createMessageDigest(name);
                } catch (NoSuchAlgorithmException e) {
                    // the provider may know the digest by its identifier only
                }
            }
            return provider.createMessageDigest(oid.getId());
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException("exception on setup: " + e, e);
        }
    }
}
