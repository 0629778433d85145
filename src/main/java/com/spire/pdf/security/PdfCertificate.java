package com.spire.pdf.security;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.pdf.packages.KeyStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

/**
 * The certificate of a signature: read from a DER certificate, or, from the signed data
 * (PKCS #7) a signature field holds, the first certificate it carries. It signs where it
 * comes with a private key.
 */
public class PdfCertificate extends X509Certificate2 {

    public PdfCertificate(byte[] data) {
        super(firstCertificate(data));
    }

    private static byte[] firstCertificate(byte[] data) {
        try {
            Collection<? extends Certificate> certificates = CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(data));
            Iterator<? extends Certificate> iterator = certificates.iterator();
            if (iterator.hasNext()) {
                return iterator.next().getEncoded();
            }
        } catch (CertificateException e) {
            // not signed data: the bytes are the certificate itself
        }
        return data;
    }

    /** A detached CMS signature, made with the certificate's private key, over the given byte ranges in order. */
    public byte[] sign(byte[][] content) {
        int length = 0;
        for (int i = 0; i < content.length; i++) {
            length += content[i].length;
        }
        byte[] data = new byte[length];
        int offset = 0;
        for (int i = 0; i < content.length; i++) {
            System.arraycopy(content[i], 0, data, offset, content[i].length);
            offset += content[i].length;
        }
        try {
            return KeyStringDecoder.sign(this, data);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The issuer's distinguished name. */
    public X500Principal get_IssuerName() {
        return getCertificate().getIssuerX500Principal();
    }

    /** The common name of the subject, or of the issuer, else the first part of that name. */
    public String getNameInfo(X509NameType type, boolean forIssuer) {
        X500Principal principal = forIssuer ? getCertificate().getIssuerX500Principal()
                : getCertificate().getSubjectX500Principal();
        String name = principal.getName(X500Principal.RFC2253);
        String first = null;
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i <= name.length(); i++) {
            char c = i < name.length() ? name.charAt(i) : ',';
            if (c == '\\') {
                i++;
                continue;
            }
            if (c == '"') {
                quoted = !quoted;
            }
            if ((c == ',' || c == '+') && !quoted) {
                String part = name.substring(start, i);
                int equals = part.indexOf('=');
                String value = unescape(equals < 0 ? part : part.substring(equals + 1));
                if (equals > 0 && part.substring(0, equals).trim().equalsIgnoreCase("CN")) {
                    return value;
                }
                if (first == null) {
                    first = value;
                }
                start = i + 1;
            }
        }
        return first == null ? "" : first;
    }

    /** An RFC 2253 attribute value with its escapes undone: a backslash and a character is the character, a backslash and two hex digits a byte of UTF-8. */
    private static String unescape(String value) {
        StringBuilder text = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 2 < value.length() && Character.digit(value.charAt(i + 1), 16) >= 0
                    && Character.digit(value.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 2;
                continue;
            }
            text.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            bytes.reset();
            text.append(c == '\\' && i + 1 < value.length() ? value.charAt(++i) : c);
        }
        return text.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).toString();
    }
}
