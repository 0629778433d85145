package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyMaterial2 extends KeyMaterial {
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
         return that == null ? false : ArrayUtils8.bytesEquals(this.keyBytes, that.keyBytes) && ArrayUtils8.bytesEquals(this.getDataBytes(), that.getDataBytes()) && ObjectUtils.valuesEqual(this.getValue(), that.getValue()) && this.paramsEqual(this.getParams(), that.getParams());
      }
   }

   @Override
   public int hashCode() {
      int hash = ArrayUtils8.hashBytes(this.keyBytes) ^ ArrayUtils8.hashBytes(this.getDataBytes());
      BigInteger value = this.getValue();
      if (value != null) {
         hash ^= value.hashCode();
      }

      Asn1Holder2 params = this.getParams();
      if (params != null) {
         hash ^= params.hashCode();
      }

      return hash;
   }

   public byte[] getKeyBytes() {
      return ArrayUtils8.cloneBytes(this.keyBytes);
   }
}
