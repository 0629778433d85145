package com.spire.pdf.packages;

public class PageWrapperFactory
{
	private SignatureNameProvider source;

	private ItemWrapper wrapper;

	private PageTarget target;

	private PdfContext2 context;

	public PageWrapperFactory(SignatureNameProvider source, PageTarget target, ImageFactory imageFactory, PdfContext2 context)
	{
		super();
		this.source = source;
		this.target = target;
		wrapper = new ItemWrapper(imageFactory);
		this.context = context;
	}

	// Undoes the XOR obfuscation, two alternating keys applied from the end of the string
	public static String decodeString(Object o)
	{
		String s = (String)o;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;

		while (i >= 0)
		{
			char current = s.charAt(i);
			int previous = i - 1;
			chars[i] = (char)(current ^ 0x7b);
			if (previous < 0)
			{
				break;
			}

			i = previous - 1;
			chars[previous] = (char)(s.charAt(previous) ^ 0x20);
		}

		return new String(chars);
	}

	public PageWrapper wrapCertificate(CertificateWrapper4 signer) throws EncryptionException
	{
		return new PageWrapper(source, target, wrapper.wrapCertificate(signer), context);
	}

	public PageWrapper wrapKey(AsymmetricKey key) throws EncryptionException
	{
		return new PageWrapper(source, target, wrapper.wrapKey(key), context);
	}

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
