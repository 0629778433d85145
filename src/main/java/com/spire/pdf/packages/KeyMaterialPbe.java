package com.spire.pdf.packages;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

/**
 * A secret key made from a password: the password-based scheme and digest it is derived with,
 * the key and IV sizes, the password, salt and iteration count it was given, and the parameters
 * already derived from them, if any. Its encoding is the derived key where there is one, else
 * the password's bytes as the scheme reads them.
 */
public class KeyMaterialPbe implements SecretKey, CipherParameters2 {
    private static final long serialVersionUID = 1L;

    private final String algorithm;
    private final ObjectIdentifier2 oid;
    private final int type;
    private final int digest;
    private final int keySize;
    private final int ivSize;
    private final transient PBEKeySpec pbeKeySpec;
    private final transient CipherParameters2 param;
    private boolean emptyPassword;

    public KeyMaterialPbe(String algorithm, ObjectIdentifier2 oid, int type, int digest, int keySize, int ivSize,
            PBEKeySpec pbeKeySpec, CipherParameters2 param) {
        this.algorithm = algorithm;
        this.oid = oid;
        this.type = type;
        this.digest = digest;
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.pbeKeySpec = pbeKeySpec;
        this.param = param;
    }

    @Override
    public String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public String getFormat() {
        return "RAW";
    }

    @Override
    public byte[] getEncoded() {
        if (this.param != null) {
            CipherParameters2 key = this.param instanceof ParametersWithIV
                    ? ((ParametersWithIV) this.param).getParameters() : this.param;
            return ((KeyParameter) key).getKey();
        }
        char[] password = this.pbeKeySpec.getPassword();
        if (this.type == 2) {
            return PbeEngine.passwordBytesRaw(password);
        }
        if (this.type == 4 || this.type == 5) {
            return PbeEngine.passwordBytesUnicode(password);
        }
        return PbeEngine.passwordBytesAscii(password);
    }

    /** The password-based scheme the key is derived with. */
    public int getType() {
        return this.type;
    }

    /** The digest the scheme derives the key with. */
    public int getDigestType() {
        return this.digest;
    }

    public int getKeyLength() {
        return this.keySize;
    }

    public int getIvLength() {
        return this.ivSize;
    }

    public int getIvSize() {
        return this.ivSize;
    }

    public ObjectIdentifier2 getAlgorithmIdentifier() {
        return this.oid;
    }

    public ObjectIdentifier2 getAlgorithmId() {
        return this.oid;
    }

    /** The parameters derived from the password, or null where they are still to be derived. */
    public CipherParameters2 getPbeParameters() {
        return this.param;
    }

    public CipherParameters2 getParameters() {
        return this.param;
    }

    public byte[] getSalt() {
        return this.pbeKeySpec.getSalt();
    }

    public int getIterationCount() {
        return this.pbeKeySpec.getIterationCount();
    }

    /**
     * Whether a derivation that failed with this key's password is tried again as with an empty
     * password (two zero bytes), as some PKCS #12 writers derived it.
     */
    public boolean isEmptyPassword() {
        return this.emptyPassword;
    }

    public void setEnabled(boolean emptyPassword) {
        this.emptyPassword = emptyPassword;
    }
}
