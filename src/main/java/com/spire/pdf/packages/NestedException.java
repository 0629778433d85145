/*
 * An exception that carries an array of inner CodedException errors alongside its message. The
 * message-only and no-argument constructors start with an empty array, and the array-taking
 * constructor stores the array it is given.
 */
package com.spire.pdf.packages;

public class NestedException extends CodedException {
    private CodedException[] innerErrors;

    public NestedException() {
        this.innerErrors = new CodedException[0];
    }

    public NestedException(String errorMessage) {
        super(errorMessage);
        this.innerErrors = new CodedException[0];
    }

    public NestedException(String errorMessage, com.spire.ms.System.Exception inner) {
        super(errorMessage, inner);
        // Only a CodedException cause is kept in the array. Any other cause goes only to the base
        // class, and the array stays empty.
        this.innerErrors = inner instanceof CodedException ? new CodedException[]{(CodedException) inner} : new CodedException[0];
    }

    public NestedException(String errorMessage, CodedException[] innerErrors) {
        super(errorMessage);
        this.innerErrors = innerErrors;
    }

    public CodedException[] getInnerErrors() {
        // The stored array itself is returned, so a caller's changes to it show through here.
        return innerErrors;
    }
}
