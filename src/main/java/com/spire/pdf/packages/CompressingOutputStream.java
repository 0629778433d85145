/*
 * Deflates bytes written to it into another InputSource through a StreamCodec3, reusing one output
 * buffer for every chunk. Each write hands the caller's array to the codec and loops, passing each
 * produced chunk on, until all input is consumed and the codec stops filling the buffer. close
 * finishes the stream, ends the codec and detaches out. Reading, seeking and length throw
 * NotImplementedException.
 */
package com.spire.pdf.packages;

public class CompressingOutputStream extends InputSource{

	private StreamCodec3 deflater;
	public byte[] buffer;
	private boolean closed;
	private Crc32Calculator checksum;
	
	/**
	 * Read only when the output buffer is first created; changing it afterwards has no effect.
	 */
	public int bufferSize = 8192;
	
	public InputSource out;
	private final boolean closeUnderlying;
	private final int level;
	private final boolean nowrap;

	public CompressingOutputStream(InputSource out, int level, boolean nowrap, boolean closeUnderlying){
		super();
		this.out = out;
		this.closeUnderlying = closeUnderlying;
		this.level = level;
		this.nowrap = nowrap;
		
	}
	
	/**
	 * Drains the codec with the finish flag set until it has no input left and fills less than a
	 * full buffer. Only non-empty chunks are written, and out is flushed at the end.
	 */
	private void finishDeflate() {
	    if (deflater != null) {
	      do {
	        deflater.outBuffer = getBuffer();
	        deflater.outPos = 0;
	        deflater.outRemaining = buffer.length;
	        int status = deflater.process(true);
	        if (status != 1 && status != 0) {
	          throw new InvalidStateException(StringUtils2.format(ByteStreamStrings.decodeString("")));
	        }
	        if (buffer.length - deflater.outRemaining > 0) {
	          out.write(buffer,0,buffer.length - deflater.outRemaining);
	        }
	      } while (deflater.available != 0 || deflater.outRemaining == 0);
	      flush();
	    }
	  }
	
  private byte[] getBuffer() {
    if (buffer == null) {
      buffer = new byte[bufferSize];
    }
    return buffer;
  }
  
  /**
   * Created on first use with level and nowrap.
   */
  private StreamCodec3 ensureDeflater() {
	    if (deflater == null) {
	      deflater = new StreamCodec3();
	      deflater.flags = 0;
	      deflater.resetWithMode(level, nowrap);
	    }
	    return deflater;
	  }

	@Override
	public void close() {
		if (out != null) {
		      try {
		        finishDeflate();
		      } finally {
		        // ensureDeflater never returns null, so end always runs, creating a codec first if
		        // nothing was written.
		        if(ensureDeflater()!=null) deflater.end();
		        // out is closed only when closeUnderlying is false, then cleared so a second close
		        // does nothing.
		        if (!closeUnderlying) {
		          out.close();
		        }
		        out = null;
		      }
		    }
	}

	@Override
	public void releaseRef(boolean disposing) {
	    // Runs once: it closes only when disposing and out is still set, and marks the stream
	    // closed in either case.
	    if (!closed) {
	      if (disposing) {
	        if (out != null) {
	          close();
	        }
	      }
	      closed = true;
	    }
	}
	
	public int getChecksumValue() {
	    return checksum == null ? 0 : checksum.getValue();
	  }
	
	@Override
	public boolean canWrite() {
		return out.canWrite();
	}

	@Override
	public long getSize() {
		return out.getSize();
	}

	@Override
	public long readFrom(long p, int type){
		throw new NotImplementedException();
	}
	
	@Override
	public int read(byte[] buffer, int offset, int length) {
		throw new NotImplementedException();
	}
	
	@Override
	public boolean isOpen() {
		return out.isOpen();
	}

	@Override
	public void flush() {
		out.flush();
	}
	
	@Override
	public void setOffset(long pos) {
		out.setOffset(pos);
		
	}
	
	@Override
	public boolean canRead() {
		return out.canRead();
	}

	@Override
	public void setPosition(long position) {
		throw new NotImplementedException();
	}
	
	@Override
	public void write(byte[] array, int offset, int count) {
		if (checksum != null) {
		      checksum.updateBytes(array,offset,count);
		    }
		    // Zero-length writes return before the codec is touched.
		    if (count == 0) {
		      return;
		    }
		    // The codec reads straight from the caller's array; the loop below consumes all of it
		    // before returning.
		    ensureDeflater().buffer = array;
		    deflater.bufferPos = offset;
		    deflater.available = count;
		    // A completely filled buffer (outRemaining 0) may mean more output is pending, so the
		    // loop runs again even with no input left. Statuses other than 0 and 1 abort with
		    // InvalidStateException.
		    do {
		      deflater.outBuffer = getBuffer();
		      deflater.outPos = 0;
		      deflater.outRemaining = buffer.length;
		      int status = deflater.process(false);
		      if (status != 0 && status != 1) {
		        throw new InvalidStateException(StringUtils2.format(StringStrings.decodeString("")));
		      }
		      out.write(buffer,0,buffer.length - deflater.outRemaining);
		    } while (deflater.available != 0 || deflater.outRemaining == 0);
		  }
	
	@Override
	public long getLength() {
		throw new NotImplementedException();
	}
}
