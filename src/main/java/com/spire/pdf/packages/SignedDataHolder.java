/*
 * Wraps an algorithm-tagged octet sequence, parsed from encoded bytes or given directly, and
 * recovers a private-key structure from it. extract asks the supplied key source for a stream
 * opener matching the sequence's algorithm, runs the sequence's bytes through it, and parses the
 * full output. Parsing and extraction failures are rethrown as the library's own exception types
 * with the cause's message appended.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SignedDataHolder {
    private AlgorithmOctetSequence content;

    public SignedDataHolder(AlgorithmOctetSequence content) {
        this.content = content;
    }

    public SignedDataHolder(byte[] sigBlock) throws IOException {
        this(parseSignedData(sigBlock));
    }

    /**
     * Walks the string from its last character backward, XOR-ing the character at i with 'p' and
     * the one before it with 16, then moving two positions lower; an empty string returns empty.
     */
    public static String decodeString(Object obj) {
        String input = (String) obj;
        int length = input.length();
        char[] result = new char[length];
        int i = length - 1;
        while (true) {
            if (i >= 0) {
                char c = input.charAt(i);
                int length2 = i - 1;
                result[i] = (char) (c ^ 'p');
                if (length2 >= 0) {
                    int length3 = length2 - 1;
                    result[length2] = (char) (input.charAt(length2) ^ 16);
                    i = length3;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return new String(result);
    }

    private static AlgorithmOctetSequence parseSignedData(byte[] sigBlock) throws IOException {
        try {
            return AlgorithmOctetSequence.getInstance(AsnObject.fromByteArray(sigBlock));
        } catch (ClassCastException e) {
            throw new ExtensionException(XorStrings.decode("") + e.getMessage(), e);
        } catch (IllegalArgumentException e2) {
            throw new ExtensionException(ArrayUtils6.decodeString("") + e2.getMessage(), e2);
        }
    }

    public PrivateKeyInfo2 extract(StreamSource4 key) throws VerificationException {
        try {
            return PrivateKeyInfo2.getInstance(ResultVerifier.readFully(key.forAlgorithm(this.content.getAlgorithm()).open(new ByteArrayInputStream(this.content.getBytes()))));
        } catch (Exception ex) {
            throw new VerificationException(XorStrings.decode("") + ex.getMessage(), ex);
        }
    }

    public AlgorithmOctetSequence getContent() {
        return this.content;
    }

    public byte[] getEncoded() throws IOException {
        return this.content.getEncoded();
    }
}
