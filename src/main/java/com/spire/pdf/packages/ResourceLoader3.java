/*
 * Creates signers pairing a DsaEncoder with an encoder the inherited provider makes for the
 * resolver-mapped key identifier. Public keys are read through PublicKeyFactory.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ResourceLoader3 extends ResourceLoaderBase {
    private ImageFactory resolver;

    public ResourceLoader3(ImageFactory resolver2) {
        this.resolver = resolver2;
    }

    @Override
    public Signer createSigner(NameValuePair2 key2) throws EncryptionException {
        NameValuePair2 algorithmId = this.resolver.resolve(key2);
        return new DsaSigner2(new DsaEncoder(), this.provider.createEncoder(algorithmId));
    }

    @Override
    public AsymmetricKey readKey(AlgorithmPair2 keyInfo) throws IOException {
        return PublicKeyFactory.parse(keyInfo);
    }
}
