/*
 * Builds a box for a numeric record type and adds it through addBox: 0xf012 and 0xf014 both create
 * a StateRecord, and 0xf017 creates a ResourceBox.
 */
package com.spire.pdf.packages;

public class MarkerSegmentFactory extends AbstractBoxFactory {

    public MarkerSegmentFactory() {
    }

    @Override
    public void createRecord(int recordType) {
        switch (recordType) {
            case 0xf012:
                this.addBox(new StateRecord());
                break;
            case 0xf014:
                this.addBox(new StateRecord());
                break;
            case 0xf017:
                this.addBox(new ResourceBox());
                break;
            default:
                // Unknown types add nothing. The exception is thrown and caught at once, so a
                // stack trace is printed and the caller continues.
                String message;
                message = JpegEncoder.decodeString("");

                try {
                    throw new Exception(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
