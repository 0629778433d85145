/*
 * Holds a fixed array of content infos, made from a single info or read element by element from a
 * sequence, and written back as one sequence.
 */
package com.spire.pdf.packages;

/** A SEQUENCE OF content infos (the safe contents of a PKCS#12 store, each an encrypted or plain content). */
public class ContentInfoSet extends Asn1Base {
    private final EncryptedContentInfo[] infos;

    public ContentInfoSet(EncryptedContentInfo info) {
        this.infos = new EncryptedContentInfo[] {info};
    }

    private ContentInfoSet(SequenceReader seq) {
        this.infos = new EncryptedContentInfo[seq.size()];
        for (int i = 0; i != seq.size(); i++) {
            this.infos[i] = EncryptedContentInfo.getInstance(seq.getElementAt(i));
        }
    }

    public static ContentInfoSet getInstance(Object obj) {
        if (obj instanceof ContentInfoSet) {
            return (ContentInfoSet) obj;
        }
        // An instance of this type comes back unchanged, null gives null, and anything else is
        // read as a sequence.
        return obj != null ? new ContentInfoSet(SequenceReader.getInstance(obj)) : null;
    }

    public EncryptedContentInfo[] getContentInfos() {
        // Hands out a copy of the array, so writing into it leaves this object's array unchanged.
        return infos.clone();
    }

    @Override
    public AsnObject toPrimitive() {
        return new CachedSequence(infos);
    }
}
