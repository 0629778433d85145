package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.nio.channels.Selector;

/**
 * The platform side of a socket ({@link Context7}): a stream socket, a datagram socket or a
 * socket over a channel. Each call gives back its Windows socket error number in
 * {@code status[0]} (0 when it went well).
 */
public interface DatagramTransport {
    /** Binds the socket to a local address. */
    void loadKey(CipherKey localAddress, int[] status);

    /** Connects the socket to a remote address. */
    void applyKey(CipherKey remoteAddress, int[] status);

    /** Starts listening, with the given backlog. */
    void setSlot(int backlog, int[] status);

    /** Takes the next incoming connection, as a new platform socket. */
    DatagramTransport duplicate(int[] status);

    /** Shuts down receiving (0), sending (1) or both (2). */
    void applyPermission(int how, int[] status);

    /** Closes the socket. */
    void release(int[] status);

    /** Makes the socket blocking or not. */
    void setAsync(boolean blocking, int[] status);

    /** The bytes that can be read without blocking. */
    int readLength(int[] status);

    /** The local address, or null when unbound. */
    CipherKey getKey(int[] status);

    /** The remote address, or null when not connected. */
    CipherKey getParameters(int[] status);

    boolean isListening();

    boolean isBound();

    /** Whether a pending connection has been completed. */
    boolean checkConnectionFinished();

    /** Waits up to the time given for the socket to be readable (0), writable (1) or in error (2). */
    boolean setOption(int mode, int timeout, Context7 socket, int[] status);

    void registerSelector(Selector selector, int operation, Context7 socket, int[] status);

    /** Sends bytes; the count sent. */
    int transformChunk(byte[] buffer, int offset, int size, int flags, int[] status);

    /** Sends bytes to an address; the count sent. */
    int transformWithKey(byte[] buffer, int offset, int size, int flags, CipherKey remote, int[] status);

    /** Receives bytes; the count received. */
    int decrypt(byte[] buffer, int offset, int size, int flags, int[] status);

    /** Receives bytes and the address they came from; the count received. */
    int processChunk(byte[] buffer, int offset, int size, int flags, ByteVector[] remote, int[] status);

    /** Reads an option as a value. */
    void readValue(int level, int name, Object[] valueRef, int[] status);

    /** Reads an option as bytes. */
    void fetchChunk(int level, int name, byte[][] valueRef, int[] status);

    /** Sets an option from a value, else from bytes, else from an int. */
    void writeValue(int level, int name, Object value, byte[] bytes, int intValue, int[] status);

    /** Runs a control code; the count of output bytes. */
    int verify(int code, byte[] input, byte[] output, int[] status);

    /** A platform socket over a secure connection to the address, or null. */
    DatagramTransport refresh(CipherKey remote);

    TaskHandle beginProcess(byte[] buffer, int offset, int size, int flags, int[] status, CompletionCallback callback, Object state);

    TaskHandle encryptList(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status, CompletionCallback callback, Object state);

    /** The count sent by a send started above. */
    int endOperation(TaskHandle result, int[] status);

    TaskHandle beginDecrypt(byte[] buffer, int offset, int size, int flags, int[] status, CompletionCallback callback, Object state);

    TaskHandle decryptList(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status, CompletionCallback callback, Object state);

    /** The count received by a receive started above. */
    int endPending(TaskHandle result, int[] status);

    /** Starts accepting into the target socket, reading up to size bytes of first data. */
    TaskHandle beginAccept(Context7 target, int size, CompletionCallback callback, Object state);

    /** The socket an accept above took, with the first data it read. */
    Context7 endAccept(byte[][] bufferRef, int[] status, TaskHandle result);
}
