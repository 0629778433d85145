/*
 * Wraps an AlgorithmBytesSeq so that equality and hashing follow the wrapped key. It also carries
 * a character XOR helper and two decoders that return their input unchanged.
 */
package com.spire.pdf.packages;

public class KeyWrapper {
    private final AlgorithmBytesSeq key;

    public KeyWrapper(AlgorithmBytesSeq key)
    {
        this.key = key;
    }


    public static String xorReverseString(Object input) {
        String str = (String) input;
        int length = str.length();
        char[] chars = new char[length];
        // Walks backward from the last character, alternating XOR values: the last character and
        // every second one before it use 113, the others use 19, so the output has the input's
        // length.
        int i = length - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            int j = i - 1;
            chars[i] = (char) (str.charAt(i) ^ 113);
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (str.charAt(j) ^ 19);
        }

        return new String(chars);
    }


    public AlgorithmBytesSeq getKey()
    {
        return key;
    }


    @Override
    public boolean equals(Object obj)
    {
        // A wrapper equals itself and any other KeyWrapper whose key is equal; hashCode uses the
        // same key, so equal wrappers hash alike.
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof KeyWrapper)
        {
            return key.equals(((KeyWrapper)obj).key);
        }
        else
        {
            return false;
        }
    }


    @Override
    public int hashCode()
    {
        return key.hashCode();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
