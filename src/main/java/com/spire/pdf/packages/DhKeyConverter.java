/*
 * Converts JDK Diffie-Hellman keys into the library's own key types. It copies the key value and
 * the P, G and L parameters into a Key2 whose third argument is null. Any other key type is
 * rejected with InvalidKeyException.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public class DhKeyConverter
{
    public static AsymmetricKey convertPrivateKey(PrivateKey key) throws InvalidKeyException
    {
        if (!(key instanceof DHPrivateKey))
        {
            throw new InvalidKeyException(MessageDecoder.decodeString(""));
        }
        else
        {
            DHPrivateKey dhKey = (DHPrivateKey)key;
        
            // The private value X becomes a DhKeyStructure with the same parameter layout that the
            // public-key path builds around Y.
            return new DhKeyStructure(dhKey.getX(), new Key2(dhKey.getParams().getP(), dhKey.getParams().getG(), null, dhKey.getParams().getL()));
        }
    }

    public static AsymmetricKey convertPublicKey(PublicKey key) throws InvalidKeyException
    {
        if (!(key instanceof DHPublicKey))
        {
            throw new InvalidKeyException(ContextHolder2.decode(""));
        }
        else
        {
            DHPublicKey dhKey = (DHPublicKey)key;
        
            return new BigIntegerKey(dhKey.getY(), new Key2(dhKey.getParams().getP(), dhKey.getParams().getG(), null, dhKey.getParams().getL()));
        }
    }
	
	// Walks the string from the end, XOR-ing characters alternately with 0x5d and 0x52.
	public static String decodeString(Object strObj){
		
        String srcStr = (String) strObj;
        char[] chars = new char[srcStr.length()];

        int i = chars.length - 1;
        while (i >= 0){
            int k = i - 1;
            chars[i] = (char)(srcStr.charAt(i) ^ 0x5d);
            // For an odd length the loop ends here after writing index 0 with 0x5d; for example,
            // length 3 writes indexes 2 and 0 with 0x5d and index 1 with 0x52.
            if (k < 0) break;
            i = k - 1;
            chars[k] = (char)(srcStr.charAt(k) ^ 0x52);
        }
        return new String(chars);
    }
}
