/*
 * Builds a java.security.cert.X509CertSelector from an optional issuer name, serial number and key
 * identifier. Only non-null arguments become criteria, and a failure to encode a value is rethrown
 * as IllegalArgumentException. The params overload passes three accessor values, in order, to the
 * same builder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509CertSelector;

/**
 * Builds selectors for X.509 certificate lookups.
 */
public class CertSelectorFactory
{
    public X509CertSelector buildSelector(
        DistinguishedName issuer,
        BigInteger serialNumber,
        byte[] issuerKeyIdentifier)
    {
        X509CertSelector selector = new X509CertSelector();

        // A null argument leaves that criterion unset, and X509CertSelector then matches any
        // certificate on it.
        if (issuer != null)
        {
            try
            {
                selector.setIssuer(issuer.getEncoded());
            }
            catch (IOException e)
            {
                // The exception message ends with the cause's message, so the encoding failure
                // stays visible to the caller.
                throw new IllegalArgumentException(Vector2D.decodeText("") + e.getMessage());
            }
        }

        if (serialNumber != null)
        {
            selector.setSerialNumber(serialNumber);
        }

        if (issuerKeyIdentifier != null)
        {
            try
            {
                // The identifier bytes are wrapped in ByteStream2 first, and that wrapper's
                // encoding is what the selector receives.
                selector.setSubjectKeyIdentifier(
                    new ByteStream2(issuerKeyIdentifier).getEncoded());
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(SelectorText.decode("") + e.getMessage());
            }
        }

        return selector;
    }

    public X509CertSelector buildSelectorFromParams(
        KeyIdentifierMatcher params)
    {
        return buildSelector(params.getAlgorithm(),
            params.getPublicValue(), params.getKeyIdentifier());
    }
}
