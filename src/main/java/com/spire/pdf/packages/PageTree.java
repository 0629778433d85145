package com.spire.pdf.packages;

/**
 * The certificate confirmation of the certificate management protocol (RFC 4210, 5.3.18):
 * <pre>
 * CertConfirmContent ::= SEQUENCE OF CertStatus
 * </pre>
 */
public class PageTree extends Asn1Base {
    private final SequenceReader sequence;

    private PageTree(SequenceReader sequence) {
        this.sequence = sequence;
    }

    public static PageTree getInstance(Object obj) {
        if (obj instanceof PageTree) {
            return (PageTree) obj;
        } else if (obj != null) {
            return new PageTree(SequenceReader.getInstance(obj));
        }
        return null;
    }

    /** The status of each certificate confirmed. */
    public PageEntry[] getEntries() {
        PageEntry[] entries = new PageEntry[this.sequence.size()];
        for (int i = 0; i != entries.length; i++) {
            entries[i] = PageEntry.getInstance(this.sequence.getObjectAt(i));
        }
        return entries;
    }

    @Override
    public AsnObject toPrimitive() {
        return this.sequence;
    }
}
