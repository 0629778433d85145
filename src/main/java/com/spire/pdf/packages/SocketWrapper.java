/*
 * Adapts a java.nio socket channel, or a server socket channel after setSlot, to the
 * DatagramTransport interface, and reports failures as numeric codes in a one-element int array
 * instead of exceptions. A client is constructed, optionally bound with loadKey and connected with
 * applyKey; decrypt and transformChunk then finish any pending connect before reading or writing.
 * setOption waits for readiness on a fresh Selector through registerSelector, which leaves the
 * channel non-blocking. For listening, loadKey stores a concrete local address, setSlot swaps the
 * client socket for a server channel bound to that address, and duplicate accepts connections as
 * new wrappers. refresh layers a TLS client socket over the connected socket; the begin/end and
 * list methods return null or 0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.Channels;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SocketWrapper implements DatagramTransport {
   /**
    * Client-mode pair: set together by the public constructors, cleared together by setSlot and
    * release; the protected constructor can leave channel null.
    */
   private Socket socket;
   private SocketChannel channel;
   /**
    * Listening-mode pair, set only by setSlot; while set, the client pair is null and most methods
    * take their server branch.
    */
   private ServerSocket serverSocket;
   private ServerSocketChannel serverChannel;
   /**
    * Concrete address chosen by loadKey; setSlot binds the server socket to it and getKey prefers
    * it over the socket's own address.
    */
   private InetSocketAddress localAddress;

   /**
    * Opens an unbound channel and takes its socket; an IOException from opening is rethrown
    * unchecked.
    */
   public SocketWrapper() {
      try {
         this.channel = SocketChannel.open();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      this.socket = this.channel.socket();
   }

   /**
    * Wraps an existing channel, as duplicate does for each accepted connection.
    */
   public SocketWrapper(SocketChannel socketChannel) {
      this.channel = socketChannel;
      this.socket = this.channel.socket();
   }

   /** Wraps a socket that is already open; its channel, if it has none, stays unset. */
   protected SocketWrapper(Socket socket) {
      this.socket = socket;
      this.channel = socket.getChannel();
   }

   /**
    * Reads a base directory from a system property and appends a fixed file name; returns an open
    * stream only when that file exists, otherwise null, with every exception swallowed so null
    * also covers errors. The caller receives the open stream.
    */
   private FileInputStream openPropertyFile() {
      FileInputStream fileInput = null;

      try {
         String baseDir = System.getProperty("");
         if (baseDir != null) {
            String settingsFile = StringUtils2.concatAll(baseDir, StreamAdapter.decodeString(""));
            File f = new File(settingsFile);
            if (f.exists()) {
               fileInput = new FileInputStream(f);
            }
         }
      } catch (Exception e) {
      }

      return fileInput;
   }


   /**
    * Builds a TLS socket factory whose key store comes from the file named by a system property,
    * or else from openPropertyFile; returns null when any step throws, which refresh turns into an
    * SslSetupException.
    */
   private SSLSocketFactory createSslSocketFactory() {
      SSLSocketFactory sslSocketFactory = null;

      try {
         FileInputStream fileInput = null;
         String settingsPath = System.getProperty(ShortParser.decodeString(""));

         if (settingsPath != null) {
            File f = new File(settingsPath);
            if (f.exists()) {
               fileInput = new FileInputStream(f);
            } else {
               fileInput = this.openPropertyFile();
            }
         } else {
            fileInput = this.openPropertyFile();
         }


         // The key store password also comes from a system property, with a built-in fallback when
         // it is unset.
         String password = System.getProperty(StreamAdapter.decodeString(""));
         if (password == null) {
            password = ShortParser.decodeString("");
         }

         char[] passwordChars = StringUtils2.toCharArray(password);
         System.out.println(StreamAdapter.decodeString(""));

         SSLContext ctx = SSLContext.getInstance(ShortParser.decodeString(""));
         KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
         TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         KeyStore keyStore = KeyStore.getInstance(StreamAdapter.decodeString(""));

         if (fileInput != null) {
            keyStore.load(fileInput, passwordChars);
         } else {
            // Loading from null gives an empty key store, so the factory still builds but holds no
            // keys or trusted certificates.
            keyStore.load(null, null);
         }

         // The same store and password serve as key material and as trust anchors; the null third
         // argument to init makes the context use its default random source.
         kmf.init(keyStore, passwordChars);
         tmf.init(keyStore);
         ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
         sslSocketFactory = ctx.getSocketFactory();
      } catch (Exception e) {
      }

      return sslSocketFactory;
   }


   /**
    * Asynchronous list receive is not provided; the result is always null.
    */
   @Override
   public TaskHandle decryptList(IGenericList<ArraySegment<Byte>> buffer, int flags, int[] error, CompletionCallback callback, Object state) {
      return null;
   }

   @Override
   public int endOperation(TaskHandle taskHandle, int[] error) {
      return 0;
   }

   /**
    * Turns a bound, idle client socket into a listener: needs loadKey to have bound it first (else
    * 10022) and no connection or pending connect (else 10056). backlog goes to ServerSocket.bind,
    * where a value of 0 or less selects the platform default.
    */
   @Override
   public void setSlot(int backlog, int[] error) {
      error[0] = 0;
      if (this.socket != null && this.socket.isBound()) {
         if (!this.socket.isConnected() && !this.channel.isConnectionPending()) {
            // Blocking mode and the reuse flag are read before closing, because both are lost with
            // the old channel and must be copied to the server channel.
            boolean blocking = this.channel.isBlocking();
            boolean reuseAddr = false;

            try {
               reuseAddr = this.socket.getReuseAddress();
            } catch (SocketException e) {
            }

            try {
               this.socket.close();
            } catch (Exception e) {
            }

            try {
               this.channel.close();
            } catch (Exception e) {
            }

            // From here the client pair is null, so later client calls such as decrypt report
            // 10057 and applyKey reports 10022.
            this.socket = null;
            this.channel = null;

            try {
               this.serverChannel = ServerSocketChannel.open();
               this.serverSocket = this.serverChannel.socket();
               this.serverSocket.bind(this.localAddress, backlog);
               this.serverChannel.configureBlocking(blocking);
               this.serverSocket.setReuseAddress(reuseAddr);
            } catch (Exception e) {
               // Any failure while opening, binding or configuring reports 10048; the client
               // socket is already closed by then.
               error[0] = 10048;
            }
         } else {
            error[0] = 10056;
         }
      } else {
         error[0] = 10022;
      }

   }

   @Override
   public int transformWithKey(byte[] buffer, int offset, int size, int flags, CipherKey remote, int[] error) {
      // The remote key is ignored: a stream socket always sends to its connected peer.
      return this.transformChunk(buffer, offset, size, flags, error);
   }

   @Override
   public void registerSelector(Selector selector, int operation, Context7 state, int[] error) {
      // Registers for at most one interest set; register needs a non-blocking channel, so the
      // channel is switched and stays non-blocking afterwards, which changes what decrypt and
      // transformChunk report for empty transfers.
      error[0] = 0;
      int socketOperations;
      if (this.serverSocket != null) {
         // A listener registers only for operation 0 (accept); any other operation does nothing
         // and leaves error at 0.
         if (operation == 0) {
            try {
               socketOperations = 16; // SelectionKey.OP_ACCEPT
               if (this.serverChannel.isBlocking()) {
                  this.serverChannel.configureBlocking(false);
               }

               this.serverChannel.register(selector, socketOperations, state);
            } catch (Exception e) {
               error[0] = 10022;
            }
         }
      } else {
         try {
            // For a client, positive operations wait for connect while a connect is pending and
            // for write otherwise; zero or negative waits for read.
            if (operation > 0) {
               if (this.channel.isConnectionPending()) {
                  socketOperations = 8; // SelectionKey.OP_CONNECT
               } else {
                  socketOperations = 4; // SelectionKey.OP_WRITE
               }
            } else {
               socketOperations = 1; // SelectionKey.OP_READ
            }

            if (this.channel.isBlocking()) {
               this.channel.configureBlocking(false);
            }

            this.channel.register(selector, socketOperations, state);
         } catch (Exception e) {
            error[0] = 10022;
         }
      }

   }

   @Override
   public void readValue(int level, int option, Object[] result, int[] error) {
      result[0] = null;
      error[0] = 0;
      if (this.socket == null && this.serverSocket == null) {
         error[0] = 10022;
      } else {
         switch(level) {
         case 0:
            if (option != 1) {
               error[0] = 10042;
               return;
            }
            break;
         case 6:
            if (option != 1) {
               error[0] = 10022;
               return;
            }
            break;
         case 17:
            if (option == 1) {
               error[0] = 10042;
            } else {
               error[0] = 10022;
            }

            return;
         case 41:
            error[0] = 10042;
            return;
         }

         try {
            switch(option) {
            // Reports 1 when linger is off (getSoLinger gives -1) and 0 when it is on.
            case -129:
               if (this.socket.getSoLinger() == -1) {
                  result[0] = TypeUtil.box(1);
               } else {
                  result[0] = TypeUtil.box(0);
               }
               break;
            case 1:
               result[0] = TypeUtil.box(this.socket.getTcpNoDelay() ? 1 : 0);
               break;
            case 4:
               // Options 4, 4098 and 4102 read from the server socket when listening; the other
               // options read this.socket, which is null after setSlot, so they end in the catch
               // with 10022.
               result[0] = TypeUtil.box(this.serverSocket != null ? (this.serverSocket.getReuseAddress() ? 1 : 0) : (this.socket.getReuseAddress() ? 1 : 0));
               break;
            case 8:
               result[0] = TypeUtil.box(this.socket.getKeepAlive() ? 1 : 0);
               break;
            case 128:
               // Linger is returned as a CounterFlags of (enabled, seconds): a linger of 5 gives
               // (true, 5), while -1 is folded to 0 and gives (false, 0).
               int linger = this.socket.getSoLinger();
               if (linger == -1) {
                  linger = 0;
               }

               boolean flag = linger != 0;
               result[0] = new CounterFlags(flag, linger);
               break;
            case 256:
               result[0] = TypeUtil.box(this.socket.getOOBInline() ? 1 : 0);
               break;
            case 4097:
               result[0] = TypeUtil.box(this.socket.getSendBufferSize());
               break;
            case 4098:
               result[0] = TypeUtil.box(this.serverSocket != null ? this.serverSocket.getReceiveBufferSize() : this.socket.getReceiveBufferSize());
               break;
            case 4102:
               result[0] = TypeUtil.box(this.serverSocket != null ? this.serverSocket.getSoTimeout() : this.socket.getSoTimeout());
               break;
            default:
               error[0] = 10022;
               break;
            }
         } catch (Exception e) {
            error[0] = 10022;
            result[0] = null;
         }

      }
   }

   @Override
   public DatagramTransport duplicate(int[] error) {
      SocketWrapper accepted = null;
      SocketChannel endChannel = null;
      error[0] = 0;
      if (this.serverSocket == null) {
         throw new InvalidStateException(ShortParser.decodeString(""));
      } else {
         try {
            endChannel = this.serverChannel.accept();
            if (endChannel == null) {
               error[0] = 10035;
            } else {
               accepted = new SocketWrapper(endChannel);
            }
         } catch (AsynchronousCloseException e) {
            error[0] = 10004;
         } catch (Exception e) {
            error[0] = 10061;
         }

         return accepted;
      }
   }

   @Override
   public int decrypt(byte[] buffer, int offset, int size, int flags, int[] error) {
      if (this.socket == null) {
         error[0] = 10057;
         return 0;
      } else {
         int read = 0;
         error[0] = 0;

         try {
            if (this.channel.isConnectionPending()) {
               if (!this.channel.finishConnect()) {
                  error[0] = 10022;
                  return 0;
               }
            } else if (!this.channel.isConnected()) {
               error[0] = 10057;
               return 0;
            }

            read = Channels.newChannel(this.channel.socket().getInputStream()).read(ByteBuffer.wrap(StringDecoder20.identity(buffer), offset, size));
            // End of stream (-1) is folded to 0, so in blocking mode a closed peer looks like an
            // empty read with no error.
            if (read < 0) {
               read = 0;
            }
         } catch (Exception e) {
            error[0] = 10054;
            read = 0;
         }

         // In non-blocking mode every zero result becomes 10035, and this also replaces a 10054
         // set by the catch above.
         if (read == 0 && !this.channel.isBlocking()) {
            error[0] = 10035;
         }

         return read;
      }
   }

   @Override
   public int verify(int controlCode, byte[] input, byte[] output, int[] error) {
      // Not supported: sets -1 and always throws.
      error[0] = -1;
      throw new NotImplementedException();
   }

   @Override
   public int processChunk(byte[] buffer, int offset, int size, int flags, ByteVector[] readPartialBuffer, int[] error) {
      // The partial-buffer argument is ignored; this is a plain read through decrypt.
      return this.decrypt(buffer, offset, size, flags, error);
   }

   @Override
   public void loadKey(CipherKey localAddress, int[] error) {
      error[0] = 0;
      ElementRef addr = TypeUtil.tryCast(localAddress, ElementRef.class);
      if (addr == null) {
         error[0] = 10044;
      } else if (this.socket != null && !this.socket.isBound() && !this.socket.isConnected() && !this.channel.isConnectionPending()) {
         try {
            // A throwaway socket is bound first so that a wildcard port resolves to a real one:
            // binding port 0 might yield, say, 51234, which is stored in localAddress and then
            // bound by the real socket, so getKey and setSlot later see 51234 rather than 0.
            Socket tempSocket = new Socket();
            tempSocket.bind(new InetSocketAddress(InetAddress.getByName(addr.getAddress().toString()), addr.getPort()));
            this.localAddress = (InetSocketAddress)tempSocket.getLocalSocketAddress();
            tempSocket.close();
            this.socket.bind(this.localAddress);
         } catch (Exception e) {
            error[0] = 10048;
         }

      } else {
         error[0] = 10022;
      }
   }

   @Override
   public int transformChunk(byte[] buffer, int offset, int size, int flags, int[] error) {
      if (this.socket == null) {
         error[0] = 10057;
         return 0;
      } else {
         int written = 0;
         error[0] = 0;

         try {
            if (this.channel.isConnectionPending()) {
               if (!this.channel.finishConnect()) {
                  error[0] = 10022;
                  return 0;
               }
            } else if (!this.channel.isConnected()) {
               error[0] = 10057;
               return 0;
            }

            written = this.channel.write(ByteBuffer.wrap(StringDecoder20.identity(buffer), offset, size));
            if (written < 0) {
               written = 0;
            }
         } catch (Exception e) {
            error[0] = 10054;
            written = 0;
         }

         if (written == 0 && !this.channel.isBlocking()) {
            error[0] = 10035;
         }

         return written;
      }
   }

   @Override
   public void writeValue(int level, int option, Object obj, byte[] extraBytes, int extraInt, int[] error) {
      error[0] = 0;
      if (extraBytes != null) {
         error[0] = -1;
         throw new NotImplementedException();
      } else if (this.socket == null && this.serverSocket == null) {
         error[0] = 10022;
      } else {
         switch(level) {
         case 0:
            if (option != 1) {
               error[0] = 10042;
               return;
            }
            break;
         case 6:
            if (option != 1) {
               error[0] = 10022;
               return;
            }
            break;
         case 17:
            if (option == 1) {
               error[0] = 10042;
            } else {
               error[0] = 10022;
            }

            return;
         case 41:
            error[0] = 10042;
            return;
         }

         try {
            switch(option) {
            case -129:
               // Option -129 always turns linger off, whatever value is passed.
               this.socket.setSoLinger(false, 0);
               break;
            case 1:
               boolean noDelay = true;
               if (obj != null) {
                  noDelay = TypeUtil.unbox(obj, Integer.TYPE).intValue() != 0;
               } else if (extraInt == 0) {
                  noDelay = false;
               }

               this.socket.setTcpNoDelay(noDelay);
               break;
            case 4:
               boolean reuseAddr = true;
               if (obj != null) {
                  reuseAddr = TypeUtil.unbox(obj, Integer.TYPE).intValue() != 0;
               } else if (extraInt == 0) {
                  reuseAddr = false;
               }

               if (this.serverSocket != null) {
                  this.serverSocket.setReuseAddress(reuseAddr);
               } else {
                  this.socket.setReuseAddress(reuseAddr);
               }
               break;
            case 8:
               boolean keepAlive = true;
               if (obj != null) {
                  keepAlive = TypeUtil.unbox(obj, Integer.TYPE).intValue() != 0;
               } else if (extraInt == 0) {
                  keepAlive = false;
               }

               this.socket.setKeepAlive(keepAlive);
               break;
            case 128:
               // Option 128 needs a CounterFlags giving (enabled, seconds); any other object,
               // including null, reports 10022.
               CounterFlags lingerData = TypeUtil.tryCast(obj, CounterFlags.class);
               if (lingerData != null) {
                  this.socket.setSoLinger(lingerData.isFlag(), lingerData.getCount());
               } else {
                  error[0] = 10022;
               }
               break;
            case 256:
               boolean inLine = true;
               if (obj != null) {
                  inLine = TypeUtil.unbox(obj, Integer.TYPE).intValue() != 0;
               } else if (extraInt == 0) {
                  inLine = false;
               }

               this.socket.setOOBInline(inLine);
               break;
            case 4097:
               // Integer options take obj when present and otherwise extraInt; option 4102 passes
               // its value to setSoTimeout, which counts in milliseconds.
               int sysBuf = obj != null ? TypeUtil.unbox(obj, Integer.TYPE).intValue() : extraInt;
               this.socket.setSendBufferSize(sysBuf);
               break;
            case 4098:
               int recvBuf = obj != null ? TypeUtil.unbox(obj, Integer.TYPE).intValue() : extraInt;
               if (this.serverSocket != null) {
                  this.serverSocket.setReceiveBufferSize(recvBuf);
               } else {
                  this.socket.setReceiveBufferSize(recvBuf);
               }
               break;
            case 4102:
               int to = obj != null ? TypeUtil.unbox(obj, Integer.TYPE).intValue() : extraInt;
               if (this.serverSocket != null) {
                  this.serverSocket.setSoTimeout(to);
               } else {
                  this.socket.setSoTimeout(to);
               }
               break;
            default:
               error[0] = 10022;
               break;
            }
         } catch (Exception e) {
            error[0] = 10022;
         }

      }
   }

   @Override
   public TaskHandle beginProcess(byte[] message, int messageSize, int flags, int messageTo, int[] error, CompletionCallback callback, Object state) {
      return null;
   }

   @Override
   public void fetchChunk(int level, int option, byte[][] buffers, int[] error) {
      // Not supported: sets -1 and always throws.
      error[0] = -1;
      throw new NotImplementedException();
   }

   @Override
   public boolean isListening() {
      // Always false, even after setSlot has made this a listener.
      return false;
   }

   @Override
   public void applyKey(CipherKey remote, int[] error) {
      error[0] = 0;
      ElementRef addr = TypeUtil.tryCast(remote, ElementRef.class);
      if (addr == null) {
         error[0] = 10044;
      } else if (this.socket == null) {
         error[0] = 10022;
      } else if (!this.socket.isConnected() && !this.channel.isConnectionPending()) {
         try {
            boolean connected = this.channel.connect(new InetSocketAddress(InetAddress.getByName(addr.getAddress().toString()), addr.getPort()));
            if (!connected) {
               error[0] = 10035;
            }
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

      } else {
         // An already connected or connecting socket is reported as 10056 before any attempt.
         error[0] = 10056;
      }
   }

   @Override
   public int endPending(TaskHandle taskHandle, int[] error) {
      return 0;
   }

   @Override
   public boolean setOption(int operation, int timeout, Context7 state, int[] error) {
      boolean result = false;
      error[0] = 0;
      if (operation == 2 && !this.channel.isConnectionPending()) {
         return result;
      } else {
         boolean ready;
         Selector selector;
         try {
            // A new Selector per call keeps each wait independent, because a channel can hold only
            // one key per selector; closing it at the end cancels the key.
            selector = Selector.open();
         } catch (IOException e) {
            error[0] = 0;
            selector = null;
         }

         this.registerSelector(selector, operation == 0 ? 0 : 1, state, error);
         if (error[0] != 0) {
            error[0] = 0;
            NativeCipherFactory.closeQuietly(selector);
            // When registration fails, only operation 2 reports ready.
            ready = operation == 2;
         } else {
            // The wait defaults to TypeUtil.convertTime(1, 9); negative timeouts pass 0, and
            // timeouts above 999 pass whole thousands, so 2500 passes 2 and 999 keeps the default.
            long blockingTime = TypeUtil.convertTime(1, 9);
            if (timeout < 0) {
               blockingTime = TypeUtil.convertTime(0, 9);
            } else if (timeout > 999) {
               blockingTime = TypeUtil.convertTime(timeout / 1000, 9);
            }

            int readyChannels = 0;

            try {
               readyChannels = selector.select(blockingTime);
            } catch (Exception e) {
               error[0] = 10022;
            }

            ready = false;
            if (readyChannels > 0) {
               ready = true;
               // A selected pending connect is finished here, so success or failure decides the
               // result instead of mere selection.
               if (this.socket != null && this.channel.isConnectionPending()) {
                  boolean connected = false;

                  try {
                     connected = this.channel.finishConnect();
                  } catch (Exception e) {
                  }

                  // for operation 2 a failed connect counts as ready
                  if (!connected) {
                     ready = operation == 2;
                  } else {
                     ready = operation != 2;
                  }
               }
            }

            NativeCipherFactory.closeQuietly(selector);
         }

         return ready;
      }
   }

   @Override
   public TaskHandle beginDecrypt(byte[] buffer, int flags, int bufferSize, int offset, int[] error, CompletionCallback callback, Object state) {
      return null;
   }

   @Override
   public boolean isBound() {
      // Always false, whatever the socket's real state.
      return false;
   }

   @Override
   public DatagramTransport refresh(CipherKey remote) {
      SslSocketWrapper transport = null;
      if (this.socket == null) {
         throw new InvalidStateException(ShortParser.decodeString(""));
      } else if (!this.channel.isBlocking()) {
         throw new NotImplementedException(StreamAdapter.decodeString(""));
      } else {
         SSLSocketFactory factory = this.createSslSocketFactory();
         if (factory == null) {
            throw new SslSetupException(ShortParser.decodeString(""));
         } else {
            ElementRef addr = TypeUtil.tryCast(remote, ElementRef.class);
            // When remote is not an ElementRef, the connected peer from getParameters is used; an
            // error there leaves the address null.
            if (addr == null) {
               int[] errorChecks = new int[1];
               errorChecks[0] = 0;
               CipherKey remoteAddr = this.getParameters(errorChecks);
               if (errorChecks[0] != 0) {
                  remoteAddr = null;
               }

               addr = (ElementRef)remoteAddr;
            }

            Socket wrappedSocket = null;

            try {
               if (addr == null) {
                  // With no address at all, an unconnected TLS socket is returned without a
                  // handshake.
                  wrappedSocket = factory.createSocket();
               } else {
                  ElementRef localAddr = null;
                  if (localAddr == null) {
                     // The TLS socket is layered over the existing connection with autoClose
                     // false, so closing it leaves the underlying socket open.
                     wrappedSocket = factory.createSocket(this.socket, addr.getAddress().toString(), addr.getPort(), false);
                  } else {
                     wrappedSocket = factory.createSocket(InetAddress.getByName(addr.getAddress().toString()), addr.getPort(), InetAddress.getByName(localAddr.getAddress().toString()), localAddr.getPort());
                  }

                  if (wrappedSocket != null) {
                     String[] protocols = new String[]{StreamAdapter.decodeString(""), ShortParser.decodeString("")};
                     ((SSLSocket)wrappedSocket).setUseClientMode(true);
                     ((SSLSocket)wrappedSocket).startHandshake();
                  }
               }
            } catch (Exception e) {
               wrappedSocket = null;
            }

            if (wrappedSocket != null) {
               transport = new SslSocketWrapper(wrappedSocket);
            }

            return transport;
         }
      }
   }

   @Override
   public boolean checkConnectionFinished() {
      boolean result = true;
      if (this.socket != null && this.channel.isConnectionPending()) {
         result = false;

         try {
            result = this.channel.finishConnect();
         } catch (Exception e) {
         }
      }

      return result;
   }

   @Override
   public void release(int[] error) {
      error[0] = 0;
      if (this.serverSocket != null) {
         try {
            this.serverSocket.close();
         } catch (Exception e) {
            error[0] = 10022;
         }

         try {
            this.serverChannel.close();
         } catch (Exception e) {
            error[0] = 10022;
         }

         this.serverSocket = null;
         this.serverChannel = null;
      } else if (this.socket != null) {
         try {
            this.socket.close();
         } catch (Exception e) {
            error[0] = 10022;
         }

         try {
            this.channel.close();
         } catch (Exception e) {
            error[0] = 10022;
         }

         this.socket = null;
         this.channel = null;
      }

   }

   @Override
   public int hashCode() {
      // Gives -1 once released; otherwise hashes the active socket's toString, which includes its
      // addresses, so the value changes as the socket binds or connects.
      return this.socket == null && this.serverSocket == null ? -1 : (this.serverSocket != null ? this.serverSocket.toString().hashCode() : this.socket.toString().hashCode());
   }

   @Override
   public TaskHandle beginAccept(Context7 targetHandle, int sockType, CompletionCallback callback, Object state) {
      // Asynchronous accept is not provided; the result is always null.
      return null;
   }

   @Override
   public TaskHandle encryptList(IGenericList<ArraySegment<Byte>> message, int flags, int[] error, CompletionCallback callback, Object state) {
      // Asynchronous list send is not provided; the result is always null.
      return null;
   }

   @Override
   public int readLength(int[] error) {
      int availableBytes = 0;
      error[0] = 0;
      if (this.socket != null && this.socket.isConnected()) {
         try {
            availableBytes = this.socket.getInputStream().available();
         } catch (Exception e) {
            error[0] = 10054;
         }
      }

      return availableBytes;
   }

   @Override
   public void applyPermission(int how, int[] error) {
      error[0] = 0;
      if (this.serverSocket == null && this.socket != null && this.socket.isConnected()) {
         switch(how) {
         case 0:
            try {
               this.socket.shutdownInput();
            } catch (Exception e) {
               error[0] = 10022;
            }

            return;
         case 1:
            try {
               this.socket.shutdownOutput();
            } catch (Exception e) {
               error[0] = 10022;
            }

            return;
         case 2:
            try {
               // For 2, a failure shutting down input skips the output shutdown.
               this.socket.shutdownInput();

               try {
                  this.socket.shutdownOutput();
               } catch (Exception e) {
                  error[0] = 10022;
               }
            } catch (Exception e) {
               error[0] = 10022;
            }

            return;
         default:
            return;
         }
      } else {
         error[0] = 10057;
      }
   }

   @Override
   public CipherKey getParameters(int[] error) {
      error[0] = 0;
      if (this.socket != null && this.socket.isBound()) {
         InetSocketAddress tempRemoteAddress;
         try {
            tempRemoteAddress = (InetSocketAddress)this.socket.getRemoteSocketAddress();
         } catch (Exception e) {
            tempRemoteAddress = null;
         }

         if (tempRemoteAddress != null && tempRemoteAddress.getAddress() != null && tempRemoteAddress.getPort() > 0) {
            NamedEntries resolved = DnsResolver.lookupHost(tempRemoteAddress.getHostName());
            return new ElementRef(resolved.getItems()[0], tempRemoteAddress.getPort());
         } else {
            error[0] = 10057;
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public Context7 endAccept(byte[][] receiveContext, int[] error, TaskHandle flags) {
      return null;
   }

   @Override
   public CipherKey getKey(int[] error) {
      error[0] = 0;
      InetSocketAddress tempLocalAddress = null;

      try {
         if (this.localAddress != null) {
            tempLocalAddress = this.localAddress;
         } else if (this.serverSocket != null) {
            tempLocalAddress = (InetSocketAddress) this.serverSocket.getLocalSocketAddress();
         } else {
            tempLocalAddress = (InetSocketAddress) this.socket.getLocalSocketAddress();
         }
      } catch (Exception e) {
      }

      return tempLocalAddress != null && tempLocalAddress.getAddress() != null && tempLocalAddress.getPort() >= 0 ? new ElementRef(DnsResolver.lookupHost(tempLocalAddress.getHostName()).getItems()[0], tempLocalAddress.getPort()) : null;
   }

   @Override
   public void setAsync(boolean blocking, int[] error) {
      error[0] = 0;
      if (this.socket == null && this.serverSocket == null) {
         error[0] = 10022;
      } else {
         try {
            if (this.serverSocket != null) {
               this.serverChannel.configureBlocking(blocking);
            } else {
               this.channel.configureBlocking(blocking);
            }
         } catch (Exception e) {
            error[0] = 10022;
         }

      }
   }
}
