/*
 * A mutable URI, built from parts or parsed from text, whose scheme, user name, password, host,
 * port, path, query and fragment are kept as separate fields and normalised by their setters. Most
 * setters set dirty, and getParsedUri then rebuilds a ContentStream5 from toString and writes its
 * host and path back, so those two getters may show the parsed forms after that call. equals,
 * hashCode and toJavaUri all go through the parsed form.
 */
package com.spire.pdf.packages;

import java.net.URI;

public class UriReference {
  private ContentStream5 parsedUri;
  
  private String          scheme;
  
  private String          host;
  
  private String          path;
  
  private String          password;
  
  private String          query;
  
  private boolean         dirty;
  
  private int           port;
  
  private String          fragment;
  
  private String          userName;
                                 
  public UriReference() {
    // A port of -1 means no port; the path and extra value start empty.
    init(ContentStream5.schemePrefix, OffsetTable4.decode(""), -1, StringUtils2.EMPTY, StringUtils2.EMPTY);
  }
  
  public UriReference(ContentStream5 parsed) {
    initFromParsed(parsed);
  }
  
  public UriReference(String s) {
    if (s == null) {
      throw new NullValueException(MessageText.decode(""));
    }
    ContentStream5[] absUriResult = new ContentStream5[] { null };
    boolean successfullyParsed = ContentStream5.tryParse(s, 1, absUriResult);
    ContentStream5 absUri = absUriResult[0];
    if (successfullyParsed) {
        this.initFromParsed(absUri);
    } else if (StringUtils2.contains(s, ContentStream5.delimiter)) {
        throw new UriFormatException();
    } else {
        // Attempt to interpret the string as a host name by prepending a default scheme
        ContentStream5 defaultUri = new ContentStream5(StringUtils2.concatAll(ContentStream5.schemePrefix, ContentStream5.delimiter, s));
        this.initFromParsed(defaultUri);
    }
  }
  
  public UriReference(String scheme, String host) {
    init(scheme, host, -1, StringUtils2.EMPTY, StringUtils2.EMPTY);
  }
  
  public UriReference(String scheme, String host, int port) {
    init(scheme, host, port, StringUtils2.EMPTY, StringUtils2.EMPTY);
  }
  
  public UriReference(String scheme, String host, int port, String path) {
    init(scheme, host, port, path, StringUtils2.EMPTY);
  }
  
  public UriReference(String scheme, String host, int port, String path, String extraValue) {
    init(scheme, host, port, path, extraValue);
  }
  
  public UriReference(URI uri) {
    this(ContentStream5.fromUri(uri));
  }
  
  private void init(String scheme, String host, int port, String path,
                      String extraValue) {
    dirty = true;
    setScheme(scheme);
    setHost(host);
    setPort(port);
    setPath(path);
    // Query, fragment and user info are reset so that nothing from before survives; the extra
    // value may then fill the query or the fragment.
    query = StringUtils2.EMPTY;
    this.fragment = StringUtils2.EMPTY;
    setPath(path);
    userName = StringUtils2.EMPTY;
    password = StringUtils2.EMPTY;
    // The extra value is either a fragment ('#...') or a query ('?...')
    if (!StringUtils2.isNullOrEmpty(extraValue)) {
      // For example, "#top" leaves "top" as the fragment and "?a=1" leaves "a=1" as the query; any
      // other first character throws.
      if (extraValue.charAt(0) == '#') {
        setFragment(StringUtils2.removeRange(extraValue, 0, 1));
      } else {
        if (extraValue.charAt(0) == '?')
          setQuery(StringUtils2.removeRange(extraValue, 0, 1));
        else
          throw new ArgumentException(
              OffsetTable4.decode(""));
      }
    }
  }
  
  private void initFromParsed(ContentStream5 parsed) {
    // init gets an empty extra value, and the fragment and query are then taken straight from the
    // parsed form, bypassing their setters.
    init(parsed.getScheme(), parsed.getHost(), parsed.getPort(), parsed.getPath(), StringUtils2.EMPTY);
    this.fragment = parsed.getFragment();
    this.query = parsed.getQuery();
    this.userName = parsed.getUserInfo();
    // The user info splits at its first ':', so "a:b:c" gives the user name "a" and the password
    // "b:c".
    int idx = StringUtils2.indexOfChar(userName, ':');
    if (idx != -1) {
      this.password = StringUtils2.substringFrom(userName, idx + 1);
      this.userName = StringUtils2.substringRange(userName, 0, idx);
    } else {
      this.password = StringUtils2.EMPTY;
    }
  }

  /**
   * XORs the characters from the last one backwards with the keys 0x6d and 0x50 in turn, so in a
   * three-character string the last and first use 0x6d and the middle one 0x50; applying it twice
   * gives back the input.
   */
  public static String decodeLiteral(Object s) {
    char[] chars = ((String) s).toCharArray();
    for (int i = chars.length - 1; i >= 0; i--) {
      chars[i] = (char) (chars[i] ^ (0x6d));
      i--;
      if (i < 0)
        break;
      chars[i] = (char) (chars[i] ^ (0x50));
    }
    return new String(chars);
  }

  public void setFragment(String val) {
    fragment = val;
    // Null becomes empty; non-empty text goes through replaceText with a decoded pattern before it
    // is stored.
    if (fragment == null)
      fragment = StringUtils2.EMPTY;
    else {
      if (fragment.length() > 0) {
        fragment = StringUtils2.concatAll("",
                                          StringUtils2.replaceText(val, MessageText.decode(""), ""));
      }
      
    }
    dirty = true;
  }
  
  public void setUserName(String val) {
    userName = val;
    if (userName == null)
      userName = StringUtils2.EMPTY;
    dirty = true;
  }

  public void setScheme(String value) {
    String scheme = value;
    if (scheme == null) scheme = StringUtils2.EMPTY;
    // Everything from the first ':' on is dropped and the rest is lowercased invariantly, so
    // "HTTP:" becomes "http".
    int idx = StringUtils2.indexOfChar(scheme, ':');
    this.scheme =StringUtils2.toLowerInvariant((idx != -1) 
     ? StringUtils2.substringRange(scheme, 0, idx) : scheme);
    dirty = true;
  }

  public String getScheme() {
    return scheme;
  }
  
  public String getPassword() {
    return password;
  }
  
  public String getHost() {
    return host;
  }
  
  public String getUserName() {
    return userName;
  }
  
  public void setQuery(String val) {
    if (val == null || val.length() == 0)
      query = StringUtils2.EMPTY;
    else {
      query = StringUtils2.concatAll("", val);
    }
    dirty = true;
  }
  
  public int getPort() {
    return port;
  }
  
  public void setHost(String val) {
    // Null or empty becomes empty; text with no ':' or starting with '[' is kept as given, and
    // other text goes through concatAll.
    if (StringUtils2.isNullOrEmpty(val))
      host = StringUtils2.EMPTY;
    else if ((StringUtils2.indexOfChar(val, ':') == -1)
                 || val.charAt(0) == '[')
      host = val;
    else
      host = StringUtils2.concatAll("", val, "");
    dirty = true;
  }
  
  public String getFragment() {
    return fragment;
  }

  public URI  toJavaUri() {
    return ContentStream5.toJavaUri(getParsedUri());
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    // The parsed form is compared with the other object's text, so the result depends on how
    // ContentStream5 treats a string argument.
    return getParsedUri().equals(obj.toString());
  }

  public void setPath(String val) {
    if (val == null || val.length() == 0)
      path = "";
    else {
      // Backslashes become forward slashes before normalising, so a\b is handled as a/b.
      val = val.replace('\\', '/');
      path = ContentStream5.normalizePath(val, ContentStream5.PATH_SEP);
    }
    dirty = true;
  }

  @Override
  public int hashCode() {
    return getParsedUri().hashCode();
  }

  public void setPassword(String value) {
    password = (value == null) ? StringUtils2.EMPTY : value;
  }

  public ContentStream5 getParsedUri() {
    ContentStream5 u3;
    // A clean cached form is returned as it is; otherwise the text form is parsed again, the host
    // and path are replaced by the parsed values, and dirty is cleared.
    if (!dirty) {
      u3 = parsedUri;
    } else {
      parsedUri = new ContentStream5(toString());
      host = parsedUri.getHost();
      path = parsedUri.getPath();
      dirty = false;
      u3 = parsedUri;
    }
    return u3;
  }

  @Override
  public String toString() {
    StrBuilder sb = new StrBuilder();
    sb.append2(scheme);
    sb.append2(ContentStream5.schemeSuffix(scheme));
    if (!StringUtils2.equalsNullSafe(userName, StringUtils2.EMPTY)) {
      sb.append2(userName);
      if (!StringUtils2.equalsNullSafe(password, StringUtils2.EMPTY)) {
        sb.append2(StringUtils2.concatAll("", password));
      }
      sb.appendChar('@');
    }
    if (host.length() > 0) {
      sb.append2(host);
      // The port is written only when there is a host and only when it is above 0, so -1 and 0
      // both leave it out.
      if (port > 0) {
        sb.append2(StringUtils2.concatAll("",IntegerHelper.toDecimalString(port)));
      }
    }
    // A '/' is inserted only when the path is non-empty, does not start with '/', and the text so
    // far does not end in one, so a path "x" after the host "h" yields "h/x".
    if (!StringUtils2.equalsNullSafe(path, StringUtils2.EMPTY)
            && sb.charAt(sb.length() - 1) != '/' && path.length() > 0
            && path.charAt(0) != '/') {
      sb.appendChar('/');
    }
    sb.append2(path);
    sb.append2(query);
    sb.append2(fragment);
    return sb.toString();
  }

  public String getPath() {
    return path;
  }
  
  public void setPort(int port) {
    if (port < -1)
      throw new CalendarException("");
    this.port = port;
    dirty = true;
  }
  
  public String getQuery() {
    return query;
  }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
