package com.spire.pdf.packages;

import java.io.IOException;
import java.net.Socket;
import java.nio.channels.Selector;

/**
 * A connection secured with TLS: the socket a plain connection hands over when it is secured
 * (SocketWrapper.refresh). The secured socket has no channel, so it is blocking, and its data goes
 * through the socket's own streams.
 */
public class SslSocketWrapper extends SocketWrapper {
   private Socket socket;

   public SslSocketWrapper(Socket socket) {
      super(socket);
      this.socket = socket;
   }

   @Override
   public int decrypt(byte[] buffer, int offset, int size, int flags, int[] error) {
      error[0] = 0;
      if (this.socket == null || !this.socket.isConnected()) {
         error[0] = 10057;
         return 0;
      }
      try {
         int read = this.socket.getInputStream().read(buffer, offset, size);
         return read < 0 ? 0 : read;
      } catch (IOException e) {
         error[0] = 10054;
         return 0;
      }
   }

   @Override
   public int transformChunk(byte[] buffer, int offset, int size, int flags, int[] error) {
      error[0] = 0;
      if (this.socket == null || !this.socket.isConnected()) {
         error[0] = 10057;
         return 0;
      }
      try {
         this.socket.getOutputStream().write(buffer, offset, size);
         this.socket.getOutputStream().flush();
         return size;
      } catch (IOException e) {
         error[0] = 10054;
         return 0;
      }
   }

   /** A secured connection is connected already. */
   @Override
   public void applyKey(CipherKey remote, int[] error) {
      error[0] = 10056;
   }

   /** The secured socket only blocks. */
   @Override
   public void setAsync(boolean blocking, int[] error) {
      error[0] = blocking ? 0 : 10045;
   }

   @Override
   public void registerSelector(Selector selector, int operation, Context7 state, int[] error) {
      error[0] = 10045;
   }

   @Override
   public boolean checkConnectionFinished() {
      return this.socket != null && this.socket.isConnected();
   }

   /** The connection is secured already. */
   @Override
   public DatagramTransport refresh(CipherKey remote) {
      return this;
   }

   @Override
   public void release(int[] error) {
      error[0] = 0;
      if (this.socket != null) {
         try {
            this.socket.close();
         } catch (IOException e) {
            error[0] = 10022;
         }
         this.socket = null;
      }
   }
}
