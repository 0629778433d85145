/*
 * Extracts a DistinguishedName2 from the to-be-signed part of a CRL or X.509 certificate, and
 * decodes XOR-masked strings. Each extractor re-parses the encoded TBS bytes with
 * AsnObject.fromByteArray and wraps them in PageContent2 or CertificateBody. It then picks one
 * field of the parsed structure and wraps it through Asn1Holder2. An IOException during parsing is
 * rethrown as the checked exception type that the matching JDK getter uses.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class CertificateUtil
{
  public CertificateUtil() {}
  
  public static DistinguishedName2 fromCrl(X509CRL crl) throws CRLException {
    try {
      PageContent2 tbs = PageContent2.getInstance(AsnObject.fromByteArray(crl.getTBSCertList()));
      return new DistinguishedName2(Asn1Holder2.getInstance(tbs.serialNumber));
    }
    catch (IOException e) {
      throw new CRLException(e.toString());
    }
  }
  

  public static DistinguishedName2 fromCertificate(X509Certificate x509Certificate)
    throws CertificateEncodingException
  {
    try
    {
      CertificateBody tbsCert = CertificateBody.getInstance(AsnObject.fromByteArray(x509Certificate.getTBSCertificate()));
      return new DistinguishedName2(Asn1Holder2.getInstance(tbsCert.getTbsInfo()));
    }
    catch (IOException e) {
      throw new CertificateEncodingException(e.toString());
    }
  }

  // Decodes a string whose characters are XOR-ed alternately with two keys, starting from the end.
  public static String decodeString(Object ob)
  {
    String str = (String) ob;
    int length = str.length();
    char[] result = new char[length];

    // The loop walks from the last index down, so the last character always gets 0x4e and the keys
    // alternate from there. For a 3-character input, indices 2, 1 and 0 use 0x4e, 0x68 and 0x4e.
    // An empty string gives an empty string.
    int i = length - 1;
    while (i >= 0)
    {
      result[i] = (char)((int) str.charAt(i) ^ 0x4e);
      i--;
      if (i < 0)
      {
        break;
      }
      result[i] = (char)((int) str.charAt(i) ^ 0x68);
      i--;
    }
    return new String(result);
  } 
  
  public static DistinguishedName2 fromCertificateKey(X509Certificate x509Certificate) throws CertificateEncodingException {
    try {
      CertificateBody tbsCert = CertificateBody.getInstance(AsnObject.fromByteArray(x509Certificate.getTBSCertificate()));
      return new DistinguishedName2(Asn1Holder2.getInstance(tbsCert.getSerial()));
    }
    catch (IOException e) {
      throw new CertificateEncodingException(e.toString());
    }
  }
}
