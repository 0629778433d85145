package com.spire.pdf.packages;

import java.util.Vector;

public abstract class ErrorMessages8 {

    /**
     * The dimension of the code.
     */
    public int dimension;

    /**
     * Decodes a string whose characters are XOR-masked alternately with 0x0D and 0x36,
     * starting from the last character.
     */
    public static String decodeXorString(Object obfuscated)
    {
        String s = (String) obfuscated;
        char[] result = new char[s.length()];
        int len = s.length() - 1;
        while ( len >= 0 )
        {
            result[ len ] = (char) (s.charAt( len ) ^ 0x0D);
            if ( --len < 0 )
            {
                break;
            }
            result[ len ] = (char) (s.charAt( len ) ^ 0x36);
            len--;
        }
        return new String( result );
    }

    /**
     * The row maps, one for each entry of the source list.
     */
    public Vector rowMaps;
    public abstract void registerSource(ErrorMessages8 src);

    /**
     * The signature of the code.
     */
    public BitVector2 signature;

    /**
     * The list of source groups.
     */
    public Vector sources;

    /**
     * Returns the signature of the code.
     * 
     * @return Returns the signature of this code.
     */
    public final BitVector2 copySignature() {

        if (signature == null) {
            computeSignature();
        }

        return new BitVector2(signature);
    }

    /** The field's reduction polynomial (its signature), as a copy. */
    public final BitVector2 getModulus() {
        return copySignature();
    }

    public abstract void computeSignature();

    /**
     * Transform the <code>word</code> from the code of this the group
     * <code>source</code>. but the returned codeword belongs to the group
     * <code>source</code>.
     * 
     * @param word the codeword to transform (belongs to this group).
     * @param source the group that is transformed to.
     * @return the transformed codeword in the group <code>source</code>.
     */
    public final Codeword transformInto(Codeword word, ErrorMessages8 source) throws RuntimeException {

        Codeword result, copy;
        final BitVector2[] rowMap;
        final BitVector2 bv1;
        BitVector2 bv2;
        int i;

        if (source == this) {

            result = (Codeword) word.clone();

        } else {

            if (signature.equals(source.signature)) {

                result = (Codeword) word.clone();

            } else {

                if (dimension != source.dimension) {
                    throw new RuntimeException(ResourceStrings.decode(""));
                }

                i = sources.indexOf(source);
                if (i == -1) {
                    registerSource(source);
                    i = sources.indexOf(source);
                }

                rowMap = (BitVector2[]) rowMaps.elementAt(i);
                copy = (Codeword) word.clone();

                if (copy instanceof CodeLookup) {
                    ((CodeLookup) copy).reduce();
                }

                bv1 = new BitVector2(dimension, copy.getValue());
                bv1.truncate(dimension);
                bv2 = new BitVector2(dimension);

                i = 0;
                while (i < dimension) {
                    if (bv1.dotProduct(rowMap[i])) {
                        bv2.setBit(dimension - 1 - i);
                    }
                    i++;
                }

                if (source instanceof BinaryCode) {
                    result = new FiniteFieldElement((BinaryCode) source, bv2);
                } else if (source instanceof ExtendedCode) {
                    result = new CodeLookup((ExtendedCode) source, bv2.getValue());
                    ((CodeLookup) result).reduce();
                } else {
                    throw new RuntimeException(ErrorStrings.decode(""));
                }
            }
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object other) {

        boolean result = false;
        ErrorMessages8 g;

        if (other != null) {
            if (other instanceof ErrorMessages8) {
                g = (ErrorMessages8) other;
                if (g.dimension == dimension && this.signature.equals(g.signature)) {
                    result = true;
                }
            }
        }

        if (result == true) {

            if (this instanceof BinaryCode) {
                if (other instanceof BinaryCode) {
                    result = true;
                } else {
                    result = false;
                }
            }

            if (result && this instanceof ExtendedCode) {
                if (other instanceof ExtendedCode) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Retrieves the dimension of this code.
     * 
     * @return The dimension of this code.
     */
    public final int getDimension() {

        return dimension;
    }

    @Override
    public int hashCode() {

        return dimension + signature.hashCode();
    }

    public abstract Codeword createElement(BitVector2 bitVector);

    /**
     * Reduces a copy of the basis by Gauss-Jordan elimination and returns the
     * matrix obtained by applying the same row operations to the identity.
     * 
     * @param basis The basis to reduce.
     * @return The identity matrix after the row operations of the reduction.
     */
    public final BitVector2[] reduceBasis(BitVector2[] basis) {

        BitVector2[] result, help;
        BitVector2 tmp;
        int first, i, j, k;

        help = new BitVector2[basis.length];
        result = new BitVector2[basis.length];

        i = 0;
        j = 0;
        while (j < dimension) {
            try {
                help[i] = new BitVector2(basis[i]);
                result[i] = new BitVector2(dimension);
                result[i].setBit(dimension - 1 - i);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            i++;
            j = i;
        }

        for (i = 0; i < dimension - 1; i++) {
            first = i;

            for (j = i; j < dimension; j++, first++) if (help[first].testBit(dimension - 1 - i)) {
                break;
            }

            if (first < dimension) {
                if (i != first) {
                    tmp = help[i];
                    help[i] = help[first];
                    help[first] = tmp;

                    tmp = result[i];
                    result[i] = result[first];
                    result[first] = tmp;
                }

                for (k = i + 1; k < dimension; k++) if (help[k].testBit(dimension - 1 - i)) {
                    help[k].addToThis(help[i]);
                    result[k].addToThis(result[i]);
                }
            } else {
                throw new RuntimeException(ErrorStrings.decode(""));
            }
        }

        for (i = dimension - 1; i > 0; i--)
            for (k = i - 1; k >= 0; k--) if (help[k].testBit(dimension - 1 - i)) {
                help[k].addToThis(help[i]);
                result[k].addToThis(result[i]);
            }

        return result;
    }

    /** The message for a key; messages are kept as their keys, so the key is handed back. */
    public static String translate(String message) {
        return message;
    }

    /** The message with its {0} placeholder filled by the number. */
    public static String formatIntArg(String message, int value) {
        return StringUtils2.format(message, Integer.valueOf(value));
    }

    /** The message with its {0} placeholder filled by the value. */
    public static String formatOneArg(String message, Object value) {
        return StringUtils2.format(message, value);
    }
}
