package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * A callback that decides whether a certificate is accepted; errors[0] holds
 * the problems found with it. A callback gives the decision under either name;
 * each name hands on to the other.
 */
public abstract class CertCallbackBase {

    public boolean validate(X509Certificate certificate, int[] errors) {
        return isValid(certificate, errors);
    }

    public boolean isValid(X509Certificate certificate, int[] errors) {
        return validate(certificate, errors);
    }
}
