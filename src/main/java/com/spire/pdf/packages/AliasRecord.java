package com.spire.pdf.packages;

/**
 * A DNS alias record (RFC 1035 CNAME): the canonical name the owner name stands for.
 */
public class AliasRecord extends ResourceRecord {
    private final String alias;

    public AliasRecord(int recordType, int recordClass, String alias) {
        super(recordType, recordClass);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
