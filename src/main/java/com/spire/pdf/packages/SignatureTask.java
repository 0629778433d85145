/*
 * A Task that holds a certificate request's arguments and, when executed, asks the owner to choose
 * a certificate from them and then hands the result to CertificateRequestBase.applyCertificate.
 * The choice is made when execute runs, not at construction, so it sees the owner's state at that
 * time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class SignatureTask extends Task {
    public final CertificateRequestBase owner;

    public final Object keyObject;
    public final String reason;
    public final X509CertificateCollection certificates;
    public final X509Certificate certificate;
    public final String[] purposes;

    public SignatureTask(CertificateRequestBase owner, MergeableValue mergeable,
                         CompletionCallback completionCallback, Object userData,
                         Object keyObject, String reason, X509CertificateCollection certificates,
                         X509Certificate certificate, String[] purposes) {
        super(mergeable, completionCallback, userData);
        this.owner = owner;
        this.keyObject = keyObject;
        this.reason = reason;
        this.certificates = certificates;
        this.certificate = certificate;
        this.purposes = purposes;
    }

    @Override
    public void execute() {
        // Selection must finish before applyCertificate, which receives its result together with
        // the same owner.
        X509Certificate x509Certificate = owner.selectCertificate(keyObject, reason, certificates, certificate, purposes);
        CertificateRequestBase.applyCertificate(owner, x509Certificate);
    }
}
