/*
 * Wraps either an AsciiString or a CertPathCandidate, and adds a static factory and a string
 * helper that undoes an alternating XOR.
 */
package com.spire.pdf.packages;

public class ElementWrapper {
    private AsciiString delegate;
    /** The attribute certificate the wrapper holds, where it holds one. */
    private CertPathCandidate certificate;

    public ElementWrapper(AsciiString delegate) {
        this.delegate = delegate;
    }

    /** An attribute certificate as a certificate store or an encoder holds it. */
    public ElementWrapper(CertPathCandidate certificate) {
        this.certificate = certificate;
    }

    /**
     * Returns the argument itself if it is already a wrapper, wraps AsciiString inputs after
     * passing them through AsciiString.getInstance, and returns null for anything else, including
     * null.
     */
    public static ElementWrapper wrap(Object obj) {
        if (obj instanceof ElementWrapper)
            return (ElementWrapper) obj;

        if (obj instanceof AsciiString)
        {
            return new ElementWrapper(AsciiString.getInstance(obj));
        }

        return null;
    }

    public AsciiString getDelegate() {
        return delegate;
    }

    public AsnObject getNode()
    {
        return delegate.toPrimitive();
    }

    /**
     * Walks backward from the last character, XORing it with 97, the one before with 25, and so on
     * alternately; a non-String argument fails the cast.
     */
    public static String decode(Object parameterObj) {
        String scrambled = (String) parameterObj;
        char[] chars = new char[scrambled.length()];
        int i = chars.length - 1;

        while (i >= 0) {
            chars[i] = (char) (scrambled.charAt(i) ^ 97);
            i--;

            if (i < 0) {
                break;
            }

            chars[i] = (char) (scrambled.charAt(i) ^ 25);
            i--;
        }

        return new String(chars);
    }
}
