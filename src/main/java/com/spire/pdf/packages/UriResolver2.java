/*
 * Turns a URI string, optionally relative to a base, into a ContentStream5. Without a base, a
 * string with a scheme prefix is used as is, and any other string goes through FilePathResolver.
 * With a base, the string is rewritten by encodeUriPart and joined to the base. resolveWith is
 * left to subclasses.
 */
package com.spire.pdf.packages;

public abstract class UriResolver2
{
  private String encodeUriPart(String part)
  {
    // Five replacements run in a fixed order, each applied to the previous result, so later rules
    // see the output of earlier ones.
    String arg3 = part; String arg4 = ""; String arg5 = TypeMember.decodeText("");
    part = StringUtils2.replaceText(arg3, arg4, arg5);

    arg3 = part; arg4 = ""; arg5 = StringDecoder4.decode("");
    part = StringUtils2.replaceText(arg3, arg4, arg5);

    arg3 = part; arg4 = ""; arg5 = TypeMember.decodeText("");
    part = StringUtils2.replaceText(arg3, arg4, arg5);

    arg3 = part; arg4 = ""; arg5 = StringDecoder4.decode("");

    part = StringUtils2.replaceText(arg3, arg4, arg5);
    arg3 = part; arg4 = ""; arg5 = TypeMember.decodeText("");

    return StringUtils2.replaceText(arg3, arg4, arg5);
  }

  public abstract Object resolveWith(ContentStream5 paramContentStream5, String paramString, RuntimeType2 paramRuntimeType2);

  @ResolveHint(flag=true, level=7)
  public ContentStream5 resolveUri(ContentStream5 baseUri, String uri)
  {
    ContentStream5 resolved;
    if (baseUri == null) {
      // Without a base, a null uri cannot be resolved and throws NullValueException.
      if (uri == null) {
        throw new NullValueException(StringDecoder4.decode(""));
      }
      // 58 is ':'. The text before the first colon must be non-empty and accepted by isScheme; for
      // "abc:def" the candidate is "abc", and a leading colon skips straight to path resolution.
      int idx = uri.indexOf(58);
      if ((idx > 0) && (ContentStream5.isScheme(uri.substring(0, idx))))
        resolved = new ContentStream5(uri);
      else {
        resolved = new ContentStream5(FilePathResolver.resolvePath(uri));
      }
    }
    else {
      // With a base, a null uri returns the base unchanged; otherwise the encoded part is combined
      // with the base.
      resolved = uri != null ? new ContentStream5(baseUri, encodeUriPart(uri)) : baseUri;
    }
    return resolved;
  }
}
