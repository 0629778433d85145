/*
 * Describes one named parameter: name, required flag, optional hint, optional names list and a
 * StreamFactory handler. The constructors chain to the three-argument one, so a spec built from a
 * name alone is required and has a null hint. The writable property is not supported: both its
 * getter and setter throw.
 */
package com.spire.pdf.packages;

public class ParameterSpec
{
	private StreamFactory handler;

	private String[] names;

	private String name;

	private boolean required;

	private String hint;

	public ParameterSpec(String name)
	{
		this(name, true);
	}

	public ParameterSpec(String name, boolean required)
	{
		this(name, required, null);
	}

	public void setNames(String[] value)
	{
		names = value;
	}

	public String[] getNames()
	{
		return names;
	}

	public void setWritable(boolean value)
	{
		throw unsupportedException();
	}

	public void setHandler(StreamFactory value)
	{
		handler = value;
	}

	public ParameterSpec(String name, boolean required, String hint)
	{
		super();
		this.name = name;
		this.required = required;
		this.hint = hint;
	}

	public boolean isWritable()
	{
		throw unsupportedException();
	}

	public StreamFactory getHandler()
	{
		return handler;
	}

	public String getHint()
	{
		return hint;
	}

	public boolean isRequired()
	{
		return required;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write throw unsupportedException().
	 */
	public static com.spire.ms.System.Exception unsupportedException()
	{
		return new NotImplementedException();
	}

	// Undoes the XOR obfuscation, two alternating keys applied from the end of the string
	public static String decodeString(Object o)
	{
		// Pairs characters backward from the end: index i uses the first key and i-1 the second.
		// An empty string comes back empty.
		String s = (String)o;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;

		while (i >= 0)
		{
			char current = s.charAt(i);
			int previous = i - 1;
			chars[i] = (char)(current ^ 0x5c);
			if (previous < 0)
			{
				break;
			}

			i = previous - 1;
			chars[previous] = (char)(s.charAt(previous) ^ 0x43);
		}

		return new String(chars);
	}
}
