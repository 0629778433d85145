/*
 * Builds a KeyIdentifierMatcher from an X509CertSelector's issuer and serial number, adding the
 * inner octets of the subject key identifier when the selector has one. An IOException from
 * parsing is rethrown as IllegalArgumentException, keeping only its message.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.X509CertSelector;

public class CertSelectorConverter
{

    public KeyIdentifierMatcher toIssuerAndSerial(X509CertSelector matcher)
    {
        try
        {
            if(matcher.getSubjectKeyIdentifier() != null)
            {
                return new KeyIdentifierMatcher(DistinguishedName.fromBytes(matcher.getIssuerAsBytes()), matcher.getSerialNumber(), Asn1Octets.fromBytes(matcher.getSubjectKeyIdentifier()).getOctets());
            }
            else
            {
                return new KeyIdentifierMatcher(DistinguishedName.fromBytes(matcher.getIssuerAsBytes()), matcher.getSerialNumber());
            }
        }
        catch(IOException e)
        {
            throw new IllegalArgumentException(BigWordUtil.decodeString("") + e.getMessage());
        }
    }
}
