package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class EncryptingStreamWriter extends DumperBase
{
    public EncryptingStreamWriter(String password, int keyLength)
    {
        super(password, keyLength);
    }

    @Override
    public void dump(String streamLabel, byte[] decrypted)
            throws CodecException, IOException
    {
        StreamDecoder d = new StreamDecoder(new ByteArrayInputStream(decrypted), 77);
        d.process(MessageCatalog.decode(""), RandomNumberGenerator.eQ(""));
    }
}
