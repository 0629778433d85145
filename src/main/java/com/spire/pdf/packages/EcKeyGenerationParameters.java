package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What an elliptic-curve key pair generator needs: the domain parameters of
 * the curve the keys lie on, and the source of randomness for the private
 * value. The strength is the bit length of the curve's order.
 */
public class EcKeyGenerationParameters {
   private final CurveParams domainParams;
   private final SecureRandom random;

   public EcKeyGenerationParameters(CurveParams domainParams, SecureRandom random) {
      this.domainParams = domainParams;
      this.random = random != null ? random : new SecureRandom();
   }

   public CurveParams getDomainParameters() {
      return this.domainParams;
   }

   public SecureRandom getRandom() {
      return this.random;
   }
}
