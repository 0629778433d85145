package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Names a signer's certificate: by its issuer's name and serial number, or by its subject key
 * identifier.
 */
public class SignerIdSource {
   private Asn1Holder2 issuer;
   private BigInteger serialNumber;
   private byte[] subjectKeyId;

   public Asn1Holder2 getIssuer() {
      return this.issuer;
   }

   public BigInteger getSerialNumber() {
      return this.serialNumber;
   }

   public byte[] getSubjectKeyId() {
      return this.subjectKeyId;
   }

   protected boolean paramsEqual(Asn1Holder2 first, Asn1Holder2 second) {
      return first == null ? second == null : first.equals(second);
   }
}
