package com.spire.pdf.packages;

/**
 * Stores a value built from the class name of {@link StringDecoder16}.
 */
public class ClassNameRegistrar2
		extends PdfOperatorBase
{
	/**
	 * Writes the class-name based value under its key.
	 *
	 * @param writer target of the value.
	 */
	@Override
	public void process(InfoWriter writer)
	{
		writer.setValue(
				ArchiveIo.resolveMessage(""),
				new StringBuilder().insert(0, className).append(
						NameSuffixes.decodeString("")).toString());
	}

	private static final String className = StringDecoder16.class.getName();
}
