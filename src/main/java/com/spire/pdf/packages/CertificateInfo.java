/*
 * Models a four-element ASN.1 sequence: an integer version, an EncryptedKeyInfo2, an
 * AlgorithmIdentifier2 and an octet string. An instance is built either by reading an existing
 * sequence or from the last three parts. The static factories route tagged and arbitrary objects
 * into the sequence constructor, and toPrimitive writes the fields back in the order they are
 * read.
 */
package com.spire.pdf.packages;

public class CertificateInfo extends Asn1Base {
   private IntegerValue version;
   private EncryptedKeyInfo2 algorithm;
   private AlgorithmIdentifier2 validity;
   private Asn1Octets signatureValue;

   /**
    * Elements are taken by position, 0 to 3; if the first or last element has another type, the
    * cast throws ClassCastException.
    */
   public CertificateInfo(SequenceReader sequence) {
      this.version = (IntegerValue)sequence.getObjectAt(0);
      this.algorithm = EncryptedKeyInfo2.getInstance(sequence.getObjectAt(1));
      this.validity = AlgorithmIdentifier2.fromObject(sequence.getObjectAt(2));
      this.signatureValue = (Asn1Octets)sequence.getObjectAt(3);
   }

   /**
    * A new instance built from parts always carries version 4.
    */
   public CertificateInfo(EncryptedKeyInfo2 algorithm, AlgorithmIdentifier2 validity, Asn1Octets signatureValue) {
      this.version = new IntegerValue(4L);
      this.algorithm = algorithm;
      this.validity = validity;
      this.signatureValue = signatureValue;
   }

   /**
    * Unwraps the tagged object to its inner sequence, honouring the explicit flag, then hands the
    * result to getInstance(Object).
    */
   public static CertificateInfo getTagged(TaggedObject tagged, boolean explicit) {
      return getInstance(SequenceReader.getTagged(tagged, explicit));
   }

   public static CertificateInfo getInstance(TaggedObject tagged, boolean explicit) {
      return getTagged(tagged, explicit);
   }

   /**
    * Returns the argument itself when it already is a CertificateInfo, null for null, and
    * otherwise parses it as a sequence.
    */
   public static CertificateInfo getInstance(Object obj) {
      CertificateInfo info;
      if (obj instanceof CertificateInfo) {
         info = (CertificateInfo)obj;
      } else if (obj != null) {
         info = new CertificateInfo(SequenceReader.getInstance(obj));
      } else {
         info = null;
      }

      return info;
   }

   @Override
   public AsnObject toPrimitive() {
      // The order here must match the indexes the sequence constructor reads, so an encoded
      // instance parses back into the same fields.
      ObjectList list = new ObjectList();
      list.add(this.version);
      list.add(this.algorithm);
      list.add(this.validity);
      list.add(this.signatureValue);
      return new CachedSequence(list);
   }

   public Asn1Octets getSignatureValue() {
      return this.signatureValue;
   }

   /** The version, under the name a recipient's info reads it by. */
   public IntegerValue getValue() {
      return getVersion();
   }

   public IntegerValue getVersion() {
      return this.version;
   }

   public EncryptedKeyInfo2 getAlgorithm() {
      return this.algorithm;
   }

   public AlgorithmIdentifier2 getValidity() {
      return this.validity;
   }
}
