/*
 * Overrides dump to wrap the decrypted bytes in an in-memory stream, pass it to a ScanReader and
 * read one token. The password and key length go only to DumperBase.
 */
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
        ScanReader d = new ScanReader(new ByteArrayInputStream(decrypted), 77);
        d.readToken(MessageCatalog.decode(""), RandomNumberGenerator.eQ(""));
    }
}
