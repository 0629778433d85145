package com.spire.pdf.packages;

/**
 * Registers properties for {@link PropertyOwner}.
 *
 */
public class PropertyRegistrar extends RegistrarBase
{
	/**
	 * Name of the owner class.
	 */
	private static final String ownerClassName = PropertyOwner.class.getName();

	/**
	 * Performs registration of the properties.
	 *
	 * @param builder registrar instance
	 */
	@Override
	public void registerEntries(final InfoWriter builder)
	{
		builder.setProperty(RegistrarStrings.decode(""), ownerClassName + RegistrarNames.decode(""));
		builder.setProperty(RegistrarStrings.decode("") + PropertyKeys.SUFFIX, "");
		registerPair(builder, "", ownerClassName + RegistrarNames.decode(""),
				ownerClassName + RegistrarStrings.decode(""));
		registerBasic(builder, "", PropertyOptions.DEFAULT);
		builder.setProperty(RegistrarNames.decode(""), ownerClassName + RegistrarStrings.decode(""));
		builder.setProperty(RegistrarNames.decode(""), ownerClassName + RegistrarStrings.decode(""));
	}
}
