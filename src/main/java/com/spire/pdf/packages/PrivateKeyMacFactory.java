/*
 * Makes MAC operators for the private key passed to the base class: createOperator derives a
 * secret key, gets a Mac from the provider and wraps it as a stream source.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

public class PrivateKeyMacFactory extends MacFactoryBase {
    public PrivateKeyMacFactory(PrivateKey privateKey) {
        super(privateKey);
    }

    @Override
    public StreamSource2 createOperator(NameValuePair2 algorithm, NameValuePair2 params, byte[] data) throws StreamException {
        SecretKey key = extractKey(algorithm, params, data);
        javax.crypto.Mac mac = provider.createMac(key, params);
        return new StreamSource2(new MacSigner(this, params, key, mac));
    }
}
