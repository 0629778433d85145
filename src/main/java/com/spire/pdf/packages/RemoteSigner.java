/*
 * Builds a signing request message from a signer's document, optional payload bytes, and the uri
 * and settings inherited from RemoteSettings. Both signBytes and sign funnel into signStream.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteSigner extends RemoteSettings
{
    public MessageText2 signBytes(PdfSigner signer, byte[] data) throws StreamException
    {
        return signStream(signer, new ByteArrayInputStream(data));
    }

    public MessageText2 sign(PdfSigner signer) throws StreamException {
        return signStream(signer, null);
    }

    public MessageText2 signStream(PdfSigner signer, InputStream cnes) throws StreamException
    {
        ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();

        // A null stream skips copying. A copy failure becomes a StreamException that carries the
        // IOException message and cause.
        if (cnes != null)
        {
            try
            {
                // 复制数据到缓冲流
                ResultVerifier.copy(cnes, bufferStream);
            } catch (IOException ex)
            {
                throw new StreamException(StringDecoder20.decodeString("") + ex.getMessage(), ex);
            }
        }

        ByteSequence bar2 = null;
        // An empty buffer, whether from a null stream or from zero bytes, leaves the payload null,
        // so both cases produce the same request.
        if (bufferStream.size() != 0)
        {
            byte[] data = bufferStream.toByteArray();
            bar2 = new ByteSequence(data);
        }

        VersionedSequence document = new VersionedSequence(signer.getDocument().getContentInfo());
        // A null uri leaves the string null instead of failing.
        AsciiString uriStr = uri == null ? null : new AsciiString(uri.toString());   
        CrlDistributionPoints crl = new CrlDistributionPoints(new ElementSequence(document));
        PdfEncryptionInfo ec = new PdfEncryptionInfo(uriStr, settings, bar2, crl);

        CertBlock pubKey = new CertBlock(PdfConstants2.VALUE_2, ec);
        return new MessageText2(pubKey);
    }
}
