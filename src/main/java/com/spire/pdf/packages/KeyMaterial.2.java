package com.spire.pdf.packages;

public abstract class KeyMaterial
{
    public byte[]  keyBytes;
    public byte[]  ivBytes;
    public int rounds;

    public static byte[] toBytes(char[] input)
    {
        int cnt = 0;

        byte[] output;
        if (input != null)
        {
            cnt = 0;
            output = new byte[input.length];
            while (cnt != output.length)
            {
                output[cnt] = (byte)input[cnt++];
            }
        }
        else
        {
            output = new byte[0];
        }

        return output;
    }

    public static byte[] toUnicodeBytes(char[] input)
    {
        int cnt = 0;

        byte[] output;
        if (input != null && input.length > 0)
        {
            cnt = 0;
            output = new byte[(input.length + 1) * 2];
            while (cnt != input.length)
            {
                output[cnt * 2] = (byte)(input[cnt] >>> 8);
                output[cnt * 2 + 1] = (byte)input[cnt++];
            }
        }
        else
        {
            output = new byte[0];
        }

        return output;
    }

    public static byte[] toUtf8Bytes(char[] input)
    {
        byte[] bytes;

        if (input != null)
        {
            bytes = BytesCodec.encodeUtf8(input);
        }
        else
        {
            bytes = new byte[0];
        }

        return bytes;
    }

    public byte[] getKeyBytes()
    {
        return keyBytes;
    }

    public abstract CipherParameters2 createParameters(int keySize, int ivSize);

    public abstract CipherParameters2 createOffsetParameters(int keySize);

    public void setup(byte[] keyBytes, byte[] ivBytes, int rounds)
    {
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
        this.rounds = rounds;
    }

    public byte[] getIvBytes()
    {
        return ivBytes;
    }

    public int getRounds()
    {
        return rounds;
    }

    public abstract CipherParameters2 createIndexedParameters(int keySize);
}
