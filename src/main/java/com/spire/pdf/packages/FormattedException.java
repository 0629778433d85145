/*
 * Exception whose message is built from its integer error code. getMessage looks up a format
 * string for the code in MessageKeys, and format first runs that string through a fixed list of
 * text replacements and then through java.util.Formatter with the default locale and the arguments
 * given to setArguments. The replacement list is built once when the class loads. Constructors
 * that take no code use BufferAccess.addressSize() as the code.
 */
package com.spire.pdf.packages;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class FormattedException extends MessageException {

	private final int errorCode;
	private static List<StringPair3> replacements;
	/** The name a subclass reports its message about, and the detail it adds to it. */
	protected String key;
	protected String detail;

	static {
		replacements = null;
		replacements = StringPair3.pairsOf(BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""),
				BlockGroup.decodeString(""),
				Label2.decryptString(""));
	}

	public FormattedException() {
		this(BufferAccess.addressSize());
	}

	public FormattedException(int error) {
		this.errorCode = error;
	}

	public FormattedException(int error, String customMessage) {
		super(customMessage);
		this.errorCode = error;
	}

	public FormattedException(String customMessage, Throwable cause) {
		super(customMessage, cause);
		this.errorCode = BufferAccess.addressSize();
	}

	public FormattedException(String customMessage) {
		this(BufferAccess.addressSize(), customMessage);
	}

	public void setArguments(Object... arguments) {
		this.arguments = arguments;
	}

	public Object[] getArguments() {
		if (arguments == null) {
			// A null argument array is replaced by an empty one, so the formatter never receives
			// null.
			arguments = new Object[0];
		}
		return arguments;
	}

	private Object[] arguments;

	public String format(String message) {
		String replaced = applyReplacements(message);

		StringBuilder result = new StringBuilder();
		Formatter formatter = new Formatter(result);

		// Formatter throws an IllegalFormatException subclass if the text has more specifiers than
		// arguments or a specifier that does not match its argument's type.
		formatter.format(Locale.getDefault(), replaced, getArguments());
		formatter.close();

		// Every getMessage call goes through here, so each one also prints the formatted text to
		// standard output.
		System.out.println(Label2.decryptString("") + result.toString());
		return result.toString();
	}

	public String applyReplacements(String message) {
		for (StringPair3 replacement : replacements) {
			// replaceAll treats each first value as a regular expression and each second value as
			// a replacement that may use group references. The pairs run in list order, so later
			// pairs see the output of earlier ones.
			message = message.replaceAll(replacement.getFirst(), replacement.getSecond());
		}
		return message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** The code the exception reports; the error code unless a subclass gives another. */
	public int getCode() {
		return getErrorCode();
	}

	@Override
	public String getMessage() {
		String key = MessageKeys.getMessage(errorCode);

		return format(key);
	}
}
