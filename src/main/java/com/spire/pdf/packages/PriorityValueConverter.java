/*
 * Converts a priority setting between token codes, lowercase names and PriorityValue constants.
 * fromCode reports an unknown code by returning false. parseName and toName instead throw
 * IllegalArgumentException on input they do not know.
 */
package com.spire.pdf.packages;

public class PriorityValueConverter extends BaseConverter<PriorityValue>
{
	/**
	 * The position of each entry is the index that parseName maps to a constant: 0 NONE, 1 AUTO, 2
	 * MEDIUM, 3 HIGH, 4 X_HIGH.
	 */
	private static final KeywordTable LEVELS = new KeywordTable("", "", "medium", "high", "x-high");

	@Override
	public boolean fromCode(Token3 token, PriorityValue[] result)
	{
		boolean ok = true;

		switch (token.getCode())
		{
		case 87:
			result[0] = PriorityValue.MEDIUM;
			break;

		// Two distinct token codes both map to NONE.
		case 214:
		case 244:
			result[0] = PriorityValue.NONE;
			break;

		case 245:
			result[0] = PriorityValue.AUTO;
			break;

		case 246:
			result[0] = PriorityValue.HIGH;
			break;

		case 247:
			result[0] = PriorityValue.X_HIGH;
			break;

		// An unrecognised code still writes a value, fromValue(0L), into result[0], so callers
		// must check the returned flag.
		default:
			result[0] = PriorityValue.fromValue(0L);
			ok = false;
			break;
		}

		return ok;
	}

	@Override
	public String toName(PriorityValue value)
	{
		String priority;

		// Every constant not handled here reaches the default case and throws.
		switch (value)
		{
		case NONE:
			priority = "";

			break;

		case AUTO:
			priority = "";

			break;

		case MEDIUM:
			priority = "medium";

			break;

		case HIGH:
			priority = "high";

			break;

		case X_HIGH:
			priority = "x-high";

			break;

		default:
			throw new IllegalArgumentException("value");
		}

		return priority;
	}

	@Override
	public boolean parseName(String name, PriorityValue[] result)
	{
		// The name is lowercased before lookup, so matching ignores case. Any index outside 0 to 4
		// throws, so this method returns true whenever it returns at all.
		switch (LEVELS.indexOf(name.toLowerCase()))
		{
		case 0:
			result[0] = PriorityValue.NONE;
			break;

		case 1:
			result[0] = PriorityValue.AUTO;
			break;

		case 2:
			result[0] = PriorityValue.MEDIUM;
			break;

		case 3:
			result[0] = PriorityValue.HIGH;
			break;

		case 4:
			result[0] = PriorityValue.X_HIGH;
			break;

		default:
			throw new IllegalArgumentException(StringResourceDecoder.decodeString(""));
		}

		return true;
	}
}
