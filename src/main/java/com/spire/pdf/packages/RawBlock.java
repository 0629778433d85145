package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

/**
 * An attribute certificate (RFC 5755) as the signed-data readers and the certificate stores hold
 * it: the certificate's structure, with its holder, issuer, serial number, validity period and
 * extensions read from the certificate's info.
 */
public class RawBlock {

    private final ThreeFieldSequence certificate;

    public RawBlock(ThreeFieldSequence certificate) {
        this.certificate = certificate;
    }

    /** The certificate's structure. */
    public ThreeFieldSequence getCertificate() {
        return certificate;
    }

    /** The certificate's structure, as it is put into a signed-data message. */
    public ThreeFieldSequence getContent() {
        return certificate;
    }

    public byte[] getEncoded() throws IOException {
        return certificate.getEncoded();
    }

    /** The authority that issued the certificate: as certificate selection sees it, its subject. */
    public ItemMatcher getSubject() {
        return new ItemMatcher(certificate.getFirst().getKeyInfo());
    }

    /** The holder of the certificate: as certificate selection sees it, its issuer. */
    public IssuerInfo getIssuer() {
        return new IssuerInfo(certificate.getFirst().getAlgorithmInfo());
    }

    public BigInteger getSerial() {
        return certificate.getFirst().getPermissions().getValue();
    }

    /** Whether the date lies within the certificate's validity period, its ends included. */
    public boolean isValidAt(Date date) {
        PairSequence6 period = certificate.getFirst().getFilterInfo();
        try {
            return !date.before(period.getFirst().getDate()) && !date.after(period.getSecond().getDate());
        } catch (ParseException e) {
            return false;
        }
    }

    /** The certificate's extension of the given identifier, or null where it has none. */
    public Extension getExtension(ObjectIdentifier2 oid) {
        ContextSource extensions = certificate.getFirst().getOptionalInfo();
        return extensions == null ? null : extensions.getExtension(oid);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RawBlock)) {
            return false;
        }
        try {
            return Arrays.equals(getEncoded(), ((RawBlock) other).getEncoded());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            return Arrays.hashCode(getEncoded());
        } catch (IOException e) {
            return certificate.hashCode();
        }
    }
}
