/*
 * Turns a key's byte length into one of three object identifiers, chosen by bit length, and wraps
 * that identifier in an AlgorithmIdentifier2.
 */
package com.spire.pdf.packages;

public class AesKeys
{
    public static AlgorithmIdentifier2 createAlgorithmIdentifier(KeyParameter param)
    {
        ObjectIdentifier2  oid;
        // For example, a 24-byte key gives 192 bits and KEY_E. Any other length, including an
        // empty key, throws.
        int             length = param.getKey().length * 8;
        
        if (length == 128)
        {
            oid = StringConstants2.KEY_D;
        }
        else if (length == 192)
        {
            oid = StringConstants2.KEY_E;
        }
        else if (length == 256)
        {
            oid = StringConstants2.KEY_F;
        }
        else
        {
            throw new IllegalArgumentException(ErrorCatalog.decodeString(""));
        }    
        
        return new AlgorithmIdentifier2(oid);
    }
}
