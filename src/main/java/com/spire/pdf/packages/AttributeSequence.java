/*
 * Wraps an ASN.1 sequence of tagged choices, either parsed from another object by getInstance or
 * built from an array as a cached sequence. toArray converts each element back with
 * TaggedChoice.getInstance, and toAsn1Object hands out the wrapped sequence itself.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AttributeSequence extends Asn1Base {
    private SequenceReader sequence;

    private AttributeSequence(SequenceReader asn1Sequence) {
        this.sequence = asn1Sequence;
    }

    public AttributeSequence(TaggedChoice[] taggedObjects) {
        this.sequence = new CachedSequence(taggedObjects);
    }

    /**
     * Returns an existing instance unchanged and null for null; any other object is parsed as a
     * sequence.
     */
    public static AttributeSequence getInstance(Object obj) {
        if (obj instanceof AttributeSequence) {
            return (AttributeSequence) obj;
        }
        return obj != null ? new AttributeSequence(SequenceReader.getInstance(obj)) : null;
    }

    public TaggedChoice[] toArray() {
        TaggedChoice[] taggedChoiceArr = new TaggedChoice[this.sequence.size()];
        Enumeration objects = this.sequence.getObjects();
        int i = 0;
        while (objects.hasMoreElements()) {
            taggedChoiceArr[i] = TaggedChoice.getInstance(objects.nextElement());
            i++;
        }
        return taggedChoiceArr;
    }

    @Override
    public AsnObject toAsn1Object() {
        return this.sequence;
    }
}
