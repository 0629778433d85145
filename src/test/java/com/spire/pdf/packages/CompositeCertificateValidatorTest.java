package com.spire.pdf.packages;

import static org.junit.Assert.assertFalse;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import org.junit.Test;

/** A certificate is accepted by the composite only when every validator added to it accepts it. */
public class CompositeCertificateValidatorTest {

    @Test
    public void rejectsWhenAnEarlierValidatorRejects() {
        ChangeNotifier<CertCallbackBase> validators = new ChangeNotifier<CertCallbackBase>();
        validators.add(new RejectingCertValidator(null));
        validators.add(new CertCallbackBase() {
            @Override
            public boolean validate(X509Certificate certificate, int[] errors) {
                return true;
            }
        });

        assertFalse(new CompositeCertificateValidator(validators).isValid(null, new int[0]));
    }
}
