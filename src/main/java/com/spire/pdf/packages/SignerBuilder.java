package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Collects optional parameters and builds the result from them.
 * 
 */
public class SignerBuilder
{
    /**
     * Holds the collected parameters.
     */
    private PageSettingsBuilder builder = new PageSettingsBuilder();

    public static String decodeString(Object str)
    {
        String tempStr = (String)str;

        char[] charAraryfinal=new char[tempStr.length()];
        for(int a=tempStr.length()-1;a>=0;a--)
        {
            charAraryfinal[a]=(char)(tempStr.charAt(a)^0x31);
            if(a-1>=0)
            {
                a--;
                charAraryfinal[a]=(char)(tempStr.charAt(a)^0x33);
            }
            else
            {
                break;
            }
        }
        return new String(charAraryfinal);
    }


    /**
     * Returns a new instance built from the collected parameters.
     * 
     * @return a new instance.
     */
    public StringDecoderB2 build()
    {
        return new StringDecoderB2(new ReferencePair(builder.build()));
    }

    /**
     * Sets the key parameters; <code>null</code> is ignored.
     * 
     * @return this builder.
     */
    public SignerBuilder setKey(DistinguishedName key)
    {
        if (key != null)
        {
            builder.setMetadata(key);
        }

        return this;
    }

    /**
     * Sets the certificate parameters; <code>null</code> is ignored.
     * 
     * @return this builder.
     */
    public SignerBuilder setCertificate(DistinguishedName key)
    {
        if (key != null)
        {
            builder.setPageLabels(key);
        }

        return this;
    }

    /**
     * Sets the digest parameters; <code>null</code> is ignored.
     * 
     * @return this builder.
     */
    public SignerBuilder setDigest(AlgorithmPair2 digest)
    {
        if (digest != null)
        {
            builder.setNames(digest);
        }

        return this;
    }
    
    /**
     * Sets the serial number; <code>null</code> is ignored.
     * 
     * @return this builder.
     */
    public SignerBuilder setSerial(BigInteger serial)
    {
        if (serial != null)
        {
            builder.setFormFields(new IntegerValue(serial));
        }

        return this;
    }
}
