/*
 * Steps a decoder through its coding passes, storing all results in a shared DecoderHeader.
 * Callers call step() to run the work of the current stage, then advance() to move the stage, pass
 * counter and segment index on. Stages cycle through DECODE, SKIP_EMPTY and FINISH. Each stage
 * loads segment parameters, either from a table or from defaults, and sets up code-block geometry.
 * It then sets the coder, termination and length modes. After each step an optional observer
 * receives the pass number and the total.
 */
package com.spire.pdf.packages;

public class DecodeStateMachine {
    private PassStage state;
    /**
     * Set by step() to whether the pass just run is the final one.
     */
    private boolean lastBlock;
    private int passCount;
    private int passTotal;
    /**
     * Selects the segmentParams entry read by loadSegmentParams; advance() moves it forward.
     */
    private int segmentIndex;
    private DecoderHeader context;
    /**
     * True only after a DECODE pass without bypass; every other stage clears it.
     */
    private boolean active;

    public boolean isActive() {
        return active;
    }

    /**
     * Clears the abort flag and the data sink state before committing, so the sink commits from an
     * empty state.
     */
    public void reset() {
        context.control.aborted = false;
        context.dataSink.clearState();
        context.dataSink.commit();
    }

    /**
     * initKeepData starts in SKIP_EMPTY or FINISH, depending on bypass, instead of DECODE. With
     * bypass each bit plane takes two passes, so 3 planes give passTotal 6; without bypass it is
     * 3.
     */
    public DecodeStateMachine(DecoderHeader decoder, boolean initKeepData) {
        context = decoder;
        if (initKeepData) {
            if (context.bypass) {
                state = PassStage.SKIP_EMPTY;
            } else {
                state = PassStage.FINISH;
            }
        } else {
            state = PassStage.DECODE;
        }

        if (context.bypass) {
            passTotal = context.bitPlanes * 2;
        } else {
            passTotal = context.bitPlanes;
        }
    }

    public void step() {
        switch (state) {
            case DECODE:
                decodePass();
                break;

            case SKIP_EMPTY:
                // A true result means skipEmptyPass has already switched to FINISH and counted a
                // pass, so the finish work runs within this same step. A false result leaves the
                // stage unchanged and does nothing more.
                if (!skipEmptyPass()) break;

                finishPass();
                break;
            case FINISH:
                finishPass();
                break;
            default:
                context.fail(DecodeErrors.INVALID_STATE);
                break;
        }

        // Computed after the stage work, so a pass counted inside skipEmptyPass is included. With
        // passTotal 6, the pass where passCount is 5 is the last one.
        lastBlock = ((passCount == (passTotal - 1)));

        if (null != context.observer) {
            context.observer.notifyPass(passCount);
            context.observer.notifyTotal(passTotal);
        }

    }

    /**
     * DECODE always goes to FINISH but moves the segment only without bypass. SKIP_EMPTY goes to
     * FINISH. FINISH goes back to SKIP_EMPTY under bypass and otherwise stays, and always moves to
     * the next segment. passCount grows by one on every call.
     */
    public void advance() {
        context.rawCoder.advance();
        switch (state) {
            case DECODE:
                state = PassStage.FINISH;
                if (!context.bypass) {
                    segmentIndex++;
                }
                break;
            case SKIP_EMPTY:
                state = PassStage.FINISH;
                break;
            case FINISH:
                if (context.bypass) {
                    state = PassStage.SKIP_EMPTY;
                }
                segmentIndex++;
                break;
        }
        passCount++;
    }

    public boolean isLastBlock() {
        return lastBlock;
    }

    private void decodePass() {
        loadSegmentParams();
        initCodeBlocks();
        // MQ contexts and segment mode are reset only when the stream is not terminated, so
        // otherwise they carry over from the previous pass.
        if (!context.terminated) {
            context.mqContexts.reset();
            context.segmentMode.setMode(DecodeMode.DEFAULT);
        }
        context.coder.reset();
        context.rawCoder.setBypass(context.bypass);
        // A single pass gets DEFAULT termination; any larger passTotal uses ALTERNATE.
        context.terminationMode.setMode(passTotal > 1 ? DecodeMode.ALTERNATE : DecodeMode.DEFAULT);
        context.lengthMode.setMode(DecodeMode.DEFAULT);

        if (context.bypass) {
            active = false;
        } else {
            active = true;
        }
    }

    private void finishPass() {
        // Under bypass, the parameters and geometry loaded by the preceding SKIP_EMPTY stage are
        // reused here.
        if (!context.bypass) {
            loadSegmentParams();
            initCodeBlocks();
        }
        context.rawCoder.setBypass(false);
        context.terminationMode.setMode(DecodeMode.TERMINATE);

        // The sink state is cleared only for the first segment; later segments commit on top of
        // what is already held.
        if (segmentIndex == 0) {
            context.dataSink.clearState();
        }
        context.dataSink.commit();
        active = false;
    }

    private boolean skipEmptyPass() {
        boolean flag = true;
        loadSegmentParams();
        initCodeBlocks();
        // Coding style 0 with any flag set skips straight to FINISH and counts a pass. Any other
        // combination switches the raw coder into bypass with TERMINATE mode and stays in this
        // stage.
        if (context.codingStyle == 0 && context.flags != 0) {
            state = PassStage.FINISH;
            passCount++;
        } else {
            context.rawCoder.setBypass(true);
            context.terminationMode.setMode(DecodeMode.TERMINATE);
            active = false;
            flag = false;
        }
        return flag;
    }

    /**
     * Without a table, declaredBlockCount above 4 is passed to checkLimit. The block indices are
     * then set to 0..n-1, with coding style 0, passMask 63, no flags and start offset 0.
     */
    private void loadSegmentParams() {
        int index;
        if (context.segmentParams != null) {
            SegmentParams params = context.segmentParams[segmentIndex];
            context.blockCount = params.count;
            for (index = 0; index < params.count; index++) {
                context.blockIndices[index] = params.indices[index];
            }
            context.codingStyle = params.codingStyle;
            context.passMask = params.passMask;
            context.flags = params.flags;
            context.startOffset = params.startOffset;
        } else {
            if (context.declaredBlockCount > 4) {
                context.checkLimit(DecodeErrors.INVALID_PARAMETER.getMessage(), context.declaredBlockCount, 4);
            }
            context.blockCount = context.declaredBlockCount;
            for (index = 0; index < context.declaredBlockCount; index++) {
                context.blockIndices[index] = index;
            }
            context.codingStyle = 0;
            context.passMask = 63;
            context.flags = 0;
            context.startOffset = 0;
        }
    }

    private void initCodeBlocks() {
        // A single block is fixed at a 1×1 area with 8 row bits. Its edge height is offset mod
        // height, or the full height when that is 0: offset 10 with height 4 gives 2, and offset 8
        // gives 4.
        if (context.blockCount == 1) {
            int blockIndex = context.blockIndices[0];
            context.passBitLength = context.getCodeBlocks()[blockIndex].getLength();
            context.blockOffset = context.getCodeBlocks()[blockIndex].offset;
            context.getCodeBlocks()[blockIndex].width = 1;
            context.getCodeBlocks()[blockIndex].height = 1;
            context.getCodeBlocks()[blockIndex].area = 1;
            context.getCodeBlocks()[blockIndex].rowBits = 8;
            context.getCodeBlocks()[blockIndex].edgeWidth = 1;
            int heightMod = context.getCodeBlocks()[blockIndex].offset % context.getCodeBlocks()[blockIndex].getHeight();
            int edgeHeight = (heightMod == 0) ? context.getCodeBlocks()[blockIndex].getHeight() : heightMod;
            context.getCodeBlocks()[blockIndex].edgeHeight = edgeHeight;
            context.usedBits = 1;
            context.bitOwners[0] = 0;
        } else {
            if (context.blockCount <= 0 || context.blockCount > 4) {
                context.checkLimit(DecodeErrors.INVALID_PARAMETER.getMessage(), context.blockCount, 4);
            }
            // Both are rounded-up divisions: dataLength 20 with dataByteCount 1 gives ceil(20/8) =
            // 3.
            context.passBitLength = BlockUtils.ceilDiv(context.dataLength, context.dataByteCount * 8);
            context.blockOffset = BlockUtils.ceilDiv(context.headerBits, context.headerBytes * 8);
            context.usedBits = 0;

            for (int blockIdx = 0; blockIdx < context.blockCount; blockIdx++) {
                int idx = context.blockIndices[blockIdx];
                context.getCodeBlocks()[idx].width = context.getCodeBlocks()[idx].getWidth();
                context.getCodeBlocks()[idx].height = context.getCodeBlocks()[idx].getHeight();
                context.getCodeBlocks()[idx].area = (context.getCodeBlocks()[idx].width * context.getCodeBlocks()[idx].height);
                context.getCodeBlocks()[idx].rowBits = (1 * 8) * context.getCodeBlocks()[idx].width;
                // The last column's width is length mod width, or the full width when that is 0:
                // length 10 with width 4 gives 2.
                int widthMod = context.getCodeBlocks()[idx].getLength() % context.getCodeBlocks()[idx].width;
                int edgeWidth = (widthMod == 0) ? context.getCodeBlocks()[idx].width : widthMod;
                context.getCodeBlocks()[idx].edgeWidth = edgeWidth;
                int heightMod = context.getCodeBlocks()[idx].offset % context.getCodeBlocks()[idx].height;
                int edgeHeight = (heightMod == 0) ? context.getCodeBlocks()[idx].height : heightMod;
                context.getCodeBlocks()[idx].edgeHeight = edgeHeight;

                int remaining = context.getCodeBlocks()[idx].area;
                // Total area over all blocks may not exceed the 10 owner slots. Owners are stored
                // as positions in blockIndices, so areas 4 and 2 give [0,0,0,0,1,1] with usedBits
                // 6.
                if ((context.usedBits + remaining) > 10) context.fail(DecodeErrors.OVERFLOW);
                // record the owning block for each unit of its area
                while (remaining-- > 0) {
                    context.bitOwners[context.usedBits++] = blockIdx;
                }
            }
        }

        // byteLimit becomes limitFactor × passBitLength, capped at 65535. When limitFactor is not
        // positive, the previous byteLimit is kept.
        if (context.limitFactor > 0) {
            int byteLimit = context.limitFactor * context.passBitLength;
            context.byteLimit = Math.min(byteLimit, 65535);
        }
    }
}
