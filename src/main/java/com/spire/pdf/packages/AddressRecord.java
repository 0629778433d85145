package com.spire.pdf.packages;

/**
 * A DNS address record (RFC 1035 A, RFC 3596 AAAA): the IPv4 or IPv6 address of the owner name.
 */
public class AddressRecord extends ResourceRecord {
    private final IpAddress2 address;

    public AddressRecord(int recordType, int recordClass, byte[] address) {
        super(recordType, recordClass);
        this.address = new IpAddress2(address);
    }

    public IpAddress2 getAddress() {
        return address;
    }
}
