/*
 * Record variant chosen by the owner's mid bits: 1346 gives size 50, any other value 66, and 1347
 * marks the second version. Its header spec is a version-0 box listing instances 1346 and 1347
 * with record type 61468.
 */
package com.spire.pdf.packages;

public class SignatureRecord extends RecordBase {
    @Override
    public int getSize() {
        if (getOwner().getMidBits() == 1346) {
            return 50;
        }
        return 66;
    }

    @Override
    public void checkHeader(InputReader reader) {
        // The exception thrown on mismatch is caught right here, so the caller sees no error.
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
    public Box newHeaderSpec() {
        return createDefaultRecord();
    }

    @Override
    public boolean isSecondVersion() {
        return getOwner().getMidBits() == 1347;
    }

    @Override
    public short getKind() {
        // Reports 1347 only when both a certificate and a digest are present, otherwise 1346.
        return (getCertificate() != null && getDigest() != null) ? (short) 1347 : (short) 1346;
    }
}
