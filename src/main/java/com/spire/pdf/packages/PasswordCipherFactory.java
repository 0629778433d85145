/*
 * Builds decrypting stream filters from an algorithm identifier and a password. createStreamFilter
 * checks the algorithm name against three families, each with its own parameter layout. It then
 * derives a key from the password and the parameters parsed from the dictionary value, and
 * initialises a Cipher in decrypt mode. The cipher is wrapped in a CipherStreamFilter. Ciphers,
 * parameter objects and key factories all come from the engine that CipherHolder returns for
 * securityHandler.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PasswordCipherFactory implements StreamSource4 {

    public final CipherHolder securityHandler;

    /**
     * The array is stored as given. Every filter this factory creates derives its key from it.
     */
    public final char[] password;

	public PasswordCipherFactory( CipherHolder securityHandler, char[] password )
	{
			this.securityHandler = securityHandler;
			this.password = password;
	}

    @Override
    public StreamFilter createStreamFilter(NameValuePair2 dictionary)
            throws EncryptionException 
    {

			try
			{
					Cipher cipher;

					// This family reads nested parameters. The key-derivation part supplies the
					// salt and the iteration count, and the encryption part supplies the cipher
					// OID and its encoded parameters.
					if( CipherFactory3.isAesCipher( dictionary.copyName() ) )
					{
							final AlgorithmPair algParams = AlgorithmPair.getInstance( dictionary.getValue() );

							final SequenceHolder2 algId = algParams.getAlgorithm();
							final AlgorithmInfo algPar = algParams.getParameters();

							final Asn1Integer2 sequencedata = (Asn1Integer2)algId.getParameters();

							final int iterations = sequencedata.getIterationCount().intValue();
							final byte[] salt = sequencedata.getSalt();
							
							final String algOid = algPar.getAlgorithm().getName();
							// The key is derived from the password, salt and iteration count
							// together with the cipher's OID.
							final SecretKey key = CipherFactory3.deriveSecretKey(algOid, this.password, salt, iterations);

							cipher = CipherHolder.getEngine( PasswordCipherFactory.this.securityHandler ).createCipher( algOid );
							final AlgorithmParameters params = CipherHolder.getEngine( PasswordCipherFactory.this.securityHandler ).createAlgorithmParameters( algOid );
							// The cipher's own encoded parameters are loaded before init, so init
							// receives them along with the key.
							params.init( algPar.getPublicKey().toPrimitive().getEncoded() );
							cipher.init(Cipher.DECRYPT_MODE, key, params);
					}

					else if( CipherFactory3.isPasswordBased( dictionary.copyName() ) )
					{
							// In the password-based family, the blob bytes serve as the salt and
							// the version number as the iteration count. The algorithm name
							// selects both the key factory and the cipher.
							KeyBlob blob = KeyBlob.getInstance(dictionary.getValue());

							final PBEKeySpec keySpec = new PBEKeySpec( this.password );
							final SecretKeyFactory keyFact = CipherHolder.getEngine( this.securityHandler ).createSecretKeyFactory( dictionary.copyName().getName() );
							final PBEParameterSpec params = new PBEParameterSpec(blob.getBlob(), blob.getVersion().intValue());
							cipher = CipherHolder.getEngine( this.securityHandler ).createCipher(dictionary.copyName().getName());
							cipher.init(Cipher.DECRYPT_MODE, keyFact.generateSecret(keySpec), params);
					}

					else if( CipherFactory3.isOtherCipher( dictionary.copyName() ) )
					{
							// Follows the same steps as the branch above, but the key bytes act as
							// the salt and the counter value as the iteration count.
							EncodedKeyPair data = EncodedKeyPair.fromObject(dictionary.getValue());

							final PBEKeySpec keySpec = new PBEKeySpec( this.password );
							final SecretKeyFactory keyFact = CipherHolder.getEngine( this.securityHandler ).createSecretKeyFactory( dictionary.copyName().getName() );
							final PBEParameterSpec params = new PBEParameterSpec(data.getKeyBytes(), data.getCounterValue().intValue());
							cipher = CipherHolder.getEngine( this.securityHandler ).createCipher(dictionary.copyName().getName());
							cipher.init(Cipher.DECRYPT_MODE, keyFact.generateSecret(keySpec), params);
					}

					else
					{
							// Any other algorithm name is rejected, with the name appended to the
							// message.
							throw new ChainedIOException( ErrorMessage.decodeText("") + dictionary.copyName() );
					}

					return new CipherStreamFilter(this, dictionary, cipher);
			}

			catch (IOException e)
			{
					// Parse failures and crypto failures both come out as EncryptionException,
					// which carries the algorithm name, the cause's message and the cause itself.
					throw new EncryptionException( dictionary.copyName() + StringCipherC.decodeString("") + e.getMessage(), e);
			}
			catch (GeneralSecurityException e)
			{
					throw new EncryptionException( dictionary.copyName() + ErrorMessage.decodeText("") + e.getMessage(), e);
			}
	}



}
