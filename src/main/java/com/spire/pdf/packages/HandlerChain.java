package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The CMS enveloped-data generator (RFC 5652, 6.1): it encrypts a content under a content key
 * and wraps that key for each recipient whose recipient-info generator was added.
 * <pre>
 * EnvelopedData ::= SEQUENCE {
 *     version CMSVersion,
 *     originatorInfo [0] IMPLICIT OriginatorInfo OPTIONAL,
 *     recipientInfos RecipientInfos,
 *     encryptedContentInfo EncryptedContentInfo,
 *     unprotectedAttrs [1] IMPLICIT UnprotectedAttributes OPTIONAL }
 * </pre>
 */
public class HandlerChain extends PageContentContext {

    /** Adds the recipient-info generator of one more recipient. */
    public void add(PdfReference handler) {
        this.references.add(handler);
    }

    /**
     * Encrypts the content with the encryptor, wraps its key for every recipient and returns the
     * enveloped data: the encoded EnvelopedData under the enveloped-data content type.
     */
    public CigVectorKeys4 process(ContentPayload content, EncryptedStream2 encryptor) throws StreamException {
        ObjectList recipientInfos = new ObjectList();
        boolean allVersionZero = true;
        for (PdfReference reference : (List<PdfReference>) this.references) {
            Asn1Encodable info = reference.resolve(encryptor.createKeyParams());
            recipientInfos.add(info);
            allVersionZero &= isVersionZero(info.toASN1Primitive());
        }

        byte[] encrypted;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            OutputStream output = encryptor.wrapOutput(buffer);
            output.write(content.getContent());
            output.close();
            encrypted = buffer.toByteArray();
        } catch (IOException e) {
            throw new StreamException(ObjectList.decodeString(""), e);
        }

        ObjectList encryptedContentInfo = new ObjectList();
        encryptedContentInfo.add(content.getContentType());
        encryptedContentInfo.add(encryptor.getAlgorithm());
        encryptedContentInfo.add(new Asn1Wrapper(false, 0, new Asn1Octets(encrypted)));

        // RFC 5652, 6.1: the version follows the originator info and the recipient infos
        int version;
        if (this.trailerDictionary != null) {
            int originatorVersion = AuthenticatedData.detectVersion(this.trailerDictionary);
            version = originatorVersion == 3 ? 4 : originatorVersion == 1 ? 3 : 2;
        } else {
            version = allVersionZero ? 0 : 2;
        }

        ObjectList envelopedData = new ObjectList();
        envelopedData.add(new IntegerValue(version));
        if (this.trailerDictionary != null) {
            envelopedData.add(new Asn1Wrapper(false, 0, this.trailerDictionary));
        }
        envelopedData.add(new DerSet(recipientInfos));
        envelopedData.add(new CachedSequence(encryptedContentInfo));
        try {
            byte[] encoded = new CachedSequence(envelopedData).getEncoded();
            return new CigVectorKeys4(new Credential(new ConfigData(PdfNameTable2.ID_5.getId()), encoded));
        } catch (IOException e) {
            throw new StreamException(ObjectList.decodeString(""), e);
        }
    }

    /**
     * Whether a recipient info is of version 0: a key transport one (untagged) that names its
     * recipient by issuer and serial number, or a password one ([3]).
     */
    private static boolean isVersionZero(AsnObject info) {
        if (info instanceof TaggedObject) {
            return ((TaggedObject) info).getTagNo() == 3;
        }
        SequenceReader sequence = SequenceReader.getInstance(info);
        return IntegerValue.getInstance(sequence.getElementAt(0)).getNumber().signum() == 0;
    }
}
