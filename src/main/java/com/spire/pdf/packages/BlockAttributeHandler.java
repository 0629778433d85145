/*
 * Stores block attributes on the codec's target object and reads them back; every method casts
 * that target to BlockAttributes. setAttribute copies incoming values into the matching field. For
 * most kinds it then marks the field present and sets the extended flag on the codec. getAttribute
 * wraps the stored fields in fresh value arrays. Kinds not handled here go to the base TagHandler.
 * The FINISH kind is tied to finishStream, which may emit one closing entry, and
 * writeOptionalFields writes only the fields whose presence bits, 66 to 70, are set.
 */
package com.spire.pdf.packages;

public class BlockAttributeHandler extends TagHandler {
    /**
     * Refreshes the attributes first. It stops if the filter is inactive or the stream is already
     * finished. Only when the codec state mode is DONE does it set finished and then try to emit a
     * FINISH entry carrying the key and value. The emit depends on the direction: an output codec
     * must be able to write zero bytes, an input codec must be able to read zero bytes. finished
     * is set before that check, so a later call returns early even if nothing was emitted.
     */
    private static void finishStream(TextCodecs textCodecs) {
        BlockAttributes attributes = TypeUtil.tryCast(textCodecs.target, BlockAttributes.class);
        DebugLog.assertTrue(attributes != null);
        attributes.update(false, false);
        if (!attributes.filter.isActive() || attributes.finished) {
            return;
        }
        if (textCodecs.state.mode == CodecMode.DONE) {
            attributes.finished = true;
            if (textCodecs.isOutput() ? textCodecs.canWrite(0) : textCodecs.canRead(0)) {
                textCodecs.emit(ContentKind.FINISH, attributes.key, attributes.value);
                textCodecs.position = -1;
            }
        }
    }

    /**
     * Fields are written in a fixed order: data length, width, title, height, label. setAttribute
     * marks bit 66 directly when binary data is stored. The other bits are set only if the codec's
     * descriptors report those indices.
     */
    public void writeOptionalFields(TextCodecs textCodecs, InputSource inputSource, int i) {
        BlockAttributes attributes = TypeUtil.tryCast(textCodecs.target, BlockAttributes.class);
        DebugLog.assertTrue(attributes != null);
        if (textCodecs.hasField(66)) {
            TextCodecs.writeField(inputSource, SectorUtil.xorDecode(""), attributes.dataLength);
        }
        if (textCodecs.hasField(67)) {
            TextCodecs.writeField(inputSource, AttributeNames.decode(""), attributes.width);
        }
        if (textCodecs.hasField(68)) {
            TextCodecs.writeField(inputSource, SectorUtil.xorDecode(""), attributes.title);
        }
        if (textCodecs.hasField(69)) {
            TextCodecs.writeField(inputSource, AttributeNames.decode(""), attributes.height);
        }
        if (textCodecs.hasField(70)) {
            TextCodecs.writeField(inputSource, SectorUtil.xorDecode(""), attributes.label);
        }
    }

    @Override
    public boolean setAttribute(TextCodecs textCodecs, ContentKind contentKind, ValueWrapper2[] values) {
        boolean result = true;
        BlockAttributes attributes = TypeUtil.tryCast(textCodecs.target, BlockAttributes.class);
        DebugLog.assertTrue(attributes != null);
        switch (contentKind) {
            case FILTER_SPEC:
                attributes.filterSpec = FilterSpecKind.fromValue(values[0].toShort());
                attributes.refresh();
                return result;
            case ORIGIN:
                attributes.origin = OriginKind.fromValue(values[0].toShort());
                return result;
            case FINISH:
                attributes.finished = true;
                return super.setAttribute(textCodecs, contentKind, values);
            case BINARY_DATA: {
                int length = values[0].toInt();
                // A zero length is rejected with false before anything is stored, so the previous
                // data and its presence bit stay as they were.
                if (length == 0) {
                    return false;
                }
                attributes.data = new byte[length];
                // Copies exactly length bytes from the second value. The source must hold at least
                // that many, or arraycopy throws IndexOutOfBoundsException; for example, a length
                // of 4 with a 3-byte source throws.
                System.arraycopy(values[1].toByteArray(), 0, attributes.data, 0, length);
                attributes.dataLength = length;
                textCodecs.markField(66);
                break;
            }
            case WIDTH:
                attributes.width = values[0].toInt();
                break;
            case HEIGHT:
                attributes.height = values[0].toInt();
                break;
            case SIZE:
                attributes.size = values[0].toInt();
                return result;
            case PASSTHROUGH:
                result = super.setAttribute(textCodecs, contentKind, values);
                attributes.refresh();
                return result;
            case TITLE: {
                // The one-element array lets assignString replace the string in place. The new
                // text is then read back from slot 0.
                String[] title = {attributes.title};
                TextCodecs.assignString(title, values[0].toString());
                attributes.title = title[0];
                break;
            }
            case LABEL: {
                String[] label = {attributes.label};
                TextCodecs.assignString(label, values[0].toString());
                attributes.label = label[0];
                break;
            }
            default:
                return super.setAttribute(textCodecs, contentKind, values);
        }
        // Mark the field as present and flag the codec as carrying extended data
        FieldDescriptor descriptor = textCodecs.findDescriptor(contentKind);
        if (descriptor != null) {
            textCodecs.markField(descriptor.getFieldIndex());
            textCodecs.flags = CodecFlags.fromValue(textCodecs.flags.getValue() | CodecFlags.FLAG_EXTENDED.getValue());
        } else {
            // With no descriptor, the value stays stored but no presence bit or flag is set, and
            // the call reports false.
            result = false;
        }
        return result;
    }

    @Override
    public ValueWrapper2[] getAttribute(TextCodecs textCodecs, ContentKind contentKind) {
        BlockAttributes attributes = TypeUtil.tryCast(textCodecs.target, BlockAttributes.class);
        DebugLog.assertTrue(attributes != null);
        ValueWrapper2[] values;
        switch (contentKind) {
            case FILTER_SPEC:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.filterSpec);
                return values;
            case ORIGIN:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.origin);
                return values;
            case FINISH:
                finishStream(textCodecs);
                return super.getAttribute(textCodecs, contentKind);
            case BINARY_DATA:
                values = new ValueWrapper2[] {new ValueWrapper2(), new ValueWrapper2()};
                values[0].setValue(attributes.dataLength);
                values[1].setValue(attributes.data);
                return values;
            case WIDTH:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.width);
                return values;
            case HEIGHT:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.height);
                return values;
            case SIZE:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.size);
                return values;
            case TITLE:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.title);
                return values;
            case LABEL:
                values = new ValueWrapper2[] {new ValueWrapper2()};
                values[0].setValue(attributes.label);
                return values;
            default:
                return super.getAttribute(textCodecs, contentKind);
        }
    }
}
