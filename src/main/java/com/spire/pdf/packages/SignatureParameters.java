/*
 * Builds or parses an ASN.1 pair of an algorithm identifier and its parameters, and emits it as a
 * two-element sequence. The int constructors use childB with degree m and either one term or three
 * increasing terms. The BigInteger constructor uses childAA with a single integer. getInstance
 * parses an existing sequence.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SignatureParameters extends Asn1Base implements LookupTree {
   private ObjectIdentifier2 algorithm;
   private AsnObject parameters;

   public SignatureParameters(int m, int k) {
      this(m, k, 0, 0);
   }

   public SignatureParameters(int m, int k1, int k2, int k3) {
      this.algorithm = childB;
      ObjectList v = new ObjectList();
      v.add(new IntegerValue(m));
      // A k2 of 0 selects the one-term form, and k3 must then also be 0. For example, (233, 74)
      // gives the parameters [233, childBB, 74].
      if (k2 == 0) {
         if (k3 != 0) {
            throw new IllegalArgumentException(Messages22.decodeString(""));
         }

         v.add(childBB);
         v.add(new IntegerValue(k1));
      } else {
         // The terms must strictly increase, k1 < k2 < k3. For example, (163, 3, 6, 7) gives [163,
         // childBC, [3, 6, 7]], while equal or descending terms throw.
         if (k2 <= k1 || k3 <= k2) {
            throw new IllegalArgumentException(DhParamsGenerator.decodeString(""));
         }

         v.add(childBC);
         ObjectList terms = new ObjectList();
         terms.add(new IntegerValue(k1));
         terms.add(new IntegerValue(k2));
         terms.add(new IntegerValue(k3));
         v.add(new CachedSequence(terms));
      }

      this.parameters = new CachedSequence(v);
   }

   private SignatureParameters(SequenceReader seq) {
      // Element 0 must convert to an identifier, and element 1 is kept in its primitive form.
      this.algorithm = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
      this.parameters = seq.getObjectAt(1).toASN1Primitive();
   }

   public SignatureParameters(BigInteger prime) {
      this.algorithm = childAA;
      this.parameters = new IntegerValue(prime);
   }

   public static SignatureParameters getInstance(Object obj) {
      // An existing instance is returned as it is and null gives null. Anything else is read as a
      // sequence.
      return obj instanceof SignatureParameters ? (SignatureParameters)obj : (obj != null ? new SignatureParameters(SequenceReader.getInstance(obj)) : null);
   }

   public ObjectIdentifier2 getAlgorithm() {
      return this.algorithm;
   }

   public AsnObject getParameters() {
      return this.parameters;
   }

   @Override
   public AsnObject toASN1Primitive() {
      // A new sequence is built on each call from the two fields.
      ObjectList v = new ObjectList();
      v.add(this.algorithm);
      v.add(this.parameters);
      return new CachedSequence(v);
   }
}
