package com.spire.pdf.packages;

/**
 * A PDF object whose content an encrypted file keeps encrypted (a string or a stream): it is
 * decrypted once, with the security handler and the number of the object that holds it.
 * Implementers give each operation under one of its two names; each name hands on to the other.
 */
public interface OwnedObject {

    /** Whether the content has been decrypted already. */
    default boolean isDecrypted() {
        return isLoaded();
    }

    default boolean isLoaded() {
        return isDecrypted();
    }

    /** Decrypts the content with the handler's key for the object numbered so. */
    default void decrypt(PdfStandardSecurityHandler handler, long objectNumber) {
        loadFromSource(handler, objectNumber);
    }

    default void loadFromSource(PdfStandardSecurityHandler handler, long objectNumber) {
        decrypt(handler, objectNumber);
    }

    /** Whether reading the content failed; a direct object's content has not. */
    default boolean hasFailed() {
        return false;
    }

    /** Whether this is an indirect reference; a string or stream is a direct object. */
    default boolean isReference() {
        return false;
    }

    /** Returns the content to its state before it was read; the default content keeps no such state. */
    default void reset() {
    }
}
