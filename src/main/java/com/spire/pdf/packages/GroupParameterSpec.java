/*
 * Carries a prime and a generator as a java.security AlgorithmParameterSpec; the getters return
 * the values passed to the constructor. decodeString is a static helper that uses neither field.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

public class GroupParameterSpec
    implements AlgorithmParameterSpec
{
    private BigInteger   prime;

    private BigInteger  generator;


    public GroupParameterSpec(BigInteger prime0, BigInteger generator0)
    {
        prime = prime0;
        generator = generator0;
    }

    // XORs characters from the end, alternating between 0x63 and 8
    public static String decodeString(Object obj)
    {
        String s = (String)obj;
        int length = s.length();
        char[] chars = new char[length];
        // For three characters, index 2 takes key 0x63, index 1 key 8 and index 0 key 0x63 again;
        // an odd length always ends on 0x63 at index 0.
        int i = length - 1;
        while(i >= 0)
        {
            char c = s.charAt(i);
            int j = i - 1;
            chars[i] = (char)(c ^ 0x63);
            if(j < 0)
                break;
            i = j - 1;
            chars[j] = (char)(s.charAt(j) ^ 8);
        }
        return new String(chars);
    }
    
    public BigInteger getPrime()
    {
        return prime;
    }

    public BigInteger getGenerator()
    {
        return generator;
    }
}
