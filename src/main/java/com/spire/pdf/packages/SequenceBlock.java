/*
 * Holds an ASN.1 sequence of a version, an algorithm under tag 0, optional octet parameters under
 * tag 1, a payload and an extensions sequence. Parsing reads them by position from a
 * SequenceReader, and toPrimitive writes them back in the same order.
 */
package com.spire.pdf.packages;

public class SequenceBlock extends Asn1Base {
   private IntegerValue version;
   private TaggedValue5 algorithm;
   private Asn1Octets parameters;
   private NameValuePair2 payload;
   private SequenceReader extensions;

   public SequenceBlock(SequenceReader sequence) {
      this.version = (IntegerValue)sequence.getObjectAt(0);
      this.algorithm = TaggedValue5.getTagged((TaggedObject)sequence.getObjectAt(1), true);
      int index = 2;
      // Parameters are present only when element 2 is tagged; the index shift then moves payload
      // and extensions from positions 2 and 3 to 3 and 4.
      if (sequence.getObjectAt(2) instanceof TaggedObject) {
         this.parameters = Asn1Octets.fromTagged((TaggedObject)sequence.getObjectAt(2), true);
         ++index;
      }

      this.payload = NameValuePair2.fromObject(sequence.getObjectAt(index));
      this.extensions = (SequenceReader)sequence.getObjectAt(index + 1);
   }

   public SequenceBlock(TaggedValue5 algorithm, Asn1Octets parameters, NameValuePair2 payload, SequenceReader extensions) {
      // Objects built from parts always carry version 3.
      this.version = new IntegerValue((long)3);
      this.algorithm = algorithm;
      this.parameters = parameters;
      this.payload = payload;
      this.extensions = extensions;
   }

   public static SequenceBlock fromSequence(TaggedObject tagged, boolean explicit) {
      return fromObject(SequenceReader.fromTagged(tagged, explicit));
   }

   public static SequenceBlock fromObject(Object obj) {
      // An existing instance is returned as is, null stays null, and anything else is parsed as a
      // sequence.
      return obj instanceof SequenceBlock
            ? (SequenceBlock)obj
            : (obj != null ? new SequenceBlock(SequenceReader.fromObject(obj)) : null);
   }

   public Asn1Octets getParameters() {
      return this.parameters;
   }

   @Override
   public AsnObject toPrimitive() {
      ObjectList items = new ObjectList();
      items.add(this.version);
      items.add(new Asn1Wrapper(true, 0, this.algorithm));
      // Tag 1 is left out when parameters are null, matching the optional element read by the
      // parsing constructor.
      if (this.parameters != null) {
         items.add(new Asn1Wrapper(true, 1, this.parameters));
      }

      items.add(this.payload);
      items.add(this.extensions);
      return new CachedSequence(items);
   }

   public SequenceReader getExtensions() {
      return this.extensions;
   }

   public TaggedValue5 getAlgorithm() {
      return this.algorithm;
   }

   public IntegerValue getVersion() {
      return this.version;
   }

   public NameValuePair2 getPayload() {
      return this.payload;
   }
}
