package com.spire.pdf.packages;

/**
 * Text value implementation.
 */
@Marker
public final class TextValue extends ProviderHolder
{

	/** The value. */
	private String value;

	/**
	 * Constructor.
	 */
	public TextValue()
	{
		this("");
	}

	/**
	 * Constructor.
	 *
	 * @param text
	 *            the text
	 *
	 * @exception ArgumentException
	 *                if the argument has an unpaired surrogate.
	 * @exception NullValueException
	 *                if the argument is null.
	 */
	public TextValue(String text)
	{
		super();

		if (text == null)
		{
			throw new NullValueException();
		}
		else
		{
			boolean surrogatePair = false;

			for (int i = 0; i < text.length(); ++i)
			{
				if (text.charAt(i) >= '\ud800'
						&& text.charAt(i) <= '\udfff')
				{
					if (text.charAt(i) >= '\ud800'
							&& text.charAt(i) <= '\udbff')
					{
						if (surrogatePair)
						{
							break;
						}
						else
						{
							surrogatePair = true;
						}
					}
					else
					{
						if (surrogatePair)
						{
							surrogatePair = false;
						}
						else
						{
							surrogatePair = true;
							break;
						}
					}
				}
				else if (surrogatePair)
				{
					break;
				}
			}

			if (surrogatePair)
			{
				throw new ArgumentException(ErrorMessages3
						.decodeText(""));
			}
		}

		value = text;
	}

	/**
	 * Gets the length of the text.
	 *
	 * @return the length.
	 */
	@Override
	public int getMode()
	{
		return value.length();
	}

	/**
	 * Gets the text value.
	 *
	 * @return the text.
	 */
	public String getText()
	{
		return value;
	}

	/**
	 * Returns a value indicating whether this instance is equal to a specified
	 * object.
	 *
	 * @param obj
	 *            An object to compare with this instance.
	 *
	 * @return <code>true</code> if obj is a <code>TextValue</code> object and
	 *         its value is the same as this instance; otherwise,
	 *         <code>false</code>.
	 */
	@Override
	public boolean equals(Object obj)
	{
		TextValue value = (obj instanceof TextValue) ? (TextValue) obj : null;
		return (value != null && StringUtils2.equalsNullSafe(this.value,
				value.value));
	}

	/**
	 * Returns the hash code for this <code>TextValue</code>.
	 *
	 * @return <code>int</code> A 32-bit signed integer hash code.
	 */
	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

    /**
     * Creates the write data for the value.
     *
     * @return the data from creates the write data for the value.
     */
    @Override
    public CodePointIterator getWriter()
    {
        return new CodePointIteratorImpl(this);
    }


}
