/*
 * Reads a DER sequence whose first three children become the header, the info and the data node.
 * With five or more children, child 3 becomes extra and child 4's whole encoding becomes the
 * single extension. With exactly four, child 3 becomes extra if its tag number is 0. Otherwise an
 * OID and encoded value three levels inside it form the extension.
 */
package com.spire.pdf.packages;

public final class SecurityDictionary
{
	private QuadSequence header;
	private SecurityInfo info;
	private DerNode data;
	private DerNode extra;
	private ExtensionCollection chain;

	/**
	 * Initializes a new instance of the SecurityDictionary class.
	 *
	 * @param seq
	 *            The seq.
	 * @throws Exception
	 */
	public SecurityDictionary(DerNode seq) throws Exception
	{
		this.header = new QuadSequence(seq.getChildAt(0));
		this.info = new SecurityInfo(seq.getChildAt(1));
		this.data = seq.getChildAt(2);

		// With three children, extra and chain stay null, so getChain can return null.
		if (seq.getChildCount() > 4)
		{
			this.extra = seq.getChildAt(3);
			this.chain = new ExtensionCollection();
			this.chain.add(new Extension(new RawExtension(seq.getChildAt(4).getEncoded()), false));
		}

		else if (seq.getChildCount() > 3)
		{
			if (seq.getChildAt(3).readTagNumber() == 0)
			{
				this.extra = seq.getChildAt(3);
			}
			else
			{
				this.chain = new ExtensionCollection();
				// Within child 3's first child, the first grandchild holds the OID at index 0 and
				// the encoded value at index 1.
				this.chain.add(new Extension(new RawExtension(
						seq.getChildAt(3).getChildAt(0).getChildAt(0).getChildAt(0).toOidString(),
						seq.getChildAt(3).getChildAt(0).getChildAt(0).getChildAt(1).getEncoded()), false));
			}

		}

	}

	public boolean hasInfoValue()
	{
		return getInfo().getValue() != 0;
	}

	public QuadSequence getHeader()
	{
		return header;
	}

	public SecurityInfo getInfo()
	{
		return info;
	}

	public ExtensionCollection getChain()
	{
		return chain;
	}

}
