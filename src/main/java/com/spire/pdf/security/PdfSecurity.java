package com.spire.pdf.security;

import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfStandardSecurityHandler;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.TypeUtil;

/**
 * The encryption of a document: the standard security handler that keeps its passwords,
 * permissions and keys, whether encryption is on at all, and whether it is active (writing
 * a signature turns it off for a while). A document read from a file authenticates its
 * password against the handler read from its /Encrypt dictionary.
 */
public class PdfSecurity {
    private PdfStandardSecurityHandler handler;
    private boolean encryptionActive = true;
    private PdfDocumentWriter2 store;

    public PdfSecurity() {
        handler = new PdfStandardSecurityHandler();
    }

    /** The security of a document read from a file: its /Encrypt dictionary. */
    public PdfSecurity(PdfDocumentWriter2 store) {
        this.store = store;
        try {
            handler = new PdfStandardSecurityHandler(store);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public PdfStandardSecurityHandler getStandardHandler() {
        return handler;
    }

    public PdfStandardSecurityHandler getHandler() {
        return handler;
    }

    public PdfStandardSecurityHandler getEncryptor() {
        return handler;
    }

    public PdfStandardSecurityHandler getEncryptionInfo() {
        return handler;
    }

    public PdfStandardSecurityHandler getEncryption() {
        return handler;
    }

    public PdfStandardSecurityHandler getSecurityHandler() {
        return handler;
    }

    public void setEncryption(PdfStandardSecurityHandler handler) {
        this.handler = handler;
    }

    /** Whether objects are encrypted as they are written now. */
    public boolean isEncrypted() {
        return encryptionActive && handler.isEncryptionApplicable();
    }

    public boolean isEncryptionEnabled() {
        return handler.isEncryptionApplicable();
    }

    public void setEncryptionEnabled(boolean enabled) {
        handler.setEncryptionEnabled(enabled);
    }

    public void setEncryptionActive(boolean active) {
        encryptionActive = active;
    }

    /** The password a reader opens the document with: the one the handler calls its owner password. */
    public String getUserPassword() {
        return handler.getOwnerPassword();
    }

    /** The password that gives every permission: the one the handler calls its user password. */
    public String getOwnerPassword() {
        return handler.getUserPassword();
    }

    /**
     * Checks the password (as the user's, else as the owner's, with the first string of the
     * trailer's file identifier) of an encrypted document, hands the handler on to the
     * document's objects so that what they read is decrypted, and gives whether the document is
     * encrypted. A password that is neither is refused.
     */
    public boolean authenticate(String[] password) {
        if (handler.getEncryptionDict() == null) {
            return false;
        }
        String text = password[0] == null ? "" : password[0];
        PdfString key = TypeUtil.cast(handler.getCryptFilters().getItem(0), PdfString.class);
        if (!handler.verifyPasswordKey(text, key)) {
            throw new IllegalArgumentException("password");
        }
        store.setEncryption(handler);
        password[0] = text;
        return true;
    }

    /** Fills the /Encrypt dictionary. */
    public void writeToDictionary(PdfDictionary5 dictionary) {
        handler.fillEncryptionDict(dictionary);
    }

    /** The file identifier the trailer of an encrypted document keeps: the document id its keys are computed with, twice. */
    public PdfArray2 getTrailerEntry() {
        return handler.buildCryptFilterMap();
    }
}
