/*
 * Checks a stored result held in a ContextualSequence by one of two routes. sign uses a verifier
 * built from the version's tagged1 algorithm, and signWithStore uses a calculator keyed by a
 * password. Both encode the version followed by the algorithm as a CachedSequence, stream those
 * bytes through the calculator, and compare against source.getExtra(). Failures inside either
 * route are rethrown as VerificationException with the cause attached.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class SignatureBuilder5
{
    private ContextualSequence source;

    /**
     * Accepts only an object whose hasSignature is true, and keeps its delegate as the source.
     */
    public SignatureBuilder5(
        WrappedObject original)
    {
        if (!original.hasSignature())
        {
            throw new IllegalArgumentException(CipherErrorTwo.decode(""));
        }

        this.source = original.getDelegate();
    }

    /**
     * A null tagged1 is rejected here because sign, isRsa and signWithStore all dereference it.
     */
    public SignatureBuilder5(
        ContextualSequence source)
    {
        if (source.getVersion().getTagged1() == null)
        {
            throw new IllegalArgumentException(GammaTables.xorReverseString(""));
        }

        this.source = source;
    }

    private boolean writeAndVerify(
        byte[] originalBytes,
        VerifierResult verifier)
        throws IOException
    {
        // The order version then algorithm fixes the encoded bytes; swapping them would change
        // what gets verified.
        ObjectList v = new ObjectList();


        v.add(source.getVersion());
        v.add(source.getAlgorithm());


        OutputStream vOut = verifier.getOutputStream();

        vOut.write(new CachedSequence(v).getEncoded(""));

        // The stream is closed before verify is called, so the verifier has the complete encoding
        // when it checks originalBytes.
        vOut.close();

        return verifier.verify(originalBytes);
    }

    /**
     * Same backwards pairwise XOR scheme as elsewhere, here with 0x7c for the later character and
     * 0x7a for the earlier one.
     */
    public static String decode(java.lang.Object obj)
    {
        String str = (String)obj;
        char[] b = new char[str.length()];
        for(int i = str.length()-1; i >= 0; i--)
        {
            b[i] = (char)(str.charAt(i) ^ 0x7c);
            i--;
            if(i < 0)
            {
                break;
            }
            b[i] = (char)(str.charAt(i) ^ 0x7a);
        }
        return new String(b);
    }

            public CertificateWrapper4[] getRecipientInfos()
            {
                // Without extensions an empty array is returned, never null; otherwise there is
                // one wrapper per entry, in the same order.
                CertificateStructure2[] entries = this.source.getExtensions();
                if (entries == null)
                {
                    return new CertificateWrapper4[0];
                }
                CertificateWrapper4[] infos = new CertificateWrapper4[entries.length];

                for (int i = 0; i != entries.length; i++)
                {
                    infos[i] = new CertificateWrapper4(entries[i]);
                }

                return infos;
            }
            public ContextualSequence getSource()
    {
        return source;
    }

    public PdfTypeHolder getCertificate()
    {
        return source.getAlgorithm();
    }

    /**
     * Returns the verifier's result for the extra bytes; any exception, including one from
     * createVerifier, becomes a VerificationException.
     */
    public boolean sign(
        DocumentFactory verifierProvider)
        throws VerificationException
    {
        try
        {
            VerifierResult verifier = verifierProvider.createVerifier(source.getVersion().getTagged1());

            return writeAndVerify(source.getExtra().getBytes(), verifier);
        }
        catch (Exception e)
        {
            throw new VerificationException(CipherErrorTwo.decode("") + e.getMessage(), e);
        }
    }

    public TaggedSequence getSignerInfo()
    {
        return source.getVersion();
    }

    public boolean isRsa()
    {
        // The same condition that signWithStore demands, so a true result means signWithStore will
        // not reject this source up front.
        return source.getVersion().getTagged1().getAlgorithmId().equals(AlgorithmIds.PASSWORD_MAC);
    }

    public boolean signWithStore(
        PasswordHasher signerCalc,
        char[] keyPassword)
        throws VerificationException
    {
        // This throw is outside the try, so it reaches the caller without the wrapping prefix.
        if (!AlgorithmIds.PASSWORD_MAC.equals(source.getVersion().getTagged1().getAlgorithmId()))
        {
            throw new VerificationException(GammaTables.xorReverseString(""));
        }

        try
        {
            // Parameters come from the version's tagged1 entry and are set before the password is
            // hashed.
            signerCalc.setFixedParams(Parameters.getInstance(source.getVersion().getTagged1().getParameters()));

            DocumentContext2 result = signerCalc.hashPassword(keyPassword);

            OutputStream sOut = result.getOutputStream();

            ObjectList v = new ObjectList();

            v.add(source.getVersion());
            v.add(source.getAlgorithm());

            sOut.write(new CachedSequence(v).getEncoded(""));

            sOut.close();

            // Valid only when the computed result matches the stored extra bytes exactly.
            return ArrayUtils.areEqual(result.getResult(), source.getExtra().getBytes());
        }
        catch (Exception e)
        {
            throw new VerificationException(CipherErrorTwo.decode("") + e.getMessage(), e);
        }
    }
}
