/*
 * Holds a message's arguments, unwrapping each into a raw value and a conversion mode, and hands
 * out converted values for a given locale. The constructor fills parallel arrays, one slot per
 * argument. getValues converts through the current formatter and caches results, except for
 * locale-dependent values, which are resolved on each call. Changing the formatter clears the
 * cache.
 */
package com.spire.pdf.packages;

import java.util.Locale;

public class MessageArguments
{
	public static final int MODE_PLAIN = 0;
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	public final ClearMessages messages;
	public ValueFormatter formatter;
	public Object[] values;
	public Object[] cache;
	public boolean[] lazy;
	public int[] modes;
	public Object[] args;

	public MessageArguments(final ClearMessages messages)
	{
		this(messages, new Object[0]);
	}

	/**
	 * Mode 0 for ValueHolder8, mode 2 for SpecialFormattedValue, mode 1 for any other
	 * FormattedValue or plain object; argument must be non-null, and the caller's array is kept as
	 * args.
	 */
	public MessageArguments(final ClearMessages messages, final Object[] argument)
	{
		this.messages = messages;
		this.formatter = null;
		this.args = argument;
		this.values = new Object[argument.length];
		this.cache = new Object[argument.length];
		this.lazy = new boolean[argument.length];
		this.modes = new int[argument.length];

		for (int i = 0; i < argument.length; ++i)
		{
			if (argument[i] instanceof ValueHolder8)
			{
				this.values[i] = ((ValueHolder8)argument[i]).getValue();
				this.modes[i] = 0;
			}
			else if (argument[i] instanceof FormattedValue)
			{
				this.values[i] = ((FormattedValue)argument[i]).getValue();

				if (argument[i] instanceof SpecialFormattedValue)
				{
					this.modes[i] = 2;
				}
				else
				{
					this.modes[i] = 1;
				}
			}
			else
			{
				this.values[i] = argument[i];
				this.modes[i] = 1;
			}

			this.lazy[i] = (this.values[i] instanceof LocaleDependentValue);
		}
	}

	/**
	 * With no formatter the value comes back unchanged whatever the mode, null included; with one,
	 * null becomes the string "null" first and an unknown mode gives null.
	 */
	private Object convert(final int mode, final Object value)
	{
		Object result = value;

		if (this.formatter != null)
		{
			final Object value2 = (value == null) ? "null" : value;

			switch (mode)
			{
				case 0:
				{
					result = value2;
					break;
				}

				case 1:
				{
					result = this.formatter.format(value2.toString());
					break;
				}

				case 2:
				{
					result = this.formatter.formatSpecial(value2.toString());
					break;
				}

				default:
				{
					result = null;
					break;
				}
			}
		}

		return result;
	}

	public Object[] getArguments()
	{
		return this.args;
	}

	public Object[] getValues(final Locale locale)
	{
		final Object[] results = new Object[this.values.length];

		for (int i = 0; i < this.values.length; ++i)
		{
			// A null result is never seen as cached, so it is recomputed on every call.
			if (this.cache[i] != null)
			{
				results[i] = this.cache[i];
				continue;
			}

			final Object value = this.values[i];
			final Object results2;

			// Locale-dependent values are resolved and converted on each call and never cached,
			// since the result varies with the locale.
			if (this.lazy[i])
			{
				final String str = ((LocaleDependentValue)value).getString(locale);
				results2 = this.convert(this.modes[i], str);
			}
			else
			{
				results2 = this.convert(this.modes[i], value);
				this.cache[i] = results2;
			}

			results[i] = results2;
		}

		return results;
	}

	public ValueFormatter getFormatter()
	{
		return this.formatter;
	}

	public void setFormatter(final ValueFormatter formatter)
	{
		// Passing the same formatter instance keeps the cached results.
		if (formatter != this.formatter)
		{
			for (int i = 0; i < this.values.length; ++i)
			{
				this.cache[i] = null;
			}
		}

		this.formatter = formatter;
	}

	public boolean isEmpty()
	{
		return this.values.length == 0;
	}
}
