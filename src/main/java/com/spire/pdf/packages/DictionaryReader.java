package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the body of an armored (PEM) EC private-key block, the ECPrivateKey sequence of
 * RFC 5915 (version, private key, the curve's parameters, the public key), into the key pair:
 * the private key and, where the block holds it, the public key, each under the id-ecPublicKey
 * algorithm with the curve's parameters.
 */
public class DictionaryReader implements KeyPairParser {
    public final ObjectParser2 source;

    public DictionaryReader(ObjectParser2 source, ConstructorMarker marker) {
        this.source = source;
    }

    @Override
    public PdfContext3 parse(byte[] data) throws IOException {
        try {
            ECPrivateKeyStructure key = new ECPrivateKeyStructure(SequenceReader.of(data));
            AlgorithmIdentifier2 algorithm = new AlgorithmIdentifier2(KeyAlgorithmOids.publicKeyOid, key.getParameters());
            PrivateKeyInfo2 privateKey = new PrivateKeyInfo2(algorithm, key);
            BitString publicKey = key.getPublicKey();
            return new PdfContext3(publicKey == null ? null : new AlgorithmPair2(algorithm, publicKey.getBytes()),
                    privateKey);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ChainedIOException("problem creating EC private key: " + e, e);
        }
    }
}
