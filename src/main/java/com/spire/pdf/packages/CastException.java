package com.spire.pdf.packages;

@MarkerAnnotation
public class CastException extends ClassCastException {

    private static final String DEFAULT_MESSAGE = "Specified cast is not valid.";

    public CastException(){
        super(DEFAULT_MESSAGE);
    }

    public CastException(String message){
        super(message);
    }

    public CastException(String message, Throwable inner){
        super(message);
        super.initCause(inner);
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }

    public Throwable getInnerCause() {
	return super.getCause();
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decryptString(String value) {
        return value;
    }
}
