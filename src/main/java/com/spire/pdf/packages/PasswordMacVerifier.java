package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Checks the password-based MAC of a certificate request's proof of possession (CRMF, RFC 4211
 * PKMACValue): the MAC is worked out again over the DER encoding of the request's public key
 * information, with the password and the parameters the value names (its salt, one-way
 * function, iteration count and MAC), and compared with the one the value holds.
 */
public class PasswordMacVerifier {
    private final PasswordHasher builder;

    public PasswordMacVerifier(PasswordHasher builder) {
        this.builder = builder;
    }

    public boolean verifyMac(PairSequence2 value, char[] password, AlgorithmPair2 keyInfo) throws CryptoException {
        this.builder.setFixedParams(Parameters.getInstance(value.getAlgorithm().getValue()));
        DocumentContext2 calculator = this.builder.hashPassword(password);
        OutputStream macOut = calculator.getOutputStream();
        try {
            macOut.write(keyInfo.getEncoded("DER"));
            macOut.close();
        } catch (IOException e) {
            throw new CryptoException("cannot write the public key to the MAC: " + e.getMessage(), e);
        }
        return MessageDigest.isEqual(calculator.getMac(), value.getParameters().getBytes());
    }
}
