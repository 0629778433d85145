/*
 * A CertificateEncodingException carrying another throwable, which getCause returns in place of
 * the superclass cause.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateEncodingException;

public class WrappedCertificateException
        extends
        CertificateEncodingException
{
    public Throwable cause;

    public WrappedCertificateException(String msg, Throwable cause)
    {
        super(msg);
        this.cause = cause;
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
