/*
 * Rebuilds documents whose bytes are split across fragments in a message sequence.
 * assembleFragments collects consecutive fragment records. When a non-fragment message ends the
 * run, it passes them to joinFragments, which checks the count and lengths and concatenates the
 * payloads into a byte array read as a PdfDocument7.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public final class FragmentAssembler
{
	private FragmentAssembler()
	{
	}

	public static List<PdfDocument7> assembleFragments(AbstractProtocolMessage[] messages)
	{
		ArrayList<RecordFragment> fragments = new ArrayList<RecordFragment>();
		ArrayList<PdfDocument7> documents = new ArrayList<PdfDocument7>();
		int inFragment = 0;
		int count = messages.length;
		for (int k = 0; k < count; k++)
		{
			AbstractProtocolMessage message = messages[k];
			TypedBlockRecord record = null;
			if ((message instanceof TypedBlockRecord))
				record = (TypedBlockRecord)message;
			// A fragment is a TypedBlockRecord with flags 15 whose data RecordFragment recognises;
			// any other message ends the current run.
			if ((record != null) && (record.flags == 15) && (RecordFragment.isFragment(record.data)))
			{
				RecordFragment fragment = new RecordFragment(record.data);
				// One invalid fragment aborts the whole assembly with an exception.
				if (!fragment.isValid())
					throw new PdfException9(StringDecoder32.decodeXor(""));
				fragments.add(fragment);
				inFragment = 1;
			}
			else if (inFragment != 0)
			{
				// Fragments are joined in arrival order, with no reordering.
				documents.add(joinFragments(fragments));
				fragments.clear();
				inFragment = 0;
			}
		}
		return documents;
	}

	private static PdfDocument7 joinFragments(List<RecordFragment> fragments)
	{
		// The first fragment supplies the expected fragment count and total length for the whole
		// run.
		RecordFragment first = fragments.get(0);
		if (fragments.size() != first.fragmentCount)
			throw new PdfException9(ArrayUtils2.decryptString(""));
		long dataLength = 0L;
		for (RecordFragment fragment : fragments)
			dataLength += fragment.length;
		// totalLength may be smaller than the summed lengths but not larger, and it must fit an
		// int-sized array.
		if ((first.totalLength < 0L) || (first.totalLength > dataLength) || (first.totalLength > Integer.MAX_VALUE))
			throw new PdfException9(StringDecoder32.decodeXor(""));
		byte[] buffer = new byte[(int)first.totalLength];
		int offset = 0;
		for (RecordFragment fragment : fragments)
		{
			// e.g. fragments of 100, 100 and 50 bytes with totalLength 240 copy to offsets 0 and
			// 100, then the third would end at 250, so it throws.
			if (fragment.length + offset > buffer.length)
				throw new PdfException9(StringDecoder32.decodeXor(""));
			System.arraycopy(fragment.bytes, 0, buffer, offset, (int)fragment.length);
			offset = (int)(offset + fragment.length);
		}
		return new PdfDocument7(new ByteArrayInputStream(buffer));
	}
}
