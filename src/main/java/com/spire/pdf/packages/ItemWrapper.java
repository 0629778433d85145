package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.X509EncodedKeySpec;

/**
 * A token's value together with its runtime type; and, made from a finder of digest algorithms,
 * the maker of signature verifier providers for a signer's certificate or public key.
 */
public class ItemWrapper<T> extends Content {
    private RuntimeType2 type;
    private T value;
    private ImageFactory digestFinder;

    /** The maker of verifier providers, with the finder of the digests that go with signatures. */
    public ItemWrapper(ImageFactory digestFinder) {
        super(Token3.getDefault());
        this.digestFinder = digestFinder;
    }

    /** The verifier provider for the public key of the certificate the holder holds. */
    public DocumentFactory wrapCertificate(CertificateWrapper4 certificate) {
        try {
            return new DocumentFactoryBuilder().buildFromReference(certificate);
        } catch (CertificateException e) {
            throw new EncryptionException("cannot read the certificate: " + e.getMessage(), e);
        }
    }

    /** The verifier provider for the public key: an RSA, DSA or EC key's parameters. */
    public DocumentFactory wrapKey(AsymmetricKey key) {
        String algorithm = key instanceof BigIntObject ? "RSA" : key instanceof DsaPublicKeyParams ? "DSA" : "EC";
        try {
            byte[] encoded = ObjectWrapper.wrapObject(key).getEncoded();
            PublicKey publicKey = KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(encoded));
            return new DocumentFactoryBuilder().buildFromKey(publicKey);
        } catch (java.io.IOException | GeneralSecurityException e) {
            throw new EncryptionException("cannot read the public key: " + e.getMessage(), e);
        }
    }

    public ItemWrapper(Token3 token, T value) {
        super(token);
        this.type = TypeUtil.forClass(value.getClass());
        this.value = value;
    }

    @Override
    public String toText() {
        BaseConverter<T> handler = ServiceLocator.getHandler(this.type);
        return handler != null ? handler.format(getValue()) : this.getValue().toString();
    }

    public T getValue() {
        return this.value;
    }

    /** The same as {@link #getValue()}, as the object factory's callers resolve it. */
    public T resolve() {
        return getValue();
    }

    public RuntimeType2 getType() {
        return this.type;
    }

}
