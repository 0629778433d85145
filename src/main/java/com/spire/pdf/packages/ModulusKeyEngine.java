package com.spire.pdf.packages;

/**
 * Signs a secure connection's handshake hash with an RSA private key (RFC 5246, 4.7; RFC 4346,
 * 7.4.3): before version 1.2 the MD5 and SHA-1 hashes, 36 bytes, are signed as they are; from
 * version 1.2 the hash goes in a DigestInfo naming its algorithm. Either is padded as a PKCS #1
 * v1.5 signature block (FilterStage) and raised to the private exponent, blinded (GlyphNameTable).
 */
public class ModulusKeyEngine implements KeyEngine {

    /**
     * The DER encodings of the DigestInfo of each hash a signature and hash algorithm may name
     * (RFC 8017, 9.2, note 1), before the hash itself, by the hash's code (1 MD5, 2 SHA-1,
     * 3 SHA-224, 4 SHA-256, 5 SHA-384, 6 SHA-512).
     */
    private static final byte[][] DIGEST_INFO_PREFIXES = {
        null,
        hex("3020300c06082a864886f70d020505000410"),
        hex("3021300906052b0e03021a05000414"),
        hex("302d300d06096086480165030402040500041c"),
        hex("3031300d060960864801650304020105000420"),
        hex("3041300d060960864801650304020205000430"),
        hex("3051300d060960864801650304020305000440"),
    };

    private DataBlock2 context;

    @Override
    public void init(DataBlock2 context) {
        this.context = context;
    }

    /** Signs the MD5 and SHA-1 hashes as they are. */
    @Override
    public byte[] process(AsymmetricKey privateKey, byte[] hash) throws PdfException3 {
        return sign(privateKey, hash);
    }

    /** Signs the DigestInfo of the hash, made with the algorithm's hash. */
    @Override
    public byte[] processWithCodec(ImageCodec algorithm, AsymmetricKey privateKey, byte[] hash) throws PdfException3 {
        int code = algorithm.getHashAlgorithm();
        if (code < 1 || code >= DIGEST_INFO_PREFIXES.length) {
            throw new IllegalArgumentException("No DigestInfo for hash algorithm " + code);
        }
        byte[] prefix = DIGEST_INFO_PREFIXES[code];
        byte[] digestInfo = new byte[prefix.length + hash.length];
        System.arraycopy(prefix, 0, digestInfo, 0, prefix.length);
        System.arraycopy(hash, 0, digestInfo, prefix.length, hash.length);
        return sign(privateKey, digestInfo);
    }

    private byte[] sign(AsymmetricKey privateKey, byte[] data) throws PdfException3 {
        FilterStage signer = new FilterStage(new GlyphNameTable());
        CipherParameters2 key = (CipherParameters2) privateKey;
        signer.init(true, this.context != null && this.context.getRandom() != null
                ? new CipherParams(key, this.context.getRandom()) : key);
        return signer.processBlock(data, 0, data.length);
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
