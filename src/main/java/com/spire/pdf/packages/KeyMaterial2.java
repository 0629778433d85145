/*
 * Signer identifier that adds raw key bytes to the inherited subject key id, serial number and
 * issuer; equals and hashCode combine all four, so two values match only when every part matches.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyMaterial2 extends SignerIdSource {
   private byte[] keyBytes;

   public void setKeyBytes(byte[] bytes) {
      this.keyBytes = ArrayUtils8.cloneBytes(bytes);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         KeyMaterial2 that = TypeUtil.castTo(other, KeyMaterial2.class);
         // When castTo yields null the result is false; the issuer comparison goes through the
         // inherited paramsEqual rather than equals.
         return that == null ? false : ArrayUtils8.bytesEquals(this.keyBytes, that.keyBytes) && ArrayUtils8.bytesEquals(this.getSubjectKeyId(), that.getSubjectKeyId()) && ObjectUtils.valuesEqual(this.getSerialNumber(), that.getSerialNumber()) && this.paramsEqual(this.getIssuer(), that.getIssuer());
      }
   }

   @Override
   public int hashCode() {
      // A null serial number or issuer is skipped rather than hashed, so a missing part adds
      // nothing to the XOR.
      int hash = ArrayUtils8.hashBytes(this.keyBytes) ^ ArrayUtils8.hashBytes(this.getSubjectKeyId());
      BigInteger value = this.getSerialNumber();
      if (value != null) {
         hash ^= value.hashCode();
      }

      Asn1Holder2 params = this.getIssuer();
      if (params != null) {
         hash ^= params.hashCode();
      }

      return hash;
   }

   public byte[] getKeyBytes() {
      return ArrayUtils8.cloneBytes(this.keyBytes);
   }
}
