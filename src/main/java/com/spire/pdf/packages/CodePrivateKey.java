/*
 * Holds a private key made of two short matrices, a permutation, a vector, an int index array and
 * an array of ShortTensorKey components, and presents them through the Java PrivateKey interface.
 * A key can be built from a KeyParamsA, from a PackedKeySpec or from the raw arrays. The first two
 * paths delegate to the array constructor, which stores the references it is given. equals and
 * hashCode cover all six fields, and getEncoded serializes them through PrivateKeyStructure inside
 * a PrivateKeyInfo2. A static xorDecode helper sits alongside.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public class CodePrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;
    private short[][] sMatrix;
    private short[] permutation;
    private short[][] tMatrix;
    private short[] vector;
    private int[] indices;
    private ShortTensorKey[] components;

    public CodePrivateKey(KeyParamsA params) {
        this(params.getSMatrix(), params.getPermutation(), params.getTMatrix(), params.getVector(),
                params.getIndices(), params.getComponents());
    }

    /**
     * Maps the spec's fields by position: primary tables become sMatrix, primary index the
     * permutation, secondary tables tMatrix, secondary index the vector, sizes the indices and
     * parameters the components.
     */
    public CodePrivateKey(PackedKeySpec keySpec) {
        this(keySpec.getPrimaryTables(), keySpec.getPrimaryIndex(), keySpec.getSecondaryTables(), keySpec.getSecondaryIndex(),
                keySpec.getSizes(), keySpec.getParameters());
    }

    public CodePrivateKey(short[][] sMatrix, short[] permutation,
                          short[][] tMatrix, short[] vector, int[] indices, ShortTensorKey[] components) {

        this.sMatrix = sMatrix;
        this.permutation = permutation;
        this.tMatrix = tMatrix;
        this.vector = vector;
        this.indices = indices;
        this.components = components;
    }

    /**
     * Walks the string from its end in pairs, XORing the later char of each pair with 56 and the
     * one before it with 123, so the key depends on distance from the end. For length 3, index 2
     * uses 56, index 1 uses 123 and index 0 uses 56. Throws ClassCastException if s is not a
     * String.
     */
    public static String xorDecode(Object s) {
        String string = (String)s;
        int k1 = 123;
        int k2 = 56;
        char[] arr = new char[string.length()];

        for (int i = string.length() - 1; i >= 0; i -= 2) {
            arr[i] = (char) (string.charAt(i) ^ k2);
            if ((i - 1) >= 0) {
                arr[i-1] = (char) (string.charAt(i-1) ^ k1);
            }
            else {
                break;
            }
        }

        return new String(arr);
    }

    public short[][] getTMatrix() {
        return tMatrix;
    }

    public short[] getVector() {
        return vector;
    }

    public short[] getPermutation() {
        return permutation;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        boolean ret = false;
        if (obj != null && obj instanceof CodePrivateKey) {
            CodePrivateKey xdh = (CodePrivateKey) obj;
            ret = ArrayUtils2.equals2d(sMatrix, xdh.getSMatrix());
            if (ret) {
                ret = ArrayUtils2.equals2d(tMatrix, xdh.getTMatrix());
            }

            if (ret) {
                ret = ArrayUtils2.arrayEquals(permutation, xdh.getPermutation());
            }

            if (ret) {
                ret = ArrayUtils2.arrayEquals(vector, xdh.getVector());
            }

            if (ret) {
                ret = Arrays.equals(indices, xdh.getIndices());
            }

            // The components are checked even after an array mismatch. True needs both this result
            // and ret, and a null or non-CodePrivateKey argument gives false because ret stays
            // false.
            result = components.length == xdh.getComponents().length;
            if (result) {
                for (int i = components.length - 1; i >= 0; i--) {
                    ShortTensorKey o1 = components[i];
                    ShortTensorKey o2 = xdh.getComponents()[i];
                    result &= o1.equals(o2);
                }
            }
        }

        return result && ret;
    }

    @Override
    public final String getAlgorithm() {
        return Item2.decodeString("");
    }

    @Override
    public byte[] getEncoded() {
        // On IOException the stack trace is printed and null is returned, so callers must handle a
        // null encoding.
        PrivateKeyStructure pKey = new PrivateKeyStructure(sMatrix, permutation, tMatrix, vector, indices, components);
        byte[] ret = null;
        try {
            AlgorithmIdentifier2 algId = new AlgorithmIdentifier2(StandardFonts.baseFont, NullParameters.INSTANCE);
            PrivateKeyInfo2 info = new PrivateKeyInfo2(algId, pKey);
            ret = info.getEncoded();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public String getFormat() {
        return BmpImage2.decodeString("");
    }

    @Override
    public int hashCode() {
        // Seeds with the component count, then folds in each array hash and each component, last
        // to first, with multiplier 37, using the same fields that equals compares.
        int ret = components.length;
        ret = (ret * 37) + ArrayUtils.deepHash(sMatrix);
        ret = (ret * 37) + ArrayUtils.hash(permutation);
        ret = (ret * 37) + ArrayUtils.deepHash(tMatrix);
        ret = (ret * 37) + ArrayUtils.hash(vector);
        ret = (ret * 37) + ArrayUtils.hash(indices);
        for (int i = components.length - 1; i >= 0; i--) {
            ShortTensorKey c = components[i];
            ret = ret * 37 + c.hashCode();
        }

        return ret;
    }

    public short[][] getSMatrix() {
        return sMatrix;
    }

    public int[] getIndices() {
        return indices;
    }

    public ShortTensorKey[] getComponents() {
        return components;
    }
}
