/*
 * ASN.1 sequence of three required elements (header, body and digest), optionally followed by an
 * explicitly tagged [0] footer and [1] trailer. getInstance parses a sequence through the private
 * constructor. toAsn1Object writes the fields back in the same order with the same tags, so an
 * entry read from a sequence encodes to the same layout.
 */
package com.spire.pdf.packages;

public class ProtectionEntry
        extends Asn1Base {
    private SingleCertificateId header;
    private TaggedChoice3 body;
    private DateValue digest;
    private DateValue footer;
    private ContextSource trailer;

    public ProtectionEntry(SingleCertificateId ir, TaggedChoice3 tr, DateValue negTokenInit, DateValue negTokenTarg, ContextSource mechListMIC) {
        this.header = ir;
        this.body = tr;
        this.digest = negTokenInit;
        this.footer = negTokenTarg;
        this.trailer = mechListMIC;
    }

    public ProtectionEntry(SingleCertificateId ir, TaggedChoice3 tr, DateValue negTokenInit, DateValue negTokenTarg, Asn1Tagged mechListMIC_tagobj) {
        // The tagged object is converted with ContextSource.getInstance before delegating, so both
        // public constructors store the same field types.
        this(ir, tr, negTokenInit, negTokenTarg, ContextSource.getInstance(mechListMIC_tagobj));
    }

    private ProtectionEntry(SequenceReader obj) {
        this.header = SingleCertificateId.getInstance(obj.getObjectAt(0));
        this.body = TaggedChoice3.getInstance(obj.getObjectAt(1));
        this.digest = DateValue.getInstance(obj.getObjectAt(2));
        // Optional tagged footer [0] and trailer [1] follow the three required elements.
        if (obj.size() > 4) {
            this.footer = DateValue.getInstance((TaggedObject) obj.getObjectAt(3), true);
            this.trailer = ContextSource.getInstance((TaggedObject) obj.getObjectAt(4), true);
        } else if (obj.size() > 3) {
            TaggedObject tobj = (TaggedObject) obj.getObjectAt(3);
            if (tobj.getTagNumber() == 0) {
                this.footer = DateValue.getInstance(tobj, true);
            } else {
                this.trailer = ContextSource.getInstance(tobj, true);
            }

        }
    }

    public static ProtectionEntry getInstance(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    /**
     * An existing entry is returned as is and null yields null; anything else goes through
     * SequenceReader.getInstance first.
     */
    public static ProtectionEntry getInstance(Object obj) {
        if (obj instanceof ProtectionEntry)
            return (ProtectionEntry) obj;
        else if (obj != null)
            return new ProtectionEntry(SequenceReader.getInstance(obj));
        return null;
    }

    public DateValue getDigest() {
        return digest;
    }


    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(this.header);
        v.add(this.body);
        v.add(this.digest);
        // Absent optional fields are left out, so the result is a three-element sequence when both
        // are null.
        if (this.footer != null) {
            v.add(new Asn1Wrapper(true, 0, this.footer));
        }
        if (this.trailer != null) {
            v.add(new Asn1Wrapper(true, 1, this.trailer));
        }

        return new CachedSequence(v);
    }

    public TaggedChoice3 getBody() {
        return body;
    }

    public ContextSource getTrailer() {

        return trailer;
    }

    public SingleCertificateId getHeader() {

        return header;
    }

    public DateValue getFooter() {
        return footer;
    }


}
