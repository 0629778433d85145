package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificate callback a {@link ValidatorEventSource} gives its source: it asks the callbacks
 * added to the event in turn, up to the first that refuses the certificate, which is accepted only
 * where every one accepts it; with none added the certificate is accepted.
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
            if (!accepted) {
                break;
            }
        }
        return accepted;
    }
}
