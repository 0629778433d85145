/*
 * Provides a base key-exchange handler whose numeric type decides which default entries it loads
 * when init is called with a DataBlock2 context. init must run before the entries are relied on:
 * it stores the owner, asks CryptoFactory whether the context's session is supported, and then
 * either fills in defaults or rejects entries given up front. Every server key exchange step
 * depends on requiresServerKeyExchange, which is false here, so generating returns null, skipping
 * passes and reading fails; a subclass that returns true reverses each of those outcomes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public abstract class AbstractProtocolHandler implements OperandType {
    /**
     * Selects the default entries in init; a type not matched there makes init throw when the
     * session is supported and no entries were given.
     */
    public int type;
    /**
     * Null until set by the constructor or filled by init; stays null for types 13, 14, 21 and 24.
     */
    public Vector entries;
    /**
     * Set by init to the context it was called with.
     */
    public DataBlock2 owner;

    public AbstractProtocolHandler(int type, Vector entries) {
        this.type = type;
        this.entries = entries;
    }

    @Override
    public void acceptCertificate(PdfReader certificate) throws IOException {
        if (this.entries == null) {
        }

    }

    @Override
    public void init(DataBlock2 context) {
        this.owner = context;
        Session2 session = context.getSession();
        if (CryptoFactory.isSupported(session)) {
            if (this.entries != null) {
                // Entries supplied up front are kept as they are.
                return;
            }

            // Picks the default entries for the handler type.
            switch(this.type) {
                case 1:
                case 5:
                case 9:
                case 15:
                case 18:
                case 19:
                case 23:
                    this.entries = CryptoFactory.getDefaultRsaEntries();
                    break;
                case 3:
                case 7:
                case 22:
                    this.entries = CryptoFactory.getDefaultDsaEntries();
                    break;
                case 4:
                case 6:
                case 8:
                case 10:
                case 11:
                case 12:
                case 20:
                default:
                    // Any type outside the groups that fill entries or leave them empty ends here
                    // with an exception.
                    throw new IllegalStateException(StringDecoder8.decode(""));
                case 13:
                case 14:
                case 21:
                case 24:
                    break;
                case 16:
                case 17:
                    this.entries = CryptoFactory.getDefaultEcdsaEntries();
            }
        } else {
            // For an unsupported session, entries given up front are an error; the message ends
            // with the session's text form.
            if (this.entries != null) {
                throw new IllegalStateException(new StringBuilder().insert(0, StringLookupD.decode("")).append(session).toString());
            }
        }

    }

    @Override
    public byte[] generateServerKeyExchange() throws IOException {
        if (this.requiresServerKeyExchange()) {
            // A handler that needs a server key exchange must override this, or it fails with code
            // 80.
            throw new CodedIoException((short)80);
        } else {
            return null;
        }
    }

    @Override
    public void processServerCredentials(PdfHandle credentials) throws IOException {
        // Hands the credentials' certificate to acceptCertificate, so a subclass overriding
        // acceptCertificate sees server certificates through this path.
        this.acceptCertificate(credentials.getCertificate());
    }

    @Override
    public boolean requiresServerKeyExchange() {
        return false;
    }

    @Override
    public void readServerKeyExchange(InputStream input) throws IOException {
        // Only a handler that requires a server key exchange may read one; otherwise code 10 is
        // thrown.
        if (!this.requiresServerKeyExchange()) {
            throw new CodedIoException((short)10);
        }
    }

    @Override
    public void processClientCertificate(PdfReader certificate) throws IOException {
    }

    @Override
    public void skipClientCredentials() throws IOException {
    }

    @Override
    public void skipServerKeyExchange() throws IOException {
        // Skipping is allowed only when no server key exchange is required; code 10 is thrown when
        // one is.
        if (this.requiresServerKeyExchange()) {
            throw new CodedIoException((short)10);
        }
    }

    @Override
    public void processClientKeyExchange(InputStream input) throws IOException {
        // No client key exchange is accepted at this level; a subclass that reads one overrides
        // this.
        throw new CodedIoException((short)80);
    }
}
