/*
 * Each setter pair writes one field: setLocation and setIssuer write holder, and setSignatureValue
 * and setSubject write issuer. Attributes build up in the order they are added. buildSecurityInfo
 * checks that six fields are set. It then lays them out in a fixed order after a version of 1,
 * adds the unique id and extensions only when present, and reads the result back as a
 * SecurityInfo.
 */
package com.spire.pdf.packages;

/**
 * Collects the fields of an attribute certificate's body (holder, issuer, signature algorithm,
 * serial number, validity, attributes, issuer unique id, extensions) and builds it. The callers
 * set each field under one of two names.
 */
public class CertificateSettings {
    private AlternativeChoice holder;
    private SequenceHolder issuer;
    private NameValuePair2 signature;
    private IntegerValue serialNumber;
    private DateValue startDate;
    private DateValue endDate;
    /**
     * This list is never cleared, so every build includes each attribute added so far; with none
     * added, an empty sequence is written.
     */
    private final ObjectList attributes = new ObjectList();
    private BitString issuerUniqueId;
    private ContextSource extensions;

    /** Returns the library's hidden string as it is: it stays hidden. */
    public static String decodeString(String text) {
        return text;
    }

    public void setLocation(AlternativeChoice holder) {
        this.holder = holder;
    }

    public void setIssuer(Object holder) {
        // The object is converted through AlternativeChoice.getInstance and replaces any holder
        // set by setLocation.
        this.holder = AlternativeChoice.getInstance(holder);
    }

    public void setSignatureValue(SequenceHolder issuer) {
        this.issuer = issuer;
    }

    public void setSubject(SequenceHolder issuer) {
        this.issuer = issuer;
    }

    public void setKeyEntry(NameValuePair2 signature) {
        this.signature = signature;
    }

    public void setSignatureAlgorithm(NameValuePair2 signature) {
        this.signature = signature;
    }

    public void setSerialNumber(IntegerValue serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSigningTime(DateValue startDate) {
        this.startDate = startDate;
    }

    public void setStartDate(DateValue startDate) {
        this.startDate = startDate;
    }

    public void setTimestamp(DateValue endDate) {
        this.endDate = endDate;
    }

    public void setEndDate(DateValue endDate) {
        this.endDate = endDate;
    }

    public void setEncodedData(TwoPartSequence attribute) {
        attributes.add(attribute);
    }

    public void addAttribute(TwoPartSequence attribute) {
        attributes.add(attribute);
    }

    public void setKeyUsage(BitString issuerUniqueId) {
        this.issuerUniqueId = issuerUniqueId;
    }

    public void setSnapshot(Asn1Encodable extensions) {
        // The value is converted when it is set, not at build time; setExtensions comes through
        // here too.
        this.extensions = ContextSource.getInstance(extensions);
    }

    public void setExtensions(Asn1Encodable extensions) {
        setSnapshot(extensions);
    }

    /** The certificate body of the fields set; all but the unique id and extensions are needed. */
    public SecurityInfo buildSecurityInfo() {
        if (serialNumber == null || signature == null || issuer == null || startDate == null
                || endDate == null || holder == null) {
            // If any one of the six fields is missing, this throws before anything is encoded; the
            // attributes may be empty.
            throw new IllegalStateException("not all mandatory fields set in the certificate body");
        }
        ObjectList v = new ObjectList();
        // The order is fixed: version 1, holder, issuer, signature, serial number, validity,
        // attributes, then the optional unique id and extensions.
        v.add(new IntegerValue(1L));
        v.add(holder);
        v.add(issuer);
        v.add(signature);
        v.add(serialNumber);
        // The start and end dates are paired into one sequence as given, and their order is not
        // checked here.
        v.add(new PairSequence6(startDate, endDate));
        v.add(new CachedSequence(attributes));
        if (issuerUniqueId != null) {
            v.add(issuerUniqueId);
        }
        if (extensions != null) {
            v.add(extensions);
        }
        // Each call builds a new sequence from the current fields, so a build can be repeated
        // after setters change them.
        return SecurityInfo.getInstance(new CachedSequence(v));
    }

    public SecurityInfo generateTbs() {
        return buildSecurityInfo();
    }
}
