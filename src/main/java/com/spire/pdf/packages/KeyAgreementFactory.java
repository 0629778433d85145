/*
 * Single-method factory contract whose create call produces an object and may fail with any of the
 * listed key creation, parameter, algorithm, padding or provider exceptions.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;

public interface KeyAgreementFactory {
    Object create() throws KeyCreationException, InvalidAlgorithmParameterException, InvalidKeyException,
            InvalidParameterSpecException, NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;
}
