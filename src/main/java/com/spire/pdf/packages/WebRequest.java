/*
 * Base for requests created by URI through a static registry that maps lowercase prefixes to
 * creators. Loading the class registers http and https to one shared creator, plus file and ftp.
 * create finds the creator whose prefix is the longest one that the lowercased absolute URI or
 * scheme starts with. The default proxy is taken from the system ProxySelector and cached, unless
 * setDefaultProxy has been called. Nearly every instance member throws the exception from
 * notSupported. Only the timeout getter and setter keep state, and setConnectionState throws
 * UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.Specialized.HybridDictionary;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

@Retained
abstract public class WebRequest implements Disposable  {
    /**
     * This caches the proxy: getDefaultWebProxy fills it lazily, or setDefaultProxy sets it
     * directly.
     */
    public static IStateHandler defaultProxy;
    public static HybridDictionary prefixCreators;
    /**
     * Once this is true, getDefaultWebProxy returns defaultProxy as it stands, even null, without
     * asking the system.
     */
    public static  boolean defaultProxySet;
    public static final Object syncLock= new Object();
    private int timeout;
    static {
        // This has to run before the registerPrefix calls, which lock on and write into this
        // dictionary.
        WebRequest.prefixCreators = new HybridDictionary();
        HttpRequestCreator httpCreator = new HttpRequestCreator();
        WebRequest.registerPrefix("http", httpCreator);
        WebRequest.registerPrefix("https", httpCreator);
        WebRequest.registerPrefix("file", new FileRequestCreator());
        WebRequest.registerPrefix("ftp", new FtpRequestCreator());


    }

    public WebRequest() {
    }

    public WebRequest(SerializationInfo serializationInfo, TaggedValue4 streamingContext) {
    }

    /**
     * Returns false without replacing anything when the lowercased prefix is already present, so
     * the first registration wins. Example: registering "HTTP" after class loading returns false.
     */
    public static boolean registerPrefix(String prefix, WebRequestCreator creator) {
        boolean success = false;
        if (prefix == null) {
            throw new NullValueException(CurveMessages.decode(""));
        }
        if (creator == null) {
            throw new NullValueException("creator");
        }
        synchronized (WebRequest.prefixCreators.getSyncRoot()) {
            // Lowercasing with the invariant culture inside the lock makes keys case-insensitive.
            // It matches findCreator, which lowercases its input the same way.
            prefix = StringUtils2.toLowerCulture(prefix, CultureInfo.getCachedInvariant());
            if (!prefixCreators.contains(prefix)) {
                prefixCreators.addItem(prefix, creator);
                success = true;
            }
        }
        return success;
    }

    public static WebRequest create(ContentStream5 requestUri) {
        if (requestUri == null) {
            throw  new  NullValueException(CurveMessages.decode(""));
        }
        // This overload matches on the full absolute URI, while the String overload goes through
        // create2 and matches on the scheme only.
        return findCreator(requestUri.getAbsoluteUri()).create(requestUri);
    }

    public static WebRequest create(String requestUri) {
        if (requestUri == null) {
            throw  new  NullValueException(CurveMessages.decode(""));
        }
        return create2(new ContentStream5(requestUri));
    }

    public static WebRequest create2(ContentStream5 requestUri) {
        if (requestUri == null) {
            throw  new  NullValueException(SignatureBuilder.decodeString(""));
        }
        return findCreator(requestUri.getScheme()).create(requestUri);
    }

    // Picks the registered creator with the longest prefix matching the given value.
    private static WebRequestCreator findCreator(String schema) {
        WebRequestCreator creator = null;
        schema = StringUtils2.toLowerCulture(schema, CultureInfo.getCachedInvariant());
        // Starting at -1 lets a prefix of any length, even an empty one, win the first match.
        int longestLength = -1;
        IDictionaryEnumerator
                e = WebRequest.prefixCreators.iterator();
        while (e.hasNext()) {
            String prefix = TypeUtil.cast(e.getKey(), String.class);
            if (prefix.length() <= longestLength) {
                continue;
            }
            if (StringUtils2.startsWithInvariant(schema, prefix)) {
                longestLength = prefix.length();
                creator = (WebRequestCreator) e.getValue();
            }
        }
        // If no prefix matches, an UnsupportedFeatureException is thrown carrying the lowercased
        // value.
        if (creator == null) {
            throw new UnsupportedFeatureException(schema);
        }
        return creator;
    }

    public static IStateHandler getDefaultProxy() {
        // This queries the system on every call; getDefaultWebProxy is the cached form.
        return getSystemProxy();
    }
    public static IStateHandler getDefaultWebProxy() {
        // The flag test outside the lock skips locking after an explicit setDefaultProxy. The null
        // test inside the lock computes the system proxy at most once while the result stays
        // non-null.
        if (!defaultProxySet) {
            synchronized (syncLock) {
                if (defaultProxy == null) {
                    defaultProxy = getDefaultProxy();
                }
            }
        }
        return defaultProxy;
    }

    public static void setDefaultProxy(IStateHandler proxy) {
        // After this call, getDefaultWebProxy returns the given proxy without querying the system.
        WebRequest.defaultProxy = proxy;
        defaultProxySet = true;
    }
    public static void unregisterPrefix(String prefix) {
        // The key is removed exactly as given, without the lowercasing that registerPrefix
        // applies, so the prefix must already be lowercase to match.
        WebRequest.prefixCreators.removeItem(prefix);

    }
    public static IStateHandler getSystemProxy() {
        ProxySelector.getDefault();
        try
        {
            // DIRECT entries have a null address and are skipped; the first entry that has an
            // address is returned as an HttpProxy with its host and port.
            List<Proxy> proxies = ProxySelector.getDefault().select(new URI(SignatureBuilder.decodeString("")));
            for(Proxy proxy : proxies){
                if( null == proxy.address()){
                    continue;
                }
                InetSocketAddress inetSocketAddress = (InetSocketAddress) proxy.address();
                return new HttpProxy(inetSocketAddress.getHostName(), inetSocketAddress.getPort());
            }
            // When no entry has an address, or selection throws (for example because the URI is
            // invalid), LegacyProviderFacade supplies the provider instead.
            return LegacyProviderFacade.newProvider();
        }
        catch (Exception ex){
            return LegacyProviderFacade.newProvider();
        }

    }

    /**
     * This returns the exception rather than throwing it, so callers write "throw notSupported()";
     * most instance members below use it as their whole body.
     */
    public static com.spire.ms.System.Exception notSupported()
    {
        return new NotImplementedException(SignatureBuilder.decodeString(""));
    }
    public static void clearPrefixes() {
        WebRequest.prefixCreators.clear();
    }

    public ByteSink2 endGetRequestStream(TaskHandle asyncResult) {
        throw notSupported();
    }
    public void setReadWriteTimeout(int value) {
        throw notSupported();
    }
    public String getConnectionGroupName() {
        throw notSupported();
    }
    public boolean getAllowWriteStreamBuffering() {
        throw notSupported();
    }
    public void setConnectionState(SerializationInfo serializationInfo, TaggedValue4 streamingContext) {
        // This throws UnsupportedFeatureException directly, unlike the members that use
        // notSupported.
        throw new UnsupportedFeatureException();
    }
    public SerializableStub endGetResponse(TaskHandle asyncResult) {
        throw notSupported();
    }
    public String getContentType() {
        throw notSupported();
    }
    public void setAllowWriteStreamBuffering(boolean allowWriteStreamBuffering) {
        throw notSupported();
    }
    public void abort() {
        throw notSupported();
    }
    public void setTimeoutValue(int value) {
        // timeout is the only instance state here. setTimeoutValue and getTimeoutValue work on it,
        // while the read/write timeout accessors throw.
        timeout = value;
    }
    public String getMethod() {
        throw notSupported();
    }
    public long getContentLength() {
        throw notSupported();
    }
    public int getTimeoutValue() {
        return timeout;
    }
    public SerializableStub getResponse() {
        throw notSupported();
    }
    @Override
    public void getObjectData(SerializationInfo serializationInfo, TaggedValue4 streamingContext) {
        throw notSupported();
    }
    public void setConnectionGroupName(String connectionGroupName) {
        throw notSupported();
    }
    public int getReadWriteTimeout() {
        throw notSupported();
    }
    public EntryRegistry getCredentials() {
        throw notSupported();
    }
    public IStateHandler getProxy() {
        throw notSupported();
    }
    public ContentStream5 getRequestUri() {
        throw notSupported();
    }
    public void setContentType(String contentType) {
        throw notSupported();
    }
    public void setCredentials(EntryRegistry value) {
        throw notSupported();
    }
    public TaskHandle beginGetRequestStream(CompletionCallback callback, Object state) {
        throw notSupported();
    }
    public void setMethod(String method) {
        throw notSupported();
    }
    public void setProxy(IStateHandler proxy) {
        throw notSupported();
    }
    public void setKeepAlive(boolean keepAlive) {
        throw notSupported();
    }
    public TaskHandle beginGetResponse(CompletionCallback callback, Object state) {
        throw notSupported();
    }
    public boolean getPreAuthenticate() {
        throw notSupported();
    }
    public ByteSink2 getRequestStream() {
        throw notSupported();
    }
    public void setContentLength(long contentLength) {
        throw notSupported();
    }
}
