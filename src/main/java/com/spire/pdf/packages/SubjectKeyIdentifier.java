/*
 * Extension holding a key identifier. decode reads the extension value's octets as a DER node and
 * keeps that node's contents, getKeyIdentifier hands out a clone, and toString prints the bytes in
 * pairs.
 */
package com.spire.pdf.packages;

public class SubjectKeyIdentifier
        extends Extension
{
    private byte[] keyIdentifier;

    public SubjectKeyIdentifier()
    {
        name = ""; 
    }

    public SubjectKeyIdentifier(Extension extension)
    {
        super(extension);
    }

    public SubjectKeyIdentifier(DerNode2 seq)
    {
        super(seq);
    }
    
    
    public byte[] getKeyIdentifier()
    {
        // Null when no identifier has been decoded.
        if (keyIdentifier == null)
        {
            return null;
        }
        return (byte[])keyIdentifier.clone();
    }

    @Override
    public String getDisplayName()
    {
        return "Subject Key Identifier";
    }

    @Override
    public void decode()
    {
        // A tag other than 4 throws ArgumentException and leaves keyIdentifier unchanged.
        DerNode2 seq = new DerNode2(value.getOctets());
        // the extension value must be an OCTET STRING (tag 4)
        if (seq.getTag() != 4)
        {
            throw new ArgumentException(ParseMessages.decode(""));
        }

        keyIdentifier = seq.getOctets();
    }

    @Override
    public String toString()
    {
        if (keyIdentifier == null)
        {
            return null;
        }
        else
        {
            StrBuilder sb = new StrBuilder();
            for (int i = 0; i < keyIdentifier.length; i++)
            {
                sb.append2(DiagnosticText.formatByte(keyIdentifier[i], KeyConverter.decodeText(""), CultureInfo.getCachedInvariant()));
                // A space follows each odd index, so six bytes print as three two-byte groups,
                // each followed by a space.
                if (i % 2 == 1)
                {
                    sb.append2(" ");
                }
            }
            return sb.toString();
        }
    }
}
