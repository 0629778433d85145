package com.spire.pdf.packages;

public class RecordTable
{
	public long baseOffset;
	public TableWriter3 owner;
		
	public long extent;
	public int keySize;
	public int valueSize;
	
	public RecordTable(long baseOffset, TableWriter3 owner, long extent, int keySize, int valueSize)
	{
		this.baseOffset = baseOffset;
		this.owner = owner;
		this.extent = extent;
		this.keySize = keySize;
		this.valueSize = valueSize;
	}
	public long getRecordSize()
	{
		long record_size = 2L + ((long) IntUtil.byteLength(keySize) & 0xFFFFFFFFL) + ((long) IntUtil.byteLength(valueSize) & 0xFFFFFFFFL);
		long row_size = 2 + ((long) record_size & 0xFFFFFFFFL) * ((long) getRecordCount() & 0xFFFF);
		return  (long)row_size;
	}
	public TableRecord getRecord(long index)
	{
		TableRecord r = null;
		// check that index is below the record count
		if (((long) index & 0xFFFFFFFFL) < ((long) getRecordCount() & 0xFFFF))
		{
			long recordSize = ((long) 2 + ((long)IntUtil.byteLength(keySize) & 0xFFFFFFFFL) + ((long)IntUtil.byteLength(valueSize) & 0xFFFFFFFFL));
			long recordOffset = ((long)baseOffset & 0xFFFFFFFFL) + 2L + ((long)recordSize & 0xFFFFFFFFL) * ((long)index & 0xFFFFFFFFL);
			r = new TableRecord(recordOffset, owner, extent, keySize, valueSize);
		}	
		return r;
	}

	public int getRecordCount()
	{
		int recordCount = owner.countAt(baseOffset);
		
		return recordCount;
	}

}
