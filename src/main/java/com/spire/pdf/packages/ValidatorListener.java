package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificate callback a {@link ValidatorEventSource} gives its source: it asks each callback
 * added to the event in turn, and the last one's answer stands, as with a multicast delegate;
 * with none added the certificate is accepted.
 */
public class ValidatorListener extends CertCallbackBase {
    public final ValidatorEventSource event;

    public ValidatorListener(ValidatorEventSource event) {
        this.event = event;
    }

    @Override
    public boolean validate(X509Certificate certificate, int[] errors) {
        boolean accepted = true;
        for (CertCallbackBase handler : new ArrayList<CertCallbackBase>((List<CertCallbackBase>) ValidatorEventSource.getListeners(this.event))) {
            accepted = handler.validate(certificate, errors);
        }
        return accepted;
    }
}
