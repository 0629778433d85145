/*
 * Builds and sends an HTTP response over a connection taken from the context passed at
 * construction. Callers set the status, version, encoding, keep-alive flag, body length and extra
 * headers while headersWritten is false. writeHeaders then fills in default entries, decides
 * whether the connection should close, writes the status line and header block into a supplied
 * buffer, and marks the headers as written, after which the guarded setters throw. Body bytes go
 * through the response stream, which is fetched lazily and cached. finish, reached through flush,
 * close, dispose or writeBytes, marks the response finished and closes the connection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class HttpResponse implements Disposable2
{
	 /**
	  * Supplies the underlying connection, used for the response stream, the request count and
	  * closing, and the current request, whose version and keep-alive flag steer writeHeaders.
	  */
	 private PdfContext connection;
     private boolean bodyless;
     private boolean interim;
     private boolean finished;
     /**
      * Set at the end of writeHeaders; once true, every guarded setter throws
      * InvalidStateException.
      */
     public boolean headersWritten;
     private boolean keepAlive;
     /**
      * Separates an explicit length of 0 from no length at all; writeHeaders emits a length entry
      * only when this is true.
      */
     private boolean bodyLengthSet;
     private CodePageEncoding encoding;
     /**
      * Structured header entries, created on first use; writeHeaders renders each one into
      * headerMap.
      */
     private HeaderList headers;
     private CodecConfig headerMap;
     private HttpVersion httpVersion;
     public Object lock;
     private long bodyLength;
     private int statusCode;
     private StreamWrapper outputStream;
     private String host;
     private String statusText;
     private String content;

     /**
      * The defaults are status 200, keep-alive on, DEFAULT_VERSION and an empty status text.
      */
     public HttpResponse(PdfContext c)
     {
         this.headerMap = new CodecConfig();
         this.keepAlive = true;
         this.httpVersion = HttpVersionConstants.DEFAULT_VERSION;
         this.statusCode = 200;
         this.statusText = "";
         this.lock = new Object();
         this.connection = c;
     }

     /**
      * Linear scan that compares name, value and parameter with null-safe equality; all three must
      * match, so entries that differ only in parameter count as distinct. headers must be
      * non-null, which addUniqueHeader checks before calling this.
      */
     private boolean containsHeader(FileEntry header)
     {
         String name = header.getName();
         String val = header.getValue();
         String param = header.getParameter();

         for (FileEntry hdr : (Iterable<FileEntry>) this.headers)
         {
             if (!StringUtils2.equalsNullSafe(name, hdr.getName()))
                 continue;

             if (!StringUtils2.equalsNullSafe(val, hdr.getValue()))
                 continue;

             if (!StringUtils2.equalsNullSafe(param, hdr.getParameter()))
                 continue;

             return true;
         }

         return false;
     }

     /**
      * finished is set before the connection is closed, so the guarded setters reject any later
      * change; forceClose is passed straight to the connection's close.
      */
     private void finish(boolean forceClose)
     {
         this.finished = true;
         this.connection.getConnection().close(forceClose);
     }

     /**
      * Codes without a case, such as 306 or 418, fall to the default and yield an empty string,
      * which setStatusCode then stores as statusText.
      */
     public static String getReasonPhrase(int code)
     {
         switch (code)
         {
             case 100:
                 return SignatureCodec.xorDecode("");
             case 101:
                 return HexUtils.decodeString("");
             case 102:
                 return SignatureCodec.xorDecode("");
             case 200:
                 return "";
             case 201:
                 return HexUtils.decodeString("");
             case 202:
                 return SignatureCodec.xorDecode("");
             case 203:
                 return HexUtils.decodeString("");
             case 204:
                 return SignatureCodec.xorDecode("");
             case 205:
                 return HexUtils.decodeString("");
             case 206:
                 return SignatureCodec.xorDecode("");
             case 207:
                 return HexUtils.decodeString("");
             case 300:
                 return SignatureCodec.xorDecode("");
             case 301:
                 return HexUtils.decodeString("");
             case 302:
                 return SignatureCodec.xorDecode("");
             case 303:
                 return HexUtils.decodeString("");
             case 304:
                 return SignatureCodec.xorDecode("");
             case 305:
                 return HexUtils.decodeString("");
             case 307:
                 return SignatureCodec.xorDecode("");
             case 400:
                 return HexUtils.decodeString("");
             case 401:
                 return SignatureCodec.xorDecode("");
             case 402:
                 return HexUtils.decodeString("");
             case 403:
                 return SignatureCodec.xorDecode("");
             case 404:
                 return HexUtils.decodeString("");
             case 405:
                 return SignatureCodec.xorDecode("");
             case 406:
                 return HexUtils.decodeString("");
             case 407:
                 return SignatureCodec.xorDecode("");
             case 408:
                 return HexUtils.decodeString("");
             case 409:
                 return SignatureCodec.xorDecode("");
             case 410:
                 return HexUtils.decodeString("");
             case 411:
                 return SignatureCodec.xorDecode("");
             case 412:
                 return HexUtils.decodeString("");
             case 413:
                 return SignatureCodec.xorDecode("");
             case 414:
                 return HexUtils.decodeString("");
             case 415:
                 return SignatureCodec.xorDecode("");
             case 416:
                 return HexUtils.decodeString("");
             case 417:
                 return SignatureCodec.xorDecode("");
             case 422:
                 return HexUtils.decodeString("");
             case 423:
                 return SignatureCodec.xorDecode("");
             case 424:
                 return HexUtils.decodeString("");
             case 500:
                 return SignatureCodec.xorDecode("");
             case 501:
                 return HexUtils.decodeString("");
             case 502:
                 return SignatureCodec.xorDecode("");
             case 503:
                 return HexUtils.decodeString("");
             case 504:
                 return SignatureCodec.xorDecode("");
             case 505:
                 return HexUtils.decodeString("");
             case 507:
                 return SignatureCodec.xorDecode("");
             default:
                 return "";
         }
     }

     /**
      * clear runs before add, so the other response's map replaces this one's rather than merging
      * with it. bodyLengthSet is not copied, so writeHeaders treats a copied length as unset
      * unless setBodyLength is also called.
      */
     public void copyFrom(HttpResponse response)
     {
         this.headerMap.clear();
         this.headerMap.add(response.headerMap);
         this.bodyLength = response.bodyLength;
         this.statusCode = response.statusCode;
         this.statusText = response.statusText;
         this.keepAlive = response.keepAlive;
         this.httpVersion = response.httpVersion;
     }

     /**
      * Replaces any existing value for name, unlike addHeader. A null or empty name is rejected,
      * as is a value longer than 65535 characters; value must be non-null because its length is
      * read.
      */
     public void setHeader(String name, String value)
     {
         if (name == null)
         {
             throw new NullValueException("");
         }

         if ("".equals(name))
         {
             throw new ArgumentException(HexUtils.decodeString(""), "");
         }

         if (value.length() > 65535)
         {
             throw new CalendarException("");
         }

         this.headerMap.set(name, value);
     }

     public boolean isKeepAlive()
     {
         return this.keepAlive;
     }

     /**
      * Guarded like the other setters, because the encoding is consumed when the headers are
      * written.
      */
     public void setEncoding(CodePageEncoding value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(HexUtils.decodeString(""));
         }

         this.encoding = value;
     }

     /**
      * Ends the response without forcing the connection closed; does nothing once finished.
      */
     public void flush()
     {
         if (!this.finished)
         {
             this.finish(false);
         }
     }

     public void setHeaders(HeaderList value)
     {
         this.headers = value;
     }

     /**
      * Stores the default charset on first call, so writeHeaders afterwards sees a non-null
      * encoding and may append its name to the host value.
      */
     public CodePageEncoding getEncoding()
     {
         if (this.encoding == null)
         {
             this.encoding = CodePageEncoding.defaultCharset();
         }

         return this.encoding;
     }

     public String getHost()
     {
         return this.host;
     }

     /**
      * Creates the list on first use and rejects a header that equals an existing one in name,
      * value and parameter.
      */
     public void addUniqueHeader(FileEntry header)
     {
         if (header == null)
         {
             throw new NullValueException(HexUtils.decodeString(""));
         }

         if (this.headers != null)
         {
             if (this.containsHeader(header))
             {
                 throw new ArgumentException(SignatureCodec.xorDecode(""));
             }
         }
         else
         {
             this.headers = new HeaderList();
         }

         this.headers.add(header);
     }

     public String getStatusText()
     {
         return this.statusText;
     }

     public HttpVersion getHttpVersion()
     {
         return this.httpVersion;
     }

     public boolean isBodyless()
     {
         return this.bodyless;
     }

     public boolean isInterim()
     {
         return this.interim;
     }

     public HeaderList ensureHeaders()
     {
         if (this.headers == null)
         {
             this.headers = new HeaderList();
         }

         return this.headers;
     }

     /**
      * Same as flush, except that the connection is closed with force.
      */
     public void close()
     {
         if (!this.finished)
         {
             this.finish(true);
         }
     }

     public long getBodyLength()
     {
         return this.bodyLength;
     }

     /**
      * Sends data as the whole body. setBodyLength throws once the headers are written, so this
      * call must come before writeHeaders. The method writes data.length bytes to the response
      * stream and then finishes without forcing a close; it is ignored entirely once finished.
      */
     public void writeBytes(byte[] data, boolean finished)
     {
         if (!this.finished)
         {
             if (data == null)
             {
                 throw new NullValueException(SignatureCodec.xorDecode(""));
             }

             this.setBodyLength((long)data.length);
             this.getOutputStream().write(data, 0, TypeUtil.toInt(this.bodyLength, 11));
             this.finish(false);
         }
     }

     public void setKeepAlive(boolean value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(HexUtils.decodeString(""));
         }

         this.keepAlive = value;
     }

     /**
      * Unlike close, this calls finish even when the response is already finished, so the
      * connection's close runs again.
      */
     @Override
     public void dispose()
     {
         this.finish(true);
     }

     /**
      * Fetched from the connection on first use and cached; writeHeaders fills the same cache.
      */
     public StreamWrapper getOutputStream()
     {
         if (this.outputStream == null)
         {
             this.outputStream = this.connection.getConnection().getResponseStream();
         }

         return this.outputStream;
     }

     public CodecConfig getHeaderMap()
     {
         return this.headerMap;
     }

     public void setBodyless(boolean value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(HexUtils.decodeString(""));
         }

         this.bodyless = value;
     }

     /**
      * Adds the header without the duplicate check that addUniqueHeader makes.
      */
     public void appendHeader(FileEntry header)
     {
         if (header == null)
         {
             throw new NullValueException(SignatureCodec.xorDecode(""));
         }

         this.ensureHeaders().add(header);
     }

     /**
      * Same validation as setHeader, but adds to the map instead of replacing an existing value.
      */
     public void addHeader(String name, String value)
     {
         if (name == null)
         {
             throw new NullValueException("");
         }

         if ("".equals(name))
         {
             throw new ArgumentException(HexUtils.decodeString(""), "");
         }

         if (value.length() > 65535)
         {
             throw new CalendarException("");
         }

         this.headerMap.add(name, value);
     }

     /**
      * Negative values are rejected. Setting bodyLengthSet makes writeHeaders emit the length,
      * even when it is 0.
      */
     public void setBodyLength(long value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(SignatureCodec.xorDecode(""));
         }

         if (value < 0L)
         {
             throw new CalendarException(HexUtils.decodeString(""), "");
         }

         this.bodyLengthSet = true;
         this.bodyLength = value;
     }

     /**
      * Goes through setStatusCode, so it throws once finished or after the headers are written,
      * and sets statusText to the phrase for 302; content is later written as a header value by
      * writeHeaders.
      */
     public void setRedirectLocation(String value)
     {
         this.setStatusCode(302);
         this.content = value;
     }

     public void setContent(String value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(SignatureCodec.xorDecode(""));
         }

         this.content = value;
     }

     /**
      * Must run after all setters, since they throw afterwards, and before body bytes go to the
      * stream. endOfMessage means no body follows, which pins an unset length to 0.
      */
     public void writeHeaders(boolean endOfMessage, ByteArrayStream innerBuffer)
     {
         HeaderWriter headerWriter;
         // The default charset is used only for writing here and is not stored, so the encoding
         // field can stay null.
         CodePageEncoding charset = this.encoding;
         if (charset == null)
         {
             charset = CodePageEncoding.defaultCharset();
         }

         if (this.host != null)
         {
             // When an encoding was set explicitly and indexOfOption, with option 4, finds no
             // match in host, the encoding's canonical name is appended to host; otherwise host is
             // stored unchanged.
             if (this.encoding != null && StringUtils2.indexOfOption(this.host, HexUtils.decodeString(""), (short)4) == -1)
             {
                 String encodingName = this.encoding.getCanonicalName();
                 this.headerMap.put("", StringUtils2.concatAll(this.host, SignatureCodec.xorDecode(""), encodingName));
             }
             else
             {
                 this.headerMap.put("", this.host);
             }
         }

         // Adds a default entry only when the key is absent, so a value supplied by the caller
         // wins.
         if (this.headerMap.get_Item(HexUtils.decodeString("")) == null)
         {
             this.headerMap.put(SignatureCodec.xorDecode(""), HexUtils.decodeString(""));
         }

         CultureInfo culture = CultureInfo.getCurrent();
         // The current UTC time, formatted with the current culture, is added only if no value is
         // already present.
         if (this.headerMap.get_Item("") == null)
         {
             this.headerMap.put("", DateTime.getUtcNow().toString("", culture));
         }

         // Example: bodyless false, no length set and endOfMessage true gives bodyLength 0 and a
         // length entry of 0; with endOfMessage false the length stays unset and no length entry
         // is written.
         if (!this.bodyless)
         {
             if (!this.bodyLengthSet && endOfMessage)
             {
                 this.bodyLengthSet = true;
                 this.bodyLength = 0L;
             }

             if (this.bodyLengthSet)
             {
                 this.headerMap.put(SignatureCodec.xorDecode(""), LongFormatter.format(this.bodyLength, culture));
             }
         }

         HttpVersion requestVersion = this.connection.getRequest().getHttpVersion();
         // If no length is known and the request version is at least DEFAULT_VERSION, the response
         // switches to bodyless, which adds the entry further down.
         if (!this.bodyLengthSet && !this.bodyless)
         {
             if (HttpVersion.isAtLeast(requestVersion, HttpVersionConstants.DEFAULT_VERSION))
             {
                 this.bodyless = true;
             }
         }

         // these status codes always close the connection
         boolean sendClose = this.statusCode == 400 || this.statusCode == 408 || this.statusCode == 411 || this.statusCode == 413 || this.statusCode == 414 || this.statusCode == 500 || this.statusCode == 503;

         // For any other status code, the connection closes when the request itself did not ask
         // for keep-alive.
         if (!sendClose)
         {
             sendClose = !this.connection.getRequest().isKeepAlive();
         }

         // Either this response's keepAlive being false or a close decision above sets sendClose
         // and writes the close entry.
         if (!this.keepAlive || sendClose)
         {
             sendClose = true;
             this.headerMap.put(HexUtils.decodeString(""), SignatureCodec.xorDecode(""));
         }

         if (this.bodyless)
         {
             this.headerMap.put(HexUtils.decodeString(""), SignatureCodec.xorDecode(""));
         }

         // Once the connection has served 100 or more requests, interim is set and the connection
         // is told to close.
         int requestNumber = this.connection.getConnection().getRequestCount();
         if (requestNumber >= 100)
         {
             this.interim = true;
             if (!sendClose)
             {
                 sendClose = true;
                 this.headerMap.put(HexUtils.decodeString(""), SignatureCodec.xorDecode(""));
             }
         }

         // The remaining allowance, 100 - requestNumber, goes into an entry; for example, request
         // 3 yields 97.
         if (!sendClose)
         {
             this.headerMap.put(HexUtils.decodeString(""), StringUtils2.format(SignatureCodec.xorDecode(""), TypeUtil.intToString(100 - requestNumber)));
             // An extra entry is added only when the request version equals ALT_VERSION.
             if (HttpVersion.areEqual(this.connection.getRequest().getHttpVersion(), HttpVersionConstants.ALT_VERSION))
             {
                 this.headerMap.put(HexUtils.decodeString(""), SignatureCodec.xorDecode(""));
             }
         }

         if (this.content != null)
         {
             this.headerMap.put("", this.content);
         }

         // Each structured header is rendered with toHeaderValue and put into the map under a
         // fixed key.
         if (this.headers != null)
         {
             for (FileEntry header : (Iterable<FileEntry>) this.headers)
             {
                 this.headerMap.put(HexUtils.decodeString(""), header.toHeaderValue());
             }
         }

         (headerWriter = new HeaderWriter(innerBuffer, charset, 256)).writeStatusLine(SignatureCodec.xorDecode(""), this.httpVersion, TypeUtil.intToString(this.statusCode), this.statusText);
         // The status line comes first, then the serialized map; flush pushes the bytes into
         // innerBuffer before its position is moved.
         headerWriter.write(this.headerMap.serialize());
         headerWriter.flush();

         // skip the encoding preamble; UTF-8 (code page 65001) has a 3-byte one
         int encodingPreambleLength = charset.getCodePage() == 65001 ? 3 : charset.createPreamble().length;

         // Caches the response stream in the same way as getOutputStream.
         if (this.outputStream == null)
         {
             this.outputStream = this.connection.getConnection().getResponseStream();
         }

         innerBuffer.setPosition(encodingPreambleLength);
         // Set only after the whole block is written, so an exception earlier in this method
         // leaves the setters usable.
         this.headersWritten = true;
     }

     public void setHost(String value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(SignatureCodec.xorDecode(""));
         }

         this.host = value;
     }

     /**
      * Replaces the map object itself; later header calls and writeHeaders work on the new map.
      */
     public void setHeaderMap(CodecConfig value)
     {
         this.headerMap = value;
     }

     public String getContent()
     {
         return this.content;
     }

     /**
      * Has no guards. setStatusCode overwrites this text, so call this after setting the code.
      */
     public void setStatusText(String executeJson)
     {
         this.statusText = executeJson;
     }

     /**
      * Accepts only major version 1 with minor 0 or 1: 1.1 passes, while 2.0 or 1.2 throws
      * ArgumentException.
      */
     public void setHttpVersion(HttpVersion value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(SignatureCodec.xorDecode(""));
         }
         else if (value == null)
         {
             throw new NullValueException("");
         }
         else if (value.getMajor() != 1 || value.getMinor() != 0 && value.getMinor() != 1)
         {
             throw new ArgumentException(HexUtils.decodeString(""), "");
         }

         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         this.httpVersion = value;
     }

     public int getStatusCode()
     {
         return this.statusCode;
     }

     /**
      * Accepts any value from 100 to 999, not only codes that have a phrase; for example, 299 is
      * accepted and gets an empty statusText.
      */
     public void setStatusCode(int value)
     {
         if (this.finished)
         {
             throw new DisposedObjectException(ObjectUtils.getType(this).toString());
         }

         if (this.headersWritten)
         {
             throw new InvalidStateException(SignatureCodec.xorDecode(""));
         }

         if (value < 100 || value > 999)
         {
             throw new InvalidStatusException(HexUtils.decodeString(""));
         }

         this.statusCode = value;
         this.statusText = getReasonPhrase(value);
     }
}
