/*
 * ASN.1 structure with an optional explicitly tagged [0] general name, an optional [1] accessor
 * and a required plain sequence of entries. The private parser accepts the layouts [0][1]seq,
 * [0]seq, [1]seq and seq. toAsn1Object writes the present fields in that same order, so parsing
 * and encoding match.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedSequence4
        extends Asn1Base {
    private GeneralName primary;
    private UrlAccessor secondary;
    private SequenceReader elements;

    private TaggedSequence4(SequenceReader seq) {
        // More than three elements cannot fit any accepted layout, so the size is rejected up
        // front and included in the message.
        if (seq.size() > 3) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ArchiveIo.resolveMessage("")).append(seq.size()).toString());
        }
        Enumeration e = seq.getObjects();
        Asn1Encodable o = (Asn1Encodable) e.nextElement();
        // Optional tagged [0] and [1] elements precede the plain sequence.
        if ((o instanceof TaggedObject)) {
            switch (((TaggedObject) o).getTagNumber()) {
                case 0:
                    this.primary = GeneralName.getInstanceTagged((TaggedObject) o, true);
                    break;
                case 1:
                    this.secondary = UrlAccessor.getInstance((TaggedObject) o, true);
                    break;
                default:
                    throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorMessages3.decodeString("")).append(((TaggedObject) o).getTagNumber()).toString());
            }

            o = (Asn1Encodable) e.nextElement();
        }
        // Only [1] is allowed in the second position, since [0] can appear only first; any other
        // tag here throws.
        if ((o instanceof TaggedObject)) {
            switch (((TaggedObject) o).getTagNumber()) {
                case 1:
                    this.secondary = UrlAccessor.getInstance((TaggedObject) o, true);
                    o = (Asn1Encodable) e.nextElement();
                    break;
                default:
                    throw new IllegalArgumentException(new StringBuilder().insert(0, ArchiveIo.resolveMessage("")).append(((TaggedObject) o).getTagNumber()).toString());
            }
        }
        // Whatever remains in o must be the plain sequence. Any element after it is rejected
        // below, with its class in the message.
        this.elements = SequenceReader.getInstance(o);
        if (e.hasMoreElements()) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorMessages3.decodeString("")).append(e.nextElement().getClass()).toString());
        }
    }

    public TaggedSequence4(GeneralName primary, UrlAccessor secondary, Asn1Entry[] entries) {
        this.primary = primary;
        this.secondary = secondary;
        this.elements = new CachedSequence(entries);
    }

    /**
     * Null and existing instances pass through. Only a SequenceReader is parsed, and any other
     * type throws with its class name.
     */
    public static TaggedSequence4 getInstance(Object obj) {
        if ((obj == null) || ((obj instanceof TaggedSequence4))) {
            return (TaggedSequence4) obj;
        }
        if ((obj instanceof SequenceReader)) {
            return new TaggedSequence4((SequenceReader) obj);
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorMessages3.decodeString("")).append(obj.getClass().getName()).toString());
    }

    public Asn1Entry[] getEntries() {
        // The array is sized from the sequence first, and each element is converted with
        // Asn1Entry.getInstance in order.
        Asn1Entry[] ents = new Asn1Entry[this.elements.size()];
        Enumeration e = this.elements.getObjects();
        int count = 0;
        while (e.hasMoreElements()) {
            ents[(count++)] = Asn1Entry.getInstance(e.nextElement());
        }
        return ents;
    }

    public UrlAccessor getSecondary() {
        return this.secondary;
    }

    public GeneralName getPrimary() {
        return this.primary;
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        if (this.primary != null) {
            v.add(new Asn1Wrapper(true, 0, this.primary));
        }
        if (this.secondary != null) {
            v.add(new Asn1Wrapper(true, 1, this.secondary));
        }
        v.add(this.elements);
        return new CachedSequence(v);
    }
}
