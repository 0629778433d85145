package com.spire.pdf.packages;

public class SignatureRecord extends RecordBase {
    @Override
    public int getSize() {
        if (getHeader().getRecordInstance() == 1346) {
            return 50;
        }
        return 66;
    }

    @Override
    public void checkHeader(InputReader reader) {
        try {
            if (!Box.matches(createDefaultRecord(), reader)) {
                throw new Exception(DictKeywords.decodeString(""));
            }
        } catch (Exception exception) {
            // a mismatching header is ignored
        }
    }

    public static Box createDefaultRecord() {
        Box record = new Box();
        record.setVersion((short) 0);
        record.addInstance((short) 1346);
        record.addInstance((short) 1347);
        record.setRecordType(61468);
        return record;
    }

    @Override
    public boolean isValidState() {
        return getHeader().getRecordInstance() == 1347;
    }

    @Override
    public short getStatusCode() {
        return (getPrimaryData() == null || getSecondaryData() == null) ? (short) 1347 : (short) 1346;
    }
}
