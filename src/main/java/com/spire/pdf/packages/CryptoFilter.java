/*
 * Computes a truncated MAC over an 11- or 13-byte record header plus payload. The constructor
 * picks the MAC engine, the block and header sizes, and the output cap. encryptPacket returns the
 * MAC, and encryptSegment also feeds extra padding blocks into the engine before resetting it.
 */
package com.spire.pdf.packages;

public class CryptoFilter
{
	// fields

	public DataBlock2 cipherProvider;
	public byte[] key;
	public int headerSize, blockSize, maxLength;
	public MacAlgorithm cipher;

	// ctors

	/** Creates a MAC calculator over the given cipher and key. */
	public CryptoFilter(DataBlock2 cipherProvider,
		BlockCipher blockCipher, byte[] key, int keyOff, int keyLen)
	{
		this.cipherProvider = cipherProvider;
		KeyParameter keyParameter = new KeyParameter(key, keyOff, keyLen);
		this.key = ArrayUtils.copyBytes(keyParameter.getKey());
		// A byte length of 128 gives 128-byte blocks and a 16-byte header; any other value gives
		// 64 and 8.
		if (blockCipher.getByteLength() == 128)
		{
			blockSize = 128;
			headerSize = 16;
		}
		else
		{
			blockSize = 64;
			headerSize = 8;
		}
		if (CryptoFactory.usesPadding(cipherProvider))
		{
			cipher = new Ssl3Mac(blockCipher);
			if (blockCipher.getCode() == 20)
				headerSize = 4;
		}
		else
		{
			cipher = new ByteSink(blockCipher);
		}
		cipher.init(keyParameter);
		maxLength = cipher.getOutputSize();
		// A locked context caps the MAC at 10 bytes, and truncateOutput applies that cap.
		if (cipherProvider.getContext().locked)
			maxLength = Math.min(maxLength, 10);
	}

	// ops

	/** Calculates a MAC. */
	public byte[] encryptPacket(long seq, short protocol,
		byte[] packetBuffer, int packetOff, int packetLen)
	{
		Session2 session = cipherProvider.getSession();
		boolean implicitNonce = session.isImplicitNonce();
		// Layout: sequence at 0, protocol at 8, session at 9 only without an implicit nonce, and
		// payload length in the last two bytes.
		byte[] ad = new byte[implicitNonce ? 11 : 13];
		CryptoFactory.writeLong(seq, ad, 0);
		CryptoFactory.writeUint8(protocol, ad, 8);
		if (!implicitNonce)
			CryptoFactory.writeSession(session, ad, 9);
		CryptoFactory.writeUint16(packetLen, ad, ad.length - 2);
		cipher.update(ad, 0, ad.length);
		cipher.update(packetBuffer, packetOff, packetLen);
		byte[] mac = new byte[cipher.getOutputSize()];
		cipher.doFinal(mac, 0);
		return truncateOutput(mac);
	}

	/** Calculates the number of blocks. */
	public int paddedLength(int packetLen)
	{
		return (headerSize + packetLen) / blockSize;
	}

	/** Truncate mac field. */
	public byte[] truncateOutput(byte[] tmp)
	{
		if (tmp.length > maxLength)
			tmp = ArrayUtils.truncate(tmp, maxLength);
		return tmp;
	}

	// gets

	public byte[] getKey()
	{
		return key;
	}

	public int getMaxLength()
	{
		return maxLength;
	}

	// plugin

	/** Calculates a MAC and consumes padding (per block, if any). */
	public byte[] encryptSegment(long seq, short protocol,
		byte[] packetBuffer, int packetOff, int packetLen,
		int contentLen, byte[] padding)
	{
		byte[] mac = encryptPacket(seq, protocol,
			packetBuffer, packetOff, packetLen);
		int headerLen = CryptoFactory.usesPadding(cipherProvider)
			? 11
			: 13;
		// With header 13, content 200, packet 100 and sizes 8/64, this gives 221/64 - 121/64 = 3 -
		// 1 = 2 extra blocks. So padding needs blockSize bytes whenever blocks is positive, and at
		// least one byte always.
		int blocks = paddedLength(headerLen + contentLen)
			- paddedLength(headerLen + packetLen);
		while (--blocks >= 0)
			cipher.update(padding, 0, blockSize);
		cipher.updateByte(padding[0]);
		// The padding is fed in after the MAC array was filled, so it does not change the returned
		// value.
		cipher.reset();
		return mac;
	}
}
