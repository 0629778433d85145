/*
 * Holds an ASN.1 value that is either a DistributionPoint or an ObjectSequence2, together with the
 * primitive form that toPrimitive returns. A DistributionPoint is wrapped in a new Asn1Wrapper,
 * while a sequence supplies its own toPrimitive result. getInstance picks the constructor from the
 * input's runtime type.
 */
package com.spire.pdf.packages;

public class SequenceHolder extends Asn1Base implements Asn1Convertible
{
   public Asn1Encodable delegate;
   public AsnObject content;

   public SequenceHolder(DistributionPoint distributionPoint) {
      this.delegate = distributionPoint;
      this.content = new Asn1Wrapper(false, 0, this.delegate);
   }

   public SequenceHolder(ObjectSequence2 sequence) {
      this.delegate = sequence;
      this.content = this.delegate.toPrimitive();
   }

   public static SequenceHolder fromSequence(TaggedObject tagged, boolean explicit) {
      return getInstance(tagged.getObject());
   }

   public static SequenceHolder getInstance(Object o) {
      SequenceHolder health;
      // A null input or an existing SequenceHolder is returned as is. A TaggedObject becomes a
      // DistributionPoint, any other SequenceReader becomes an ObjectSequence2, and every other
      // type throws IllegalArgumentException naming its class.
      if (o != null && !(o instanceof SequenceHolder)) {
         if (o instanceof DistributionPoint) {
            health = new SequenceHolder(DistributionPoint.getInstance(o));
         } else if (o instanceof ObjectSequence2) {
            health = new SequenceHolder((ObjectSequence2) o);
         } else if (o instanceof TaggedObject) {
            health = new SequenceHolder(DistributionPoint.fromTagged((TaggedObject) o, false));
         } else {
            if (!(o instanceof SequenceReader)) {
               throw new IllegalArgumentException(new StringBuilder().insert(0, ArrayUtils.unscramble("")).append(o.getClass().getName()).toString());
            }

            health = new SequenceHolder(ObjectSequence2.getInstance(o));
         }
      } else {
         health = (SequenceHolder)o;
      }

      return health;
   }

   @Override
   public AsnObject toPrimitive() {
      return this.content;
   }

   public Asn1Encodable getDelegate() {
      return this.delegate;
   }
}
