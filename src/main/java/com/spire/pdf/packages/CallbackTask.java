/*
 * Runs as a scheduled task that asks its owning certificate operation to create a certificate and
 * hands the result to CertificateOperation.invokeSetter.
 */
package com.spire.pdf.packages;

public class CallbackTask extends Task
{
    public final CertificateOperation owner;

    public CallbackTask( CertificateOperation owner, AsyncScheduler scheduler, CompletionCallback callback, Object state )
    {
        super( scheduler, callback, state );
        this.owner = owner;
    }

    @Override
    public void onExecute()
    {
        CertificateOperation.invokeSetter( owner, owner.createCertificate() );
    }
}
