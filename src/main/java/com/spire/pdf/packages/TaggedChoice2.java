/*
 * Represents one tagged alternative of an ASN.1 choice. It holds either a tag from 0 to 8 with its
 * decoded value, or a wrapped Extension with tag -1. fromObject and parseArray turn parsed objects
 * into instances: a tagged object is decoded by its tag into a type-specific value, and any other
 * non-null object goes through Extension.getInstance. toPrimitive encodes the tag and value
 * through Asn1Wrapper, or hands the work to the wrapped Extension.
 */
package com.spire.pdf.packages;

public class TaggedChoice2 extends Asn1Base implements Asn1Convertible  {
    public static final int OTHER_NAME_TAG = 0;
    public static final int RFC822_NAME_TAG = 1;
    public static final int STRING_NAME_TAG = 2;
    public static final int X400_ADDRESS_TAG = 3;
    public static final int DIRECTORY_NAME_TAG = 4;
    public static final int EDI_PARTY_NAME_TAG = 5;
    public static final int URI_TAG = 6;
    public static final int IP_ADDRESS_TAG = 7;
    public static final int REGISTERED_ID_TAG = 8;
    /**
     * toPrimitive indexes this array by tag, so an unwrapped instance needs a tag from 0 to 8; the
     * flag is passed as the first argument of Asn1Wrapper.
     */
    private static final boolean[] FLAGS_BY_TAG = new boolean[] {false, true, false, true, false, true, false, false, true};
    private int tag;
    private Asn1Encodable value;
    private Extension wrapped;

    public TaggedChoice2(int tag, Asn1Encodable value) {
        this.tag = tag;
        this.value = value;
    }

    public TaggedChoice2(Extension wrapped) {
        // Tag -1 marks the wrapped form; toPrimitive delegates whenever wrapped is non-null and
        // then never indexes the flag array.
        this.tag = -1;
        this.wrapped = wrapped;
    }

    private TaggedChoice2(TaggedObject taggedObject) {
        this.tag = taggedObject.getTag();
        // Tags 2 and 6 both decode through AsciiString.getTagged with false; any other tag outside
        // 0..8 throws IllegalArgumentException with the tag appended to the message.
        switch(this.tag) {
            case 0:
                this.value = CertificateStructure2.fromTagged(taggedObject, false);
                break;
            case 1:
                this.value = TaggedBytes.from(taggedObject.getObject());
                break;
            case 2:
                this.value = AsciiString.getTagged(taggedObject, false);
                break;
            case 3:
                this.value = CertBlock.getInstance(taggedObject.getObject());
                break;
            case 4:
                this.value = DistinguishedName.getInstance(taggedObject, false);
                break;
            case 5:
                this.value = TaggedChoice3.getInstance(taggedObject.getObject());
                break;
            case 6:
                this.value = AsciiString.getTagged(taggedObject, false);
                break;
            case 7:
                this.value = AuthorityKeyInfo.fromTagged(taggedObject, false);
                break;
            case 8:
                this.value = AttributeTable.getInstance(taggedObject.getObject());
                break;
            default:
                throw new IllegalArgumentException(PointCodec.decryptString("") + tag);
        }

    }

    public static TaggedChoice2[] parseArray(SequenceReader sequence) {
        TaggedChoice2[] names = new TaggedChoice2[sequence.size()];
        int index = 0;

        // index takes the incremented next each time, so entries are converted in order from 0 to
        // size - 1.
        for(int next = 0; next != names.length; index = ++next) {
            names[index] = fromObject(sequence.getObjectAt(index));
        }

        return names;
    }

    public static TaggedChoice2 fromObject(Object source) {
        // An existing instance is returned itself rather than copied, and null gives null.
        if (source instanceof TaggedChoice2) {
            return (TaggedChoice2)source;
        } else if (source instanceof TaggedObject) {
            return new TaggedChoice2((TaggedObject)source);
        } else {
            return source != null ? new TaggedChoice2(Extension.getInstance(source)) : null;
        }
    }

    @Override
    public AsnObject toPrimitive() {
        // A wrapped Extension takes precedence over the tag and value.
        return this.wrapped == null ? new Asn1Wrapper(FLAGS_BY_TAG[this.tag], this.tag, this.value) : this.wrapped.toPrimitive();
    }

    public Extension getWrapped() {
        return this.wrapped;
    }

    public int getTag() {
        return this.tag;
    }

    public Asn1Encodable getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return FileUtils3.decodeString("") + this.value + PointCodec.decryptString("");
    }
}
