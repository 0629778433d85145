/*
 * Derives a cipher key for an encrypted stream from a FieldItem that supplies the algorithm
 * identifier and the key octets. process casts the context to CryptoHandler, looks up the required
 * key length in keyLengths by the algorithm's identifier, derives a key with encryptBlock, and
 * passes that key with the FieldItem's key octets to createCipherKey. The static tables map the
 * AES identifiers to key and IV sizes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CryptFilter extends CryptFilterBase
{
    /**
     * Keyed by AES identifier, with values built by GeneralNameTypes.keyBits from 128, 192 or 256
     * bits; process reads it by the algorithm's name.
     */
    public static Map keyLengths;
    /**
     * Keyed by AES identifier; AES_192_ALT maps to keyBits(8) and the other three map to
     * keyBits(16).
     */
    public static Map ivLengths;
    private FieldItem source;
    
    public CryptFilter(final FieldItem source, final NameValuePair2 streamId, final StreamSource stream, final ContentAnalyser analyser) {
        super(source.getStream(), streamId, stream, analyser);
        this.source = source;
        operandStack = new OperandStack();
    }
    
    /**
     * Returns the ASN.1 encoding of the algorithm identifier's parameters, or null when the
     * identifier or its parameters are absent; any encoding failure is rethrown as a
     * RuntimeException.
     */
    public byte[] getAlgorithmParameters() {
        try {
            if (source.getAlgorithmId() != null) {
                final Asn1Encodable params = source.getAlgorithmId().getValue();
                if (params != null) {
                    return params.toASN1Primitive().getEncoded();
                }
            }
            return null;
        }
        catch (Exception e) {
            throw new RuntimeException(CryptMessages.decodeString("") + e);
        }
    }
    
    @Override
    public StreamSource2 process(final CryptoContext crypto) throws StreamException, IOException {
        final CryptoHandler cryptoHandler = (CryptoHandler)crypto;
        // The algorithm identifier here comes from unwrapping the FieldItem's stream twice, not
        // from getAlgorithmId.
        final NameValuePair2 algorithmID = NameValuePair2.fromObject(NameValuePair2.fromObject(source.getStream()).getValue());
        // Converts the handler's character buffer to bytes, using the handler's key length, as the
        // input for key derivation.
        final byte[] tmp = CmsUtil.toBytes(cryptoHandler.getKeyLength(), cryptoHandler.getCharBuffer());
        // An identifier missing from keyLengths gives null, and unboxing that to int throws
        // NullPointerException.
        final int keyLength = (Integer)CryptFilter.keyLengths.get(algorithmID.copyName());
        final byte[] key = cryptoHandler.encryptBlock(tmp, getAlgorithmId(), keyLength);
        return cryptoHandler.createCipherKey(algorithmID, identifier, key, source.getKeyHolder().getOctets());
    }
    
    public NameValuePair2 getAlgorithmId() {
        return source.getAlgorithmId();
    }
    
    public String getAlgorithmName() {
        // Null when the FieldItem has no algorithm identifier.
        return (source.getAlgorithmId() != null) ? source.getAlgorithmId().copyName().getName() : null;
    }
    
    static {
        CryptFilter.keyLengths = new HashMap();
        CryptFilter.ivLengths = new HashMap();
        CryptFilter.ivLengths.put(AesOids.AES_192_ALT, GeneralNameTypes.keyBits(8));
        CryptFilter.ivLengths.put(AesOids.AES_128, GeneralNameTypes.keyBits(16));
        CryptFilter.ivLengths.put(AesOids.AES_192, GeneralNameTypes.keyBits(16));
        CryptFilter.ivLengths.put(AesOids.AES_256, GeneralNameTypes.keyBits(16));
        CryptFilter.keyLengths.put(AesOids.AES_192_ALT, GeneralNameTypes.keyBits(192));
        CryptFilter.keyLengths.put(AesOids.AES_128, GeneralNameTypes.keyBits(128));
        CryptFilter.keyLengths.put(AesOids.AES_192, GeneralNameTypes.keyBits(192));
        CryptFilter.keyLengths.put(AesOids.AES_256, GeneralNameTypes.keyBits(256));
    }
}
