/*
 * Parses a JBIG2 byte stream into a list of segment commands and runs them. parse first checks the
 * 8-byte ID string. If it is present, the header flags are read, and possibly a count. If it is
 * absent, the input is treated as headerless, and any stored sourceBytes are parsed first into the
 * same lists. Each segment header is read field by field into an InstructionRecord and turned into
 * a Command2 by its opcode. The command runs either right after its header or, in the compressed
 * layout, after all headers at an offset summed from the data lengths. Each command receives this
 * Owner, giving it the reader helpers, tables and entry list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class Owner {

    /**
     * True when header flag bit 1 is clear, or when the ID string is missing. After a header, a
     * true value makes parse read a 4-byte count into state.
     */
    private boolean strictMode;

    /**
     * True when header flag bit 0 is clear. It makes parseInstructions read all segment headers
     * before running any command.
     */
    private boolean compressed;

    private BitStreamReader reader;

    private HuffmanTableSet indexTable;

    private MetricsTable2 metricsTable;

    private LzmaDecoder headerTable;

    /**
     * Holds the Bitmap2 objects that commands add through addEntry; findEntryByKey searches it.
     */
    private ArrayList entries = new ArrayList();

    /**
     * Set to -1 by reset and to 1 when the ID string is missing. When strictMode is on after a
     * header, it takes the value read after the flags.
     */
    private int state = -1;

    /**
     * Holds the commands in the order their headers were read. When sourceBytes was parsed first,
     * its commands come first.
     */
    private ArrayList instructions = new ArrayList();
    private ByteOrderUtil decoder = new ByteOrderUtil();

    /**
     * A second stream that parse reads in full, before the main input, when the main input lacks
     * the ID string.
     */
    private byte[] sourceBytes;

    /**
     * Bits 2 to 7 of the flags are only logged, never rejected. For example, flags 0x01 give
     * compressed false and strictMode true, so a count follows; 0x03 gives both false.
     */
    private void readHeaderFlags()  {
        boolean isStrict = true;

        short headerFlags = reader.readByte();

        if ((headerFlags & 0b11111100) != 0) {
            LogFacade.writeLine(TableHolder.decodeText("") + headerFlags);
        }

        compressed = (headerFlags & 0b00000001) == 0;
        // isStrict is always true, so strictMode ends up as the inverse of bit 1.
        strictMode = (headerFlags & 0b00000010) != 0 ? !isStrict : isStrict;
    }

    /**
     * The header fields are read in the order they appear in the stream; reordering these calls
     * would misalign every later field.
     */
    private void readInstruction(InstructionRecord instruction) {
        readIndex(instruction);
        readOperandHeader(instruction);
        readPayload(instruction);
        readOperands(instruction);
        readOffset(instruction);
        readTrailer(instruction);
    }

    private void readOperandHeader(InstructionRecord instruction) {
        instruction.setHeaderFlags(reader.readByte());
    }

    /**
     * Reads segment headers until the reader is near its end or opcode 51 appears, builds a
     * command for each known opcode, and runs the commands at their data positions.
     */
    private void parseInstructions() {
        boolean endOfSequence = false;
        // random access: where the data part of each segment read here starts, after the headers
        int first = instructions.size();
        // Offsets are indexed from first because instructions may already hold commands from the
        // earlier sourceBytes pass.
        java.util.List<Integer> dataOffsets = new java.util.ArrayList<Integer>();
        int dataOffset = 0;

        while (!reader.isNearEnd() && !endOfSequence) {
            Command2 command = null;

            InstructionRecord instruction = new InstructionRecord();
            readInstruction(instruction);

            int opcode = instruction.getOpcode();
            int[] operands = instruction.getOperands();
            int operandLength = instruction.getOperandCount();

            // An opcode with no case leaves command null, so it is neither run nor stored, but its
            // data length still counts toward dataOffset.
            switch (opcode) {
                case 51:
                    // Stop

                    endOfSequence = true;
                    // do not execute
                    command = null;
                    break;

                case 39:
                case 38:
                case 36:
                    // The boolean is false for opcode 36 and true for 38 and 39; the other grouped
                    // cases below follow the same pattern with their first-listed code.
                    command = new StoreCommand(this, opcode != 36);
                    command.instruction = instruction;
                    break;

                case 0:
                    command = new SymbolDictionary(this);
                    command.instruction = instruction;
                    break;

                case 20:
                case 22:
                case 23:
                    command = new LoadCommand(this, opcode != 20);
                    command.instruction = instruction;
                    break;

                case 16:
                    command = new TableParser2(this);
                    command.instruction = instruction;
                    break;

                case 50:
                    command = new ConstantCommand(this);
                    command.instruction = instruction;
                    break;

                case 42:
                case 43:
                case 40:
                    command = new IntArrayEntry(this, opcode != 40, operands, operandLength);
                    command.instruction = instruction;
                    break;

                case 48:
                    command = new PayloadCommand(this);
                    command.instruction = instruction;
                    break;

                case 7:
                case 6:
                case 4:
                    command = new BranchCommand(this, opcode != 4);
                    command.instruction = instruction;
                    break;

                case 62:
                    command = new EndCommand(this);
                    command.instruction = instruction;
                    break;

            }

            // In this layout each segment's data follows its header directly, so the command runs
            // at once.
            if (!compressed) {
                int dataStart = reader.position;
                if (command != null && !reader.isNearEnd()) {
                    command.execute();
                }
                // the next segment starts where the data length says, however much was read
                if (instruction.getTrailerValue() != -1) {
                    reader.position = dataStart + instruction.getTrailerValue();
                }
            }

            // Only stored commands get an offset, so dataOffsets stays parallel to instructions
            // from first onward.
            if (command != null) {
                instructions.addItem(command);
                dataOffsets.add(dataOffset);
            }
            dataOffset += instruction.getTrailerValue();


        }

        // Here all headers come first, so the reader now sits at the first data byte, and each
        // command is moved to its running offset. For example, data lengths 10, 0 and 25 give
        // offsets 0, 10 and 10.
        if (compressed) {
            int dataStart = reader.position;
            for (int i = first; i < instructions.size(); i++) {
                reader.position = dataStart + dataOffsets.get(i - first);
                ((Command2) instructions.get(i)).execute();
            }
        }
    }

    /**
     * Operand width depends on the segment number: one byte each up to 256, two bytes up to 65536,
     * and four bytes beyond that. For example, segment 300 reads two bytes per operand.
     */
    private void readOperands(InstructionRecord instruction) {
        int operandCount = instruction.getOperandCount();
        int[] operands = new int[operandCount];

        int operandSize = instruction.getSegmentNumber();
        if (operandSize <= 256) {
            short value;
            int operandIndex = 0;

            while (operandIndex < operandCount) {
                value = reader.readByte();
                operands[operandIndex++] = value;
            }

        } else if (operandSize <= 65536) {
            short[] operandBytes = new short[2];
            int operandIndex = 0;

            while (operandIndex < operandCount) {
                reader.readShorts(operandBytes);
                int value = decoder.toInt16(operandBytes);

                operands[operandIndex++] = value;
            }

        } else {
            short[] operandBytes = new short[4];
            int operandIndex = 0;

            while (operandIndex < operandCount) {
                reader.readShorts(operandBytes);
                int value = decoder.toInt32(operandBytes);

                operands[operandIndex++] = value;
            }
        }

        instruction.setOperands(operands);
    }

    /**
     * Tables and sourceBytes are left alone; parse rebuilds the tables afterwards.
     */
    private void reset() {
        strictMode = false;
        compressed = false;
        state = -1;
        instructions.clear();
        entries.clear();
    }

    private int readPackedValue() {
        short[] bytes = new short[4];
        reader.readShorts(bytes);

        return decoder.toInt32(bytes);
    }


    /**
     * A 4-byte value is read when the record is indexed, and a single byte otherwise.
     */
    private void readOffset(InstructionRecord instruction) {
        int offset;

        if (instruction.isIndexed()) {
            short[] bytes = new short[4];
            reader.readShorts(bytes);

            offset = decoder.toInt32(bytes);
        } else {
            offset = reader.readByte();
        }

        instruction.setPageAssociation(offset);
    }


    private void readIndex(InstructionRecord instruction) {
        short[] bytes = new short[4];
        reader.readShorts(bytes);
        instruction.setSegmentNumber(decoder.toInt32(bytes));
    }

    /**
     * Eight bytes are consumed whether or not they match, so parse must rewind on a mismatch.
     */
    private boolean checkSignature() {
        // the ID string of a JBIG2 file (ITU-T T.88 D.4.1)
        short[] expected = new short[]{
            0x97, 0x4A, 0x42, 0x32, 0x0D, 0x0A, 0x1A, 0x0A
        };

        short[] signature = new short[8];
        reader.readShorts(signature);

        return ObjectUtils.arraysEqual(expected, signature);
    }

    private void readTrailer(InstructionRecord instruction) {
        short[] trailerValue = new short[4];
        reader.readShorts(trailerValue);

        instruction.setTrailerValue(decoder.toInt32(trailerValue));
    }

    /**
     * The top 3 bits of the byte select the form. Values 0 to 4 are the type itself, with the low
     * 5 bits kept as the only byte; for example, 0x45 gives type 2 and byte 5. Value 7 starts a
     * 4-byte count, and 5 or 6 store no bytes.
     */
    private void readPayload(InstructionRecord instruction) {
        short headerValue = reader.readByte();
        int payloadType;

        short[] bytes = null;

        int b0 = (headerValue & 0b11100000) >> 5;

        short b1 = (short) (headerValue & 0b00011111);

        if (b0 <= 4) {
            payloadType = b0;
            bytes = new short[]{b1};

        } else if (b0 == 7) {
            short[] packedValue = new short[4];

            packedValue[0] = b1;
            for (short i = 1; i < 4; ++i) {
                short nextByte = reader.readByte();
                packedValue[i] = nextByte;
            }

            payloadType = decoder.toInt32(packedValue);

            // The count needs ceil((n+1)/8) further bytes. For example, n = 10 gives ceil(5.375) =
            // 6, and minus 4 that leaves 2 bytes.
            int byteCount = (int) Math.ceil((payloadType + 1) / 8.0 + 4);
            byteCount -= 4;

            bytes = new short[byteCount];
            reader.readShorts(bytes);
        } else {
            payloadType = b0;
        }

        instruction.setPayloadType(payloadType);
        instruction.setPayloadBytes(bytes);
    }

    /**
     * Returns the first entry whose key matches, or null.
     */
    public Bitmap2 findEntryByKey(int key) {

        Iterator<Bitmap2> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Bitmap2 entry = iterator.next();
            if (entry.key == key) {
                return entry;
            }
        }

        return null;
    }

    public MetricsTable2 getMetricsTable() {
        return metricsTable;
    }

    public LzmaDecoder getHeaderTable() {
        return headerTable;
    }

    public void setSourceBytes(byte[] source) {
        sourceBytes = source;
    }

    /**
     * Returns the bitmap of the first opcode-48 command associated with 1; if there is none, this
     * throws NullPointerException.
     */
    public Bitmap2 getPrimaryValue(int index) {
        return findInstructionByIndex(1).getBitmap();
    }

    public ArrayList getInstructions() {
        return instructions;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public void readBytes(short[] bytes) {
        reader.readShorts(bytes);
    }

    public void seek(int count) {
        reader.skipBytes(count);
    }

    /**
     * Reads one bit from the reader and returns it.
     */
    public int position() {
        return reader.readBit();
    }

    public short readByte() {
        return reader.readByte();
    }

    public int peek(int length)  {
        return reader.readBits(length);
    }

    public void addEntry(Bitmap2 entry) {
        entries.addItem(entry);
    }

    public HuffmanTableSet getIndexTable() {
        return indexTable;
    }

    /** Skips what is left of the current byte, so reading goes on at a byte boundary. */
    public void consumeRemainingBits() {
        reader.alignToByte();
    }

    /**
     * Returns the first opcode-48 command whose page association equals index, or null.
     */
    public PayloadCommand findInstructionByIndex(int index) {
        Iterator<Command2> iterator = instructions.iterator();
        while (iterator.hasNext()) {
            Command2 instruction = iterator.next();
            InstructionRecord record = instruction.instruction;

            if (record.getOpcode() == 48 && record.getPageAssociation() == index) {
                return (PayloadCommand) instruction;
            }
        }

        return null;
    }

    public int getState() {
        return state;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Matches on the segment number read by readIndex and returns the first hit, or null.
     */
    public Command2 findByOffset(int offset) {
        Iterator<Command2> iterator = instructions.iterator();
        while (iterator.hasNext()) {
            Command2 instruction = iterator.next();
            InstructionRecord record = instruction.instruction;

            if (record.getSegmentNumber() == offset) {
                return instruction;
            }
        }

        return null;
    }

    /**
     * Each call starts over with a new reader and cleared lists.
     */
    public void parse(byte[] source)  {
        reader = new BitStreamReader(source);
        reset();

        // Without the ID string, the input is treated as headerless: commands run in header order
        // and state is 1.
        if (checkSignature() == false) {
            strictMode = true;
            compressed = false;
            state = 1;

            // The global stream is parsed first with its own reader, and its commands and entries
            // stay in the shared lists.
            if (sourceBytes != null) {
                reader = new BitStreamReader(sourceBytes);

                indexTable = new HuffmanTableSet(reader);
                metricsTable = new MetricsTable2(reader);
                headerTable = new LzmaDecoder(reader);

                parseInstructions();

                // A fresh reader starts at 0, so the eight bytes already checked as a signature
                // are read again as data.
                reader = new BitStreamReader(source);
            } else {
                // Steps back over the eight bytes checkSignature consumed.
                reader.skipBytes(-8);
            }

        } else {
            readHeaderFlags();
            if (strictMode) {
                // the number of pages, present when flags bit 1 is 0 (D.4.3)
                state = readPackedValue();
            }
        }

        // The tables are rebuilt over the main reader before its instructions are parsed.
        indexTable = new HuffmanTableSet(reader);
        metricsTable = new MetricsTable2(reader);
        headerTable = new LzmaDecoder(reader);
        parseInstructions();
    }

}
