/*
 * Builds password-based secret keys from PBEKeySpec input. engineGenerateSecret checks the salt,
 * iteration count, key length and password. It then picks a PRF code, taken from the spec's PRF
 * for a PrfKeySpec and otherwise 1. It derives the key with PbeKeyDerivation using the digest type
 * fixed at construction. The result is a KeyMaterialPbe holding the spec, the codes and the
 * derived parameters.
 */
package com.spire.pdf.packages;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

public class PbeKeyFactory extends BaseKeyFactory {
    /**
     * Digest code passed to every derivation and stored in each key this factory produces.
     */
    private int digestType;

    public PbeKeyFactory(String str, int i) {
        super(str, PdfNameTable2.DEFAULT_LABEL);
        this.digestType = i;
    }

    // Maps the PRF identifier of the key spec to the internal digest code
    private int algorithmCodeFor(ObjectIdentifier2 identifier) throws InvalidKeySpecException {
        int i;
        // SCHEME_A maps to 6 and SCHEME_B to 1; any other identifier is rejected with an
        // InvalidKeySpecException that names it.
        if (!identifier.equals(Gost3410Oids.SCHEME_A)) {
            if (identifier.equals(PdfNameTable2.SCHEME_B)) {
                i = 1;
            } else {
                throw new InvalidKeySpecException(new StringBuilder().insert(0, OffsetTable4.decode("")).append(identifier).toString());
            }
        } else {
            i = 6;
        }
        return i;
    }

    @Override
    public SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        KeyMaterialPbe keyMaterial;
        // Accepts only PBEKeySpec and its subclasses.
        if (!(keySpec instanceof PBEKeySpec)) {
            throw new InvalidKeySpecException(RandomUtil.decodeString(""));
        }
        PBEKeySpec pBEKeySpec = (PBEKeySpec) keySpec;
        // The checks run in the order salt, iteration count, key length, password, so the first
        // one that fails decides the error.
        if (pBEKeySpec.getSalt() == null) {
            throw new InvalidKeySpecException(RandomUtil.decodeString(""));
        } else if (pBEKeySpec.getIterationCount() <= 0) {
            throw new InvalidKeySpecException(new StringBuilder().insert(0, OffsetTable4.decode("")).append(pBEKeySpec.getIterationCount()).toString());
        } else if (pBEKeySpec.getKeyLength() <= 0) {
            throw new InvalidKeySpecException(new StringBuilder().insert(0, RandomUtil.decodeString("")).append(pBEKeySpec.getKeyLength()).toString());
        } else if (pBEKeySpec.getPassword().length == 0) {
            throw new IllegalArgumentException(OffsetTable4.decode(""));
        } else {
            CipherParameters2 deriveKey;
            // A PrfKeySpec takes its code from its own PRF; a plain PBEKeySpec uses code 1, the
            // same code SCHEME_B maps to.
            if (pBEKeySpec instanceof PrfKeySpec) {
                int algorithmCodeFor = algorithmCodeFor(((PrfKeySpec) pBEKeySpec).getPrf().getAlgorithm());
                int keyLength = pBEKeySpec.getKeyLength();
                deriveKey = PbeKeyDerivation.deriveKey(pBEKeySpec, this.digestType, algorithmCodeFor, keyLength);
                keyMaterial = new KeyMaterialPbe(this.algorithmName, this.keyType, this.digestType, algorithmCodeFor, keyLength, -1, pBEKeySpec, deriveKey);
            } else {
                int keyLength2 = pBEKeySpec.getKeyLength();
                deriveKey = PbeKeyDerivation.deriveKey(pBEKeySpec, this.digestType, 1, keyLength2);
                keyMaterial = new KeyMaterialPbe(this.algorithmName, this.keyType, this.digestType, 1, keyLength2, -1, pBEKeySpec, deriveKey);
            }
            return keyMaterial;
        }
    }
}
