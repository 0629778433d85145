/*
 * Splits a server address string into host, port, path and a secure flag, and keeps the full
 * string as its identity for equals, hashCode and toString. The constructor parses without
 * checking. validate is a separate static check that the string has an accepted prefix, a host, an
 * optional port from 1 to 65535, a slash after the host or port, and a trailing slash.
 * Certificates and tlsConfig are set from outside and are not used by parsing.
 */
package com.spire.pdf.packages;

public final class ServerUri
{
  private String url;
  private String host;
  private int port;
  private String path;
  private boolean secure;
  public WorkerPool tlsConfig;
  private IpAddress2[] certificates;

  public ServerUri(String s)
  {
    url = s;
    parse(s);
  }

  private void parse(String s)
  {
    // The default port is 80, switched to 443 when the string starts with the secure prefix.
    int port = 80;
    if (StringUtils2.startsWithInvariant(s, GraphicsCanvas2.decode(""))) {
      port = 443;
      secure = true;
    }
    int length = s.length();
    // Skips the first ':' and the two characters after it to reach the start of the host.
    int index1 = StringUtils2.indexOfChar(s, ':') + 3;
    if (index1 >= length)
      throw new ArgumentException(ArrayUtils3.unmask(""));
    int index2 = StringUtils2.indexOfCharInRange(s, ':', index1, length - index1);
    if (index2 > 0)
    {
      host = StringUtils2.substringRange(s, index1, index2 - index1);
      int index3 = StringUtils2.indexOfCharInRange(s, '/', index2, length - index2);
      String str = StringUtils2.substringRange(s, index2 + 1, index3 - index2 - 1);
      this.port = TypeUtil.castInt(IntegerHelper.parseInt(str), 9);
      path = StringUtils2.substringFrom(s, index3);
    }
    else
    {
      int index3 = StringUtils2.indexOfCharInRange(s, '/', index1, length - index1);
      host = StringUtils2.substringRange(s, index1, index3 - index1);
      this.port = port;
      path = StringUtils2.substringFrom(s, index3);
    }
    // Drop the trailing separator unless the path is only "/".
    if (path.length() != 1)
      path = StringUtils2.substringRange(path, 0, path.length() - 1);
  }

  public static void validate(String s)
  {
    if (s == null)
      throw new NullValueException(GraphicsCanvas2.decode(""));
    if ((!StringUtils2.startsWithInvariant(s, ArrayUtils3.unmask(""))) && (!StringUtils2.startsWithInvariant(s, GraphicsCanvas2.decode(""))))
      throw new ArgumentException(ArrayUtils3.unmask(""));
    int length = s.length();
    int index1 = StringUtils2.indexOfChar(s, ':') + 3;
    if (index1 >= length)
      throw new ArgumentException(GraphicsCanvas2.decode(""));
    int index2 = StringUtils2.indexOfCharInRange(s, ':', index1, length - index1);
    // A ':' right at the host start means the host is empty.
    if (index1 == index2)
      throw new ArgumentException(ArrayUtils3.unmask(""));
    if (index2 > 0)
    {
      int index3 = StringUtils2.indexOfCharInRange(s, '/', index2, length - index2);
      if (index3 == -1)
        throw new ArgumentException(GraphicsCanvas2.decode(""));
      String str = StringUtils2.substringRange(s, index2 + 1, index3 - index2 - 1);
      try
      {
        int i = IntegerHelper.parseInt(str);
        if ((i <= 0) || (i >= 65536))
          throw new com.spire.ms.System.Exception();
      }
      catch (RuntimeException e)
      {
        throw new ArgumentException(ArrayUtils3.unmask(""));
      }
    }
    else
    {
      int index3 = StringUtils2.indexOfCharInRange(s, '/', index1, length - index1);
      if (index3 == -1)
        throw new ArgumentException(GraphicsCanvas2.decode(""));
    }
    // The trailing slash required here is the one that parse later strips from the path.
    if (s.charAt(s.length() - 1) != '/')
      throw new ArgumentException(ArrayUtils3.unmask(""));
  }

  public void setCertificates(IpAddress2[] certificates)
  {
    this.certificates = certificates;
  }

  public IpAddress2[] getCertificates()
  {
    return certificates;
  }

  public String getHost()
  {
    return host;
  }

  public int getPort()
  {
    return TypeUtil.narrowInt(port, 8);
  }

  public boolean isSecure()
  {
    return secure;
  }

  @Override
  public boolean equals(Object other)
  {
    ServerUri serverUri = TypeUtil.asType(other, ServerUri.class);
    if (serverUri == null)
      return false;
    return StringUtils2.equalsNullSafe(url, serverUri.url);
  }

  @Override
  public int hashCode()
  {
    return url.hashCode();
  }

  @Override
  public String toString()
  {
    return url;
  }

  public String getPath()
  {
    return path;
  }
}
