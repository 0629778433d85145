/*
 * A Verifier that checks signatures with the java.security.Signature it is given, alongside the
 * owner it passes to the SignatureStream base. That Signature must already be initialized for
 * verification, or update throws the SignatureException that is wrapped below.
 */
package com.spire.pdf.packages;

import java.security.Signature;
import java.security.SignatureException;

public class SignatureVerifier4 extends SignatureStream implements Verifier {
    public final SignatureHelper owner;
    private Signature signature2;
    
    public SignatureVerifier4(SignatureHelper owner,
            NameValuePair2 self,
            SignatureOutputStream stream,
            Signature signature2) {
        super(owner, self, stream);
        this.owner = owner;
        this.signature2 = signature2;
    }

    @Override
    public boolean verify(byte[] content, byte[] signature) {
        try {
            signature2.update(content);
            // Signature.verify resets the object, so each call checks only the content passed to
            // it.
            return signature2.verify(signature);
        } catch (SignatureException e) {
            // Failures surface as an unchecked NestedRuntimeException that carries the original
            // message and cause.
            throw new NestedRuntimeException(PdfDocument3.decodeString((""))
                    + e.getMessage(), e);
        }
    }

}
