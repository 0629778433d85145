package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The context of the client side of a TLS connection: its random source, its security
 * parameters, and the versions that the client offered (primary) and the server chose (the
 * session's version).
 */
public class TlsContext extends AbstractCryptoEngine {
    private SessionSource resumableSession;

    public TlsContext(SecureRandom random, EntryData2 securityParameters) {
        super(random, securityParameters);
    }

    /** The version the server chose, or null before its hello. */
    @Override
    public Session2 getSession() {
        return getSecondaryParams();
    }

    public void setSession(Session2 version) {
        setSecondaryParams(version);
    }

    /** Keeps the session of the completed handshake as the one the client may resume. */
    public void applyResume(SessionSource session) {
        this.resumableSession = session;
    }

    /** Whether this side is the server: its security parameters' entity is 0 (RFC 5246 6.1). */
    @Override
    public boolean isServer() {
        return getContext().getIndex() == 0;
    }
}
