package com.spire.pdf.packages;

/**
 * The message imprint of a time-stamp (RFC 3161, 2.4.1): the hash algorithm and the hash of the
 * data that was time-stamped.
 */
public class MessageImprint extends Asn1Base {
    private final NameValuePair2 hashAlgorithm;
    private final byte[] hashedMessage;

    private MessageImprint(SequenceReader seq) {
        this.hashAlgorithm = NameValuePair2.getInstance(seq.getObjectAt(0));
        this.hashedMessage = Asn1Octets.getInstance(seq.getObjectAt(1)).getOctets();
    }

    public static MessageImprint getInstance(Object obj) {
        if (obj instanceof MessageImprint) {
            return (MessageImprint) obj;
        }
        return obj != null ? new MessageImprint(SequenceReader.getInstance(obj)) : null;
    }

    /** The hash algorithm. */
    public NameValuePair2 getAlgorithmId() {
        return hashAlgorithm;
    }

    /** The hash of the time-stamped data. */
    public byte[] getSignatureBits() {
        return ArrayUtils.copyOf(hashedMessage);
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        items.add(hashAlgorithm);
        items.add(new Asn1Octets(hashedMessage));
        return new CachedSequence(items);
    }
}
