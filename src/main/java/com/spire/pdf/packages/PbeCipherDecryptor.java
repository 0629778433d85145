/*
 * Turns a password and an algorithm identifier into a cipher initialised for decryption, then
 * returns a CipherStreamFilter built around this object. createStreamFilter recognises two
 * identifiers: one matching PBE_ALGORITHM, whose parameters carry the salt and iteration count
 * directly, and ENCRYPTION_PARAMS_ID, whose parameters hold a key-derivation algorithm plus a
 * separate encryption scheme. Key factories and ciphers come from the helper's factory. The
 * cipher, key and algorithm fields are assigned only inside createStreamFilter, so the static
 * accessors return null until it has succeeded.
 */
package com.spire.pdf.packages;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeCipherDecryptor implements StreamSource4
{
    private Cipher cipher;
    private SecretKey secretKey;
    private AlgorithmIdentifier2 algorithm;
    public final ConfigBuilder helper;
    public final char[] password;

    /**
     * The password array is stored by reference, so changes the caller makes to it before
     * createStreamFilter runs are seen when the key is derived.
     */
    public PbeCipherDecryptor(ConfigBuilder helper, char[] password)
    {
        this.helper = helper;
        this.password = password;
    }

    public static Cipher getCipher(PbeCipherDecryptor decryptor)
    { return decryptor.cipher; }

    public static AlgorithmIdentifier2 getAlgorithm(PbeCipherDecryptor decryptor)
    { return decryptor.algorithm; }

    @Override
    public StreamFilter createStreamFilter(NameValuePair2 algId) throws EncryptionException
    {
        ObjectIdentifier2 algorithmId = algId.copyName();

        try
        {
            if (algorithmId.matches(PdfNameTable2.PBE_ALGORITHM))
            {
                // getBlob supplies the salt and getVersion the iteration count for the
                // PBEParameterSpec built below.
                KeyBlob pbeParams = KeyBlob.getInstance(algId.getValue());

                PBEKeySpec keySpec = new PBEKeySpec(this.password);
                SecretKeyFactory keyFactory = ConfigBuilder.getFactory(this.helper).createSecretKeyFactory(algorithmId.getId());
                PBEParameterSpec parameterSpec = new PBEParameterSpec(pbeParams.getBlob(), pbeParams.getVersion().intValue());
                this.secretKey = keyFactory.generateSecret(keySpec);
                // Only keys of type KeyMaterialPbe receive the helper's enabled flag; other key
                // types are used unchanged.
                if (this.secretKey instanceof KeyMaterialPbe) {
                    ((KeyMaterialPbe)this.secretKey).setEnabled(ConfigBuilder.isEnabled(this.helper));
                }

                this.cipher = ConfigBuilder.getFactory(this.helper).createCipher(algorithmId.getId());
                // Mode 2 is Cipher.DECRYPT_MODE.
                this.cipher.init(2, this.secretKey, parameterSpec);
                this.algorithm = algId;
            } else if (algorithmId.equals(PdfNameTable2.ENCRYPTION_PARAMS_ID)) {
                AlgorithmPair algorithmPair = AlgorithmPair.getInstance(algId.getValue());
                Asn1Integer2 keyDerivationParams = Asn1Integer2.getInstance(algorithmPair.getAlgorithm().getParameters());
                AlgorithmIdentifier2 encryptionScheme = AlgorithmIdentifier2.fromObject(algorithmPair.getParameters());
                SecretKeyFactory keyFactory = ConfigBuilder.getFactory(this.helper).createSecretKeyFactory(algorithmPair.getAlgorithm().getAlgorithm().getId());
                // With the default PRF a plain PBEKeySpec suffices; otherwise SizedPbeKeySpec also
                // carries the PRF. Both request the key length the handler reports for the
                // encryption scheme.
                if (keyDerivationParams.isDefaultPrf()) {
                    this.secretKey = keyFactory.generateSecret(new PBEKeySpec(this.password, keyDerivationParams.getSalt(), keyDerivationParams.getIterationCount().intValue(), ConfigBuilder.getHandler(this.helper).getKeySize(encryptionScheme)));
                } else {
                    this.secretKey = keyFactory.generateSecret(new SizedPbeKeySpec(this.password, keyDerivationParams.getSalt(), keyDerivationParams.getIterationCount().intValue(), ConfigBuilder.getHandler(this.helper).getKeySize(encryptionScheme), keyDerivationParams.getPrf()));
                }

                this.cipher = ConfigBuilder.getFactory(this.helper).createCipher(algorithmPair.getParameters().getAlgorithm().getId());
                // Unlike the first branch, the stored algorithm is the inner encryption scheme
                // rather than the identifier passed in.
                this.algorithm = AlgorithmIdentifier2.fromObject(algorithmPair.getParameters());
                Asn1Encodable encryptionParams = algorithmPair.getParameters().getPublicKey();
                // Octet-string parameters are used directly as the IV; any other form is read as
                // an AlgorithmIdentity whose parameters and key bytes feed CipherKeyParams.
                if (encryptionParams instanceof Asn1Octets) {
                    Asn1Octets iv = Asn1Octets.getInstance(encryptionParams);
                    this.cipher.init(2, this.secretKey, new IvParameterSpec(iv.getOctets()));
                } else {
                    AlgorithmIdentity cipherParams = AlgorithmIdentity.getInstance(encryptionParams);
                    this.cipher.init(2, this.secretKey, new CipherKeyParams(cipherParams.getParameters(), cipherParams.getKeyBytes()));
                }
            }
        } catch (Exception e) {
            // Any failure during key derivation or cipher setup is rethrown as EncryptionException
            // with the cause attached and its message appended.
            throw new EncryptionException(new StringBuilder().insert(0, ElGamalProviderNames.decryptString("")).append(e.getMessage()).toString(), e);
        }
        return new CipherStreamFilter(this);
    }
}
