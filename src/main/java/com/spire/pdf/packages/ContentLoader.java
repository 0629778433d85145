/*
 * Builds a decryption result for one certificate holder. open looks up the key for the
 * certificate's issuer through the stored ContentVerifierBuilder, builds a decoder from that key
 * and the algorithm, and returns a StreamCalculator over it; isSupported always answers true.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentLoader implements DocumentFactory {
    public final ContentVerifierBuilder document;
    public final CertificateWrapper4 source;

    public ContentLoader(ContentVerifierBuilder document, CertificateWrapper4 ref) {
        this.document = document;
        this.source = ref;
    }

    @Override
    public CertificateWrapper4 getSource() {
        return source;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public VerifierResult open(AlgorithmIdentifier2 cryptInfo) throws EncryptionException {
        try {
            AsymmetricKey key = document.resolveKey(source.getIssuer());
            SignerOutputStream decoder = ContentVerifierBuilder.createDecoder(document, cryptInfo, key);
            return new StreamCalculator(document, cryptInfo, decoder);
        } catch (IOException e) {
            throw new EncryptionException(new StringBuilder().insert(0, ParameterMessages.decodeString("")).append(e).toString(), e);
        }
    }
}
