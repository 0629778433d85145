package com.spire.pdf.packages;

/**
 * The DSS signer of a TLS key exchange: it verifies the server's signed parameters with the
 * server's DSA key, over the hash that the signature and hash algorithm names (SHA-1 where the
 * handshake names none, as before TLS 1.2).
 */
public class DssSignerFactory implements SignerFactory {
    private DataBlock2 config;

    @Override
    public void setConfig(DataBlock2 config) {
        this.config = config;
    }

    @Override
    public boolean accepts(AsymmetricKey key) {
        return key instanceof DsaPublicKeyParams;
    }

    @Override
    public Signer createSigner(ImageCodec algorithm, AsymmetricKey key) {
        BlockCipher digest = algorithm == null ? new ChronologyRules() : CryptoFactory.createDigest(algorithm.getHashAlgorithm());
        Signer signer = new DsaSigner2(new DsaEncoder(), digest);
        signer.init(false, key);
        return signer;
    }
}
