package com.spire.pdf.packages;

/**
 * Class for carrying the details of an email address.
 */
public class MailboxAddress
{
    private String displayName;
    private String address;
    private String localPart;
    private String domain;
    private String cachedString;

    public MailboxAddress(String address)
    {
        this(address, null);
    }

    public MailboxAddress(String address, String displayName)
    {
        this(address, displayName, CodePageEncoding.utf8Bom());
    }

    public MailboxAddress(String address, String displayName,
                          CodePageEncoding displayNameEncoding)
    {
        if (address == null)
            throw new NullValueException(XorTextDecoder.decode(""));
        if (address.length() == 0)
            throw new InvalidArgumentException(DataReader.decodeString(""));

        if (displayName != null)
        {
            this.displayName = StringUtils2.trimWhitespace(displayName);
        }

        parseAddress(address);
    }

    /**
     * <p>Parse an address to control the display name, email and local part and domain.</p>
     * <p>The simplest accepted form is <code>a@b</code> </p>
     * <p>Without support for comments a more advanced form would be <code>Display Name &lt;a@b&gt;</code></p>
     */
    private void parseAddress(String address)
    {
        address = StringUtils2.trimWhitespace(address);

        int quoteIndex;
        if ((quoteIndex = StringUtils2.indexOfChar(address, '"')) != -1)
        {
            if (quoteIndex != 0)
                throw invalidAddress();
            if (address.length() == 1) // Only a " doesn't cut it
                throw invalidAddress();

            int quoteIndex2 = StringUtils2.lastIndexOfChar(address, '"');

            if (quoteIndex2 == quoteIndex) // Only 1 quote is a no-go
                throw invalidAddress();

            if (displayName == null)
            {
                displayName = StringUtils2.substringRange(address,
                        quoteIndex + 1, quoteIndex2 - quoteIndex - 1);
                displayName = StringUtils2.trimWhitespace(displayName);
            }

            address = StringUtils2
                    .substringFrom(address, quoteIndex2 + 1);
            address = StringUtils2.trimWhitespace(address);
        }

        int index;
        if ((index = StringUtils2.indexOfChar(address, '<')) >= 0)
        {
            if (displayName == null)
            {
                displayName = StringUtils2.substringRange(address, 0, index);
                displayName = StringUtils2.trimWhitespace(displayName);
            }

            // '<' must not be the last character
            if (address.length() - 1 == index)
                throw invalidAddress();

            int index2;
            if ((index2 = StringUtils2.indexOfCharFrom(address, '>',
                    index + 1)) == -1)
                throw invalidAddress();

            address = StringUtils2.substringRange(address, index + 1, index2 - index - 1);
            address = StringUtils2.trimWhitespace(address);
        }

        this.address = address;

        if ((index = StringUtils2.indexOfChar(address, '@')) <= 0)
            throw invalidAddress();

        if (index != StringUtils2.lastIndexOfChar(address, '@'))
            throw invalidAddress();

        this.localPart = StringUtils2.substringRange(address, 0, index);
        this.localPart = StringUtils2.trimWhitespace(localPart);
        if (localPart.length() == 0)
            throw invalidAddress();

        this.domain = StringUtils2.substringFrom(address, index + 1);
        this.domain = StringUtils2.trimWhitespace(domain);
        if (domain.length() == 0)
            throw invalidAddress();
    }

    private static AddressParseException invalidAddress()
    {
        return new AddressParseException(StringUtils2.concatAll(
                DataReader.decodeString(""),
                XorTextDecoder.decode("")));
    }

    /**
     * Gets the domain.
     *
     * @return The domain.
     */
    public String getDomain()
    {
        return domain;
    }

    /**
     * Gets the local part.
     *
     * @return The local part.
     */
    public String getLocalPart()
    {
        return localPart;
    }

    /**
     * Gets the address.
     *
     * @return The address.
     */
    public String getAddress()
    {
        return address;
    }

    /**
     * Equals the specified obj.
     *
     * @param obj The object to compare to.
     * @return true if the specific is equal to this instance.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        return StringUtils2.compareOption(this.toString(), obj.toString(), (short) 5) == 0;
    }

    /**
     * Retuns the hash code.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    /**
     * Gets the display name.
     *
     * @return The display name.
     */
    public String getDisplayName()
    {
        return displayName == null ? StringUtils2.EMPTY : displayName;
    }

    /**
     * To the mail string.
     *
     * @return The string form of the <see cref="MailboxAddress"/>.
     */
    @Override
    public String toString()
    {
        if (cachedString != null)
        {
            return cachedString;
        }

        if (!StringUtils2.isNullOrEmpty(this.displayName))
        {
            cachedString = StringUtils2.format(XorTextDecoder.decode(""),
                    this.getDisplayName(), this.getAddress());
        }
        else
        {
            cachedString = this.address;
        }
        return cachedString;
    }
}
