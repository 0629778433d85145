package com.spire.pdf.packages;

/**
 * What a {@link KeyExchangeBundle} makes its pairs with: each call gives the general names that
 * the bundle's {@link IssuerSerial} is made of, as the bundle uses it.
 */
public interface KeyPairSource {
    GeneralNames generateKeyPair() throws Exception;
}
