/*
 * An X509CertSelector that also serves as a CertMatcher. copyOf builds one by copying every
 * criterion of an existing selector through its getters and setters. match sends any Certificate
 * to matchObject, which accepts only X509Certificate and then applies the inherited selector test.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;

public class CertSelectorCopy extends X509CertSelector implements CertMatcher {
	public static CertSelectorCopy copyOf(X509CertSelector x509CertSelector) {
        // A null argument throws IllegalArgumentException and is never copied.
        if (x509CertSelector == null)
            throw new IllegalArgumentException(
                    EntryListBuilder.decodeString(""));
        X509CertSelector sel = x509CertSelector;
        CertSelectorCopy copy = new CertSelectorCopy();
        copy.setAuthorityKeyIdentifier(sel.getAuthorityKeyIdentifier());
        copy.setBasicConstraints(sel.getBasicConstraints());
        copy.setCertificate(sel.getCertificate());
        copy.setCertificateValid(sel.getCertificateValid());
        copy.setMatchAllSubjectAltNames(sel.getMatchAllSubjectAltNames());
        // These setters declare IOException when the encoded form they receive cannot be parsed.
        // Such a failure is rethrown as IllegalArgumentException with the original exception
        // appended to the message.
        try {
            copy.setPathToNames(sel.getPathToNames());
            copy.setExtendedKeyUsage(sel.getExtendedKeyUsage());
            copy.setNameConstraints(sel.getNameConstraints());
            copy.setPolicy(sel.getPolicy());
            copy.setSubjectPublicKeyAlgID(sel.getSubjectPublicKeyAlgID());
            copy.setSubjectAlternativeNames(sel.getSubjectAlternativeNames());
        } catch (IOException ex) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, Decoder2.decodeString("")).append(ex)
                    .toString());
        }
        copy.setIssuer(sel.getIssuer());
        copy.setKeyUsage(sel.getKeyUsage());
        copy.setPrivateKeyValid(sel.getPrivateKeyValid());
        copy.setSerialNumber(sel.getSerialNumber());
        copy.setSubject(sel.getSubject());
        copy.setSubjectKeyIdentifier(sel.getSubjectKeyIdentifier());
        copy.setSubjectPublicKey(sel.getSubjectPublicKey());
        return copy;
    }

    @Override
    public boolean matchObject(Object obj) {
        // Anything that is not an X509Certificate, null included, gives false. This must call
        // super.match, because this class overrides match to call matchObject, and calling it here
        // would recurse without end.
        return !(obj instanceof X509Certificate) ? false
                : super.match((Certificate) ((X509Certificate) obj));
    }

    @Override
    public Object clone() {
        // The result of the inherited clone is cast so that callers get this type back.
        return (CertSelectorCopy) super.clone();
    }

    @Override
    public boolean match(Certificate certificate) {
        return this.matchObject(certificate);
    }
}
