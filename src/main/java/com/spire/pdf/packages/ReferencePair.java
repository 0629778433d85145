/*
 * ASN.1 object that pairs a required identifier with an optional ContextSource, encoded as a
 * sequence of one or two elements.
 */
package com.spire.pdf.packages;

public class ReferencePair extends Asn1Base {
   private Asn1Identifier first;
   private ContextSource second;

   /**
    * Element 0 is always read; element 1 is read only when the sequence has more than one element,
    * so second stays null otherwise.
    */
   private ReferencePair(SequenceReader s) {
      this.first = Asn1Identifier.fromObject(s.getObjectAt(0));
      if(s.size() > 1) {
         this.second = ContextSource.getInstance(s.getObjectAt(1));
      }

   }

   public ReferencePair(Asn1Identifier first) {
      this.first = first;
   }

   public ReferencePair(Asn1Identifier first, ContextSource second) {
      this.first = first;
      this.second = second;
   }

   public ReferencePair(Asn1Identifier first, Asn1Tagged second) {
      this.first = first;
      this.second = ContextSource.getInstance(second.toPrimitive());
   }

   public static ReferencePair getInstance(Object o) {
      // Returns the same instance when given a ReferencePair, null for null, and otherwise parses
      // the argument as a sequence.
      return o instanceof ReferencePair?(ReferencePair)o:(o != null?new ReferencePair(SequenceReader.getInstance(o)):null);
   }

   @Override
   public AsnObject toPrimitive() {
      ObjectList v = new ObjectList();
      v.add(this.first);
      // Omitting a null second keeps the sequence at one element, which the parsing constructor
      // reads back as no second.
      if(this.second != null) {
         v.add(this.second);
      }

      return new CachedSequence(v);
   }

   public Asn1Identifier getFirst() {
      return this.first;
   }

   public ContextSource getSecond() {
      return this.second;
   }
}
