/*
 * Tests DefaultNamespaceResolver through the DigestTestBase harness. The constructor gives the
 * base one engine and two string arrays. runAllVectors adds a checkMillionA call with footerText.
 * copyEngine and newEngine let the base get copied or freshly built engines.
 */
package com.spire.pdf.packages;

public class DocumentTemplate2
extends DigestTestBase
{
    private static String[] primaryStrings = {"", "", StringDecoder.decodeString(""),
            TextDecoder.decodeString("")};
    private static String[] secondaryStrings = {StringDecoder.decodeString(""),
            TextDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            TextDecoder.decodeString("")};

    private static String footerText = "";

    public DocumentTemplate2()
    {
        super(new DefaultNamespaceResolver(), primaryStrings, secondaryStrings);
    }

    public static void main(
        String[]    args)
    {
        runTest(new DocumentTemplate2());
    }

    @Override
    public void runAllVectors()
    {
        super.runAllVectors();

        // This runs only after super.runAllVectors returns normally.
        checkMillionA(footerText);
    }

    @Override
    public BlockCipher copyEngine(BlockCipher digest)
	{
		// The cast requires the passed engine to be a DefaultNamespaceResolver, or a
		// ClassCastException is thrown.
		return new DefaultNamespaceResolver((DefaultNamespaceResolver)digest);
	}

	@Override
	public BlockCipher newEngine(byte[] data)
	{
		return new DefaultNamespaceResolver(data);
	}
}
