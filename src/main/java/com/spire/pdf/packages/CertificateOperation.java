/*
 * Runs certificate creation as a task. wrapOperation submits a CallbackTask for this object and
 * returns its handle, and executeRequest waits on that handle and returns the stored value cast to
 * X509Certificate2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public abstract class CertificateOperation extends AbstractNumber {
    public abstract X509Certificate2 createCertificate();

    public final TaskHandle wrapOperation(CompletionCallback callback, Object state) {
        TaskHandle taskHandle = TaskRunner2.submit(new CallbackTask(this, this, callback, state));

        return taskHandle;
    }

    public final X509Certificate2 executeRequest(TaskHandle taskHandle) {
        TaskRunner2.await(this, taskHandle);
        // A stored value of any other type throws ClassCastException here.
        return (X509Certificate2)this.getValue();
    }

    public static void invokeSetter(CertificateOperation obj, Object value) {
        obj.setValue(value);
    }

}
