package com.spire.pdf.packages;

/**
 * Exception raised by the support machinery.
 */
public class PackageException3 extends Exception {

    private Throwable cause;

    /**
     * Constructs a new exception with a message.
     */
    public PackageException3(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with a message and cause.
     */
    public PackageException3(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys, from the end.
     */
    public static String unscramble(Object symbol) {
        String nvertString = (String) symbol;
        char[] nvertCodedChars = new char[nvertString.length()];
        int nvertNumChars1 = nvertCodedChars.length - 1;
        int nvertNumChars2;
        while (nvertNumChars1 >= 0) {
            char pchXTemp = nvertString.charAt(nvertNumChars1);
            nvertNumChars2 = nvertNumChars1 - 1;
            nvertCodedChars[nvertNumChars1] = (char) (pchXTemp ^ 52);
            if (nvertNumChars2 < 0) {
                break;
            }
            nvertCodedChars[nvertNumChars2] = (char) (nvertString.charAt(nvertNumChars2) ^ 60);
            nvertNumChars1 = nvertNumChars2 - 1;
        }
        return new String(nvertCodedChars);
    }

    /**
     * Exposes the inner failure reason.
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
