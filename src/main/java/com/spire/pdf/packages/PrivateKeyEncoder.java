/*
 * Turns private key info into an armored block. generate passes the stored encryptor to
 * createBlock: with none, the block holds the key's encoded bytes directly; with one, those bytes
 * are encrypted through its wrapping stream and stored with its algorithm. I/O failures come back
 * as PdfIoException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes private key info into an armored block, encrypting it first
 * when an encryptor is set.
 */
public class PrivateKeyEncoder implements Encodable
{
    private PrivateKeyInfo2 keyInfo;
    private EncryptedStream2 encryption;

    public static final ObjectIdentifier2 OID_1  = AlgorithmOids.OID_1;
    public static final ObjectIdentifier2 OID_2  = AlgorithmOids.OID_2;
    public static final ObjectIdentifier2 OID_3  = AlgorithmOids.OID_3;
    public static final ObjectIdentifier2 OID_4  = PdfNameTable2.OID_4;
    public static final ObjectIdentifier2 OID_5  = PdfNameTable2.OID_5;
    public static final ObjectIdentifier2 OID_6  = PdfNameTable2.OID_6;
    public static final ObjectIdentifier2 OID_7  = PdfNameTable2.OID_7;
    public static final ObjectIdentifier2 OID_8  = PdfNameTable2.OID_8;
    public static final ObjectIdentifier2 OID_9  = PdfNameTable2.OID_9;
    public static final ObjectIdentifier2 OID_10  = PdfNameTable2.OID_10;

    public PrivateKeyEncoder(PrivateKeyInfo2 keyInfo, EncryptedStream2 encryption)
    {
        this.keyInfo = keyInfo;
        this.encryption = encryption;
    }

    /**
     * The block type label differs between the plain and encrypted cases, so a reader can tell
     * which it holds.
     */
    private ArmoredBlock createBlock(PrivateKeyInfo2 keyInfo, EncryptedStream2 encryption)
            throws PdfIoException
    {
        try
        {

            byte[] bytes = keyInfo.getEncoded();
            ArmoredBlock armoredBlock;
            // With no encryptor, the DER bytes of the key info become the block content unchanged.
            if (encryption == null)
            {
                armoredBlock = new ArmoredBlock(RsaPublicKeyImpl.decodeText(""), bytes);
            }
            else
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                OutputStream tempStream = encryption.wrap(stream);
                tempStream.write(keyInfo.getEncoded());
                // Closing the wrapping stream must come before toByteArray so the encryptor has
                // written all its output into the buffer.
                tempStream.close();
                // The ciphertext is paired with the encryptor's algorithm identifier, and that
                // pair's encoding is the block content.
                AlgorithmOctetSequence algorithmOctetSequence = new AlgorithmOctetSequence(NameValuePair2.fromObject(encryption.getAlgorithm()), stream.toByteArray());
                armoredBlock = new ArmoredBlock(DerWriter.decodeString(""), algorithmOctetSequence.getEncoded());
            }

            return armoredBlock;
        }

        catch (IOException e)
        {
            // The cause's message is appended to the fixed prefix, and the IOException is kept as
            // the cause.
            throw new PdfIoException(RsaPublicKeyImpl.decodeText("") + e.getMessage(), e);
        }
    }

    @Override
    public ArmoredBlock generate() throws PdfIoException
    {
        // Both paths reach createBlock; a null encryptor selects the unencrypted block.
        if (this.encryption != null)
        {
            return this.createBlock(this.keyInfo, this.encryption);
        }

        return this.createBlock(this.keyInfo, null);
    }
}
