/*
 * A CRLException that keeps the throwable it was built with and returns it from getCause in place
 * of the superclass's cause.
 */
package com.spire.pdf.packages;

import java.security.cert.CRLException;

public class CrlCauseException extends CRLException {

    public Throwable cause;

    public CrlCauseException(String str, Throwable th) {
        super(str);
        this.cause = th;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
