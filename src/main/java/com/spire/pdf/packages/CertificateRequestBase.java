/*
 * Defines an asynchronous certificate-selection request: subclasses implement selectCertificate,
 * startCertificateRequest wraps its arguments with a callback and state object in a SignatureTask
 * and hands it to TaskRunner2.beginOperation, and getCertificate ends that operation and returns
 * the stored result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public abstract class CertificateRequestBase extends AbstractNumber {
    /**
     * Stores obj as the request's result through setResult, where getCertificate later reads it
     * back.
     */
    public static void applyCertificate(CertificateRequestBase request, Object obj) {
        request.setResult(obj);
    }
    public abstract X509Certificate selectCertificate(Object obj, String str, X509CertificateCollection X509CertificateCollection, X509Certificate X509Certificate, String[] strArr);

    /**
     * Pass the handle from startCertificateRequest; the result is read only after
     * TaskRunner2.endOperation returns and is cast to X509Certificate, so any other stored type
     * fails the cast.
     */
    public final X509Certificate getCertificate(TaskHandle task) {
        TaskRunner2.endOperation(this, task);
        return (X509Certificate) getResult();
    }

    public final TaskHandle startCertificateRequest(Object obj, String str, X509CertificateCollection X509CertificateCollection, X509Certificate X509Certificate, String[] strArr, CompletionCallback callback, Object obj2) {
        return TaskRunner2.beginOperation(new SignatureTask(this, this, callback, obj2, obj, str, X509CertificateCollection, X509Certificate, strArr));
    }
}
