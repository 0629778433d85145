package com.spire.pdf.packages;

public class AesKeyGenerator extends KeyGeneratorBase
{
	@Override
	public byte[] generateKey()
	{
		byte[] aeskey = new byte[this.keyLength];

		// regenerate until the adjusted key passes the weak-key check
		do
		{
			this.random.nextBytes(aeskey);
			KeyParityUtil.adjustParity(aeskey);
		} while (KeyParityUtil.isWeakKey(aeskey, 0, aeskey.length));

		return aeskey;
	}

	@Override
	public void init(RandomParams2 parameters)
	{
		this.random = parameters.getRandom();
		this.keyLength = (parameters.getStrength() + 7) / 8;

		// an unspecified or 21-byte length becomes 24 bytes, 14 bytes becomes 16
		if (this.keyLength != 0 && this.keyLength != 21)
		{
			if (this.keyLength == 14)
			{
				this.keyLength = 16;
			}
			else if (this.keyLength != 24 && this.keyLength != 16)
			{
				throw new IllegalArgumentException(StringDecoder.decode(""));
			}
		}
		else
		{
			this.keyLength = 24;
		}

	}
}
