/*
 * Presents a CertificateEntry as signature details: its serial number, a signing time taken from
 * the entry's revocation date, its encoding and its extension table. Both constructors resolve the
 * certificate once through findCertificate. That method reads checkDss and fallbackCertificate, so
 * those fields must be set before the call. With the one-argument constructor, checkDss stays
 * false and the certificate is null. toString and getSignatureDictionary each rebuild an
 * AttributeTable2 from the entry's extensions.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigInteger;

public class SignatureInfo2 extends SignatureBase {

    private CertificateEntry source;

    private Asn1Holder2 certificate;

    private boolean checkDss;

    private Asn1Holder2 fallbackCertificate;

    public SignatureInfo2(CertificateEntry source) {
        this.source = source;
        this.certificate = findCertificate();
    }

    public SignatureInfo2(CertificateEntry source, boolean checkDss, Asn1Holder2 fallbackCertificate) {
        this.source = source;
        this.checkDss = checkDss;
        this.fallbackCertificate = fallbackCertificate;
        this.certificate = findCertificate();
    }

    /**
     * Acts only when checkDss is set. It parses the certificate-issuer extension as general names
     * and returns the first name with tag 4, or null if no name has that tag or parsing throws.
     * fallbackCertificate is used only when the extension is absent.
     */
    private Asn1Holder2 findCertificate() {
        Asn1Holder2 certificate = null;
        if (checkDss) {
            Asn1Octets value = readExtension(AttributeTable2.CERTIFICATE_ISSUER);
            if (value != null) {
                try {
                    GeneralName[] names = ObjectSequence2.getInstance(Asn1Util.fromOctets(value)).toArray();
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].getTag() == 4) {
                            return Asn1Holder2.getInstance(names[i].getNameValue());
                        }
                    }
                } catch (RuntimeException e) {
                    return certificate;
                }
            } else {
                certificate = fallbackCertificate;
            }
        }
        return certificate;
    }

    public DateTime getSigningTime() {
        return DateTime.fromJava(this.source.getRevocationDate().getDate());
    }

    public byte[] getContents() {
        try {
            return this.source.getEncoded("");
        } catch (Exception e) {
            // Any failure becomes a SignatureException that carries only the original exception's
            // text.
            throw new SignatureException(e.toString());
        }
    }

    public Asn1Holder2 getCertificate() {
        return this.certificate;
    }

    /**
     * True whenever the entry carries any extensions block, whatever that block holds.
     */
    public boolean hasTimestamp() {
        return this.source.getExtensions() != null;
    }

    public BigInteger getSerialNumber() {
        return this.source.getTypeId().getValue();
    }

    @Override
    public String toString() {
        StrBuilder result = new StrBuilder();
        String nl = SystemEnvironment.lineSeparator;
        result.append2(StringDecryptor.decryptString(""));
        result.appendObject(getSerialNumber());
        result.append2(nl);

        result.append2(TextDecryptor.decryptString(""));
        result.appendObject(TypeUtil.toTimestamp(getSigningTime()));
        result.append2(nl);

        result.append2(StringDecryptor.decryptString(""));
        result.appendObject(getCertificate());
        result.append2(nl);

        // Lists extensions only when a table is built and it has at least one key.
        AttributeTable2 dict = AttributeTable2.getInstance(this.source.getExtensions());
        if (dict != null) {
            ObjectIdentifier2[] keys = dict.getOids();
            if (keys.length > 0) {
                result.append2(TextDecryptor.decryptString(""));
                result.append2(nl);
                for (ObjectIdentifier2 key : keys) {
                    KeyDescriptor value = dict.getAttribute(key);
                    // A key with no parameters adds only a blank line.
                    if (value.getParameters() != null) {
                        try {
                            AsnObject obj = AsnObject.fromByteArray(value.getParameters().getEncoded());
                            result.append2(StringDecryptor.decryptString(""));
                            result.appendBoolean(value.isPublicKey());
                            result.append2(TextDecryptor.decryptString(""));

                            if (key.equals(AttributeTable2.REASON_CODE)) {
                                // The reason code is read as a LargeInteger and shown through
                                // PrefixType.
                                result.appendObject(PrefixType.getInstance(LargeInteger.getInstance(obj)));
                            } else if (key.equals(AttributeTable2.CERTIFICATE_ISSUER)) {
                                result.append2(StringDecryptor.decryptString(""));
                                // A decoded value that is not a SequenceReader throws here and is
                                // reported through the catch below.
                                result.appendObject(ObjectSequence2.getInstance((SequenceReader) obj));
                            } else {
                                result.append2(key.getId());
                                result.append2(TextDecryptor.decryptString(""));
                                result.append2(Asn1Dumper.dumpObject(obj));
                            }
                            result.append2(nl);
                        } catch (Exception e) {
                            result.append2(key.getId());
                            result.append2(StringDecryptor.decryptString(""));
                            result.append2(TextDecryptor.decryptString(""));
                            result.append2(nl);
                        }
                    } else {
                        result.append2(nl);
                    }
                }
            }
        }
        return result.toString();
    }

    @Override
    public AttributeTable2 getSignatureDictionary() {
        return AttributeTable2.getInstance(this.source.getExtensions());
    }

}
