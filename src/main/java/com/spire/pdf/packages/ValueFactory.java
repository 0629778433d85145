package com.spire.pdf.packages;

public class ValueFactory extends StringTypeInfo {

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.typeOf(ContentStream5.class);
	}
	@Override
	public Object decode(String value, ParseContext2 parseContext, Context2 context) {
	    return new StringValue(normalize(value));
	}

	@Override
	public int getDecodedLength() { return 0; }

	@Override
	public ParseResult2 parseValue(String text, ParseContext2 parseContext, Context2 context) {
		 StringValue value = (StringValue) decode(text, parseContext, context);
		    return new StringValueResult(value);
	}

	/**
	 * The duration the text gives in the XML Schema form [-]PnYnMnDTnHnMnS, as a span of time;
	 * a year counts 365 days and a month 30. Text of another form is an error.
	 */
	public static ParseResult2 create(String text) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(
				"(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?")
				.matcher(text == null ? "" : text.trim());
		if (!m.matches() || text.trim().endsWith("T") || text.trim().endsWith("P")) {
			throw new IllegalArgumentException("not a duration: " + text);
		}
		double days = number(m.group(2)) * 365 + number(m.group(3)) * 30 + number(m.group(4));
		double seconds = ((days * 24 + number(m.group(5))) * 60 + number(m.group(6))) * 60 + number(m.group(7));
		long ticks = Math.round(seconds * 10000000.0);
		return new ValueResult<CallbackHandle>(CallbackHandle.fromTicks(m.group(1) != null ? -ticks : ticks));
	}

	private static double number(String digits) {
		return digits == null ? 0 : Double.parseDouble(digits);
	}

	/** The condition that a node does not meet the given one (the style properties that apply to all boxes but some). */
	public static <T> EntityPredicate<T> ncE(EntityPredicate<T> condition) {
		return new NegatedValueProvider<T>(condition);
	}

	@Override
	public int getOptions() {
		return 28;
	}

}
