package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

/**
 * A recipient of CMS enveloped data that agrees a key with the originator (KeyAgreeRecipientInfo,
 * RFC 5652 6.2.2): one recipient for each of the info's recipient encrypted keys (the recipient's
 * identifier with the content-encryption key encrypted for it), with the info and the content it
 * was read for.
 */
public class ContainerHandler {
    public final SequenceBlock info;
    public final Asn1Encodable encryptedKey;
    public final SecureReadable content;

    public ContainerHandler(SequenceBlock info, Asn1Encodable encryptedKey, SecureReadable content) {
        this.info = info;
        this.encryptedKey = encryptedKey;
        this.content = content;
    }

    /** Adds a recipient to the list for each recipient encrypted key of the info. */
    public static void addItems(IList list, SequenceBlock info, SecureReadable content) {
        SequenceReader keys = info.getExtensions();
        for (int i = 0; i < keys.size(); i++) {
            list.addItem(new ContainerHandler(info, keys.getObjectAt(i), content));
        }
    }
}
