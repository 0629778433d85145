/*
 * Wraps a curve field element and encodes its value as ASN.1 octets. The element is built from a
 * binary-field or prime-field description, with the value read from octets as an unsigned big
 * integer.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcCurveParams extends Asn1Base {
   private static BigIntegerBytes encoder = new BigIntegerBytes();
   public FieldElement3 curve;

   public EcCurveParams(int m, int k1, int k2, int k3, Asn1Octets octets) {
      this(new CurveBinaryElement(m, k1, k2, k3, new BigInteger(1, octets.getOctets())));
   }

   public EcCurveParams(FieldElement3 curve) {
      this.curve = curve;
   }

   public EcCurveParams(BigInteger modulus, Asn1Octets octets) {
      this(new PrimeFieldElement2(modulus, new BigInteger(1, octets.getOctets())));
   }

   @Override
   public AsnObject toAsn1Object() {
      // The value is written at the byte length the encoder derives from the curve, not at its own
      // minimal length.
      int length = encoder.getParamByteLength(this.curve);
      byte[] bytes = encoder.toFixedBytes(this.curve.getValue(), length);
      return new ByteStream2(bytes);
   }

   public FieldElement3 getCurve() {
      return this.curve;
   }
}
