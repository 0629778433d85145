package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Security object supporting the types 13, 14, 15 and 24.
 */
public class PdfSecurityObject extends AbstractProtocolHandler {
    public byte[] rawStream;
    public byte[] content = null;
    public DhKeyStructure signature = null;
    public BigIntegerKey certificate = null;
    public AsymmetricKey key = null;
    public BigIntObject publicKey = null;
    /**
     * The handle this object was attached to.
     */
    public PdfDictionary5 parent = null;
    public PskIdentity dataBlock;
    public Key2 cipher;
    public int[] positions;
    public short[] offsets;
    public short[] lengths;

    /**
     * Initializes a new instance for one of the types 13, 14, 15 or 24.
     *
     * @throws IllegalArgumentException For any other type.
     */
    public PdfSecurityObject(int type, Vector del, PskIdentity records, Key2 structs, int[] objects, short[] fields, short[] versions) {
        super(type, del);
        switch (type) {
            case 13:
            case 14:
            case 15:
            case 24:
                this.dataBlock = records;
                this.cipher = structs;
                this.positions = objects;
                this.offsets = fields;
                this.lengths = versions;
                return;
            default:
                throw new IllegalArgumentException(ErrorText3.decodeString(""));
        }
    }

    /**
     * Not supported; always throws.
     */
    @Override
    public void setCertificateRequest(CertificateRequest filter) throws IOException {
        throw new CodedIoException((short) 10);
    }

    /**
     * Reads the object from the given reader. Only type 15 is supported.
     */
    @Override
    public void acceptCertificate(PdfReader reader) throws IOException {
        if (this.type != 15) {
            throw new CodedIoException((short) 10);
        }

        if (reader.isEmpty()) {
            throw new CodedIoException((short) 42);
        }

        CertificateStructure stream = reader.readStructure(0);
        AlgorithmPair2 algorithm = stream.getAlgorithm();

        try {
            this.key = PublicKeyFactory.parse(algorithm);
        } catch (RuntimeException e) {
            throw new CodedIoException((short) 43);
        }

        if (this.key.isPrivate()) {
            throw new CodedIoException((short) 80);
        }

        this.publicKey = validatePrime((BigIntObject) this.key);
        CryptoFactory.checkStream(stream, 32);
        super.acceptCertificate(reader);
    }

    /**
     * Checks that the value of the given key is a probable prime.
     *
     * @param key The key to validate.
     * @return The same key.
     * @throws IOException If the value is not a probable prime.
     */
    public BigIntObject validatePrime(BigIntObject key) throws IOException {
        if (!key.getValue().isProbablePrime(2)) {
            throw new CodedIoException((short) 47);
        }

        return key;
    }

    /**
     * Encodes the content for the types 14 and 24.
     *
     * @return The encoded content, or null for the other types.
     */
    @Override
    public byte[] generateServerKeyExchange() throws IOException {
        this.content = null;

        if (null != this.content || requiresServerKeyExchange()) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            if (null == this.content) {
                CryptoFactory.writeBytes(CryptoFactory.emptyBytes, stream);
            } else {
                CryptoFactory.writeBytes(this.content, stream);
            }

            switch (this.type) {
                case 13:
                case 24:
                    break;
                case 14:
                    if (this.cipher == null) {
                        throw new CodedIoException((short) 80);
                    }

                    this.signature = PdfCryptoHelper.computeSignature(this.owner.getRandom(), this.cipher, stream);
                    break;
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Attaches the object to a handle, which must be a PdfDictionary5.
     *
     * @param handle The handle.
     */
    @Override
    public void processServerCredentials(PdfHandle handle) throws IOException {
        if (!(handle instanceof PdfDictionary5)) {
            throw new CodedIoException((short) 80);
        }

        this.acceptCertificate(handle.getCertificate());
        this.parent = (PdfDictionary5) handle;
    }

    /**
     * Not supported; always throws.
     *
     * @param handle The handle.
     */
    @Override
    public void setCredentials(PdfHandle handle) throws IOException {
        throw new CodedIoException((short) 80);
    }

    /**
     * Returns whether the type is 14 or 24.
     */
    @Override
    public boolean requiresServerKeyExchange() {
        switch (this.type) {
            case 14:
            case 24:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the body from an input stream.
     *
     * @param in The input stream.
     */
    @Override
    public void readServerKeyExchange(InputStream in) throws IOException {
        this.content = CryptoFactory.readBytes(in);

        switch (this.type) {
            case 14:
                this.certificate = PdfCryptoHelper.parseCertificate(KeyPairCodec.read(in).getKeyPair());
                break;
            case 24:
                break;
        }
    }

    /**
     * Writes the body to an output stream.
     *
     * @param out The output stream.
     */
    @Override
    public void writeKeyExchange(OutputStream out) throws IOException {
        if (null == this.content) {
            this.dataBlock.clear();
        } else {
            this.dataBlock.setData(this.content);
        }

        CryptoFactory.writeBytes(this.dataBlock.getData(), out);

        switch (this.type) {
            case 24:
                throw new CodedIoException((short) 80);
            case 14:
                this.signature = PdfCryptoHelper.signWithKey(this.owner.getRandom(), this.certificate.getKey(), out);
                break;
            case 15:
                this.rawStream = RsaPremasterSecret.render(this.owner, this.publicKey, out);
                break;
        }
    }

    /**
     * Gets the raw data of the object.
     *
     * @param numBytes The length of the zeroed array returned for the types without own data.
     * @return The raw data.
     */
    public byte[] getRawData(int numBytes) throws IOException {
        byte[] rawBytes;
        switch (this.type) {
            case 24:
                throw new CodedIoException((short) 80);
            case 14:
                if (this.signature == null) {
                    throw new CodedIoException((short) 80);
                }

                rawBytes = PdfCryptoHelper.decryptBytes(this.certificate, this.signature);
                break;
            case 15:
                rawBytes = this.rawStream;
                break;
            default:
                rawBytes = new byte[numBytes];
                break;
        }

        return rawBytes;
    }

    /**
     * Throws if the type is 15.
     */
    @Override
    public void noCertificate() throws IOException {
        if (this.type == 15) {
            throw new CodedIoException((short) 10);
        }
    }

    /**
     * Serializes the raw data followed by the block data.
     *
     * @return The serialized object.
     */
    @Override
    public byte[] getSharedSecret() throws IOException {
        byte[] blockBytes = this.dataBlock.getRaw();
        byte[] rawBytes = this.getRawData(blockBytes.length);
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(rawBytes.length + 4 + blockBytes.length);

        CryptoFactory.writeBytes(rawBytes, bytesOut);
        CryptoFactory.writeBytes(blockBytes, bytesOut);
        return bytesOut.toByteArray();
    }


}
