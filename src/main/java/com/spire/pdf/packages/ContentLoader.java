package com.spire.pdf.packages;

import java.io.IOException;

public class ContentLoader implements DocumentFactory {
    public final ScalarUtil document;
    public final CertificateWrapper4 source;

    public ContentLoader(ScalarUtil document, CertificateWrapper4 ref) {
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
            KeyParameter key = document.resolveKey(source.getIssuer());
            StringDecoderE2 decoder = ScalarUtil.createDecoder(document, cryptInfo, key);
            return new StreamCalculator(document, cryptInfo, decoder);
        } catch (IOException e) {
            throw new EncryptionException(new StringBuilder().insert(0, ParameterMessages.decodeString("")).append(e).toString(), e);
        }
    }
}
