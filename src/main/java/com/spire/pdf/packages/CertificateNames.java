/*
 * Turns a certificate's subject or issuer into a DistinguishedName by passing the encoded bytes of
 * its X500Principal to DistinguishedName. The methods ending in For hand a BaseNameCodec to
 * parseWithTable, and the other two call parse with no table.
 */
package com.spire.pdf.packages;

import java.security.cert.X509Certificate;

/**
 * X509证书名称提取工具类。
 * <p>提供从X509证书中提取使用者和颁发者名称的方法。</p>
 */
public class CertificateNames {
    public static DistinguishedName getSubjectNameFor(BaseNameCodec stringTable, X509Certificate certificate) {
        return DistinguishedName.parseWithTable(stringTable, certificate.getSubjectX500Principal().getEncoded());
    }

    public static DistinguishedName getSubjectName(X509Certificate certificate) {
        return DistinguishedName.parse(certificate.getSubjectX500Principal().getEncoded());
    }

    /**
     * Same path as getSubjectNameFor, but it reads getIssuerX500Principal, so it names who issued
     * the certificate rather than whom it covers.
     */
    public static DistinguishedName getIssuerNameFor(BaseNameCodec stringTable, X509Certificate certificate) {
        return DistinguishedName.parseWithTable(stringTable, certificate.getIssuerX500Principal().getEncoded());
    }

    public static DistinguishedName getIssuerName(X509Certificate certificate) {
        return DistinguishedName.parse(certificate.getIssuerX500Principal().getEncoded());
    }
}
