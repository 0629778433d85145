package com.spire.pdf.packages;

import java.util.Enumeration;

public class ItemSequence extends Asn1Base {
    private SequenceReader items;

    private ItemSequence(SequenceReader seq) {
        if (seq.size() != 1) {
            throw new IllegalArgumentException(DecodingWrapper.decodeString("") + seq.size());
        } else {
            this.items = (SequenceReader)seq.getElementAt(0);

            // validates that every element can be read as an AttributeItem
            Enumeration e = this.items.getElements();
            while (e.hasMoreElements()) {
                AttributeItem.getInstance(e.nextElement());
            }

        }
    }

    public ItemSequence(AttributeItem[] v) {
        this.items = new CachedSequence(v);
    }

    public static ItemSequence getInstance(Object o) {
        if (o instanceof ItemSequence) {
            return (ItemSequence)o;
        } else {
            return o != null ? new ItemSequence(SequenceReader.getInstance(o)) : null;
        }
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(this.items);
    }

    public AttributeItem[] toArray() {
        AttributeItem[] s = new AttributeItem[this.items.size()];

        for(int i = 0; i != s.length; ++i) {
            s[i] = AttributeItem.getInstance(this.items.getElementAt(i));
        }

        return s;
    }
}
