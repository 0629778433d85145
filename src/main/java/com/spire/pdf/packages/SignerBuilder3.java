/*
 * Holds a CipherProvider, which is DefaultCipherProvider until useProviderName or useProvider
 * replaces it; both return this for chaining. createEngine gives this builder and the algorithm to
 * a new PbeMacFactory, and signerFactoryOf reads the provider a builder holds.
 */
package com.spire.pdf.packages;

import java.security.Provider;

public class SignerBuilder3 implements VerifierFactory {
    private CipherProvider signerFactory = new DefaultCipherProvider();

    public static CipherProvider signerFactoryOf(SignerBuilder3 builder) {
        return builder.signerFactory;
    }

    public SignerBuilder3 useProviderName(String providerName) {
        this.signerFactory = new ProviderCryptoFactory(providerName);
        return this;
    }

    public SignerBuilder3 useProvider(Provider provider) {
        this.signerFactory = new ProviderEngine(provider);
        return this;
    }

    @Override
    public KeyGenerator2 createEngine(NameValuePair2 algorithm) {
        return new PbeMacFactory(this, algorithm);
    }
}
