/*
 * Collects the settings for a cipher: a provider factory, an enabled flag and a key handler, each
 * with a default. The setters return the builder so calls can be chained, and the static getters
 * read the fields back from a given builder. createCipher hands the builder itself to the
 * decryptor together with the key.
 */
package com.spire.pdf.packages;

import java.security.Provider;

public class ConfigBuilder
{
	private CipherProvider factory = new DefaultCipherProvider();
	private boolean enabled = false;
	private KeyHandler handler = DefaultKeyHandler.INSTANCE;

	public StreamSource4 createCipher(char[] key)
    {
        return new PbeCipherDecryptor(this, key);
    }

    public ConfigBuilder setEnabled(boolean useStrongEncryption)
    {
        this.enabled = useStrongEncryption;
        return this;
    }

    /**
     * This method and setProviderInstance both replace the same factory field, so whichever is
     * called later wins.
     */
    public ConfigBuilder setProvider(String providerName)
    {
        this.factory = new ProviderCryptoFactory(providerName);
        return this;
    }

    public ConfigBuilder setHandler(KeyHandler handler)
    {
        this.handler = handler;
        return this;
    }
    
    public ConfigBuilder setProviderInstance(Provider provider)
    {
        this.factory = new ProviderEngine(provider);
        return this;
    }
    
	public static CipherProvider getFactory(ConfigBuilder builder) {
		return builder.factory;
	}

	/**
	 * Works from the last character backwards, XOR-ing characters alternately with 0x75 and 0x46.
	 * The last character always takes 0x75, so the constant a character gets depends on its
	 * distance from the end, not on its index.
	 */
	public static String decodeString(Object object) {
		String cString = (String)object;
		char ach[] = new char[cString.length()];
		int i = ach.length - 1;
		do {
			if(i < 0)
				break;
			ach[i] = (char)(cString.charAt(i) ^ 0x75);
			int prev = i - 1;
			if(prev < 0)
				break;
			ach[prev] = (char)(cString.charAt(prev) ^ 0x46);
			i = prev - 1;
		} while(true);
		return new String(ach);
	}

	public static boolean isEnabled(ConfigBuilder builder) {
		return builder.enabled;
	}

	public static KeyHandler getHandler(ConfigBuilder builder) {
		return builder.handler;
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeText(String value) {
        return value;
    }
}
