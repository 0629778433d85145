/*
 * Holds a DSA private key as the secret x plus the parameters p, q and g, and can encode it back
 * to DER. Because the parameter set is transient, Java serialization writes x by default, and
 * writeObject and readObject carry p, q and g by hand.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPrivateKeySpec;

/**
 * A DSA private key: the secret x and the domain parameters p, q and g.
 * It is read from a PKCS#8 key info, a key spec or another DSA key, and is
 * encoded as a PKCS#8 key info.
 */
public class DsaPrivateKeyImpl2 implements DSAPrivateKey {
    private static final long serialVersionUID = -4677259546958385734L;

    private BigInteger x;
    private transient DSAParams dsaSpec;

    public DsaPrivateKeyImpl2(PrivateKeyInfo2 info) throws IOException {
        // The algorithm identifier's parameters are read as p, q and g, and the private key octets
        // are read as one DER integer that holds x.
        DhParams params = DhParams.getInstance(info.getAlgorithmIdentifier().getParameters());
        IntegerValue derX = IntegerValue.getInstance(info.getPrivateKey());
        this.x = derX.getValue();
        this.dsaSpec = new DSAParameterSpec(params.getP(), params.getQ(), params.getG());
    }

    public DsaPrivateKeyImpl2(DSAPrivateKey key) {
        this.x = key.getX();
        // Keeps whatever params object the other key returns, without building a new spec.
        this.dsaSpec = key.getParams();
    }

    public DsaPrivateKeyImpl2(DSAPrivateKeySpec spec) {
        this.x = spec.getX();
        this.dsaSpec = new DSAParameterSpec(spec.getP(), spec.getQ(), spec.getG());
    }

    @Override
    public String getAlgorithm() {
        return "DSA";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        try {
            PrivateKeyInfo2 info = new PrivateKeyInfo2(
                    new AlgorithmIdentifier2(LookupTree.childH,
                            new DhParams(this.dsaSpec.getP(), this.dsaSpec.getQ(), this.dsaSpec.getG())),
                    new IntegerValue(this.x));
            return info.encode("DER");
        } catch (Exception e) {
            // Any failure while building or encoding the key info makes getEncoded return null
            // instead of throwing.
            return null;
        }
    }

    @Override
    public DSAParams getParams() {
        return this.dsaSpec;
    }

    @Override
    public BigInteger getX() {
        return this.x;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DSAPrivateKey)) {
            return false;
        }
        DSAPrivateKey other = (DSAPrivateKey) o;
        // Any DSAPrivateKey with the same x, g, p and q is equal, whatever its class; hashCode
        // XORs the same four hashes, so equal keys hash alike.
        return this.getX().equals(other.getX())
                && this.getParams().getG().equals(other.getParams().getG())
                && this.getParams().getP().equals(other.getParams().getP())
                && this.getParams().getQ().equals(other.getParams().getQ());
    }

    @Override
    public int hashCode() {
        return this.getX().hashCode() ^ this.getParams().getG().hashCode()
                ^ this.getParams().getP().hashCode() ^ this.getParams().getQ().hashCode();
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // These reads must stay in the order p, q, g that writeObject uses, or the parameters come
        // back swapped.
        this.dsaSpec = new DSAParameterSpec((BigInteger) in.readObject(), (BigInteger) in.readObject(),
                (BigInteger) in.readObject());
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.dsaSpec.getP());
        out.writeObject(this.dsaSpec.getQ());
        out.writeObject(this.dsaSpec.getG());
    }
}
