/*
 * ASN.1 value holding a required sequence of EncryptedDataInfo items and an optional second
 * sequence of SignatureValue extensions. Instances are built from item arrays for encoding, or
 * parsed from a one- or two-element SequenceReader through getInstance. toPrimitive writes the
 * sequences back in the same order, and getItems and getExtensions convert the raw elements into
 * new typed arrays on each call.
 */
package com.spire.pdf.packages;

public class SequencePair extends Asn1Base {
   public SequenceReader first;
   public SequenceReader second;

   /**
    * Accepts one or two elements; any other size throws IllegalArgumentException with the size
    * appended to its message.
    */
   private SequencePair(SequenceReader sequence) {
      if (sequence.size() >= 1 && sequence.size() <= 2) {
         this.first = SequenceReader.getInstance(sequence.getObjectAt(0));
         if (sequence.size() > 1) {
            this.second = SequenceReader.getInstance(sequence.getObjectAt(1));
         }

      } else {
         throw new IllegalArgumentException(new StringBuilder().insert(0, Block2.unmask("")).append(sequence.size()).toString());
      }
   }

   /**
    * Wraps a single item, and second stays null, so no extension sequence is encoded.
    */
   public SequencePair(EncryptedDataInfo encryptedDataInfo) {
      this.first = new CachedSequence(encryptedDataInfo);
   }

   public SequencePair(EncryptedDataInfo[] encryptedDataInfo) {
      ObjectList content = new ObjectList();

      for (int i = 0; i < encryptedDataInfo.length; i++) {
         content.add(encryptedDataInfo[i]);
      }

      this.first = new CachedSequence(content);
   }

   /**
    * A null extensions array leaves second unset, whereas an empty array encodes an empty second
    * sequence.
    */
   public SequencePair(EncryptedDataInfo[] encryptedDataInfo, SignatureValue[] extensions) {
      ObjectList content = new ObjectList();

      for (int i = 0; i < encryptedDataInfo.length; i++) {
         content.add(encryptedDataInfo[i]);
      }

      this.first = new CachedSequence(content);
      if (extensions != null) {
         ObjectList extensionList = new ObjectList();

         for (int i = 0; i < extensions.length; i++) {
            extensionList.add(extensions[i]);
         }

         this.second = new CachedSequence(extensionList);
      }

   }

   /**
    * Null and existing SequencePair instances are returned as they are, and a SequenceReader is
    * parsed; any other object yields null rather than an exception.
    */
   public static SequencePair getInstance(Object object) {
      Object result = null;
      if (object != null && !(object instanceof SequencePair)) {
         if (object instanceof SequenceReader) {
            result = new SequencePair((SequenceReader)object);
         }
      } else {
         result = (SequencePair)object;
      }

      return (SequencePair)result;
   }

   @Override
   public AsnObject toPrimitive() {
      ObjectList content = new ObjectList();
      content.add(this.first);
      if (this.second != null) {
         content.add(this.second);
      }

      return new CachedSequence(content);
   }

   /**
    * Returns null, not an empty array, when the second sequence is absent.
    */
   public SignatureValue[] getExtensions() {
      Object result = null;
      if (this.second == null) {
         result = null;
      } else {
         result = new SignatureValue[this.second.size()];

         for (int index = 0; index != this.second.size(); ++index) {
            SignatureValue extension = SignatureValue.getInstance(this.second.getObjectAt(index));
            ((SignatureValue[])result)[index] = extension;
         }
      }

      return (SignatureValue[])result;
   }

   public EncryptedDataInfo[] getItems() {
      EncryptedDataInfo[] items = new EncryptedDataInfo[this.first.size()];

      for (int index = 0; index != this.first.size(); ++index) {
         EncryptedDataInfo item = EncryptedDataInfo.getInstance(this.first.getObjectAt(index));
         items[index] = item;
      }

      return items;
   }
}
