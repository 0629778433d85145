package com.spire.pdf.packages;

/*
 * Bit-packed value made of three parts:
 * - the low 30 bits hold the flag word;
 * - bit 30 holds the pending flag;
 * - bit 31 must be clear.
 */
public class BitPackedState extends PdfNodeEncoder
{
	private long flagWord;

	/**
	 * @return the flag word
	 */
	public long getFlagWord()
	{
		return this.flagWord;
	}

	/**
	 * @param state the flag word to set
	 */
	public void setFlagWord(long state)
	{
		this.flagWord = state;
	}

	private boolean pendingFlag;

	/**
	 * @return the pending flag
	 */
	public boolean isPendingFlag()
	{
		return this.pendingFlag;
	}

	/**
	 * @param pending the pending flag to set
	 */
	public void setPendingFlag(boolean pending)
	{
		this.pendingFlag = pending;
	}


	@Override
	public void writeTo(PdfDataWriter iwriter)
	{
		long state = getFlagWord();
		if (isPendingFlag())
		{
			state |= 0x40000000L;
		}
		try
		{
			BinaryUtils.writeInt(iwriter, state);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void readFrom(InputReader ireader)
	{
		long wrd = 0;
		try
		{
			wrd = BinaryUtils.readUnsignedInt(ireader);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		setFlagWord(wrd & 0x3fffffffL);
		setPendingFlag(((wrd >> 30) & 1) == 1);
		boolean signflag = (((wrd >> 31) & 1) != 0);
		if (signflag)
		{
			try
			{
				throw new Exception(ScaleMetrics.decodeString(""));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
