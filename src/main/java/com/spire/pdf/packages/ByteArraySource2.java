package com.spire.pdf.packages;

/**
 * Data already in memory, handed out whole as the result of a load.
 */
public class ByteArraySource2 {
	public ByteArraySource2(byte[] data) {
		this.data = data;
	}
	
	public LoadResult read() {
		LoadResult result = new LoadResult();
		try {
			result.length = data.length;
      		result.data = data;
      		result.status = 0;
    	}catch (RuntimeException ex) {
      		result.error = ex.toString();
      		result.status = (2);
    	}
    	return result;
  	}

	private final byte[] data;
}
