/*
 * ASN.1 pair of an optional ObjectIdWithValues and an optional TextString. It is built directly or
 * parsed from a sequence through fromObject, and toAsnObject encodes it back as a sequence holding
 * whichever parts are non-null.
 */
package com.spire.pdf.packages;

public class ObjectPair3 extends Asn1Base {

    private ObjectIdWithValues first;
    private TextString second;

    public ObjectPair3(ObjectIdWithValues first,TextString second) {
        this.first = first;
        this.second = second;
    }
    public ObjectPair3(ObjectIdWithValues first,String second) {
       this(first,new TextString(second));
    }
    private ObjectPair3(SequenceReader sequence) {
        // Two elements fill both parts in order and one element fills a single part; any other
        // size, zero included, throws with the size appended to the message.
        if (sequence.size() == 2) {
            this.first = ObjectIdWithValues.fromObject(sequence.getObjectAt(0));
            this.second = TextString.fromObject(sequence.getObjectAt(1));
        } else if (sequence.size() == 1) {
            // a single nested sequence is the first part, anything else the second
            if (sequence.getObjectAt(0).toAsnObject() instanceof SequenceReader) {
                this.first = ObjectIdWithValues.fromObject(sequence.getObjectAt(0));
            } else {
                this.second = TextString.fromObject(sequence.getObjectAt(0));
            }
        } else {
            throw new IllegalArgumentException(SequenceMessages.decode("")+sequence.size());
        }
    }

    /**
     * Returns an existing instance as it is, null for null, and otherwise parses the object as a
     * sequence.
     */
    public static ObjectPair3 fromObject( Object obj) {
        if (obj instanceof ObjectPair3) {
            return (ObjectPair3) obj;
        }
        else if (obj != null) {
            return new ObjectPair3(SequenceReader.fromObject(obj));
        }
        return null;
    }

    @Override
    public AsnObject toAsnObject() {
        // Null parts are left out, so a pair with only one part encodes to a one-element sequence.
        ObjectList info = new ObjectList();
        if (this.first != null) {
            info.add(this.first);
        }
        if (this.second != null) {
            info.add(this.second);
        }
        return new CachedSequence(info);
    }

    public ObjectIdWithValues getFirst(){
        return first;
    }

    public TextString getSecond() {
        return second;
    }

}
