/*
 * Handles a signed key-exchange step. It checks requested codes, picks curve parameters from the
 * operand codes, generates a key pair, writes the parameters and the public point, and signs a
 * digest of the context's raw and extra data with the stored SigningCredentials.
 * readServerKeyExchange reads the parameters and the point, passes them into a Signer, and throws
 * when the signature does not verify. processServerCredentials must run before
 * generateServerKeyExchange so that securityHandler is set.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class SecureContentStream extends AbstractFilter
{
    /**
     * Set only by processServerCredentials; generateServerKeyExchange uses it to get the signer
     * and to sign.
     */
    public SigningCredentials securityHandler = null;

    public SecureContentStream(int cipherType, Vector fontMatrix, int[] signature, short[] subtype, short[] ascent)
    {
        super(cipherType, fontMatrix, signature, subtype, ascent);
    }

    /**
     * Feeds rawData and then extraData into the new signer before any message bytes, the same
     * order in which generateServerKeyExchange fills its digest; both arrays must be non-null.
     */
    public Signer newCipherStream(SignerFactory bufferCipher, ImageCodec input, EntryData2 entryData)
    {
        Signer cipher = bufferCipher.createSigner(input, cipherType);
        cipher.updateBytes(entryData.rawData, 0, entryData.rawData.length);
        cipher.updateBytes(entryData.extraData, 0, entryData.extraData.length);
        return cipher;
    }

    @Override
    public void setCertificateRequest(CertificateRequest imageData) throws IOException
    {
        // Only codes 1, 2 and 64 are accepted. The first other code throws ParseException3 47, and
        // an empty list passes.
        short[] filterCodes = imageData.getCodes();

        for (int index = 0; index < filterCodes.length; index++)
        {
            switch (filterCodes[index])
            {
                case 1:
                case 2:
                case 64:
                    break;

                default:
                    throw new ParseException3((short) 47);
            }
        }
    }

    @Override
    public byte[] generateServerKeyExchange() throws IOException
    {
        // -1 means no named code was chosen, which later leads to explicit parameters being
        // written instead of a code.
        int defaultCode = -1;
        if (operandStack != null)
        {
            // The first code that is both valid and supported is taken; later entries are ignored.
            for(int index = 0; index < operandStack.length; index++)
            {
                int code = operandStack[index];
                if (CodeRanges.isValidCode(code) && (FilterSupport.isSupported(code)))
                {
                    defaultCode = code;
                    break;
                }
            }
        }
        else
        {
            // With no operand codes at all, code 23 is used.
            defaultCode = 23;
        }

        // When no named code can be used, 65281 in the list falls back to the parameters of 23 and
        // 65282 to those of 10. Otherwise the result is null and the call fails with
        // ParseException3 80.
        CurveParams fontMatrix = (defaultCode >= 0)
                                 ? FilterSupport.getParams(defaultCode)
                                 : ArrayUtil.contains(operandStack, 65281)
                                 ? FilterSupport.getParams(23)
                                 : ArrayUtil.contains(operandStack, 65282)
                                 ? FilterSupport.getParams(10)
                                 : null;

        if (fontMatrix == null)
        {
            throw new ParseException3((short) 80);
        }

        NodePair2 stm = FilterSupport.createKeyPair(context.getRandom(), fontMatrix);
        // The private half is kept in nestingDepth; the public point is written below.
        nestingDepth = (DsaPrivateKey2)stm.getSecond();
        OutputBuffer outStream = new OutputBuffer();
        // A chosen code is written as the code alone; in the fallback case the full parameters are
        // written.
        if (defaultCode < 0)
        {
            FilterSupport.writeParams(operandCount, fontMatrix, outStream);
        }
        else
        {
            FilterSupport.writeCode(defaultCode, outStream);
        }
        KeyFactoryInput inputData = (KeyFactoryInput)stm.getFirst();
        FilterSupport.writeStream(operandCount, inputData.getPoint(), outStream);

        Digest3 digest;
        ImageCodec codec = null;
        // When the context is encrypted, the signer's hash algorithm picks the digest, and a
        // missing signer fails with 80. Otherwise a CombinedDigest is used and codec stays null.
        if (CryptoFactory.isEncrypted(context))
        {
            codec = securityHandler.getSigner();
            if (codec == null)
            {
                throw new ParseException3((short) 80);
            }
            digest = CryptoFactory.createDigest(codec.getHashAlgorithm());
        }
        else
        {
            digest = new CombinedDigest();
        }

        // The digest starts with rawData and then extraData, the same order newCipherStream uses
        // on the reading side.
        EntryData2 entryData = context.getContext();
        digest.updateBytes(entryData.rawData, 0, entryData.rawData.length);
        digest.updateBytes(entryData.extraData, 0, entryData.extraData.length);

        outStream.attachDigest(digest);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);

        // securityHandler must be non-null here, which processServerCredentials ensures.
        byte[] signatureData = securityHandler.sign(hash);

        // The signature follows the parameters and the public point, paired with the codec (null
        // without encryption).
        new ImageData4(codec, signatureData).writeTo(outStream);

        return outStream.toByteArray();
    }

    @Override
    public void processServerCredentials(PdfHandle crypt) throws IOException
    {
        // The certificate is accepted before the credentials are stored, so if acceptCertificate
        // throws, securityHandler stays unchanged.
        if (crypt instanceof SigningCredentials)
        {
            acceptCertificate(crypt.getCertificate());
            securityHandler = (SigningCredentials)crypt;
        }
        else
        {
            throw new ParseException3((short) 80);
        }
    }

    @Override
    public void setCredentials(PdfHandle nestingDepth) throws IOException
    {
        // Only the type is checked; nothing is stored.
        if (!(nestingDepth instanceof SigningCredentials))
        {
            throw new ParseException3((short) 80);
        }
    }

    @Override
    public void readServerKeyExchange(InputStream data) throws IOException
    {
        EntryData2 entryData = context.getContext();

        TrackingSink tracker = new TrackingSink();
        // Bytes read through trackedData also go to tracker, so the parameters and the point
        // vector are what the signature covers. The signature itself is read from data directly
        // and stays out.
        TeeInputStream2 trackedData = new TeeInputStream2(data, tracker);
        CurveParams fontMatrix = FilterSupport.readParams(operandStack, operandCount, trackedData);

        byte[] compressedData = CryptoFactory.readVector(trackedData);
        ImageData4 imageSignature = ImageData4.readFrom(context, data);
        Signer cipher = newCipherStream(cipherProvider, imageSignature.getImage(), entryData);

        tracker.bindDigest(cipher);
        if(!cipher.verify(imageSignature.getData()))
        {
            // A failed check throws ParseException3 51 before the point is decoded.
            throw new ParseException3((short) 51);
        }

        // Decodes the compressed point with the parsed parameters and stores the wrapped key in
        // decoded.
        KeyFactoryInput serverKey = FilterSupport.decodeBytes(operandCount, fontMatrix, compressedData);
        decoded = FilterSupport.wrapResult(serverKey);
    }
}
