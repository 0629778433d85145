package com.spire.pdf.packages;

/**
 * The ASN.1 form of a McEliece (CCA2) private key, as the key's PKCS #8 encoding holds it:
 * <pre>
 * SEQUENCE {
 *   algorithm OBJECT IDENTIFIER,
 *   n INTEGER,                         -- the code length
 *   k INTEGER,                         -- the code dimension
 *   field OCTET STRING,                -- the finite field
 *   goppaPoly OCTET STRING,            -- the Goppa polynomial
 *   p OCTET STRING,                    -- the permutation
 *   h OCTET STRING,                    -- the canonical check matrix
 *   qInv SEQUENCE OF OCTET STRING }    -- the square root matrix
 * </pre>
 */
public class PrivateCodeKeyStructure extends Asn1Base {
    private final Asn1Encodable algorithm;
    private final int n;
    private final int k;
    private final byte[] field;
    private final byte[] goppaPoly;
    private final byte[] permutation;
    private final byte[] checkMatrix;
    private final byte[][] squareRootMatrix;

    public PrivateCodeKeyStructure(Asn1Encodable algorithm, int n, int k, CurveSpec field, FieldElement2 goppaPoly,
            Permutation permutation, ByteBuffer4 checkMatrix, FieldElement2[] squareRootMatrix) {
        this.algorithm = algorithm;
        this.n = n;
        this.k = k;
        this.field = field.toBytes();
        this.goppaPoly = goppaPoly.toBytes();
        this.permutation = permutation.toBytes();
        this.checkMatrix = checkMatrix.toBytes();
        this.squareRootMatrix = new byte[squareRootMatrix.length][];
        for (int i = 0; i < squareRootMatrix.length; i++) {
            this.squareRootMatrix[i] = squareRootMatrix[i].toBytes();
        }
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList v = new ObjectList();
        v.add(this.algorithm);
        v.add(new IntegerValue(this.n));
        v.add(new IntegerValue(this.k));
        v.add(new ByteStream2(this.field));
        v.add(new ByteStream2(this.goppaPoly));
        v.add(new ByteStream2(this.permutation));
        v.add(new ByteStream2(this.checkMatrix));
        ObjectList roots = new ObjectList();
        for (int i = 0; i < this.squareRootMatrix.length; i++) {
            roots.add(new ByteStream2(this.squareRootMatrix[i]));
        }
        v.add(new CachedSequence(roots));
        return new CachedSequence(v);
    }
}
