/*
 * Holds an optional ObjectIdWithValues and an optional EncodableValue. getInstance parses them
 * from a sequence, and toPrimitive writes back a CachedSequence that holds only the parts present,
 * the first part before the second.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class PairSequence5 extends Asn1Base {
   private ObjectIdWithValues first;
   private EncodableValue second;

   public PairSequence5(ObjectIdWithValues first, EncodableValue second) {
      this.first = first;
      this.second = second;
   }

   /**
    * Elements are sorted by type, not position. EncodableValue or Asn1Encodable2 fills second,
    * ObjectIdWithValues or SequenceReader fills first, and anything else throws
    * IllegalArgumentException naming its class. A later element of the same kind replaces an
    * earlier one.
    */
   private PairSequence5(SequenceReader sequence) {
      Enumeration enumeration = sequence.getObjects();

      while(enumeration.hasMoreElements()) {
         Asn1Encodable element = (Asn1Encodable)enumeration.nextElement();
         if (!(element instanceof EncodableValue) && !(element instanceof Asn1Encodable2)) {
            if (!(element instanceof ObjectIdWithValues) && !(element instanceof SequenceReader)) {
               throw new IllegalArgumentException(new StringBuilder().insert(0, SClientPrivilege.decodeString("")).append(element.getClass().getName()).toString());
            }

            this.first = ObjectIdWithValues.getInstance(element);
         } else {
            this.second = EncodableValue.getInstance(element);
         }
      }
   }

   public static PairSequence5 getInstance(Object source) {
      // Returns the same object when it is already a PairSequence5, and null for null.
      return source instanceof PairSequence5 ? (PairSequence5)source : (source != null ? new PairSequence5(SequenceReader.getInstance(source)) : null);
   }

   @Override
   public AsnObject toPrimitive() {
      ObjectList list = new ObjectList();
      if (this.first != null) {
         list.add(this.first);
      }

      if (this.second != null) {
         list.add(this.second);
      }

      return new CachedSequence(list);
   }

   public ObjectIdWithValues getFirst() {
      return this.first;
   }

   public EncodableValue getSecond() {
      return this.second;
   }
}
