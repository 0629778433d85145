/*
 * Represents an ASN.1 sequence with an optional version tagged [0], an optional tagged issuer, a
 * required content sequence and an optional trailing tagged extra. The private constructor reads
 * these elements in order by advancing an index. toAsnObject writes them back with explicit tags
 * 0, 1 and 2.
 */
package com.spire.pdf.packages;

public class TaggedSequence2 extends Asn1Base {
    /**
     * Shared default used when no version is tagged; encoding compares against it to decide
     * whether to write a version.
     */
    private static final IntegerValue DEFAULT_VERSION = new IntegerValue(0L);
    public boolean versionPresent;
    public IntegerValue version;
    public GeneralName issuer;
    public SequenceReader content;
    public ContextSource extra;

    private TaggedSequence2(SequenceReader _seq) {
        int index = 0;
        // A first element counts as a version only when it is a tagged object with tag 0; any
        // other first element leaves the index at 0.
        if (_seq.getObjectAt(0) instanceof TaggedObject) {
            if (((TaggedObject)_seq.getObjectAt(0)).getTag() == 0) {
                this.versionPresent = true;
                this.version = IntegerValue.fromTagged((TaggedObject)_seq.getObjectAt(0), true);
                index = 1;
            } else {
                this.version = DEFAULT_VERSION;
            }
        } else {
            this.version = DEFAULT_VERSION;
        }

        // Any tagged object at this position is read as the issuer, whatever its tag.
        if (_seq.getObjectAt(index) instanceof TaggedObject) {
            this.issuer = GeneralName.getInstanceTagged((TaggedObject)_seq.getObjectAt(index++), true);
        }

        this.content = (SequenceReader)_seq.getObjectAt(index++);
        // Extra is read only when exactly one element follows content. For [ [0] version, issuer,
        // content, extra ], the index reaches 3 and the size is 4; for [content] alone, the index
        // is 1 and the size is 1, so no extra is read.
        if (_seq.size() == index + 1) {
            this.extra = ContextSource.fromTagged((TaggedObject)_seq.getObjectAt(index), true);
        }

    }

    public TaggedSequence2(GeneralName _issuer, SequenceReader _content, ContextSource _extra) {
        this.version = DEFAULT_VERSION;
        this.issuer = _issuer;
        this.content = _content;
        this.extra = _extra;
    }

    public TaggedSequence2(GeneralName _issuer, SequenceReader _content, AttributeTable2 _extra) {
        this.version = DEFAULT_VERSION;
        this.issuer = _issuer;
        this.content = _content;
        this.extra = ContextSource.fromObject(_extra);
    }

    public static TaggedSequence2 fromTagged(TaggedObject _taggedObj, boolean _declared) {
        return fromObject(SequenceReader.fromTagged(_taggedObj, _declared));
    }

    public static TaggedSequence2 fromObject(Object _obj) {
        return _obj instanceof TaggedSequence2 ? (TaggedSequence2)_obj : (_obj != null ? new TaggedSequence2(SequenceReader.fromObject(_obj)) : null);
    }

    public SequenceReader getContent() {
        return this.content;
    }

    public ContextSource getExtra() {
        return this.extra;
    }

    @Override
    public AsnObject toAsnObject() {
        ObjectList _objs = new ObjectList();
        // A version equal to the default is still written when it was present in the input, so
        // decoding and then encoding keeps the same elements.
        if (!this.version.equals(DEFAULT_VERSION) || this.versionPresent) {
            _objs.add(new Asn1Wrapper(true, 0, this.version));
        }

        if (this.issuer != null) {
            _objs.add(new Asn1Wrapper(true, 1, this.issuer));
        }

        _objs.add(this.content);
        if (this.extra != null) {
            _objs.add(new Asn1Wrapper(true, 2, this.extra));
        }

        return new CachedSequence(_objs);
    }

    public IntegerValue getVersion() {
        return this.version;
    }

    public GeneralName getIssuer() {
        return this.issuer;
    }
}
