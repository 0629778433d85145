/*
 * Parses one incoming HTTP request from its text lines. parseRequestLine reads the method, target
 * and version. parseHeader, called once per header line, stores every header in rawHeaders and
 * fills typed fields for five recognised names. connect then builds the absolute request URL,
 * parses its query and applies the transfer-encoding and length rules. Parse failures are reported
 * through the shared PdfContext instead of being thrown. getConnection and hasBody depend on
 * chunked and contentLength, which parseHeader and connect set, so the body should be read only
 * after both have run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.NameValueCollection;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

public final class HttpRequestSession
{
  /**
   * Bytes that connect writes straight to the output stream when one header matches a fixed value,
   * before any body is read.
   */
  public static byte[] defaultBytes = CodePageEncoding.getShared().getBytes(EncodedText.decode(""));
  public static char[] spaceDelimiters = { ' ' };
  /**
   * Five header names; parseHeader switches on a lowercased name's index in this table, 0 to 4,
   * and any other index stores the header only in rawHeaders.
   */
  private static final KeywordTable defaultPolicy = new KeywordTable(EncodedLiteral.decode(""),
      EncodedText.decode(""), EncodedLiteral.decode(""), EncodedText.decode(""),
      EncodedLiteral.decode(""));
  private InputSource connection;
  /**
   * Memo flags for isBlocked: once resolved is true, blocked is returned without looking at the
   * headers again.
   */
  private boolean resolved;
  private boolean blocked;
  private PdfContext context;
  private HttpVersion version;
  private CodecConfig rawHeaders;
  private String protocol;
  private String target;
  private long contentLength;
  /**
   * Set once a content-length header parsed as a number, even a negative one; connect uses it to
   * tell a missing length from a zero length.
   */
  private boolean lengthSet;
  private ContentStream5 currentLocation;
  private NameValueCollection queryParams;
  private String[] encodings;
  private String[] acceptValues;
  private HeaderList headers;
  private ContentStream5 alternateUri;
  private CertificateOperation certificateSource;
  private boolean chunked;
  private CodePageEncoding cryptoProvider;

  public HttpRequestSession(PdfContext context)
  {
    this.context = context;
    this.rawHeaders = new CodecConfig();
    // Gives the request a version before any request line is parsed, so version comparisons in
    // isKeepAlive or isBlocked never see null.
    this.version = HttpVersionConstants.DEFAULT_VERSION;
  }

  /**
   * Keeps the text between the first and last double quote, then trims it; text with no quote is
   * only trimmed.
   */
  public static String unquote(String text) {
    int i = StringHelper.indexOfChar(text, '"');
    int j = StringHelper.lastIndexOfChar(text, '"');
    if ((i >= 0) && (j >= 0)) {
      i++;
      j--;
      text = StringHelper.substringRange(text, i, j);
    }

    return StringHelper.trimWhitespace(text);
  }

  private void parseQuery(String query)
  {
    // An empty or missing query still yields an empty collection, so after connect reaches
    // parseQuery, getQueryParams is not null.
    if ((query == null) || (query.length() == 0)) {
      this.queryParams = new NameValueCollection(1);
      return;
    }
    this.queryParams = new NameValueCollection();
    // A leading '?' is dropped before splitting on '&', so "?a=1&b" gives the pairs "a=1" and "b".
    String[] pairs = StringHelper.splitOnChar(query.charAt(0) == '?' ? StringHelper.substringFrom(query, 1) : query, '&');

    for (String pair : pairs)
    {
      // The split is at the first '=' only, so "a=b=c" gives key "a" and value "b=c"; a pair with
      // no '=', such as "b", is added under a null key.
      int i = StringHelper.indexOfChar(pair, '=');
      if (i == -1)
      {
        this.queryParams.add(null, UrlCodec.urlDecode(pair));
      }
      else
      {
        String key = UrlCodec.urlDecode(StringHelper.substringRange(pair, 0, i));
        String value = UrlCodec.urlDecode(StringHelper.substringFrom(pair, i + 1));
        this.queryParams.add(key, value);
      }
    }
  }

  public boolean isBlocked()
  {
    // The answer is computed on the first call and cached, so headers added later do not change
    // it.
    if (this.resolved)
      return this.blocked;
    this.resolved = true;
    String headerValue = this.rawHeaders.get_Item(EncodedText.decode(""));

    // A non-empty first header decides the answer alone; only when it is absent do the version and
    // then a second header count.
    if (!StringHelper.isNullOrEmpty(headerValue))
    {
      this.blocked = (StringHelper.compareOption(headerValue, EncodedLiteral.decode(""), (short)5) == 0);
      return this.blocked;
    }
    if (HttpVersion.isEqual(this.version, HttpVersionConstants.CHUNKED_VERSION)) {
      this.blocked = true;
    }
    else
    {
      String fallbackValue = this.rawHeaders.get_Item(EncodedText.decode(""));
      if (!StringHelper.isNullOrEmpty(fallbackValue)) {
        this.blocked = (StringHelper.compareOption(fallbackValue, "", (short)5) != 0);
      }
    }
    return this.blocked;
  }

  public CodePageEncoding getCryptoProvider()
  {
    if (this.cryptoProvider == null) {
      this.cryptoProvider = CodePageEncoding.defaultCharset();
    }
    return this.cryptoProvider;
  }

  public String getHostHeader()
  {
    return this.rawHeaders.get_Item(EncodedLiteral.decode(""));
  }

  public boolean drainBody()
  {
    // Discards the body in reads of at most 2048 bytes; a known length below that shrinks the
    // buffer, so a length of 500 gives a 500-byte buffer and 10000 gives 2048.
    int i = 2048;
    byte[] buffer;
    if (!hasBody()) {
      return true;
    }
    if (this.contentLength > 0L) {
      i = TypeUtil.toInt32(PdfMath.minLong(this.contentLength, TypeUtil.toInt64(2048, 9)), 11);
    }

    buffer = new byte[i];
    try
    {
      while (true) {
        TaskHandle readTask = getConnection().beginRead(buffer, 0, i, null, null);
        // Waits at most one second for each read; a read that does not finish in time makes the
        // drain report false.
        if ((!readTask.isCompleted()) && (!readTask.getWaitHandle().waitOne(1000)))
          return false;
        // A read returning zero or fewer bytes marks the end of the body, which counts as success;
        // any RuntimeException falls through to false.
        if (getConnection().endRead(readTask) <= 0)
          return true;
      }
    }
    catch (RuntimeException e) {
    }
    return false;
  }

  public HttpVersion getVersion()
  {
    return this.version;
  }

  public HttpVersion getHttpVersion()
  {
    return getVersion();
  }

  // Whether the connection stays open after the response: HTTP/1.1 keeps it unless the
  // request's Connection header says close; HTTP/1.0 only where it says keep-alive.
  public boolean isKeepAlive()
  {
    String connectionHeader = this.rawHeaders.get_Item(EncodedText.decode(""));
    if (connectionHeader != null && connectionHeader.toLowerCase().contains("close")) {
      return false;
    }
    if (HttpVersion.isGreaterOrEqual(this.version, HttpVersionConstants.DEFAULT_VERSION)) {
      return true;
    }
    return connectionHeader != null && connectionHeader.toLowerCase().contains("keep-alive");
  }

  public String getContentType()
  {
    return this.rawHeaders.get_Item(EncodedText.decode(""));
  }

  public InputSource getConnection()
  {
    // The source is created once and cached; if neither chunked nor a positive length is set at
    // the first call, the shared EMPTY source is kept for good.
    if (this.connection == null)
    {
      if ((this.chunked) || (this.contentLength > 0L)) {
        this.connection = this.context.getServerContext().createInputStream(this.chunked, this.contentLength);
        return this.connection;
      }

      this.connection = InputSource.EMPTY;
    }

    return this.connection;
  }

  public ElementRef getPeerAddress()
  {
    return this.context.getServerContext().getPeerAddress();
  }

  public NameValueCollection getQueryParams()
  {
    return this.queryParams;
  }

  public String[] getEncodings()
  {
    return this.encodings;
  }

  public void parseRequestLine(String line)
  {
    // Splits into at most three parts on spaces, so a target containing spaces ends up in the
    // version part, and the line fails the length check.
    String[] parts = StringHelper.splitOnCharsLimit(line, spaceDelimiters, 3);

    if (parts.length == 3) {
      this.protocol = parts[0];

      // Uppercase A to Z pass at once; any other character is rejected only if it is a control or
      // space, DEL or above, or one of the listed separators, so lowercase letters and digits are
      // accepted.
      for (int j = 0; j < this.protocol.length(); j++) {
        char c = this.protocol.charAt(j);

        int k = TypeUtil.toInt32(c, 4);
        if ((k < 65) || (k > 90))
        {
          if ((k <= 32) || (c >= '\u007f') || (c == '(') || (c == ')') || (c == '<') || (c == '<') || (c == '>') || (c == '@') || (c == ',') || (c == ';') || (c == ':') || (c == '\\') || (c == '"') || (c == '/') || (c == '[') || (c == ']') || (c == '?') || (c == '=') || (c == '{') || (c == '}'))
          {
            this.context.setError(EncodedLiteral.decode(""));

            return;
          }
        }

      }

      this.target = parts[1];
      // The version part must be exactly eight characters with a fixed prefix; the three
      // characters after the first five are parsed as the version.
      if ((parts[2].length() != 8) || (!StringHelper.startsWithInvariant(parts[2], EncodedText.decode(""))))
      {
        this.context.setError(EncodedLiteral.decode(""));

        return;
      }

      try
      {
        this.version = new HttpVersion(StringHelper.substringFrom(parts[2], 5));
        // A major version below 1 is thrown here so it takes the same error path as an unparseable
        // version.
        if (this.version.getMajor() < 1) throw new com.spire.ms.System.Exception();
      }
      catch (RuntimeException e) {
        this.context.setError(EncodedText.decode(""));

        return;
      }
    }
    else {
      this.context.setError(EncodedText.decode(""));
    }
  }

  public HeaderList getHeaders()
  {
    if (this.headers == null)
      this.headers = new HeaderList();
    return this.headers;
  }

  public ContentStream5 getAlternateUri() {
    return this.alternateUri;
  }

  public void parseHeader(String line) {
    int i = StringHelper.indexOfChar(line, ':');
    // A line with no colon, or one starting with a colon, has no name; it sets an error and status
    // 400.
    if ((i == -1) || (i == 0)) {
      this.context.setError(EncodedText.decode(""));

      this.context.setStatusCode(400);
      return;
    }
    String name = StringHelper.trimWhitespace(StringHelper.substringRange(line, 0, i));

    String value = StringHelper.trimWhitespace(StringHelper.substringFrom(line, i + 1));

    // rawHeaders keeps the name as sent, while the table lookup uses the invariant lowercase form,
    // so recognised names match in any case.
    String lowerName = StringHelper.toLowerCulture(name, CultureInfo.getCachedInvariant());
    this.rawHeaders.setHeaderValue(name, value);

    switch (defaultPolicy.indexOf(lowerName)) {
    case 2:
      try {
        this.contentLength = LongHelper.parseLong(StringHelper.trimWhitespace(value));

        // A negative length records an error but still marks the length as set; a non-numeric
        // value records an error and leaves lengthSet false.
        if (this.contentLength < 0L)
          this.context.setError(EncodedLiteral.decode(""));

        this.lengthSet = true;
      }
      catch (RuntimeException e)
      {
        this.context.setError(EncodedText.decode(""));
      }

      break;
    case 1:
      // Values are split on commas without trimming, so "a, b" keeps the leading space in " b".
      this.acceptValues = StringHelper.splitOnChar(value, ',');
      break;
    case 4:
      if (this.headers == null)
        this.headers = new HeaderList();
      // Splits on both ',' and ';'. A part with one of four prefixes either sets the level or sets
      // a field of the current entry. Any other part starts a new entry, after the previous one
      // has been added.
      String[] entries = StringHelper.splitOnChars(value, ',', ';');

      int level = 0;
      FileEntry entry = null;

      for (String part : entries) {
        part = StringHelper.trimWhitespace(part);
        if (part.length() != 0) {
          if (StringHelper.startsWithInvariant(part, EncodedText.decode(""))) {
            // The level applies to entries created after this part, since setLevel is called only
            // when an entry is created.
            level = IntegerHelper.parseInt(unquote(StringHelper.substringFrom(part, StringHelper.indexOfChar(part, '=') + 1)));
          }
          else if (StringHelper.startsWithInvariant(part, EncodedLiteral.decode(""))) {
            if (entry != null)
              entry.setAttributeValue(StringHelper.trimWhitespace(StringHelper.substringFrom(part, StringHelper.indexOfChar(part, '=') + 1)));
          }
          else if (StringHelper.startsWithInvariant(part, EncodedText.decode(""))) {
            if (entry != null)
              entry.setQualifierValue(StringHelper.trimWhitespace(StringHelper.substringFrom(part, StringHelper.indexOfChar(part, '=') + 1)));
          }
          else if (StringHelper.startsWithInvariant(part, EncodedLiteral.decode(""))) {
            if (entry != null)
              entry.setOptionValue(StringHelper.trimWhitespace(StringHelper.substringFrom(part, StringHelper.indexOfChar(part, '=') + 1)));
          }
          else {
            if (entry != null) {
              this.headers.addEntry(entry);
            }

            entry = new FileEntry();

            // "name=value" splits at the first '=', and a part such as "gzip" becomes a name with
            // an empty value; a part starting with '=' also takes the no-value branch.
            int j = StringHelper.indexOfChar(part, '=');
            if (j > 0) {
              entry.setName(StringHelper.trimWhitespace(StringHelper.substringRange(part, 0, j)));

              entry.setValue(StringHelper.trimWhitespace(StringHelper.substringFrom(part, j + 1)));
            }
            else
            {
              entry.setName(StringHelper.trimWhitespace(part));
              entry.setValue(StringHelper.EMPTY);
            }
            entry.setLevel(level);
          }
        }
      }

      // The last entry is never followed by a new part, so it is added here after the loop.
      if (entry != null) {
        this.headers.addEntry(entry);
      }
      break;
    case 3:
      try
      {
        this.alternateUri = new ContentStream5(value);
      }
      catch (RuntimeException e) {
        // A value that does not parse as a URI is replaced by a fixed fallback URI instead of
        // failing the request.
        this.alternateUri = new ContentStream5(EncodedLiteral.decode(""));
      }
      break;
    case 0:
      this.encodings = StringHelper.splitOnChar(value, ',');
      break;
    default:
      break;
    }
  }

  public X509Certificate2 getCertificateFor(TaskHandle task)
  {
    if (task == null) throw new NullValueException(EncodedLiteral.decode(""));
    // createSignature must run first, since it creates certificateSource; otherwise this throws
    // InvalidStateException.
    if (this.certificateSource == null) throw new InvalidStateException();
    return this.certificateSource.executeRequest(task);
  }

  public long getContentLength() {
    return this.contentLength;
  }

  public void connect()
  {
    boolean absoluteTarget = false;
    int j = 0;
    // The host value comes from the same header lookup that getContentType makes.
    String host = getContentType();

    // Versions above the default require that value to be present; older versions fall back to the
    // peer address below.
    if ((HttpVersion.isGreater(this.version, HttpVersionConstants.DEFAULT_VERSION)) && ((host == null) || (host.length() == 0))) {
      this.context.setError(EncodedLiteral.decode(""));

      return;
    }

    ContentStream5[] parsedUris = { null };

    // The target counts as absolute only if it is well formed and parses. Its path and query then
    // become the path, and its authority replaces the host header.
    if ((ContentStream5.isWellFormed(this.target)) && (ContentStream5.tryCreate(this.target, 1, parsedUris)))
    {
      absoluteTarget = true;
    }

    ContentStream5 targetUri = parsedUris[0];
    String path;
    if (absoluteTarget)
      path = targetUri.getPathAndQuery();
    else {
      path = this.target;
    }
    if ((host == null) || (host.length() == 0))
      host = getRemoteName();
    if (targetUri != null) {
      host = targetUri.getAuthority();
    }

    // Strips any port at the first ':', so "example:8080" gives "example"; the port in baseUri
    // comes from the peer address instead.
    j = StringHelper.indexOfChar(host, ':');

    String hostName = j >= 0 ? StringHelper.substringRange(host, 0, j) : host;

    String baseUri = StringHelper.format(EncodedText.decode(""), isProxied() ? "" : "", hostName, TypeUtil.toText(getPeerAddress().getPort()));

    parsedUris = new ContentStream5[] { this.currentLocation };

    // tryCreate writes its result into parsedUris[0], which is why the array is rebuilt; i becomes
    // 1 when parsing fails.
    int i = !ContentStream5.tryCreate(StringHelper.concat(baseUri, path), 1, parsedUris) ? 1 : 0;

    this.currentLocation = parsedUris[0];

    if (i != 0) {
      this.context.setError(StringHelper.concat(EncodedLiteral.decode(""), baseUri, path));

      return;
    }
    // Reached only when the URL was built, so an earlier failure leaves queryParams null.
    parseQuery(this.currentLocation.getQuery());

    if (HttpVersion.isGreaterOrEqual(this.version, HttpVersionConstants.CHUNKED_VERSION)) {
      String encodingHeader = getRawHeaders().get_Item(EncodedText.decode(""));

      // chunked is true only when the encoding header matches the one accepted value; any other
      // value present gets status 501.
      this.chunked = ((encodingHeader != null) && (StringHelper.compareOption(encodingHeader, EncodedLiteral.decode(""), (short)5) == 0));

      if ((encodingHeader != null) && (!this.chunked)) {
        this.context.getServerContext().sendError(null, 501);

        return;
      }
    }

    // Without chunking and without a parsed length, two methods are refused with status 411, since
    // their body size is unknown.
    if ((!this.chunked) && (!this.lengthSet) && ((StringHelper.compareOption(this.protocol, EncodedText.decode(""), (short)5) == 0) || (StringHelper.compareOption(this.protocol, EncodedLiteral.decode(""), (short)5) == 0)))
    {
      this.context.getServerContext().sendError(null, 411);

      return;
    }
    if (StringHelper.compareOption(getRawHeaders().get_Item(EncodedText.decode("")), EncodedLiteral.decode(""), (short)5)
      == 0)
      this.context.getServerContext().getOutputStream().write(defaultBytes, 0, defaultBytes.length);
  }

  public ContentStream5 getCurrentLocation() {
    return this.currentLocation;
  }

  public ByteSource2 getScheme() {
    return ByteSource2.STANDARD;
  }

  public ElementRef getLocalAddress() {
    return this.context.getServerContext().getLocalAddress();
  }

  public TaskHandle createSignature(CompletionCallback callback, Object state)
  {
    if (this.certificateSource == null) {
      // The wrapper is created once and reused by later calls and by getCertificateFor.
      this.certificateSource = new CertificateWrapper5(this);
    }
    return this.certificateSource.wrapOperation(callback, state);
  }

  public boolean isLoopback()
  {
    return IpAddress2.isLoopback(getLocalAddress().getAddress());
  }

  public CodecConfig getRawHeaders() {
    return this.rawHeaders;
  }

  public int getSecurityLevel()
  {
    ServerContext server = this.context.getServerContext();
    if (server.getClientCertificate() == null) {
      throw new InvalidStateException(EncodedText.decode(""));
    }

    int[] levels = server.getSecurityLevels();
    // Returns the first reported level, or 0 when the server reports none.
    return (levels != null) && (levels.length > 0) ? levels[0] : 0;
  }

  public String getRemoteName()
  {
    return getPeerAddress().toString();
  }

  public String getProtocol()
  {
    return this.protocol;
  }

  public String[] getAcceptValues()
  {
    return this.acceptValues;
  }

  public String getOrigin() {
    return this.rawHeaders.get_Item(EncodedLiteral.decode(""));
  }

  public String getTarget()
  {
    return this.target;
  }

  public X509Certificate2 getClientCertificate()
  {
    return this.context.getServerContext().getClientCertificate();
  }

  public boolean isTrusted()
  {
    return false;
  }

  public boolean hasBody()
  {
    // Zero or a negative length with no chunking means there is no body, which also lets drainBody
    // return at once.
    return (this.contentLength > 0L) || (this.chunked);
  }

  public boolean isProxied()
  {
    return this.context.getServerContext().isProxied();
  }
}
