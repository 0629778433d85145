package com.spire.pdf.packages;

import java.security.Provider;

public class CipherBuilder3
{
    private EngineHolder engine = new EngineHolder(new DefaultCipherProvider());

    /**
     * Returns the engine holder of the given builder.
     */
    public static EngineHolder getEngine(CipherBuilder3 builder2)
    {
        return builder2.engine;
    }

    public PdfContext2 build() throws EncryptionException
    {
        return new ContextBuilder(this);
    }

    /**
     * Uses an engine created for the given name.
     */
    public CipherBuilder3 withAlgorithm(String oper)
    {
        engine = new EngineHolder(new ProviderCryptoFactory(oper));
        return this;
    }

    /**
     * Uses an engine created for the given provider.
     */
    public CipherBuilder3 withProvider(Provider oper)
    {
        engine = new EngineHolder(new ProviderEngine(oper));
        return this;
    }

	// Unmasks the characters from the end, XOR-ing them alternately with 0x41 and 0x65.
	public static String decodeString(Object object) {
		String obj = (String)object;
		char[] c = new char[obj.length()];
		for (int i = obj.length() - 1; i >= 0; i--) {
			c[i] = (char)(obj.charAt(i) ^ 65);
			i--;
			if (i < 0)
				break;
			c[i] = (char)(obj.charAt(i) ^ 101);
		}
		return new String(c);
	}
}
