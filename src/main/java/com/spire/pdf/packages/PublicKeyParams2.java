/*
 * Public key made of a degree, two tables of short row vectors and a short permutation, built
 * directly or from MatrixKeySpec or TableData2. equals and hashCode both cover all four parts, so
 * equal keys hash alike. getEncoded wraps the parts in a PublicKeyStructure and DER-encodes it
 * with an algorithm identifier that has null parameters.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

public class PublicKeyParams2 implements PublicKey
{
    private static final long serialVersionUID = 1;
    private KeyParameters  parameters;
    private int degree;
    private short[][] rowVectors;
    private short[][] columnVectors;
    private short[] permutation;

    public PublicKeyParams2(
        int     degree,
        short[][] rowVectors,
        short[][] columnVectors,
        short[] permutation)
    {
        this.degree = degree;
        this.rowVectors = rowVectors;
        this.columnVectors = columnVectors;
        this.permutation = permutation;
    }

    public PublicKeyParams2(MatrixKeySpec params)
    {
        // Passes the spec's version as degree and its two row tables and vector as the row, column
        // and permutation parts, in that order.
        this(params.getVersion(), params.getRowsA(), params.getRowsB(), params.getVector());
    }

    public PublicKeyParams2(TableData2 keyData)
    {
        this(keyData.getDegree(), keyData.getTable(), keyData.getSecondaryTable(), keyData.getValues());
    }
    
    public static String decodeString(Object s) {
		String str = (String)s;
		int len  = str.length();
		char[] buffer = new char[len];
		// starting from the last character, XOR alternately with 22 and 12
		for (int i = len - 1; i >= 0; i--) {
			buffer[i] = (char)(str.charAt(i) ^ 22);
			i--;
			if(i < 0) break;
			buffer[i] = (char)(str.charAt(i) ^ 12);
		}
		return new String(buffer);
	}

    public int getDegree()
    {
        return degree;
    }

    public boolean equals(
        Object o)
    {
        if (o == null || !(o instanceof PublicKeyParams2))
        {
            return false;
        }

        PublicKeyParams2 other = (PublicKeyParams2)o;

        // Compares the arrays by content through ArrayUtils2 and reads the other key's parts
        // through its getters.
        return degree == other.getDegree()
                && ArrayUtils2.equals2d(rowVectors, other.getRowVectors())
                && ArrayUtils2.equals2d(columnVectors, other.getColumnVectors())
                && ArrayUtils2.arrayEquals(permutation, other.getPermutation());
    }

    public final String getAlgorithm()
    {
        return NameLabels.resolveMessage("");
    }

    public byte[] getEncoded()
    {
        PublicKeyStructure publicKey = new PublicKeyStructure(degree, rowVectors, columnVectors, permutation);
        AlgorithmIdentifier2 algId = new AlgorithmIdentifier2(StandardFonts.baseFont, NullParameters.INSTANCE);

        return DerEncoder.encode(algId, publicKey);
    }

    public String getFormat()
    {
        return ObjectList.decodeString("");
    }

    public int hashCode()
    {
        // Starting from degree, each part is folded in as hash * 37 + part hash, so the order of
        // the three arrays changes the result.
        int hash = degree;

        hash = hash * 37 + ArrayUtils.hashCode2d(rowVectors);
        hash = hash * 37 + ArrayUtils.hashCode2d(columnVectors);
        hash = hash * 37 + ArrayUtils.hashCode(permutation);

        return hash;
    }

    public short[] getPermutation()
    {
        return ArrayUtils.clone(permutation);
    }

    public short[][] getRowVectors()
    {
        // Hands back the stored array itself, unlike getColumnVectors, which builds a new outer
        // array.
        return rowVectors;
    }

    public short[][] getColumnVectors()
    {
        // Builds a fresh outer array of the same length and fills it row by row with
        // ArrayUtils.clone of each inner array.
        short[][] copy = new short[columnVectors.length][];

        for (int i = 0; i != copy.length; i++)
        {
            copy[i] = ArrayUtils.clone(columnVectors[i]);
        }

        return copy;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
