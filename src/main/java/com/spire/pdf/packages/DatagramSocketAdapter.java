/*
 * Adapts a java.nio DatagramChannel and the DatagramSocket tied to it to the DatagramTransport
 * interface, reporting outcomes as an int code written to error[0] rather than by throwing. The
 * constructor opens the channel and keeps its socket. loadKey binds it locally, and applyKey
 * connects the channel to one peer. decrypt and transformChunk then receive and send datagrams,
 * but only while the channel is connected. writeValue and readValue map numeric option ids onto
 * socket options, and setOption waits for readiness on a temporary Selector. release closes and
 * nulls both, after which most methods report an error code.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class DatagramSocketAdapter implements DatagramTransport {
    /**
     * release nulls this together with channel, and most methods test socket for null as the sign
     * that the adapter has been released.
     */
    private DatagramSocket socket;
    private DatagramChannel channel;
    /**
     * Set by a successful loadKey; when present, getKey reports it instead of asking the socket.
     */
    private InetSocketAddress localAddress;

    /**
     * A constructor has no error array to fill, so an open failure is rethrown unchecked; options
     * later set on the socket act on this same channel.
     */
    public DatagramSocketAdapter() {
        try {
            channel = DatagramChannel.open();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        socket = channel.socket();
    }

    /**
     * Joins a directory taken from a system property with a fixed file name and opens that file,
     * returning null when the property is unset, the file is absent or opening throws; the stream
     * is left open for the caller.
     */
    private FileInputStream openPropertyFile() {
        FileInputStream fs = null;

        // If the file can't be opened, return null
        try {
            String basePath = System.getProperty("");
            if (basePath != null) {
                String fileStr = StringUtils2.concatAll(basePath, ParserBuilder2.decodeText(""));
                File file = new File(fileStr);
                if (file.exists()) {
                    fs = new FileInputStream(file);
                }
            }
        } catch (Exception e) {
        }

        return fs;
    }

    /**
     * Builds an SSL socket factory whose key managers and trust managers both come from one
     * keystore, so the store must hold the local keys as well as the trusted certificates; any
     * exception along the way yields null.
     */
    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory factory = null;

        // If we can't create the keystore, return null
        try
        {
            // Load the keystore from the file named by a system property, else from the
            // fallback file; with neither, an empty keystore is used
            FileInputStream fs;
            String ksName = System.getProperty(ShortTensorKey.decodeString(""));

            // A named path that doesn't exist falls back to the same file as an unset property
            // does.
            if (ksName != null) {
                File file = new File(ksName);
                if (file.exists()) {
                        fs = new FileInputStream(file);
                }
                else {
                    fs = openPropertyFile();
                }
            }
            else {
                fs = openPropertyFile();
            }

            // The passphrase comes from a system property, else a fixed default, and the same
            // characters unlock the store in load and its keys in kmf.init.
            String pwdStr = System.getProperty(ParserBuilder2.decodeText(""));
            if (pwdStr == null) {
                pwdStr = ShortTensorKey.decodeString("");
            }
            char[] passphrase = StringUtils2.toCharArray(pwdStr);

            SSLContext ctx = SSLContext.getInstance(ParserBuilder2.decodeText(""));

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            KeyStore keyStore = KeyStore.getInstance(ShortTensorKey.decodeString(""));
            // Loading with a null stream creates an empty keystore, so the factory is still built
            // but holds no keys and no trusted certificates.
            if (fs != null) {
                keyStore.load(fs, passphrase);
            }
            else {
                keyStore.load(null, null);
            }

            kmf.init(keyStore, passphrase);
            tmf.init(keyStore);
            // A null SecureRandom lets the context use its default source of randomness.
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            factory = ctx.getSocketFactory();
        } catch (Exception e) {
        }

        return factory;
    }

    /**
     * Binds the socket to the host and port of an ElementRef; a key of any other type gives 10044,
     * a released, bound or connected socket gives 10022, and any failure while binding gives
     * 10048.
     */
    @Override
    public void loadKey(CipherKey localAddr, int[] error) {
        error[0] = 0;
        ElementRef target = TypeUtil.tryCast(localAddr, ElementRef.class);
        if (target == null) {
            error[0] = 10044;
            return;
        }

        if (socket == null || socket.isBound() || socket.isConnected()) {
            error[0] = 10022;
            return;
        }

        try {
            // Bind a temporary socket first to resolve the actual local address and port
            Socket tmp = new Socket();
            // Binding the TCP socket resolves the concrete local address; with port 0, for
            // example, the system picks a free port, which is then reused for the datagram bind
            // once the TCP socket is closed.
            tmp.bind(new InetSocketAddress(InetAddress.getByName(target.getHost().toString()), target.getPort()));
            localAddress = (InetSocketAddress)tmp.getLocalSocketAddress();
            tmp.close();

            socket.bind(localAddress);
        } catch (Exception e) {
            e.printStackTrace();
            error[0] = 10048;
        }
    }

    /**
     * mode is passed unchanged to configureBlocking, so true selects blocking I/O and false
     * non-blocking; a released adapter or a failed switch gives 10022.
     */
    @Override
    public void setAsync(boolean mode, int[] error) {
        error[0] = 0;
        if (socket == null) {
            error[0] = 10022;
        } else {
            try {
                channel.configureBlocking(mode);
            } catch (Exception e) {
                error[0] = 10022;
            }
        }
    }

    @Override
    public boolean isListening() {
        return false;
    }

    @Override
    public DatagramTransport duplicate(int[] error) {
        throw new NotImplementedException();
    }

    /**
     * Connects the channel so that later writes go only to this peer; the checks before the
     * connect give 10044 for a key that is not an ElementRef, 10022 for a released adapter and
     * 10056 when a peer is already connected.
     */
    @Override
    public void applyKey(CipherKey remote, int[] error)
    {
        error[0] = 0;
        ElementRef target = TypeUtil.tryCast(remote, ElementRef.class);
        if (target == null) {
            error[0] = 10044;
            return;
        }

        if (socket == null) {
            error[0] = 10022;
            return;
        }

        if (socket.isConnected() || channel.isConnected()) {
            error[0] = 10056;
            return;
        }

        try
        {
            // Each nio connect exception maps to its own code, and any other failure gives 10061.
            channel.connect(new InetSocketAddress(InetAddress.getByName(target.getHost().toString()), target.getPort()));
        } catch (AlreadyConnectedException e) {
            error[0] = 10056;
        } catch (ConnectionPendingException e) {
            error[0] = 10036;
        } catch (UnresolvedAddressException e) {
            error[0] = 10039;
        } catch (UnsupportedAddressTypeException e) {
            error[0] = 10041;
        } catch (AsynchronousCloseException e) {
            error[0] = 10004;
        } catch (Exception e) {
            error[0] = 10061;
        }
    }

    /**
     * Returns 0 as the length and uses error[0] only to show whether the channel is connected (0)
     * or not (10054).
     */
    @Override
    public int readLength(int[] error) {
        error[0] = (socket.getChannel().isConnected()) ? 0 : 10054;
        return 0;
    }

    /**
     * bitmask is not consulted; the connected socket is disconnected, an unconnected or released
     * one gives 10057, and a failed disconnect gives 10022.
     */
    @Override
    public void applyPermission(int bitmask, int[] error)
    {
        error[0] = 0;
        if (socket == null || !socket.isConnected()) {
            error[0] = 10057;
        }
        else
        {
            try
            {
                socket.disconnect();
            } catch (Exception e) {
                error[0] = 10022;
            }
        }
    }

    @Override
    public boolean isBound() {
        return false;
    }

    /**
     * Reflects whether the channel currently has a connected peer, as set by applyKey.
     */
    @Override
    public boolean checkConnectionFinished() {
        return channel.isConnected();
    }

    /**
     * An unbound or released socket yields null with error 0, while a bound one with no connected
     * peer, so no remote address or port, yields null with 10057.
     */
    @Override
    public CipherKey getParameters(int[] error) {
        error[0] = 0;
        ElementRef remote = null;
        InetSocketAddress addr = null;

        if (socket != null && socket.isBound()) {
            try
            {
                addr = (InetSocketAddress)socket.getRemoteSocketAddress();
            } catch (Exception e) {
                addr = null;
            }

            if (addr == null || addr.getAddress() == null || addr.getPort() <= 0) {
                error[0] = 10057;
                return null;
            }

            // The peer's host name is looked up again, and only the first resolved entry is kept,
            // paired with the peer's port.
            NamedEntries entries = DnsResolver.lookupHost(addr.getHostName());
            remote = new ElementRef(entries.getItems()[0], addr.getPort());
        }

        return remote;
    }

    /**
     * Unlike getParameters, port 0 passes the check here; a missing address gives null with error
     * still 0.
     */
    @Override
    public CipherKey getKey(int[] error) {
        error[0] = 0;
        ElementRef local = null;
        InetSocketAddress addr = null;

        try {
            if (localAddress != null) {
                addr = localAddress;
            } else {
                addr = (InetSocketAddress)socket.getLocalSocketAddress();
            }
        } catch (Exception e) {
            addr = null;
        }

        if (addr == null || addr.getAddress() == null || addr.getPort() < 0) {
            return null;
        }

        NamedEntries entries = DnsResolver.lookupHost(addr.getHostName());
        local = new ElementRef(entries.getItems()[0], addr.getPort());
        return local;
    }

    /**
     * Any positive op registers for write readiness, zero or less for read. A Selector only
     * accepts non-blocking channels, so the channel is switched first, and it stays non-blocking
     * after the call; cookie becomes the key's attachment.
     */
    @Override
    public void registerSelector(Selector selc, int op, Context7 cookie, int[] error) {
        int chOp = SelectionKey.OP_READ;
        error[0] = 0;

        if (op > 0) {
            chOp = SelectionKey.OP_WRITE;
        }

        try {
            if (channel.isBlocking()) {
                channel.configureBlocking(false);
            }
            channel.register(selc, chOp, cookie);
        } catch (Exception  e) {
            error[0] = 10022;
        }
    }

    @Override
    public int endOperation(TaskHandle op, int[] error) {
        int ret = 0;
        return ret;
    }

    @Override
    public int endPending(TaskHandle handle, int[] error) {
        return 0;
    }

    /**
     * Receives one datagram through the channel's socket into a packet spanning buffer from
     * position 0 to its full length; a released socket or an unconnected channel gives 10057, and
     * a failed receive gives 10054 with 0 bytes.
     */
    @Override
    public int decrypt(byte[] buffer, int index, int length, int bitmask, int[] error) {
        int bytesReceived = 0;
        error[0] = 0;

        if (socket == null) {
            error[0] = 10057;
            return bytesReceived;
        }

        try
        {
            if (!channel.isConnected()) {
                error[0] = 10057;
                return bytesReceived;
            }

            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            channel.socket().receive(packet);
            bytesReceived = packet.getLength();

            if (bytesReceived < 0) {
                bytesReceived = 0;
            }

        } catch (Exception e) {
            error[0] = 10054;
            bytesReceived = 0;
        }

        // An empty result in non-blocking mode becomes 10035, replacing any 10054 set above.
        if (bytesReceived == 0 && !channel.isBlocking()) {
            error[0] = 10035;
        }

        return bytesReceived;
    }

    /**
     * Connects to remote only when the channel has no peer, then sends as transformChunk does; a
     * failed connect's code is cleared there and reported as 10057.
     */
    @Override
    public int transformWithKey(byte[] data, int index, int length, int bitmask, CipherKey remote, int[] error) {
        if (!channel.isConnected()) {
            applyKey(remote, error);
        }

        return transformChunk(data, index, length, bitmask, error);
    }

    /**
     * Sends length bytes of payload starting at index as one datagram; with index 4 and length 10,
     * for example, payload[4..13] is wrapped and the write returns 10, or 0 when a non-blocking
     * channel has no room.
     */
    @Override
    public int transformChunk(byte[] payload, int index, int length, int bitmask, int[] error) {
        int bytesSent = 0;

        error[0] = 0;
        if (socket == null) {
            error[0] = 10057;
            return bytesSent;
        }

        try
        {
            if (!channel.isConnected()) {
                error[0] = 10057;
                return bytesSent;
            }

            ByteBuffer sendBuf = ByteBuffer.wrap(StringDecoder20.identity(payload), index, length);
            bytesSent = channel.write(sendBuf);

            if (bytesSent < 0) {
                bytesSent = 0;
            }
        } catch (Exception e) {
            error[0] = 10054;
            bytesSent = 0;
        }

        // An unsent datagram in non-blocking mode becomes 10035, as in decrypt.
        if (bytesSent == 0 && !channel.isBlocking()) {
            error[0] = 10035;
        }

        return bytesSent;
    }

    /**
     * Sets the socket option chosen by opt, taking the value from data cast to int when data is
     * non-null, else from offset; a non-null attrData sets -1 and throws.
     */
    @Override
    public void writeValue(int level, int opt, Object data, byte[] attrData, int offset, int[] error) {
        error[0] = 0;
        boolean flag;

        if (attrData != null) {
            error[0] = -1;
            throw new NotImplementedException();
        }

        if (socket == null) {
            error[0] = 10022;
            return;
        }

        // Levels 0, 6 and 17 accept only option 1, level 41 none; any other level goes on
        switch (level) {
            case 0:
                if (opt != 1) {
                    error[0] = 10042;
                    return;
                }

                break;
            case 6:
                if (opt != 1) {
                    error[0] = 10022;
                    return;
                }

                break;
            // Level 17 always returns here, leaving error 0 when opt is 1, so no option is changed
            // at this level.
            case 17:
                if (opt != 1) {
                    error[0] = 10022;
                }

                return;
            case 41:
                error[0] = 10042;
                return;
            default:
                break;
        }

        try
        {
            // Levels 0 and 6 reach this switch only with opt 1, which matches no case and gives
            // 10022.
            switch (opt) {
                case 4:
                    // With data null, offset 1 turns address reuse on and offset 0 turns it off.
                    flag = (data != null) ? (TypeUtil.cast(data, int.class).intValue() != 0) : (offset != 0);
                    socket.setReuseAddress(flag);
                    break;
                case 4097:
                    int sendBufSize = (data != null) ? TypeUtil.cast(data, int.class).intValue() : offset;
                    socket.setSendBufferSize(sendBufSize);
                    break;
                case 4098:
                    int recvBufSize = (data != null) ? TypeUtil.cast(data, int.class).intValue() : offset;
                    socket.setReceiveBufferSize(recvBufSize);
                    break;
                case 4102:
                    int timeout = (data != null) ? TypeUtil.cast(data, int.class).intValue() : offset;
                    socket.setSoTimeout(timeout);
                    break;
                default:
                    error[0] = 10022;
                    break;
            }

        } catch (Exception e) {
            // A failed cast or a value the socket rejects, such as a negative timeout, also gives
            // 10022.
            error[0] = 10022;
        }
    }

    /**
     * Mirrors writeValue with the same level checks, boxing the option into result[0]; address
     * reuse comes back as 1 or 0, and level 17 leaves result null.
     */
    @Override
    public void readValue(int level, int opt, Object[] result, int[] error) {
        boolean flag;
        result[0] = null;
        error[0] = 0;

        if (socket == null) {
            error[0] = 10022;
            return;
        }

        // Levels 0, 6 and 17 accept only option 1, level 41 none; any other level goes on
        switch (level) {
            case 0:
                if (opt != 1) {
                    error[0] = 10042;
                    return;
                }

                break;
            case 6:
                if (opt != 1) {
                    error[0] = 10022;
                    return;
                }

                break;
            case 17:
                if (opt != 1) {
                    error[0] = 10022;
                }

                return;
            case 41:
                error[0] = 10042;
                return;
            default:
                break;
        }

        try {
            switch(opt) {
                case 4:
                    flag = socket.getReuseAddress();
                    result[0] = TypeUtil.boxInt(flag ? 1 : 0);
                    break;
                case 4097:
                    int sendBufSize = socket.getSendBufferSize();
                    result[0] = TypeUtil.boxInt(sendBufSize);
                    break;
                case 4098:
                    int recvBufSize = socket.getReceiveBufferSize();
                    result[0] = TypeUtil.boxInt(recvBufSize);
                    break;
                case 4102:
                    int timeout = socket.getSoTimeout();
                    result[0] = TypeUtil.boxInt(timeout);
                    break;
                default:
                    error[0] = 10022;
                    break;
            }

        } catch (Exception e) {
            error[0] = 10022;
            // result is cleared so no partial value reaches the caller.
            result[0] = null;
        }
    }

    /**
     * Closes the socket and then the channel, recording 10022 if either close throws but nulling
     * both anyway; a second call finds socket null and leaves error at 0.
     */
    @Override
    public void release(int[] error) {
        error[0] = 0;

        if (socket != null) {
            try {
                socket.close();
            }
            catch (Exception ex) {
                error[0] = 10022;
            }

            try {
                channel.close();
            }
            catch (Exception ex) {
                error[0] = 10022;
            }

            socket = null;
            channel = null;
        }
    }

    /**
     * Waits for the channel on a fresh Selector, for read when mode is 0 and for write otherwise.
     * If registration fails, the code is cleared, and true comes back only for mode 2; every other
     * path returns false.
     */
    @Override
    public boolean setOption(int mode, int millis, Context7 keyHandle, int[] error) {
        Selector selector = null;
        boolean ret = false;
        error[0] = 0;

        try {
            selector = Selector.open();
        } catch (IOException ex) {
            error[0] = 0;
        }

        registerSelector(selector, (mode == 0) ? 0 : 1, keyHandle, error);
        if (error[0] != 0) {
            error[0] = 0;
            NativeCipherFactory.closeSelector(selector);

            if (mode == 2) {
                ret = true;
            }
        }
        else {
            // Below 1000 millis the default timeout is kept, negatives use scale(0, 9), and larger
            // values use whole seconds, so 2500 becomes 2 through integer division.
            long timeout = TypeUtil.scale(1, 9);

            if (millis < 0) {
                timeout = TypeUtil.scale(0, 9);
            } else if (millis > 999) {
                timeout = TypeUtil.scale(millis / 1000, 9);
            }

            try {
                selector.select(timeout);
            } catch (Exception ex) {
                error[0] = 10022;
            }

            // The selector is closed after the wait, as in the failed-registration branch.
            NativeCipherFactory.closeSelector(selector);
        }

        return ret;
    }

    /**
     * Hashes the socket's string form, so the value becomes -1 once release nulls the socket.
     */
    @Override
    public int hashCode() {
        int ret = -1;

        if (socket != null) {
            ret = socket.toString().hashCode();
        }

        return ret;
    }

    @Override
    public Context7 endAccept(byte[][] datagrams, int[] sendFlags, TaskHandle cookie) {
        return null;
    }

    @Override
    public TaskHandle beginProcess(byte[] data, int index, int length, int bitmask, int[] remoteAddr, CompletionCallback callback, Object state) {
        return null;
    }

    @Override
    public TaskHandle beginDecrypt(byte[] data, int index, int length, int bitmask, int[] remoteAddr, CompletionCallback callback, Object state) {
        return null;
    }

    @Override
    public TaskHandle beginAccept(Context7 keyHandle, int events, CompletionCallback callback, Object state)
    {
        return null;
    }

    @Override
    public TaskHandle encryptList(IGenericList<ArraySegment<Byte>> buffers, int bitmask, int[] remoteAddr, CompletionCallback callback, Object state) {
        return null;
    }

    @Override
    public TaskHandle decryptList(IGenericList<ArraySegment<Byte>> buffers, int bitmask, int[] remoteAddr, CompletionCallback callback, Object state) {
        return null;
    }

    /**
     * Only reports: 10022 for a released or unbound socket, 10056 for a connected one, and
     * otherwise throws SocketErrorException with code 0.
     */
    @Override
    public void setSlot(int bitmask, int[] error) {
        error[0] = 0;
        if (socket == null || !socket.isBound()) {
            error[0] = 10022;
        } else if (socket.isConnected() || channel.isConnected()) {
            error[0] = 10056;
        }
        else {
            throw new SocketErrorException(0);
        }
    }

    /**
     * Receives exactly as decrypt does, leaving dataOptionsOut untouched.
     */
    @Override
    public int processChunk(byte[] receiveBuf, int index, int length, int bitmask, ByteVector[] dataOptionsOut, int[] error) {
        return decrypt(receiveBuf, index, length, bitmask, error);

    }

    @Override
    public void fetchChunk(int level, int type, byte[][] data2Write, int[] error) {
        error[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public int verify(int level, byte[] inputBuf, byte[] outputBuf, int[] bytesTransferred) {
        bytesTransferred[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public DatagramTransport refresh(CipherKey from) {
        throw new NotImplementedException();
    }
}
