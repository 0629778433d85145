/*
 * Represents a CSS value that is either the keyword none, the keyword normal, or a text string,
 * built from a parsed token or by the factory methods. toCssText writes none or normal when that
 * flag is set and otherwise formats the stored text.
 */
package com.spire.pdf.packages;

public class ObjectValue extends Content
{
    /**
     * Used only by the factory methods, which set the flags after construction on a default token.
     */
    private ObjectValue()
    {
        super(Token3.createDefault());
    }

    public ObjectValue(Token3 token) {
        super(token);

        // token type codes
        switch (token.getType()) {
            // Type 4 keeps the token text after trimChars with the single and double quote
            // characters, and leaves both flags false.
            case 4:
                this.text = StringUtils2.trimChars(token.getText(), '\'', '"');
                break;
            case 70:
                this.none = true;
                break;
            case 103:
                this.normal = true;
                break;
            default:
                try {
                    throw new ChainException(token);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
        }
    }

    public static ObjectValue createNone()
    {
        ObjectValue v = new ObjectValue();
        v.none = true;
        return v;
    }

    /**
     * Differs from a bare private construction in that text is the empty string instead of null,
     * so toCssText formats an empty string.
     */
    public static ObjectValue createEmpty()
    {
        ObjectValue v = new ObjectValue();
        v.none = false;
        v.text = "";
        return v;
    }

    public static ObjectValue createNormal()
    {
        ObjectValue v = new ObjectValue();
        v.normal = true;
        return v;
    }

    public boolean isNormal()
    {
        return this.normal;
    }

    @Override
    public String toCssText()
    {
        StringBuilder sb = new StringBuilder();

        // none is checked before normal, so a value with both flags set prints as none.
        if (isNone())
            StrBuilder.appendIfNotNull(sb, "none");

        else if (isNormal())
            StrBuilder.appendIfNotNull(sb, "normal");

        else
            StrBuilder.appendFormatTo(sb, ValueKeys.decodeString(""), this.text);

        return sb.toString();
    }

    public String getText()
    {
        return this.text;
    }

    public boolean isNone()
    {
        return this.none;
    }

    private boolean none;

    private boolean normal;

    private String text;
}
