package com.spire.pdf.packages;

/**
 * The error codes a PDF error exception is made with; the exception's message is the name that
 * the type registry gives the code (its number where no constant names it).
 */
public final class ErrorResources2 extends TypeRegistry4 {
    private ErrorResources2() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ErrorResources2.class, Integer.class));
    }
}
