package com.spire.pdf.packages;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

/**
 * A password-based secret key factory that turns a {@link PBEKeySpec} into a
 * {@link KeyMaterialPbe}.
 *
 * <p>When the spec carries a salt, the cipher parameters are derived at once
 * through {@link PbeKeyDerivation}; when it carries none, the
 * {@link KeyMaterialPbe} is created with {@code null} parameters.</p>
 *
 * <p>The {@code useVariant} flag selects
 * {@link PbeKeyDerivation#deriveKeyWithCount deriveKeyWithCount} when
 * {@code true} and {@link PbeKeyDerivation#deriveKey deriveKey} when
 * {@code false}.</p>
 *
 * @see PbeKeyDerivation
 * @see KeyMaterialPbe
 * @see BaseKeyFactory
 */
public class PbeKeyFactory2
        extends BaseKeyFactory
{
    private boolean useVariant;
    private int cost;
    private int blockSize;
    private int parallelism;
    private int keyLength;

    /**
     * Constructs a new {@code PbeKeyFactory2} for the given algorithm and
     * derivation parameters.
     *
     * @param algorithmName the algorithm name
     * @param oid           the algorithm identifier
     * @param useVariant    {@code true} to derive with
     *                      {@link PbeKeyDerivation#deriveKeyWithCount};
     *                      {@code false} to derive with
     *                      {@link PbeKeyDerivation#deriveKey}
     * @param cost          the first derivation parameter
     * @param blockSize     the second derivation parameter
     * @param parallelism   the third derivation parameter
     * @param keyLength     the fourth derivation parameter, used only by the
     *                      variant derivation
     */
    public PbeKeyFactory2(String algorithmName, ObjectIdentifier2 oid, boolean useVariant, int cost, int blockSize, int parallelism, int keyLength)
    {
        super(algorithmName, oid);

        this.useVariant = useVariant;
        this.cost = cost;
        this.blockSize = blockSize;
        this.parallelism = parallelism;
        this.keyLength = keyLength;
    }

    /**
     * Generates a {@link SecretKey} from the provided {@link KeySpec}.
     *
     * <p>When a {@link PBEKeySpec} with a non-{@code null} salt is supplied,
     * the cipher parameters are derived immediately and wrapped in a
     * {@link KeyMaterialPbe} along with all settings; the derived key bytes are
     * given odd DES parity ({@link KeyParityUtil#adjustParity}).</p>
     *
     * <p>When the {@link PBEKeySpec} has a {@code null} salt, a
     * {@link KeyMaterialPbe} is created with {@code null} parameters.</p>
     *
     * @param keySpec the key specification; must be an instance of
     *                {@link PBEKeySpec}
     * @return a {@link SecretKey} holding the spec and the derived parameters,
     *         if any
     * @throws InvalidKeySpecException if the {@code keySpec} is not a
     *         {@link PBEKeySpec}
     */
    @Override
    public SecretKey engineGenerateSecret(KeySpec keySpec)
    throws InvalidKeySpecException
    {
        if (!(keySpec instanceof PBEKeySpec))
        {
            throw new InvalidKeySpecException(NamedEntries.decodeString(""));
        }

        PBEKeySpec pbeSpec = (PBEKeySpec)keySpec;
        if ((pbeSpec.getSalt() == null))
        {
            return new KeyMaterialPbe(algorithmName, keyType, cost, blockSize, parallelism, keyLength, pbeSpec, (CipherParameters2)null);
        }
        else
        {
            CipherParameters2 param;    
            if (useVariant)
            {
               param = PbeKeyDerivation.deriveKeyWithCount(pbeSpec, cost, blockSize, parallelism, keyLength);
            }
            else
            {
               param = PbeKeyDerivation.deriveKey(pbeSpec, cost, blockSize, parallelism);
            }
			
            if(param instanceof ParametersWithIV)
            {
                ParametersWithIV iv = (ParametersWithIV)param;
                EAa keyParam = (EAa)iv.getParameters();
                byte[] key = keyParam.XB();
                KeyParityUtil.adjustParity(key);
            } 
            else
            {
                EAa keyParam = (EAa)param;
                byte[] key = keyParam.XB();
                KeyParityUtil.adjustParity(key);
            }
            return new KeyMaterialPbe(algorithmName, keyType, cost, blockSize, parallelism, keyLength, pbeSpec, param);
        }
    }
}
