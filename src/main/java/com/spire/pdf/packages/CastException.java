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

    public static String decodeString(Object encoded) {
        String text = (String)encoded;
        int index = text.length();
        char[] chars = new char[index];
        --index;

        // Characters are decoded from the end with alternating XOR keys.
        while(index >= 0) {
            chars[index] = (char)(text.charAt(index) ^ '/');
            --index;
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index) ^ '\u0013');
            --index;
        }

        return new String(chars);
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
