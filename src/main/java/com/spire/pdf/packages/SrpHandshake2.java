/*
 * Runs a key exchange for AbstractProtocolHandler. The constructor type picks no signer (21), a
 * DSS signer (22) or an RSA signer (23). readServerKeyExchange reads four length-prefixed fields,
 * checks their signature when a signer exists, checks the server value and sets up srpClient.
 * After that, writeKeyExchange sends the client public value and getSharedSecret derives the
 * secret, so these three calls must run in that order. Each failure is thrown as a
 * CodedIoException carrying a numeric code.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Vector;

public class SrpHandshake2 extends AbstractProtocolHandler {
    public SignerFactory digest;
    public byte[] extraData;
    /**
     * Set by acceptCertificate, and used as the verification key in createMac.
     */
    public AsymmetricKey peerKey = null;
    /**
     * The server value that passed the check in readServerKeyExchange. It is the input to
     * computeSharedSecret.
     */
    public BigInteger secretValue = null;
    /**
     * The third field of the server message. computeClientPublic receives it together with context
     * and extraData.
     */
    public byte[] serverKey = null;
    public SrpClient srpClient = new SrpClient();
    public byte[] context;

    public SrpHandshake2(int type, Vector supportedSignatures, byte[] context, byte[] extraData) {
        super(type, supportedSignatures);
        // Any type other than 21, 22 or 23 is rejected before the fields are assigned.
        switch (type) {
            case 21:
                this.digest = null;
                break;
            case 22:
                this.digest = new DssSignerFactory();
                break;
            case 23:
                this.digest = new RsaSignerFactory();
                break;
            default:
                throw new IllegalArgumentException(Separators.decodeString(""));
        }
        this.type = type;
        this.context = context;
        this.extraData = extraData;
    }

    public Signer createMac(SignerFactory mac, ImageCodec forKey, EntryData2 ctrlBlock) {
        // The signer takes the certificate key, then rawData, then extraData of the context block.
        // readServerKeyExchange attaches it to the bytes it buffered, so the context comes before
        // the parameter bytes.
        Signer signer = mac.createSigner(forKey, this.peerKey);
        signer.update(ctrlBlock.rawData, 0, ctrlBlock.rawData.length);
        signer.update(ctrlBlock.extraData, 0, ctrlBlock.extraData.length);
        return signer;
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void setCertificateRequest(CertificateRequest certificateRequest) throws IOException {
        // Certificate requests are always refused, with code 10.
        throw new CodedIoException((short) 10);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void acceptCertificate(PdfReader is) throws IOException {
        // Without a signer (type 21) no certificate is allowed. With a signer, an empty chain, a
        // key that cannot be parsed, or a key the signer rejects each get their own code.
        if (this.digest == null) {
            throw new CodedIoException((short) 10);
        }
        if (is.isEmpty()) {
            throw new CodedIoException((short) 42);
        }
        // Only the first certificate's key is used.
        CertificateStructure x509Entry = is.readStructure(0);
        AlgorithmPair2 certificate_key = x509Entry.getPayload();
        try {
            this.peerKey = PublicKeyFactory.parseKey(certificate_key);
        } catch (RuntimeException e) {
            throw new CodedIoException((short) 43);
        }
        if (!this.digest.accepts(this.peerKey)) {
            throw new CodedIoException((short) 46);
        }
        CryptoFactory.checkStream(x509Entry, 128);
        super.acceptCertificate(is);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void init(DataBlock2 config) {
        super.init(config);
        if (this.digest != null) {
            // A config is passed on only when a signer exists, since type 21 has none.
            this.digest.setConfig(config);
        }
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void setCredentials(PdfHandle certificate) throws IOException {
        // Always fails with code 80.
        throw new CodedIoException((short) 80);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public boolean requiresServerKeyExchange() {
        return true;
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void readServerKeyExchange(InputStream is) throws IOException {
        EntryData2 ctrlBlock = this.owner.getContext();
        SignatureBuffer keyExchangeRecordCheck = null;
        InputStream bufferingInput = is;
        if (this.digest != null) {
            keyExchangeRecordCheck = new SignatureBuffer();
            // With a signer, the parameter reads go through the TeeInputStream2 into
            // keyExchangeRecordCheck. The signature itself is read later from the plain stream.
            bufferingInput = new TeeInputStream2(is, keyExchangeRecordCheck);
        }
        byte[] moduluesData = CryptoFactory.readBlock(bufferingInput);
        byte[] generatorData = CryptoFactory.readBlock(bufferingInput);
        // Unlike the other three fields, this one uses a short length prefix.
        byte[] serverPubKeyData = CryptoFactory.readBlockShort(bufferingInput);
        byte[] pubKeyData = CryptoFactory.readBlock(bufferingInput);
        if (keyExchangeRecordCheck != null) {
            // The signature entry follows the four fields. Its image picks the signer key and its
            // data holds the signature bytes, and a mismatch gives code 51.
            ImageData4 imageData4 = ImageData4.readFrom(this.owner, is);
            Signer signer = createMac(this.digest, imageData4.getImage(), ctrlBlock);
            keyExchangeRecordCheck.attach(signer);
            if (!signer.verifySignature(imageData4.getData())) {
                throw new CodedIoException((short) 51);
            }
        }
        // Both are read as unsigned (signum 1), so a leading high bit does not make them negative.
        BigInteger modulus = new BigInteger(1, moduluesData);
        BigInteger generator = new BigInteger(1, generatorData);
        this.serverKey = serverPubKeyData;
        try {
            // A value that fails the check is turned into code 47, and nothing is stored.
            this.secretValue = SrpMath.computeServerPublicCheck(modulus, new BigInteger(1, pubKeyData));
        } catch (PdfException3 e) {
            throw new CodedIoException((short) 47);
        }
        this.srpClient.init(modulus, generator, CryptoFactory.getKnownParameter((short) 2), this.owner.getRandom());
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void writeKeyExchange(OutputStream os) throws IOException {
        // serverKey and srpClient must already be set by readServerKeyExchange. The result is
        // written as unsigned bytes in one length-prefixed block.
        byte[] clientPubKeyData = BigIntegers2.bigIntegerToBytesUnsigned(this.srpClient.computeClientPublic(this.serverKey, this.context, this.extraData));
        CryptoFactory.writeBlock(clientPubKeyData, os);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public void noCertificate() throws IOException {
        // A missing certificate is accepted only when no signer is in use.
        if (this.digest != null) {
            throw new CodedIoException((short) 10);
        }
    }

    @Override // com.spire.pdf.packages.AbstractProtocolHandler
    public byte[] getSharedSecret() throws IOException {
        try {
            // Uses the secretValue from readServerKeyExchange. An error during the computation is
            // turned into code 47.
            return BigIntegers2.bigIntegerToBytesUnsigned(this.srpClient.computeSharedSecret(this.secretValue));
        } catch (PdfException3 e) {
            throw new CodedIoException((short) 47);
        }
    }
}
