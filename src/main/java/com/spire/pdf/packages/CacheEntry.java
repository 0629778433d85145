package com.spire.pdf.packages;

/**
 * A resumable TLS session kept in {@link ByteCache}: the host it was made with, its session id
 * and, once a connection has used it, the master secret. An entry stays usable for a while
 * after it was last touched, until it is disposed of.
 */
public class CacheEntry {

    /** How long an entry stays usable after it was last touched, in milliseconds. */
    private static final long LIFETIME_MILLIS = 180000L;

    private final String name;
    private byte[] bytes;
    private byte[] masterSecret;
    private long expires;

    public CacheEntry(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
        touch();
    }

    public String getName() {
        return name;
    }

    /** The session id. */
    public byte[] getBytes() {
        return bytes;
    }

    /** Whether the entry has not been disposed of and has not run out. */
    public boolean isAvailable() {
        return bytes != null && System.currentTimeMillis() <= expires;
    }

    /** Starts the entry's lifetime again. */
    public void touch() {
        expires = System.currentTimeMillis() + LIFETIME_MILLIS;
    }

    /** Puts the session into a connection that resumes it. */
    public void attach(TlsConnectionState context) {
        context.setSessionId(bytes);
        if (masterSecret != null) {
            context.setMasterSecret(masterSecret.clone());
        }
    }

    /** Takes the master secret of a connection that used the session. */
    public void refresh(TlsConnectionState context) {
        byte[] secret = context.getMasterSecret();
        masterSecret = secret == null ? null : secret.clone();
    }

    /** Forgets the session's secrets. */
    public void dispose() {
        if (masterSecret != null) {
            java.util.Arrays.fill(masterSecret, (byte) 0);
        }
        masterSecret = null;
        bytes = null;
    }
}
