package com.spire.pdf.packages;

/** A way of tagging a message with a MAC, and of checking the tag a message came with. */
public interface MacTagScheme {

    /** Makes the tag for the message. */
    CipherErrorTwo generateTag(byte[] message);

    /** Tells whether the tag is the one the message gives. */
    boolean verifyTag(CipherErrorTwo tag, byte[] message);
}
