/*
 * Adapts a socket channel and a server listener to the DatagramTransport interface, reporting
 * failures as numeric codes through single-element int arrays. An instance holds a connecting or
 * connected channel, or, once setSlot turns it into a listener on the channel's local address, a
 * ServerSocketListener; release, isBound, getKey and isListening check whichever is present.
 * Asynchronous begin methods wrap the caller's bytes in a ByteBuffer, create a result object, hand
 * it to a callback given to the channel or listener, and return it. The matching end methods wait
 * on that result, rethrow any stored failure, then read counts or handles from it. Segment lists
 * are flattened into one array by flatten and can be spread back by copyBytes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.util.Iterator;

public class NativeCipherImpl implements DatagramTransport {
	/**
	 * The connecting or connected socket; set to null once setSlot turns this object into a
	 * listener or release closes it.
	 */
	private NioSocketChannel channel;
	/**
	 * Non-null only after setSlot has run; while it is set, release, getKey and isListening prefer
	 * it over channel, and the accept methods need it.
	 */
	private ServerSocketListener listener;

	/**
	 * Opens a fresh channel for outgoing use; a failure to open is rethrown unchecked, so
	 * construction never yields an object without a channel.
	 */
	public NativeCipherImpl() {
		try {
			this.channel = NioSocketChannel.create();
		} catch (IOException e) {
			throw new RuntimeException(Messages1.getString(""), e);
		}
	}

	/**
	 * Wraps a channel opened elsewhere, such as the one accepted by duplicate.
	 */
	public NativeCipherImpl(NioSocketChannel channel) {
		this.channel = channel;
	}

	// Copies the bytes of all segments into one array; null elements become 0.
	private static byte[] flatten(IGenericList<ArraySegment<Byte>> list) {
		// First pass sizes the output: for segments of counts 2 and 3 the result has 5 bytes, and
		// an empty list gives a zero-length array.
		int total = 0;
		Iterator<ArraySegment<Byte>> it = list.iterator();
		while (it.hasNext()) {
			total += it.next().getCount();
		}
		byte[] buffer = new byte[total];
		int index = 0;
		Iterator<ArraySegment<Byte>> it2 = list.iterator();
		while (it2.hasNext()) {
			ArraySegment<Byte> segment = it2.next();
			Byte[] array = segment.getArray();
			int offset = segment.getOffset();
			int end = offset + segment.getCount();
			int i = offset;
			// i becomes the incremented offset on each step, so the two stay equal and
			// array[offset] walks from the segment start up to end minus one.
			while (i < end) {
				buffer[index++] = (array[offset] != null) ? array[offset]
						.byteValue() : (byte) 0;
				i = offset++ + 1;
			}
		}
		return buffer;
	}

	// Spreads the first length bytes of data back over the segments.
	private static void copyBytes(byte[] data, int length,
			IGenericList<ArraySegment<Byte>> list) {
		// Example: with length 3 and two segments of count 2, the first segment is filled and only
		// the first slot of the second is written before the early return.
		int index = 0;
		Iterator<ArraySegment<Byte>> it = list.iterator();
		while (it.hasNext()) {
			ArraySegment<Byte> segment = it.next();
			Byte[] array = segment.getArray();
			int offset = segment.getOffset();
			int end = offset + segment.getCount();
			int i = offset;
			while (i < end) {
				array[offset] = data[index++];
				// The check follows the write, so copying stops the moment the requested count has
				// been placed, even partway through a segment.
				if (index >= length) {
					return;
				}
				i = offset++ + 1;
			}
		}
	}

	// Maps a bind or listen failure to a Winsock error code.
	private int toSocketErrorCode(Exception e) {
		// The order matters: ClosedChannelException and UnknownHostException are IOException
		// subtypes and would otherwise fall into the IOException branch. Anything unmatched
		// becomes 10061. applyKey and setSlot use the same table in their catch chains.
		if (e instanceof ConnectionPendingException) {
			return 10037;
		}
		if (e instanceof CodecNameB) {
			return 10022;
		}
		if (e instanceof UnsupportedAddressTypeException) {
			return 10049;
		}
		if (e instanceof ClosedChannelException) {
			return 10058;
		}
		if (e instanceof UnknownHostException) {
			return 11001;
		}
		if (e instanceof IOException) {
			return 10048;
		}
		return 10061;
	}

	private void replaceChannel(NioSocketChannel ch) {
		// release closes whichever socket it finds first (listener, else channel) before the swap,
		// so the previous socket is not left open; release's own code is discarded.
		int[] ec = new int[1];
		release(ec);
		this.channel = ch;
	}

	// Maps an accept failure to a Winsock error code.
	int toBindErrorCode(Exception e) {
		// Any other exception, including AbortedException, maps to 10061; duplicate uses this for
		// every failure of its blocking accept.
		if (e instanceof BindBusyException) {
			return 10037;
		}
		if (e instanceof NotYetBoundException) {
			return 10022;
		}
		return 10061;
	}

	public static NioSocketChannel getChannel(NativeCipherImpl instance) {
		return instance.channel;
	}

	/**
	 * Static accessors; setChannel goes through replaceChannel and so closes the current socket
	 * before installing the new one.
	 */
	public static void setChannel(NativeCipherImpl instance, NioSocketChannel value) {
		instance.replaceChannel(value);
	}

	/** Gives the transport the channel a connection or accept completed with, as {@link #setChannel} does. */
	public static void setReply(NativeCipherImpl instance, NioSocketChannel value) {
		setChannel(instance, value);
	}

	/**
	 * Public entry to copyBytes, taking a raw list, for spreading bytes held in one array back
	 * over a caller's segments.
	 */
	public static void copyBytesInto(byte[] data, int length,
			IGenericList list) {
		copyBytes(data, length, list);
	}

	/**
	 * Returns null without doing any work, as loadKey, applyPermission and the option methods near
	 * the end also do nothing.
	 */
	@Override
	public DatagramTransport refresh(CipherKey groupAddress) {
		return null;
	}

	@Override
	public void loadKey(CipherKey localAddress, int[] errorCode) {
	}

	@Override
	public void applyKey(CipherKey remoteAddress, int[] errorCode) {
		// Connects synchronously. The endpoint must be an ElementRef, or the code is 10044, and a
		// channel must exist, or the code is 10022, as after setSlot or release.
		errorCode[0] = 0;
		ElementRef ep = TypeUtil.cast(remoteAddress, ElementRef.class);
		if (ep == null) {
			errorCode[0] = 10044;
			return;
		}
		if (this.channel == null) {
			errorCode[0] = 10022;
			return;
		}
		try {
			// The host is turned to text and resolved through InetAddress.getByName, so a name
			// that cannot be resolved ends as 11001 through UnknownHostException.
			this.channel.connectSync(new InetSocketAddress(InetAddress
					.getByName(ep.getHost().toString()), ep.getPort()));
		} catch (ConnectionPendingException e) {
			errorCode[0] = 10037;
		} catch (CodecNameB e) {
			errorCode[0] = 10022;
		} catch (UnsupportedAddressTypeException e) {
			errorCode[0] = 10049;
		} catch (ClosedChannelException e) {
			errorCode[0] = 10058;
		} catch (UnknownHostException e) {
			errorCode[0] = 11001;
		} catch (IOException e) {
			errorCode[0] = 10048;
		}
	}

	/**
	 * Completes a beginConnect: waits for the SocketResult if it is still pending, then rethrows
	 * any failure the callback stored. A null or wrongly typed handle throws instead of returning
	 * a code.
	 */
	public void disposeResult(TaskHandle result) {
		if (result == null) {
			throw new NullValueException("result");
		}
		SocketResult ar = TypeUtil.cast(result, SocketResult.class);
		if (ar == null) {
			throw new ArgumentException(Messages3.getString(""), "result");
		}
		if (!result.isCompleted()) {
			result.getWaitHandle().await();
		}
		ar.rethrowIfFailed();
	}

	/**
	 * Takes either accept result kind. A CloneResult is finished through endAccept and its handle
	 * unwrapped; an AcceptResult from the other beginAccept is waited on, checked for failure, and
	 * its accepted transport returned.
	 */
	public DatagramTransport getResultHandle(TaskHandle result) {
		if (result == null) {
			throw new NullValueException("result");
		}
		DatagramTransport ch = null;
		CloneResult cloneAr = TypeUtil.cast(result, CloneResult.class);
		if (cloneAr != null) {
			// endAccept fills these outputs, but only the handle it returns is used here.
			byte[][] buf = { new byte[0] };
			int[] tmp = new int[1];
			ch = endAccept(buf, tmp, cloneAr).getNativeHandleChecked();
		} else {
			AcceptResult exponent = TypeUtil.cast(result, AcceptResult.class);
			if (exponent == null) {
				throw new ArgumentException(Messages3.getString(""), "result");
			}
			if (!result.isCompleted()) {
				result.getWaitHandle().await();
			}
			exponent.rethrowIfFailed();
			ch = exponent.getHandle();
		}
		return ch;
	}

	/**
	 * Sends the contiguous range of op's buffer or, when no buffer is set, a flattened copy of all
	 * its segments. SendCallback gets op and the same ByteBuffer to report completion; a failure
	 * to start sets errorCode and registers no callback.
	 */
	public void sendAsyncOp(int[] errorCode, AsyncOperationArgs op) {
		errorCode[0] = 0;
		try {
			ByteBuffer buf = null;
			if (op.getBuffer() != null) {
				buf = ByteBuffer.wrap(op.getBuffer(), op.getOffset(),
						op.getLength());
			} else {
				byte[] tmp = flatten(op.getSegments());
				buf = ByteBuffer.wrap(tmp);
			}
			this.channel.sendAsync(buf, null, new SendCallback(this, op, buf));
		} catch (IllegalArgumentException e) {
			errorCode[0] = 10022;
		} catch (SendBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e) {
			errorCode[0] = 10057;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
	}

	/**
	 * Starts an asynchronous connect to the ElementRef held in op's context. errorCode reports
	 * only failures to start; anything unmatched, such as a failed name lookup, maps to 10061.
	 */
	public void connectOp(int[] errorCode, AsyncOperationArgs op) {
		errorCode[0] = 0;
		try {
			ElementRef ep = TypeUtil.cast(op.getContext(), ElementRef.class);
			this.channel.connectAsync(new InetSocketAddress(InetAddress
					.getByName(ep.getHost().toString()), ep.getPort()), null,
					new ConnectOpCallback(this, op));
		} catch (AlreadyConnectedException e) {
			errorCode[0] = 10056;
		} catch (ConnectionPendingException e) {
			errorCode[0] = 10037;
		} catch (UnresolvedAddressException e) {
			errorCode[0] = 10039;
		} catch (UnsupportedAddressTypeException e) {
			errorCode[0] = 10041;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (SecurityException e) {
			errorCode[0] = 10013;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
	}

	/**
	 * Queues one accept on the listener. If setSlot has not run, listener is null, and the
	 * resulting exception lands in the final catch as 10061.
	 */
	public void listenOp(int[] errorCode, AsyncOperationArgs op) {
		errorCode[0] = 0;
		try {
			this.listener.acceptAsync(null, new ListenCallback(this, op));
		} catch (BindBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetBoundException e) {
			errorCode[0] = 10022;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
	}

	/**
	 * When op has segments instead of a buffer, received data lands in the flattened copy, not in
	 * the segments themselves; copyBytesInto is the route for spreading bytes back.
	 */
	public void receiveAsyncOp(int[] errorCode, AsyncOperationArgs op) {
		errorCode[0] = 0;
		try {
			ByteBuffer buf = null;
			if (op.getBuffer() != null) {
				buf = ByteBuffer.wrap(op.getBuffer(), op.getOffset(),
						op.getLength());
			} else {
				byte[] tmp = flatten(op.getSegments());
				buf = ByteBuffer.wrap(tmp, 0, tmp.length);
			}
			this.channel.receiveAsync(buf, null, new ConnectCallback(this, op));
		} catch (ReceiveBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e) {
			errorCode[0] = 10057;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
	}

	/**
	 * Turns the transport into a listener on the channel's own local address. The address is read
	 * first because it is needed after the channel is closed, then channel is cleared so later
	 * calls see only the listener. A failure to read the address is rethrown unchecked; a failure
	 * to close is ignored.
	 */
	@Override
	public void setSlot(int backlog, int[] errorCode) {
		errorCode[0] = 0;
		if (this.channel == null) {
			errorCode[0] = 10022;
			return;
		}
		InetSocketAddress ep;
		try {
			ep = this.channel.getLocalSocketAddress();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		try {
			this.channel.close();
		} catch (IOException e2) {
		}
		this.channel = null;
		try {
			// Listen failures use the same code table as toSocketErrorCode. The channel is already
			// closed at this point, so a failed listen does not bring it back.
			this.listener = ServerSocketListener.create();
			this.listener.listenOn(ep, backlog);
		} catch (ConnectionPendingException e3) {
			errorCode[0] = 10037;
		} catch (CodecNameB e3) {
			errorCode[0] = 10022;
		} catch (UnsupportedAddressTypeException e3) {
			errorCode[0] = 10049;
		} catch (ClosedChannelException e3) {
			errorCode[0] = 10058;
		} catch (UnknownHostException e3) {
			errorCode[0] = 11001;
		} catch (IOException e3) {
			errorCode[0] = 10048;
		}
	}

	/**
	 * sendOp and receiveOp are plain aliases of the asynchronous variants and return the same
	 * codes.
	 */
	public void sendOp(int[] errorCode, AsyncOperationArgs op) {
		sendAsyncOp(errorCode, op);
	}

	public void receiveOp(int[] errorCode, AsyncOperationArgs op) {
		receiveAsyncOp(errorCode, op);
	}

	/**
	 * Blocking accept that needs setSlot to have created the listener. awaitAccept().get() waits
	 * for one connection; a null result is reported as 10035 with null returned, otherwise the
	 * accepted channel is wrapped in a new instance.
	 */
	@Override
	public DatagramTransport duplicate(int[] errorCode) {
		errorCode[0] = 0;
		if (this.listener == null) {
			throw new InvalidStateException(Messages3.getString(""));
		}
		DatagramTransport handle = null;
		try {
			NioSocketChannel accepted = this.listener.awaitAccept().get();
			if (accepted == null) {
				errorCode[0] = 10035;
			} else {
				handle = new NativeCipherImpl(accepted);
			}
		} catch (Exception e) {
			errorCode[0] = toBindErrorCode(e);
		}
		return handle;
	}

	/**
	 * On success returns an AcceptResult that BindCallback completes when a connection arrives;
	 * collect it through getResultHandle. A failure to start returns null with the code set, and a
	 * missing listener throws.
	 */
	public TaskHandle beginAccept(final int[] errorCode,
			final CompletionCallback callback, Object state) {
		errorCode[0] = 0;
		if (this.listener == null) {
			throw new InvalidStateException(Messages1.getString(""));
		}
		try {
			AcceptResult result = new AcceptResult(state, null);
			this.listener.acceptAsync(null, new BindCallback(this, result,
					callback));
			return result;
		} catch (BindBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetBoundException e) {
			errorCode[0] = 10022;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
		return null;
	}

	/**
	 * Returns a SocketResult that ConnectTaskCallback completes; pass it to disposeResult to wait
	 * and rethrow. The error codes follow connectOp.
	 */
	public TaskHandle beginConnect(CipherKey endPoint, int[] errorCode,
			final CompletionCallback callback, Object state) {
		errorCode[0] = 0;
		try {
			SocketResult result = new SocketResult(state, null);
			ElementRef ep = TypeUtil.cast(endPoint, ElementRef.class);
			this.channel.connectAsync(new InetSocketAddress(InetAddress
					.getByName(ep.getHost().toString()), ep.getPort()), null,
					new ConnectTaskCallback(this, result, callback));
			return result;
		} catch (AlreadyConnectedException e) {
			errorCode[0] = 10056;
		} catch (ConnectionPendingException e) {
			errorCode[0] = 10037;
		} catch (UnresolvedAddressException e) {
			errorCode[0] = 10039;
		} catch (UnsupportedAddressTypeException e) {
			errorCode[0] = 10041;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (SecurityException e) {
			errorCode[0] = 10013;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
		return null;
	}

	/**
	 * Runs the accept work as a TaskRunner2 task built from TaskCallback, which is handed
	 * errorCode and state.
	 */
	public TaskHandle startAcceptTask(int[] errorCode, boolean distinct,
			final CompletionCallback callback, Object state) {
		errorCode[0] = 0;
		return TaskRunner2.startTask(new TaskCallback(this, callback, callback,
				state, errorCode));
	}

	/**
	 * Receives into buffer from offset for count bytes and returns a ReceiveResult that endPending
	 * finishes. errorCode is written only on failure.
	 */
	@Override
	public TaskHandle beginDecrypt(byte[] buffer, int offset, int count,
			int socketFlags, int[] errorCode, final CompletionCallback callback,
			Object state) {
		try {
			ByteBuffer buf = ByteBuffer.wrap(buffer, offset, count);
			ReceiveResult result = new ReceiveResult(state, null);
			this.channel.receiveAsync(buf, null, new ResultCallback(this,
					result, callback));
			return result;
		} catch (ReceiveBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e) {
			errorCode[0] = 10057;
		} catch (AbortedException e) {
			errorCode[0] = 995;
		} catch (Exception e) {
			errorCode[0] = 10061;
		}
		return null;
	}

	/**
	 * Send counterpart of beginDecrypt: SendRangeCallback completes the SendResult, and
	 * endOperation reads it.
	 */
	@Override
	public TaskHandle beginProcess(byte[] buffer, int offset, int count,
			int socketFlags, int[] errorCode,
			final CompletionCallback callback, Object state) {
		try {
			ByteBuffer buf = ByteBuffer.wrap(buffer, offset, count);
			SendResult result = new SendResult(state, null);
			this.channel.sendAsync(buf, null, new SendRangeCallback(this,
					result, callback));
			return result;
		} catch (IllegalArgumentException e) {
			errorCode[0] = 10022;
		} catch (SendBusyException e2) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e3) {
			errorCode[0] = 10057;
		} catch (AbortedException e4) {
			errorCode[0] = 995;
		} catch (Exception e5) {
			errorCode[0] = 10061;
		}
		return null;
	}

	@Override
	public int processChunk(byte[] buffer, int offset, int size,
			int socketFlags, ByteVector[] remoteEP, int[] errorCode) {
		return 0;
	}

	/**
	 * Unlike the other begin methods, this one reports a failure to start by throwing
	 * PdfException10 with the code. The returned CloneResult is finished by endAccept.
	 */
	@Override
	public TaskHandle beginAccept(Context7 handle, int duration,
			final CompletionCallback callback, Object state) {
		try {
			CloneResult result = new CloneResult(handle, state, null);
			this.listener.acceptAsync(null, new ReadCallback(this, handle,
					duration, result, callback));
			return result;
		} catch (BindBusyException e) {
			throw new PdfException10(10037);
		} catch (NotYetBoundException e2) {
			throw new PdfException10(10022);
		} catch (AbortedException e3) {
			throw new PdfException10(995);
		} catch (Exception e4) {
			throw new PdfException10(10061);
		}
	}

	/**
	 * The outputs are written only after the wait and the rethrow, so a failed accept surfaces as
	 * an exception with buffer and errorCode untouched; here errorCode[0] carries the transferred
	 * count.
	 */
	@Override
	public Context7 endAccept(byte[][] buffer, int[] errorCode,
			TaskHandle result) {
		if (result == null) {
			throw new NullValueException("result");
		}
		CloneResult cloneAr = TypeUtil.cast(result, CloneResult.class);
		if (cloneAr == null) {
			throw new ArgumentException(Messages1.getString(""), "result");
		}
		if (!result.isCompleted()) {
			result.getWaitHandle().await();
		}
		cloneAr.rethrowIfFailed();
		buffer[0] = cloneAr.getBytes();
		errorCode[0] = cloneAr.getTransferred();
		return cloneAr.getHandle();
	}

	/**
	 * Ends beginDecrypt or decryptList: waits, rethrows a stored failure, then returns the
	 * received count with the result's own code in errorCode.
	 */
	@Override
	public int endPending(TaskHandle result, int[] errorCode) {
		if (result == null) {
			throw new NullValueException("result");
		}
		ReceiveResult recvAr = TypeUtil.cast(result, ReceiveResult.class);
		if (recvAr == null) {
			throw new ArgumentException(Messages1.getString(""), "result");
		}
		if (!result.isCompleted()) {
			result.getWaitHandle().await();
		}
		recvAr.rethrowIfFailed();
		errorCode[0] = recvAr.getErrorCode();
		return recvAr.getCount();
	}

	/**
	 * Ends beginProcess or encryptList in the same way, returning the sent count.
	 */
	@Override
	public int endOperation(TaskHandle result, int[] errorCode) {
		if (result == null) {
			throw new NullValueException("result");
		}
		SendResult sendAr = TypeUtil.cast(result, SendResult.class);
		if (sendAr == null) {
			throw new ArgumentException(Messages3.getString(""), "result");
		}
		if (!result.isCompleted()) {
			result.getWaitHandle().await();
		}
		sendAr.rethrowIfFailed();
		errorCode[0] = sendAr.getErrorCode();
		return sendAr.getTransferred();
	}

	/**
	 * The result must be a SharedResource whose tag is the MergeableValue handed to
	 * TaskRunner2.completeTask; a result of any other type throws ArgumentException.
	 */
	public void finishResult(TaskHandle result) {
		SharedResource owner = TypeUtil.cast(result, SharedResource.class);
		if (owner == null) {
			throw new ArgumentException(Messages1.getString(""), "result");
		}
		TaskRunner2.completeTask((MergeableValue) owner.getTag(), result);
	}

	@Override
	public int transformWithKey(byte[] buffer, int offset, int size, int socketFlags,
			CipherKey remoteEP, int[] errorCode) {
		return 0;
	}

	/**
	 * Receives into a flattened copy of buffers, so, as in receiveAsyncOp, this call does not fill
	 * the segments themselves; complete it with endPending.
	 */
	@Override
	public TaskHandle decryptList(IGenericList<ArraySegment<Byte>> buffers,
			int socketFlags, int[] errorCode, CompletionCallback callback,
			Object state) {
		try {
			byte[] tmp = flatten(buffers);
			ByteBuffer buf = ByteBuffer.wrap(tmp, 0, tmp.length);
			ReceiveResult result = new ReceiveResult(state, null);
			this.channel.receiveAsync(buf, null, new ResultCallback(this,
					result, callback));
			return result;
		} catch (ReceiveBusyException e) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e2) {
			errorCode[0] = 10057;
		} catch (AbortedException e3) {
			errorCode[0] = 995;
		} catch (Exception e4) {
			errorCode[0] = 10061;
		}
		return null;
	}

	/**
	 * Sends the flattened segments. The SendResult also keeps the original list and the wrapped
	 * buffer, and endOperation finishes it.
	 */
	@Override
	public TaskHandle encryptList(
			IGenericList<ArraySegment<Byte>> buffers, int socketFlags,
			int[] errorCode, CompletionCallback callback, Object state) {
		try {
			ByteBuffer b = ByteBuffer.wrap(flatten(buffers));
			SendResult result = new SendResult(state, buffers, b, null);
			this.channel.sendAsync(b, null, new IntegerCallback(this, result,
					callback));
			return result;
		} catch (IllegalArgumentException e) {
			errorCode[0] = 10022;
		} catch (SendBusyException e2) {
			errorCode[0] = 10037;
		} catch (NotYetConnectedException e3) {
			errorCode[0] = 10057;
		} catch (AbortedException e4) {
			errorCode[0] = 995;
		} catch (Exception e5) {
			errorCode[0] = 10061;
		}
		return null;
	}

	/**
	 * Closes at most one socket per call: the listener if present, otherwise the channel. The
	 * field is cleared even when close fails with 10022, so if both were set, a second call closes
	 * the channel.
	 */
	@Override
	public void release(int[] errorCode) {
		errorCode[0] = 0;
		if (this.listener != null) {
			try {
				this.listener.close();
			} catch (IOException e) {
				errorCode[0] = 10022;
			}
			this.listener = null;
		} else if (this.channel != null) {
			try {
				this.channel.close();
			} catch (IOException e2) {
				errorCode[0] = 10022;
			}
			this.channel = null;
		}
	}

	/**
	 * True only while a listener exists and reports a local address; an I/O error counts as not
	 * listening.
	 */
	@Override
	public boolean isListening() {
		boolean listening = false;
		if (this.listener != null) {
			try {
				if (this.listener.getLocalSocketAddress() != null) {
					listening = true;
				}
			} catch (IOException e) {
			}
		}
		return listening;
	}

	@Override
	public void applyPermission(int timeoutMilliseconds, int[] errorCode) {
	}

	/**
	 * Reads the local address from the listener first, else from the channel. A closed socket
	 * gives 10057 and null; other I/O errors leave the code at 0 and also return null. For an
	 * address with a port above 0, the host name is looked up and the first entry is paired with
	 * the port, so a port of 0 returns null.
	 */
	@Override
	public CipherKey getKey(int[] errorCode) {
		ElementRef local = null;
		errorCode[0] = 0;
		InetSocketAddress ep = null;
		try {
			if (this.listener != null) {
				ep = this.listener.getLocalSocketAddress();
			} else if (this.channel != null) {
				ep = this.channel.getLocalSocketAddress();
			}
		} catch (ClosedChannelException e) {
			errorCode[0] = 10057;
			ep = null;
		} catch (IOException e2) {
		}
		if (ep != null && ep.getAddress() != null && ep.getPort() > 0) {
			NamedEntries ipList = DnsResolver.lookupHost(ep.getHostName());
			local = new ElementRef(ipList.getItems()[0], ep.getPort());
		}
		return local;
	}

	/**
	 * Only the channel has a remote peer, so with just a listener, or nothing, the result is null
	 * with 10057; otherwise the peer's host name is looked up as in getKey.
	 */
	@Override
	public CipherKey getParameters(int[] errorCode) {
		CipherKey remote = null;
		errorCode[0] = 0;
		InetSocketAddress ep = null;
		InetSocketAddress ep2 = null;
		if (this.channel != null) {
			try {
				ep = this.channel.getRemoteSocketAddress();
				ep2 = ep;
			} catch (ClosedChannelException e) {
				errorCode[0] = 10057;
				ep = null;
			} catch (IOException e2) {
			}
		}
		if (ep == null || ep.getAddress() == null || ep.getPort() <= 0) {
			errorCode[0] = 10057;
		} else {
			NamedEntries ipList = DnsResolver.lookupHost(ep2.getHostName());
			remote = new ElementRef(ipList.getItems()[0], ep.getPort());
		}
		return remote;
	}

	/**
	 * Returns false whatever state the connect is in.
	 */
	@Override
	public boolean checkConnectionFinished() {
		return false;
	}

	/**
	 * The channel is consulted before the listener; after setSlot the channel is null, so the
	 * listener's local address decides.
	 */
	@Override
	public boolean isBound() {
		if (this.channel != null) {
			try {
				if (this.channel.getLocalSocketAddress() != null) {
					return true;
				}
				return false;
			} catch (IOException e) {
				return false;
			}
		}
		if (this.listener != null) {
			try {
				if (this.listener.getLocalSocketAddress() != null) {
					return true;
				}
				return false;
			} catch (IOException e2) {
				return false;
			}
		}
		return false;
	}

	/**
	 * From here to the end, each method returns 0, false or nothing and leaves errorCode
	 * unwritten.
	 */
	@Override
	public int readLength(int[] errorCode) {
		return 0;
	}

	@Override
	public void setAsync(boolean blocking, int[] errorCode) {
	}

	@Override
	public void writeValue(int optionLevel, int optionName, Object optionValue,
			byte[] optionBytes, int optionLength, int[] errorCode) {
	}

	@Override
	public int verify(int optionLevel, byte[] optionBytes,
			byte[] valueBytes, int[] errorCode) {
		return 0;
	}

	@Override
	public void readValue(int optionLevel, int optionName,
			Object[] optionValues, int[] errorCode) {
	}

	@Override
	public void fetchChunk(int optionLevel, int optionName, byte[][] optionBuffers,
			int[] errorCode) {
	}

	@Override
	public boolean setOption(int optionLevel, int optionName,
			Context7 handle, int[] errorCode) {
		return false;
	}

	@Override
	public void registerSelector(Selector selector, int operations,
			Context7 handle, int[] errorCode) {
	}

	@Override
	public int transformChunk(byte[] buffer, int offset, int count, int socketFlags,
			int[] errorCode) {
		return 0;
	}

	@Override
	public int decrypt(byte[] buffer, int offset, int count,
			int socketFlags, int[] errorCode) {
		return 0;
	}
}
