/*
 * Runs one step on an AsyncOperation's stream when called back. If a buffer is pending, it writes
 * the buffer out and closes the stream, unless either side's failure count is exactly 1. With no
 * buffer, it processes the stream only for a keep-alive connection that is still open and whose
 * method matches none of the listed names, GET among them.
 */
package com.spire.pdf.packages;

public class ConnectionCloser extends TaskCallback {

	public final AsyncOperation connection;

	public ConnectionCloser(AsyncOperation con) {
		connection = con;
	}

	@Override
	public boolean execute(Object stateObj) {
		// Stays false unless the keep-alive branch calls process; the write-and-close branch also
		// returns false.
		boolean result = false;
		if (connection.getBuffer() != null) {
			if (connection.getInput().getFailureCount() == 1 || connection.getOutput().getFailureCount() == 1) {
				return result;
			}else{
				connection.getStream().write(connection.getBuffer(), 0, connection.getLength());
				connection.setBuffer(null);
				connection.getStream().close();
			}
		}else{
			if (!StringCodec.decodeString("").equals(connection.getMethod()) && !("GET").equals(connection.getMethod())
					&& !TextCodec.decodeString("").equals(connection.getMethod()) && !StringCodec.decodeString("").equals(connection.getMethod())
					&& !TextCodec.decodeString("").equals(connection.getMethod()) && connection.isKeepAlive()) {
				if(!connection.getStream().isClosed()){
					result = connection.getStream().process(stateObj);
				}
			}
		}
		return result;
	}
	
}
