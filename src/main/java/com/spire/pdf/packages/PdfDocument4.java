package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * The client side of a TLS connection carried over another stream: what is written to it goes
 * out encrypted on the inner stream, what is read from it comes in decrypted. The handshake runs
 * on the first read or write, through the platform's TLS engine; the server's certificate is
 * checked against the system's trusted roots and the host name, and the problems found are
 * handed to {@link #verifyCertificate}, which accepts or refuses it. A client certificate, where
 * the server asks for one, is the one that the certificate-selection event picks, with the key
 * that the key-selection handlers give for it.
 * <p>
 * A CMS enveloped-data stream that it writes for also reads the generator of its unprotected
 * attributes here ({@link #nestingDepth}).
 */
public class PdfDocument4 extends InputSource {

    /** Gives the attributes for the given parameters. */
    public interface AttributeSource {
        MultiValueTable createTable(Map<Object, Object> parameters);
    }

    /** 0x800B0109: the chain ends in a root that is not trusted. */
    private static final int ERROR_UNTRUSTED_ROOT = -2146762487;
    /** 0x800B0101: the certificate is outside its validity period. */
    private static final int ERROR_EXPIRED = -2146762495;
    /** 0x800B010F: the certificate's name does not match the host. */
    private static final int ERROR_NAME_MISMATCH = -2146762481;
    /** 0x80092010: the certificate was revoked. */
    private static final int ERROR_REVOKED = -2146885616;

    private final InputSource innerStream;
    private final String targetHost;
    private final boolean ownsStream;
    private final int securityProtocol;
    private final X509CertificateCollection clientCertificates;
    /** Bytes already received from the server before this stream took over, read first. */
    private final MemoryStream inputBuffer = new MemoryStream();
    private boolean checkCertRevocationStatus;
    private EventArgs2 clientCertSelection;

    /** The client-certificate selection event. */
    protected final DocumentEvents2 handlers;
    /** The handlers that give the private key of the chosen client certificate. */
    protected final List<KeyProviderBase> fontBytes = new ArrayList<KeyProviderBase>();
    /** A callback that decides about the server's certificate in place of the default rule. */
    protected CertCallbackBase validationCallback;
    /** The generator of the unprotected attributes of an enveloped-data stream, if any. */
    public AttributeSource nestingDepth;

    private SSLEngine engine;
    private ByteBuffer netIn;
    private ByteBuffer appIn;
    private boolean closed;
    /** The buffer that reads of the inner stream fill, and what the last read gave (-1 while it runs). */
    private final byte[] readChunk = new byte[4096];
    private final Object readLock = new Object();
    private int lastRead;

    public PdfDocument4(InputSource stream, String targetHost, boolean ownsStream, int securityProtocol,
            X509CertificateCollection clientCertificates) {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        this.innerStream = stream;
        this.targetHost = targetHost;
        this.ownsStream = ownsStream;
        this.securityProtocol = securityProtocol;
        this.clientCertificates = clientCertificates == null ? new X509CertificateCollection() : clientCertificates;
        this.handlers = new DocumentEvents2(this);
    }

    /** Sets the handler that the certificate-selection event raises. */
    public static void addListener(PdfDocument4 document, EventArgs2 listener) {
        document.clientCertSelection = listener;
    }

    /** Ends a read of the inner stream begun for the handshake or for data, and takes its bytes in: the read's callback. */
    public static void handleTask(PdfDocument4 document, TaskHandle task) {
        int read = 0;
        try {
            int got = document.innerStream.endRead(task);
            if (got > 0) {
                document.receive(document.readChunk, 0, got);
            }
            read = got;
        } finally {
            synchronized (document.readLock) {
                document.lastRead = Math.max(read, 0);
                document.readLock.notifyAll();
            }
        }
    }

    /** Ends a write of the inner stream begun for encrypted data: the write's callback. */
    public static void processTask(PdfDocument4 document, TaskHandle task) {
        document.innerStream.endWrite(task);
    }

    /** The bytes received before this stream took over, which are read before the inner stream. */
    public MemoryStream getInputBuffer() {
        return inputBuffer;
    }

    /** Whether the revocation of the server's certificate is checked. */
    public void setCheckOption(boolean check) {
        this.checkCertRevocationStatus = check;
    }

    public boolean hasValidationCallback() {
        return validationCallback != null;
    }

    /**
     * Whether the server's certificate is accepted, given the problems found with it: the
     * validation callback decides where there is one, else it is accepted when there are none.
     */
    public boolean verifyCertificate(X509Certificate certificate, int[] errors) {
        if (validationCallback != null) {
            return validationCallback.validate(certificate, errors);
        }
        return errors != null && errors.length == 0;
    }

    // --- the TLS engine ---

    private void ensureEngine() {
        if (engine != null) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(new KeyManager[] {new ClientKeys()}, new TrustManager[] {new ServerTrust()}, null);
            engine = targetHost == null ? context.createSSLEngine() : context.createSSLEngine(targetHost, 443);
            engine.setUseClientMode(true);
            String[] protocols = protocolNames();
            if (protocols.length > 0) {
                engine.setEnabledProtocols(protocols);
            }
            netIn = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
            netIn.flip();
            appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
            appIn.flip();
            engine.beginHandshake();
            int pending = (int) (inputBuffer.getLength() - inputBuffer.getPosition());
            if (pending > 0) {
                byte[] early = new byte[pending];
                int got = inputBuffer.read(early, 0, pending);
                receive(early, 0, got);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The protocol names for the PROTOCOL_ bits that are set; none where the system chooses. */
    private String[] protocolNames() {
        List<String> names = new ArrayList<String>();
        if ((securityProtocol & CertEnvironment.PROTOCOL_SSL3) != 0) {
            names.add("SSLv3");
        }
        if ((securityProtocol & CertEnvironment.PROTOCOL_TLS) != 0) {
            names.add("TLSv1");
        }
        if ((securityProtocol & CertEnvironment.PROTOCOL_TLS11) != 0) {
            names.add("TLSv1.1");
        }
        if ((securityProtocol & CertEnvironment.PROTOCOL_TLS12) != 0) {
            names.add("TLSv1.2");
        }
        return names.toArray(new String[0]);
    }

    /** Appends bytes received from the server to those waiting to be unwrapped. */
    private void receive(byte[] bytes, int offset, int count) {
        netIn.compact();
        if (netIn.remaining() < count) {
            ByteBuffer larger = ByteBuffer.allocate(netIn.position() + count);
            netIn.flip();
            larger.put(netIn);
            netIn = larger;
        }
        netIn.put(bytes, offset, count);
        netIn.flip();
    }

    /** Reads more from the inner stream; false at its end. */
    private boolean fill() {
        synchronized (readLock) {
            lastRead = -1;
        }
        innerStream.beginRead(readChunk, 0, readChunk.length, new ChainedHandler(this), null);
        synchronized (readLock) {
            while (lastRead < 0) {
                try {
                    readLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return lastRead > 0;
        }
    }

    private void send(ByteBuffer out) {
        out.flip();
        if (out.hasRemaining()) {
            byte[] bytes = new byte[out.remaining()];
            out.get(bytes);
            TaskHandle task = innerStream.beginWrite(bytes, 0, bytes.length, new DelegatingHandler3(this), null);
            // the callback ends the write; wait for it where it runs on another thread
            innerStream.endWrite(task);
        }
    }

    /** Runs the handshake steps until the engine wants application data or more input. */
    private void handshake() throws SSLException {
        while (true) {
            SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
            if (status == SSLEngineResult.HandshakeStatus.NEED_TASK) {
                Runnable task;
                while ((task = engine.getDelegatedTask()) != null) {
                    task.run();
                }
            } else if (status == SSLEngineResult.HandshakeStatus.NEED_WRAP) {
                wrap(ByteBuffer.allocate(0));
            } else if (status == SSLEngineResult.HandshakeStatus.NEED_UNWRAP) {
                if (!unwrap()) {
                    throw new SSLException("The connection closed during the handshake");
                }
            } else {
                return;
            }
        }
    }

    private void wrap(ByteBuffer source) throws SSLException {
        ByteBuffer out = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
        SSLEngineResult result = engine.wrap(source, out);
        send(out);
        if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
            closed = true;
        }
    }

    /** Unwraps one record into the application buffer, reading more as needed; false at the end. */
    private boolean unwrap() throws SSLException {
        while (true) {
            appIn.compact();
            SSLEngineResult result;
            try {
                result = engine.unwrap(netIn, appIn);
            } finally {
                appIn.flip();
            }
            switch (result.getStatus()) {
            case OK:
                return true;
            case CLOSED:
                closed = true;
                return false;
            case BUFFER_OVERFLOW:
                ByteBuffer larger = ByteBuffer.allocate(appIn.remaining() + engine.getSession().getApplicationBufferSize());
                larger.put(appIn);
                larger.flip();
                appIn = larger;
                break;
            default:
                if (!fill()) {
                    return false;
                }
            }
        }
    }

    @Override
    public boolean canRead() {
        return !closed && innerStream.canRead();
    }

    @Override
    public boolean canWrite() {
        return !closed && innerStream.canWrite();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void flush() {
        innerStream.flush();
    }

    @Override
    public long getLength() {
        throw new UnsupportedOperationException("A TLS stream has no length");
    }

    @Override
    public void setPosition(long position) {
        throw new UnsupportedOperationException("A TLS stream cannot seek");
    }

    @Override
    public void setOffset(long length) {
        throw new UnsupportedOperationException("A TLS stream has no length");
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        ensureEngine();
        try {
            handshake();
            while (!appIn.hasRemaining()) {
                if (closed || !unwrap()) {
                    return 0;
                }
                handshake();
            }
        } catch (SSLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        int n = Math.min(count, appIn.remaining());
        appIn.get(buffer, offset, n);
        return n;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        ensureEngine();
        try {
            handshake();
            ByteBuffer source = ByteBuffer.wrap(buffer, offset, count);
            while (source.hasRemaining() && !closed) {
                wrap(source);
                handshake();
            }
        } catch (SSLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public void releaseRef(boolean disposing) {
        if (engine != null && !closed) {
            engine.closeOutbound();
            try {
                wrap(ByteBuffer.allocate(0));
            } catch (SSLException e) {
                // the close notification could not be sent; the stream closes all the same
            }
            closed = true;
        }
        if (ownsStream) {
            innerStream.close();
        }
    }

    // --- certificates ---

    private static java.security.cert.X509Certificate toJava(X509Certificate certificate) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return (java.security.cert.X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(certificate.getRawData()));
        } catch (CertificateException e) {
            return null;
        }
    }

    /** Whether the host matches the certificate's DNS names, or its common name where it has none. */
    private boolean matchesHost(java.security.cert.X509Certificate certificate) {
        if (targetHost == null) {
            return true;
        }
        List<String> names = new ArrayList<String>();
        try {
            Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
            if (alternatives != null) {
                for (List<?> entry : alternatives) {
                    if (((Integer) entry.get(0)).intValue() == 2 || ((Integer) entry.get(0)).intValue() == 7) {
                        names.add(String.valueOf(entry.get(1)));
                    }
                }
            }
        } catch (CertificateException e) {
            // no alternative names: the common name stands
        }
        if (names.isEmpty()) {
            for (String part : certificate.getSubjectX500Principal().getName().split(",")) {
                if (part.trim().toUpperCase().startsWith("CN=")) {
                    names.add(part.trim().substring(3));
                }
            }
        }
        String host = targetHost.toLowerCase();
        for (String name : names) {
            String pattern = name.toLowerCase();
            if (pattern.equals(host)) {
                return true;
            }
            if (pattern.startsWith("*.")) {
                int dot = host.indexOf('.');
                if (dot > 0 && host.substring(dot).equals(pattern.substring(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the failure comes from a validity period and not from the chain's trust. */
    private static boolean isValidityFailure(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException) {
                return true;
            }
            if (t instanceof java.security.cert.CertPathValidatorException) {
                java.security.cert.CertPathValidatorException.Reason reason =
                        ((java.security.cert.CertPathValidatorException) t).getReason();
                return reason == java.security.cert.CertPathValidatorException.BasicReason.EXPIRED
                        || reason == java.security.cert.CertPathValidatorException.BasicReason.NOT_YET_VALID;
            }
        }
        return false;
    }

    /** Whether the system's trusted roots accept the chain, a validity-period failure aside. */
    private static boolean rootTrusted(java.security.cert.X509Certificate[] chain, String authType) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                }
            }
            return true;
        } catch (CertificateException e) {
            return isValidityFailure(e);
        } catch (Exception e) {
            return false;
        }
    }

    /** Checks the server's chain and hands the problems found to verifyCertificate. */
    private class ServerTrust implements X509TrustManager {
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                throws CertificateException {
            throw new CertificateException("A client stream does not take client certificates");
        }

        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
                throws CertificateException {
            List<Integer> errors = new ArrayList<Integer>();
            try {
                chain[0].checkValidity();
            } catch (CertificateExpiredException e) {
                errors.add(ERROR_EXPIRED);
            } catch (CertificateNotYetValidException e) {
                errors.add(ERROR_EXPIRED);
            }
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                if (checkCertRevocationStatus) {
                    java.security.cert.CertPathValidator validator = java.security.cert.CertPathValidator.getInstance("PKIX");
                    java.security.cert.PKIXRevocationChecker checker =
                            (java.security.cert.PKIXRevocationChecker) validator.getRevocationChecker();
                    List<java.security.cert.X509Certificate> path = new ArrayList<java.security.cert.X509Certificate>();
                    for (java.security.cert.X509Certificate c : chain) {
                        path.add(c);
                    }
                    java.util.Set<java.security.cert.TrustAnchor> anchors = new java.util.HashSet<java.security.cert.TrustAnchor>();
                    for (TrustManager manager : factory.getTrustManagers()) {
                        if (manager instanceof X509TrustManager) {
                            for (java.security.cert.X509Certificate root : ((X509TrustManager) manager).getAcceptedIssuers()) {
                                anchors.add(new java.security.cert.TrustAnchor(root, null));
                            }
                        }
                    }
                    if (!anchors.isEmpty()) {
                        java.security.cert.PKIXParameters parameters = new java.security.cert.PKIXParameters(anchors);
                        parameters.addCertPathChecker(checker);
                        validator.validate(CertificateFactory.getInstance("X.509").generateCertPath(path), parameters);
                    }
                }
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    }
                }
            } catch (CertificateException e) {
                if (errors.isEmpty() || !isValidityFailure(e)) {
                    errors.add(ERROR_UNTRUSTED_ROOT);
                }
            } catch (java.security.cert.CertPathValidatorException e) {
                errors.add(ERROR_REVOKED);
                if (!rootTrusted(chain, authType)) {
                    errors.add(ERROR_UNTRUSTED_ROOT);
                }
            } catch (Exception e) {
                errors.add(ERROR_UNTRUSTED_ROOT);
            }
            if (!matchesHost(chain[0])) {
                errors.add(ERROR_NAME_MISMATCH);
            }
            int[] codes = new int[errors.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = errors.get(i).intValue();
            }
            if (!verifyCertificate(new X509Certificate(chain[0].getEncoded()), codes)) {
                throw new CertificateException("The server's certificate was refused");
            }
        }

        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return new java.security.cert.X509Certificate[0];
        }
    }

    /** Presents the client certificate that the selection event picks, with its handlers' key. */
    private class ClientKeys extends X509ExtendedKeyManager {
        private X509Certificate chosen;

        private X509Certificate choose() {
            if (chosen == null && clientCertSelection != null) {
                chosen = clientCertSelection.buildChain(clientCertificates, null, targetHost, null);
            }
            return chosen;
        }

        @Override
        public String chooseEngineClientAlias(String[] keyType, Principal[] issuers, SSLEngine engine) {
            return choose() == null ? null : "client";
        }

        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return choose() == null ? null : "client";
        }

        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return choose() == null ? new String[0] : new String[] {"client"};
        }

        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return new String[0];
        }

        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return null;
        }

        public java.security.cert.X509Certificate[] getCertificateChain(String alias) {
            java.security.cert.X509Certificate certificate = choose() == null ? null : toJava(chosen);
            return certificate == null ? null : new java.security.cert.X509Certificate[] {certificate};
        }

        public PrivateKey getPrivateKey(String alias) {
            if (choose() == null) {
                return null;
            }
            AsymmetricAlgorithm key = null;
            for (KeyProviderBase provider : fontBytes) {
                key = provider.getKey(chosen, targetHost);
                if (key != null) {
                    break;
                }
            }
            if (!(key instanceof RSA)) {
                return null;
            }
            RsaKeyStruct p = ((RSA) key).exportParameters(true);
            try {
                return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(
                        new BigInteger(1, p.modulus), new BigInteger(1, p.exponent), new BigInteger(1, p.d),
                        new BigInteger(1, p.p), new BigInteger(1, p.q), new BigInteger(1, p.dp),
                        new BigInteger(1, p.dq), new BigInteger(1, p.inverseQ)));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
