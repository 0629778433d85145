package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Attributes of a digital signature.
/// </summary>

public class SignatureAttributes extends PageContentContext
{
    /// <summary>
    /// Signed attributes.
    /// </summary>
    public SignatureOptions primary;

    /// <summary>
    /// Unsigned attributes.
    /// </summary>
    public SignatureOptions secondary;


    /// <summary>
    /// Sets the unsigned attributes.
    /// </summary>
    /// <param name="secondary">Unsigned attributes.</param>
    public void setSecondary(SignatureOptions secondary)
    {
        this.secondary = secondary;
    }


    /// <summary>
    /// Sets the signed attributes.
    /// </summary>
    /// <param name="primary">Signed attributes.</param>
    public void setPrimary(SignatureOptions primary)
    {
        this.primary = primary;
    }

    /// <summary>
    /// Creates the attributes.
    /// </summary>
    /// <param name="contentType">The content type.</param>
    /// <param name="name">The name.</param>
    /// <param name="digest">The digest.</param>
    /// <returns>The attributes.</returns>
    public Map createAttributes(ObjectIdentifier2 contentType, NameValuePair2 name, byte[] digest)
    {
        Map table = new HashMap();
        table.put("contentType", contentType);
        table.put("", name);
        table.put("digest", ArrayUtils.copyOf(digest));
        return table;
    }
}
