/*
 * Verifies a signature over data that callers first write into getOutputStream and then check by
 * passing the expected signature bytes to verify. The certificate identifier is returned exactly
 * as given.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.SignatureException;

/** 
 *     Verifies a signature against the data written to its output stream.
 */
public class SignatureStream implements VerifierResult
{

    public final SignatureHelper context;

    private NameValuePair2               certificate;
      private SignatureOutputStream signature;

    public SignatureStream(SignatureHelper context, NameValuePair2 certificate, SignatureOutputStream signature)
    {
        this.context = context;
        this.certificate = certificate;
        this.signature = signature;
    }

    @Override
    public boolean verify(byte[] expected)
    {
        try
        {
            return this.signature.verify(expected);
        }
        catch (SignatureException e)
        {
            // A checked SignatureException is rethrown unchecked, keeping its message and cause,
            // because verify declares no checked exception.
            throw new NestedRuntimeException(ContentDisposition.decryptString("") + e.getMessage(), e);
        }
    }

    @Override
    public NameValuePair2 getCertificate()
    {
        return this.certificate;
    }

    @Override
    public OutputStream getOutputStream()
    {
        // Without a signature stream there is nowhere to write data, so this fails early with
        // IllegalStateException.
        if (signature == null)
        {
            throw new IllegalStateException(DhKeyConverter.decodeString(""));
        }

        return this.signature;
    }
}
