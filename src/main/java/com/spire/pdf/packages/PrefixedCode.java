/*
 * Holds a three-digit numeric code read from the start of a line, together with the full line
 * text. parse requires at least four characters, with a space or hyphen at index 3, so "250 OK"
 * gives code 250 and text "250 OK". Cloning copies both fields, and equality compares both.
 */
package com.spire.pdf.packages;

public class PrefixedCode extends CloneableBase<PrefixedCode>
{
    private static final boolean assertionsOff = !PrefixedCode.class.desiredAssertionStatus();

    public int code;
    public String text;

    public static boolean equal(PrefixedCode one, PrefixedCode other) { return one.equals(other); }

    public static PrefixedCode parse(String text)
    {
        PrefixedCode result = new PrefixedCode();
        // Shorter input cannot hold three digits plus a separator, and the message includes the
        // actual length.
        if (text.length() < 4) throw new CodedExceptionBase(StringUtils2.concatAll(MessageCatalogAlt.decode(""), IntegerHelper.toDecimalString(text.length()), ""));
        if (text.charAt(3) != ' ' && text.charAt(3) != '-') throw new CodedExceptionBase(StringUtils2.concatAll(StringResources.decode(""), text, MessageCatalogAlt.decode("")));
        // The stored text keeps the full line, including the code prefix.
        result.code = IntegerHelper.parseInt(StringUtils2.substringRange(text, 0, 3));
        result.text = text;
        return result;
    }


    private static final KeywordTable KEYWORDS = new KeywordTable(StringResources.decode(""), MessageCatalogAlt.decode(""));

    private boolean matches(PrefixedCode other)
    {
        if (other.code != this.code) return false;
        if (!ObjectUtils.equalValues(other.text, this.text)) return false;
        return true;
    }

    @Override
    public void CloneTo(PrefixedCode destination)
    {
        destination.code = this.code;
        destination.text = this.text;
    }

    @Override
    public PrefixedCode Clone()
    {
        PrefixedCode duplicate = new PrefixedCode();
        this.CloneTo(duplicate);
        return duplicate;
    }

    @Override
    public Object clone() { return Clone(); }


    @Override
    public boolean equals(Object obj)
    {
        boolean result;
        // When assertions are enabled, a null argument fails here. Otherwise it falls through and
        // returns false.
        if (!assertionsOff && obj == null)
        {
            throw new AssertionError();
        }
        if (ObjectUtils.refEquals(null, obj))
        {
            result = false;
        } else
        {
            // Same-reference objects are equal without a field check. Otherwise the object must be
            // a PrefixedCode with the same code and equal text.
            result = (ObjectUtils.refEquals(this, obj)) || ((obj instanceof PrefixedCode) && matches((PrefixedCode)obj));
        }
        return result;
    }


}
