/*
 * Unwraps a wrapped secret key with a private key. unwrap gets a cipher for the wrapping algorithm
 * from the cipher factory, passing the OID-to-name map that putAlgorithm fills. It tries
 * UNWRAP_MODE, with algorithm parameters when the factory supplies them. If that attempt throws
 * one of the caught exceptions, it falls back to DECRYPT_MODE and wraps the decrypted bytes in a
 * SecretKeySpec named after the target algorithm. The setters return this for chaining and replace
 * the factory, so they affect only later unwrap calls.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class PrivateKeyUnwrapper extends KeyUnwrapperBase{

	private CipherHolder cipherFactory = new CipherHolder(new DefaultCipherProvider());
    
    /**
     * Raw map from ObjectIdentifier to algorithm name, read by getCipher on each unwrap.
     */
    private Map algorithmNames = new HashMap();
    
    private PrivateKey privateKey;


    
    public PrivateKeyUnwrapper setProviderName(String providerName)
    {
        // Only the cipher factory is replaced; names added with putAlgorithm are kept.
        this.cipherFactory = new CipherHolder(new NamedProviderEngine(providerName));

        return this;
    }


    /**
     * Base constructor.
     *
     * @param encAlgId algorithm and parameters used to wrap the key to be unwrapped.
     */
    public PrivateKeyUnwrapper(AlgorithmIdentifier2 encAlgId, PrivateKey privateKey) {
        super(encAlgId);

        this.privateKey = privateKey;
    }


	    @Override
	    public KeyParams2 unwrap(AlgorithmIdentifier2 algorithmId, byte[] encoding)
	        throws KeyUnwrapException
	    {
	        Key key = null;
	        try {
	            Cipher cipher = cipherFactory.getCipher(this.getEncryptionAlgorithm().copyName(), algorithmNames);
	            AlgorithmParameters algParams = this.cipherFactory.getAlgorithmParameters(this.getEncryptionAlgorithm());

	            try
	            {
	                if (algParams != null)
	                {
	                    cipher.init(Cipher.UNWRAP_MODE, privateKey, algParams);
	                }
	                else
	                {
	                    cipher.init(Cipher.UNWRAP_MODE, privateKey);
	                }

	                key = cipher.unwrap(encoding, cipherFactory.getKeyType(algorithmId.copyName()), Cipher.SECRET_KEY);
	            }
	            catch (GeneralSecurityException | IllegalStateException | UnsupportedOperationException | ProviderException e ) {
	                // Try falling back.
	            }

	            // key is null here when the unwrap attempt threw. The fallback then initializes
	            // without the algorithm parameters and decrypts the bytes directly.
	            if (key == null)
	            {
	                cipher.init(Cipher.DECRYPT_MODE, privateKey);

	                key = new SecretKeySpec(cipher.doFinal(encoding), algorithmId.copyName().getName());
	            }

	            return new KeyParams2(algorithmId, key);
	        }
	        catch (InvalidKeyException e)
	        {
	            // Exceptions from the unwrap attempt were swallowed above, so these handlers
	            // report failures from the fallback or from the earlier lookups. Each adds the
	            // underlying message and keeps the exception as the cause.
	            throw new KeyUnwrapException(KeyA.decode("") + e.getMessage(), e);
	        }
	        catch (IllegalBlockSizeException e)
	        {
	            throw new KeyUnwrapException(ErrorLiteral.decode("") + e.getMessage(), e);
	        }
	        catch (BadPaddingException e)
	        {
	            throw new KeyUnwrapException(KeyA.decode("") + e.getMessage(), e);
	        }
	    }

    public PrivateKeyUnwrapper putAlgorithm(ObjectIdentifier oid, String name)
    {
        algorithmNames.put(oid, name);

        return this;
    }

    public PrivateKeyUnwrapper setProvider(Provider jsseProvider)
    {
        this.cipherFactory = new CipherHolder(new ProviderEngine(jsseProvider));

        return this;
    }

}
