/*
 * Static helpers. splitResult applies the inverse of the record's permutation, multiplies by the
 * record's signature matrix, passes the product to TransformUtil.findErrorLocations, adds the
 * result back, re-permutes both vectors, and returns z_.suffix(n) with the permuted error vector.
 * combine multiplies bitVector on the left by cwd's data matrix and adds vector. decodeText XORs
 * characters from the end backwards, alternating masks 0x66 and 0x10.
 */
package com.spire.pdf.packages;

public final class ScalarUtil
{

    private ScalarUtil()
    {
    }

    public static BitVector[] splitResult(
            EncryptionRecord publicKeyParameters, BitVector vector)
    {
        int n = publicKeyParameters.getRevision();
        Permutation g = publicKeyParameters.getTrailer();
        CurveSpec H = publicKeyParameters.getHeader();
        FieldElement2 h = publicKeyParameters.getPayload();
        ByteBuffer4 t = publicKeyParameters.getSignature();
        FieldElement2[] support = publicKeyParameters.getSegments();
        BitVector z1;
        BitVector e;
        BitVector e_;
        BitVector z_;
        BitVector e1;

        z1 = (BitVector) vector.permute(g.inverse());
        e_ = (BitVector) t.rightMultiply(z1);

        e = TransformUtil.findErrorLocations(e_, H, h, support);

        z_ = ((BitVector) z1.add(e));

        // Both the corrected vector and the error vector are mapped back with g itself.
        z_ = (BitVector) z_.permute(g);

        e1 = ((BitVector) e.permute(g));

        return new BitVector[]{z_.suffix(n), e1};
    }

    public static BitVector combine(DataBlock cwd,
                                    BitVector bitVector, BitVector vector)
    {
        return (BitVector) cwd.getData().leftMultiply(bitVector).add(vector);
    }

    public static String decodeText(
            Object str)
    {
        String text = (String) str;
        char[] result = new char[text.length()];
        int index = result.length - 1;
        while (index >= 0)
        {
            char currentChar = text.charAt(index);
            // The last character always gets 0x66, the one before it 0x10, and so on.
            result[index--] = (char) (currentChar ^ 0x66);
            if (index < 0)
            {
                break;
            }

            currentChar = text.charAt(index);
            result[index--] = (char) (currentChar ^ 0x10);
        }
        return new String(result);
    }
}
