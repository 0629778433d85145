/*
 * Reads a binary file made of a fixed header, a table of typed entries and the records those
 * entries point to. open wraps the source in a DataReader and runs readHeader, which fills the
 * SessionState field by field, checks the magic value and loads each entry into records.
 * findObject takes the first entry of a type and reads its object only on first request, caching
 * it as the entry's owner, so loading needs the reader that open set up.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class RecordFileReader {
    public static final long EXPECTED_MAGIC = 1633907568L;
    private DataReader reader = null;
    private SessionState header = new SessionState();
    private ArrayList records;

    /**
     * Seeks to the entry's high offset and reads a code to pick the Visitable2 subtype, then seeks
     * back so accept reads the record from its start.
     */
    private void readRecord(StateHolder4 record) {
        reader.setPosition(record.getState().high);
        Visitable2 obj = Visitable2.forCode((int) (reader.readLong() & 0xffffffffL));
        reader.setPosition(record.getState().high);
        obj.accept(reader);

        // The two groups of three codes configure a TableBase2 with sourceSpace and
        // connectionSpace in opposite orders.
        switch(record.getState().type)
        {
            case 1093812784:
            case 1093812785:
            case 1093812786:
                if (obj instanceof TableBase2) {
                    ((TableBase2)obj).configure(getHeader().sourceSpace, getHeader().connectionSpace);
                }
                break;
            case 1110589744:
            case 1110589745:
            case 1110589746:
                if (obj instanceof TableBase2) {
                    ((TableBase2)obj).configure(getHeader().connectionSpace, getHeader().sourceSpace);
                }
                break;
        }
        record.setOwner(obj);
    }

    // XORs characters with alternating keys, starting from the last character
    public static String decodeString(Object obj) {
        // XOR undoes itself, so applying this twice returns the input; the last character always
        // takes 0x2A.
        String src = (String) obj;
        int strLen = src.length();
        char[] outChars = new char[strLen];
        int i = strLen - 1;
        while (i >= 0) {
            outChars[i] = (char) (src.charAt(i) ^ 0x2A);
            i--;
            if (i < 0) {
                break;
            }
            outChars[i] = (char) (src.charAt(i) ^ 0x1D);
            i--;
        }
        return new String(outChars);
    }

    public RecordFileReader() {
        header = new SessionState();
        records = new ArrayList();
    }

    private void readHeader()
    {
        // Fields follow the file layout in order; moving one read shifts every later field.
        header.sessionId = reader.readLong();
        header.sequence = reader.readLong();
        header.createdAt = reader.readLong();
        header.suiteId = (int) (reader.readLong() & 0xffffffffL);
        header.sourceSpace = (int) (reader.readLong() & 0xffffffffL);
        header.connectionSpace = (int) (reader.readLong() & 0xffffffffL);
        header.header.originX = reader.readValue();
        header.header.originY = reader.readValue();
        header.header.extentX = reader.readValue();
        header.header.extentY = reader.readValue();
        header.header.stepX = reader.readValue();
        header.header.stepY = reader.readValue();
        header.timeout = reader.readLong();
        header.keyType = reader.readLong() & 0xffffffffL;
        header.reserved = reader.readLong() & 0xffffffffL;
        header.windowSize = reader.readLong();
        header.counter = reader.readLong();
        header.nonce = reader.readEntry();
        header.compressionId = (int) (reader.readLong() & 0xffffffffL);
        // Dividing by 65536 reads 16.16 fixed point, so 0x00018000 gives 1.5.
        header.footer.x = (reader.readLong() & 0xffffffffL) / 65536.0F;
        header.footer.y = (reader.readLong() & 0xffffffffL) / 65536.0F;
        header.footer.z = (reader.readLong() & 0xffffffffL) / 65536.0F;
        header.flags = reader.readLong();
        header.extraData = reader.readBlock(16);
        header.keyMaterial = reader.readBlock(28);

        // The magic value is checked only after the whole header is read; on a mismatch, records
        // is neither cleared nor filled.
        if(header.timeout != EXPECTED_MAGIC)
        {
            throw new InvalidHeaderException();
        }
		else
		{
	        records.clear();
	        KeyRecord record = new KeyRecord();
	        long count = reader.readLong();
	        for(int i = 0; i < (count & 0xffffffffL); i++)
	        {
	            record.type = (int) (reader.readLong() & 0xffffffffL);
	            record.high = reader.readLong();
	            record.low = reader.readLong();
	            // record is reused for every entry, so each holder gets its own Clone.
	            records.addItem((new StateHolder4(record.Clone())));
	        }
		 }
    }

    public void open(InputSource source)
    {
        this.reader = new DataReader(source);
        readHeader();
    }

    /**
     * Objects already loaded remain available from findObject; loading another one needs a new
     * open.
     */
    public void close()
    {
        this.reader = null;
    }

    public Visitable2 findObject(int type) {
        StateHolder4 holder = null;
        Iterator it = records.iterator();
        while (it.hasNext()) 
        {
            holder = (StateHolder4) it.next();
            if (holder.getState().type == type) 
            {
                break;
            }
            holder = null;
        }
        if (holder == null) 
        {
            return null;
        }

        if(holder.getOwner() == null)
            readRecord(holder);

        return holder.getOwner();
    }

    public SessionState getHeader()
    {
        return this.header;
    }
}
