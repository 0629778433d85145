package com.spire.pdf.packages;

public class ByteArraySource2 implements DataSource {
	public ByteArraySource2(byte[] data) {
		this.data = data;
	}
	
	@Override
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
