/*
 * Decodes one line of run-length coded data against a reference line, which is given as deltas
 * between its changing elements. decodeAll reads mode codes and, for each one, copies a reference
 * span, reads two explicit runs through tryDecode, or places a change relative to a reference
 * element through advance. position tracks how far the line is decoded, while offset and index
 * track the reference element reached. Runs go to the shared buffer, whose colour flips at each
 * change. setDeltas must be called before decodeAll, and errors go to applyOperand and set
 * position to limit, which ends the loop.
 */
package com.spire.pdf.packages;

/**
 * Decodes a coded line using the distances between the changing elements of a reference line.
 */
public class PathDecoder extends ReferenceHandler {
    private int position;
    private int[] deltas;
    private int offset;
    private int index;
    private final int limit;

    /**
     * @param limit  Position up to which decoding continues.
     */
    public PathDecoder(Stream basis, int limit, Decoder decoder, ColorPair info) {
        super(decoder, basis, info);
        this.limit = limit;
    }

    /**
     * Reads codes of up to {@code maxCodeLength} bits and adds up their lengths until a final code is found.
     */
    private boolean tryDecode(int maxCodeLength) {
        boolean done = false;
        int runLength = 0;
        boolean success = true;
        // The code table is chosen by the buffer's current colour: colour 1 selects the black
        // codes and any other colour the white codes.
        int[] opcodes = Tables.getWhiteCodes();
        if (buffer.getColor() == 1) {
            opcodes = Tables.getBlackCodes();
        }

        while (!done) {
            Token2 placementTokens = source.peekBits(maxCodeLength, true).Clone();
            int ptOp = placementTokens.nestingDepth;
            int ptSt = placementTokens.errorFlag;
            // Only a positive code with no error flag is looked up. Anything else reports the
            // peeked error message, ends the line and returns false.
            if (ptOp > 0 && ptSt == 0) {
                Command action = Command.lookup(opcodes, ptOp);
                source.skipBits(action.getLength() & 255);
                switch (action.getType()) {
                    // Types 7 and 8 emit the accumulated length as one run, flip the colour and
                    // finish the read.
                    case 7:
                    case 8:
                        runLength += action.getValue();
                        buffer.addRun(runLength);
                        buffer.toggleColor();
                        this.position += runLength;
                        done = true;
                        break;
                    // Types 12 and 0 report an error, end the line and make the call return false.
                    // A type not listed in this switch just consumes its bits, and reading
                    // continues.
                    case 12:
                        applyOperand( CausedException.decrypt("") );
                        this.position = limit;
                        success = false;
                        done = true;
                        break;
                    case 0:
                        applyOperand( CausedException.decrypt("") );
                        this.position = limit;
                        success = false;
                        done = true;
                        break;
                    // These types add their value and keep reading. For example, a type-9 code
                    // worth 64 followed by a type-7 code worth 5 emits one run of 69.
                    case 9:
                    case 10:
                    case 11:
                        runLength += action.getValue();
                        break;
                }
            } else {
                applyOperand(placementTokens.errorMessage);
                this.position = limit;
                return false;
            }
        }
        return success;
    }

    private void advance(int shift) {
        int element = this.offset;
        int step = 1;
        // element starts at the next reference changing element after offset, or at offset itself
        // once the deltas are used up.
        if (this.index < this.deltas.length) {
            element += this.deltas[this.index];
        }
        // Steps forward two deltas at a time, which keeps the colour parity, while the reference
        // element (plain or shifted) is not past the current position.
        if (this.position > 0 || (element + shift) < 0) {
            while ( (this.index + step + 1) < this.deltas.length && (element <= this.position || (element + shift) <= this.position)) {
                element += this.deltas[this.index + step];
                step++;
                element += this.deltas[this.index + step];
                step++;
            }
        }
        element += shift;
        // shift is reused as the run length from position to the new change. For example, element
        // 40 with shift -2 at position 30 gives a run of 8.
        shift = element - this.position;
        // A non-positive run is accepted only at index 0; anywhere else it is reported as an
        // error.
        if (shift > 0 || this.index == 0) {
            this.buffer.addRun(shift);
            this.buffer.toggleColor();
            this.position = element;
            // If the new position falls behind offset, index steps back one delta. At index 0
            // there is nothing to step back to, so this is an error.
            if (this.offset > this.position) {
                if (this.index == 0) {
                    applyOperand( CausedException.decrypt("") );
                    this.position = this.limit;
                    return;
                }
                this.offset -= this.deltas[--this.index];
            } else if (this.index < this.deltas.length) {
                this.offset += this.deltas[this.index++];
                // offset then moves forward in pairs past the new position, so the next mode
                // starts from the right reference element.
                while (this.offset < this.limit && this.index < this.deltas.length - 1 && (this.offset + this.deltas[this.index]) <= this.position) {
                    this.offset += this.deltas[this.index++];
                    this.offset += this.deltas[this.index++];
                }
            }
        } else {
            applyOperand( ErrorMessagesB.decrypt("") );
            this.position = this.limit;
        }
    }

    /**
     * Sets the deltas of the reference line and resets the decoding state.
     *
     * @param deltas Value of deltas.
     */
    public void setDeltas(int[] deltas) {
        this.deltas = deltas;
        this.index = 0;
        this.offset = 0;
        // position is reset along with the reference pointer, so each call starts a new line.
        this.position = 0;
    }

    /**
     * Decodes codes until the limit is reached or an error occurs.
     */
    public void decodeAll() {
        Command[] tokens = new Command[this.limit * 2];
        int tI = 0;
        if (this.deltas != null) {
            while (this.position < this.limit) {
                // Mode codes are peeked at up to seven bits, and a peek error ends the line at
                // once.
                Token2 placementTokens = this.source.peekBits(7, true).Clone();
                if (placementTokens.errorFlag != 0) {
                    applyOperand(placementTokens.errorMessage);
                    this.position = this.limit;
                    return;
                }
                Command action = Command.lookup(Tables.getModeCodes(), placementTokens.nestingDepth);
                this.source.skipBits(action.getLength() & 255);
                tokens[tI++] = action;
                int newPos;
                switch (action.getType()) {
                    case 1:
                        // Type 1 moves offset over two deltas and emits the run from position up
                        // to that offset, without flipping the colour. With fewer than two deltas
                        // left, it reports an error instead.
                        if (this.index + 1 >= this.deltas.length) {
                            applyOperand( ErrorMessagesB.decrypt("") );
                            this.position = this.limit;
                            break;
                        }
                        this.offset += this.deltas[this.index++];
                        this.offset += this.deltas[this.index++];
                        newPos = this.offset - this.position;
                        this.buffer.addRun(newPos);
                        this.position += newPos;
                        break;
                    case 2:
                        // Type 2 reads two runs. The code-length limits 13 and 12 swap with the
                        // colour, so colour 0 tries 12 first. The second run is read only if the
                        // first succeeded, and the reference pointer then moves in pairs past the
                        // new position.
                        int tryFirst = 13;
                        int trySecond = 12;
                        if (this.buffer.getColor() == 0) {
                            tryFirst = 12;
                            trySecond = 13;
                        }
                        if (tryDecode(tryFirst) && tryDecode(trySecond)) {
                            while (this.index < this.deltas.length - 1 && (this.offset + this.deltas[this.index]) <= this.position) {
                                this.offset += this.deltas[this.index++];
                                this.offset += this.deltas[this.index++];
                            }
                            break;
                        }
                        break;
                    case 3:
                        // Types 3, 4 and 5 place the change at the reference element shifted by 0,
                        // by +value or by -value.
                        advance(0);
                        break;
                    case 4:
                        advance(action.getValue());
                        break;
                    case 5:
                        advance(-action.getValue());
                        break;
                    case 12:
                        // Type 12 fills the rest of the line with one run, if any of it remains.
                        newPos = this.limit - this.position;
                        if (newPos > 0) {
                            this.buffer.addRun(newPos);
                            this.position += newPos;
                            break;
                        }
                        break;
                }
            }
            return;
        }
        // Without deltas nothing is decoded: the error is reported and the line is marked
        // finished.
        applyOperand( CausedException.decrypt("") );
        this.position = this.limit;
    }
}
