/*
 * Holds an ASN.1 record made of an algorithm identifier, two version integers, six octet strings
 * and a nested sequence of octet strings, all kept internally as raw bytes. It is built either
 * from typed values, keeping their toBytes output, or by fromObject from a parsed sequence.
 * toAsn1Object writes the fields back in the same position order that the parsing constructor
 * reads them. The getters rebuild typed objects from the stored bytes on each call, and getKey and
 * getRecipients decode their bytes together with the CurveSpec rebuilt from the iv bytes.
 */
package com.spire.pdf.packages;

public class EncryptionParams2 extends Asn1Base {
   private int majorVersion;
   private ObjectIdentifier2 identifier;
   private int minorVersion;
   private byte[] saltBytes;
   private byte[] tagBytes;
   private byte[] keyBytes;
   private byte[] nonceBytes;
   private byte[] hashBytes;
   private byte[][] recipientBytes;
   private byte[] ivBytes;

   private EncryptionParams2(SequenceReader sequence) {
      // Elements are read strictly by position, 0 to 9; a different type at any position throws
      // ClassCastException.
      this.identifier = (ObjectIdentifier2)sequence.getElementAt(0);
      this.majorVersion = ((IntegerValue)sequence.getElementAt(1)).getValue().intValue();
      this.minorVersion = ((IntegerValue)sequence.getElementAt(2)).getValue().intValue();
      this.ivBytes = ((Asn1Octets)sequence.getElementAt(3)).getOctets();
      this.keyBytes = ((Asn1Octets)sequence.getElementAt(4)).getOctets();
      this.hashBytes = ((Asn1Octets)sequence.getElementAt(5)).getOctets();
      this.saltBytes = ((Asn1Octets)sequence.getElementAt(6)).getOctets();
      this.nonceBytes = ((Asn1Octets)sequence.getElementAt(7)).getOctets();
      this.tagBytes = ((Asn1Octets)sequence.getElementAt(8)).getOctets();
      SequenceReader recipients = (SequenceReader)sequence.getElementAt(9);
      // An empty nested sequence gives an empty recipients array rather than null.
      this.recipientBytes = new byte[recipients.size()][];

      for(int index = 0; index < recipients.size(); ++index) {
         byte[] bytes = ((Asn1Octets)recipients.getElementAt(index)).getOctets();
         this.recipientBytes[index] = bytes;
      }

   }

   public EncryptionParams2(ObjectIdentifier2 identifier, int majorVersion, int minorVersion, CurveSpec iv, FieldElement2 key, ByteBuffer4 hash, Permutation salt, Permutation nonce, ByteBuffer4 tag, FieldElement2[] recipients) {
      this.identifier = identifier;
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
      this.ivBytes = iv.toBytes();
      this.keyBytes = key.toBytes();
      this.hashBytes = hash.toBytes();
      this.saltBytes = salt.toBytes();
      this.nonceBytes = nonce.toBytes();
      this.tagBytes = tag.toBytes();
      this.recipientBytes = new byte[recipients.length][];

      for(int index = 0; index != recipients.length; ++index) {
         byte[] bytes = recipients[index].toBytes();
         this.recipientBytes[index] = bytes;
      }

   }

   public static EncryptionParams2 fromObject(Object value) {
      // Returns the same instance when given one and null for null; any other value is converted
      // to a sequence and parsed by position.
      return value instanceof EncryptionParams2?(EncryptionParams2)value:(value != null?new EncryptionParams2(SequenceReader.fromObject(value)):null);
   }

   public int getMinorVersion() {
      return this.minorVersion;
   }

   public CurveSpec getIv() {
      return new CurveSpec(this.ivBytes);
   }

   public Permutation getNonce() {
      return new Permutation(this.nonceBytes);
   }

   public ObjectIdentifier2 getAlgorithmId() {
      return this.identifier;
   }

   public int getMajorVersion() {
      return this.majorVersion;
   }

   public FieldElement2[] getRecipients() {
      // Each call decodes new FieldElement2 objects, and all of them share the one iv CurveSpec
      // built here.
      FieldElement2[] recipients = new FieldElement2[this.recipientBytes.length];
      CurveSpec iv = this.getIv();

      for(int index = 0; index < this.recipientBytes.length; ++index) {
         FieldElement2 recipient = new FieldElement2(iv, this.recipientBytes[index]);
         recipients[index] = recipient;
      }

      return recipients;
   }

   public ByteBuffer4 getTag() {
      return new ByteBuffer4(this.tagBytes);
   }

   @Override
   public AsnObject toAsn1Object() {
      // The order here must match the private constructor's reads, or an encoded record will not
      // parse back into the same fields.
      ObjectList items = new ObjectList();
      items.add(this.identifier);
      items.add(new IntegerValue(this.majorVersion));
      items.add(new IntegerValue(this.minorVersion));
      items.add(new ByteStream2(this.ivBytes));
      items.add(new ByteStream2(this.keyBytes));
      items.add(new ByteStream2(this.hashBytes));
      items.add(new ByteStream2(this.saltBytes));
      items.add(new ByteStream2(this.nonceBytes));
      items.add(new ByteStream2(this.tagBytes));
      ObjectList recipients = new ObjectList();

      for(int index = 0; index < this.recipientBytes.length; ++index) {
         recipients.add(new ByteStream2(this.recipientBytes[index]));
      }

      // Recipients go in as a nested sequence at position 9, which matches the reader's cast to
      // SequenceReader.
      items.add(new CachedSequence(recipients));
      return new CachedSequence(items);
   }

   public Permutation getSalt() {
      return new Permutation(this.saltBytes);
   }

   public FieldElement2 getKey() {
      // The key bytes are decoded against a CurveSpec rebuilt from the iv bytes, as in
      // getRecipients.
      return new FieldElement2(this.getIv(), this.keyBytes);
   }

   public ByteBuffer4 getHash() {
      return new ByteBuffer4(this.hashBytes);
   }
}
