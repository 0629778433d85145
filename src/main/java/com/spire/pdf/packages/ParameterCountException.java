package com.spire.pdf.packages;

/**
 * A call made with the wrong number of parameters.
 */
public class ParameterCountException extends RuntimeException {

    public ParameterCountException(String message) {
        super(message);
    }
}
