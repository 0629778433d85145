package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What an elliptic-curve key pair generator is initialised with, under the name its signers and
 * tests give it: the curve's domain parameters and the source of randomness.
 */
public class KeyGenerationParams extends EcKeyGenerationParameters {

    public KeyGenerationParams(CurveParams domainParams, SecureRandom random) {
        super(domainParams, random);
    }
}
