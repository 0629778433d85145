package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

/**
 * Creates the {@link java.security.Signature}  instances with a specified provider.
 */
public class ProviderSignatureFactory implements SignatureFactory
{
    /**
     * Provider for which instances are created by the `createSignature' method.
     */
    private final Provider provider;

    /**
     * Initializes a new instance of the {@link ProviderSignatureFactory ProviderSignatureFactory} class.
     */
    public ProviderSignatureFactory(Provider provider)
    {
        this.provider = provider;
    }

    /**
     * Creates the {@link java.security.Signature}  instance of specified algorithm from the {@link ProviderSignatureFactory#provider  provider}.
     *
     * @param algorithm Name of the signature algorithm for which the instance is created.
     */
    @Override
    public Signature createSignature(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException
    {
        return Signature.getInstance(algorithm.getId(), this.provider);
    }
}
