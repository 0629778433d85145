package com.spire.pdf.packages;

/**
 * A DNS pointer record (RFC 1035 PTR): the domain name an address's reverse name points to.
 */
public class PointerRecord extends ResourceRecord {
    private final String target;

    public PointerRecord(int recordType, int recordClass, String target) {
        super(recordType, recordClass);
        this.target = target;
    }

    public String getDecodedText() {
        return target;
    }
}
