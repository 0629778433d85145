package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The state that one side of a secure connection shares with the parts that encrypt, digest
 * and frame its records: its random source, its negotiated parameters and sessions, the digest
 * of its handshake, the object its user attached, and keying material derived from its secrets.
 */
public interface DataBlock2 {

    SecureRandom getRandom();

    ByteSource5 getParameters();

    Session2 getPrimaryParams();

    Session2 getSecondaryParams();

    /** The session that the connection resumes or established. */
    Session2 getSession();

    /** The version the connection runs: the one the server chose. */
    default Session2 getVersion() {
        return getSecondaryParams();
    }

    /** The version that records are written with, where the record layer was given none. */
    default Session2 getSessionId() {
        return getVersion();
    }

    /** Whether this side is the server. */
    boolean isServer();

    ByteSink2 getDigest();

    EntryData2 getContext();

    Object getAttachment();

    void setAttachment(Object attachment);

    /** Derives the given number of bytes of keying material for the named use and label. */
    byte[] encryptMessage(String operation, byte[] label, int length);
}
