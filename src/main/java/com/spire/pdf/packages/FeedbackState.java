package com.spire.pdf.packages;

import java.util.Vector;

public class FeedbackState{

	public FeedbackState(final HashEngine cipher,
			final byte[][] blocks, final int[] states){
		int index = 0;
		this.cipher = cipher;
		
		// first three ints are the counters
		blockCount = states[index++];
		pendingCount = states[index++];
		position = states[index++];
		
		// next three ints are boolean flags
		if (states[index++] == 1) {
			done = true;
		}
		else {
			done = false;
		}
		if (states[index++] == 1) {
			ready = true;
		}
		else {
			ready = false;
		}
		if (states[index++] == 1) {
			hasInitialNonce = true;
		}
		else {
			hasInitialNonce = false;
		}
		
		// the remaining states are the levels of the pending blocks
		pendingLevels = new Vector();
		index = 0;
		while (index < pendingCount) {
			pendingLevels.addElement(GeneralNameTypes.valueOf(states[index++ + 6]));
		}

		// get the current block
		currentBlock = blocks[0];
		// get the output block
		outputBlock = blocks[1];
		// get the initial nonce
		initialNonce = blocks[2];

		pendingBlocks = new Vector();
		index = 0;
		while (index < pendingCount) {
			pendingBlocks.addElement(blocks[index++ + 3]);
		}
	}

	public FeedbackState(
			Vector pbBlocks,
			int piBlockCount,
			HashEngine cipher){
		pendingBlocks = pbBlocks;
		blockCount = piBlockCount;
		currentBlock = null;
		ready = false;
		done = false;
		hasInitialNonce = false;
		this.cipher = cipher;
		initialNonce = new byte[this.cipher.digestSize()];
		outputBlock = new byte[this.cipher.digestSize()];
	}

	public static String decodeString(Object psA_1){
		String strA_1_1_ = (String) psA_1;
		char[] pcDecodedStr = new char[strA_1_1_.length()];
		// characters are unmasked from the end, alternating two keys
		for (int i = pcDecodedStr.length - 1; i >= 0; i -= 2) {
			pcDecodedStr[i] = (char) (strA_1_1_.charAt(i) ^ 0xc);
			if (i - 1 < 0) {
				break;
			}
			pcDecodedStr[i - 1] = (char) (strA_1_1_.charAt(i - 1) ^ 0x22);
		}
		return new String(pcDecodedStr);
	}

	public void feedBlock(byte[] pbInputBlock){
		if (!this.ready) {
			initialize();
		}
		currentBlock = pbInputBlock;
		position = blockCount;
		done = true;
	}

	public boolean isDone(){
		return done;
	}

	public void updateWith(StreamEncryptor pCPF, byte[] paInputBlock){
		if (done) {
			System.err.println(CrlReader.unscramble(""));
		}
		else {
			if (!ready) {
				System.err.println(XorStrings.decode(""));
			}
			else {
				byte[] paOutputBuf = new byte[cipher.digestSize()];
				pCPF.encrypt(outputBlock);

				if (currentBlock == null) {
					currentBlock = paInputBlock;
					position = 0;
				}
				else {
					int i = 0;
					while (pendingCount > 0 && i == ((Integer) pendingLevels.lastElement()).intValue()) {
						byte[] paXored = new byte[cipher.digestSize() << 1];
						// copy last pending block
						System.arraycopy(pendingBlocks.lastElement(), 0, paXored, 0, cipher.digestSize());
						// remove last pending block value
						pendingBlocks.removeElementAt(pendingBlocks.size() - 1);
						// remove last pending level
						pendingLevels.removeElementAt(pendingLevels.size() - 1);
						// copy other block value
						System.arraycopy(paInputBlock, 0, paXored, cipher.digestSize(), cipher.digestSize());
						cipher.update(paXored, 0, paXored.length);
						// hash both blocks into one
						paInputBlock = new byte[cipher.digestSize()];
						cipher.finish(paInputBlock, 0);

						pendingCount--;
						i++;
					}
					pendingBlocks.addElement(paInputBlock);
					pendingLevels.addElement(GeneralNameTypes.valueOf(i));
					pendingCount++;
					if (((Integer) pendingLevels.lastElement()).intValue() == position) {
						byte[] paXored = new byte[cipher.digestSize() << 1];
						// copy current block
						System.arraycopy(currentBlock, 0, paXored, 0, cipher.digestSize());
						// copy last pending block
						System.arraycopy(pendingBlocks.lastElement(), 0, paXored, cipher.digestSize(), cipher.digestSize());
						// remove last pending block value
						pendingBlocks.removeElementAt(pendingBlocks.size() - 1);
						// remove last pending level
						pendingLevels.removeElementAt(pendingLevels.size() - 1);
						// hash both blocks into one
						cipher.update(paXored, 0, paXored.length);

						currentBlock = new byte[cipher.digestSize()];
						cipher.finish(currentBlock, 0);

						position++;
						pendingCount = 0;
					}
				}
				if (position == blockCount) {
					done = true;
				}
			}
		}
	}

	public byte[][] getBlocks(){
		// three fixed blocks followed by the pending blocks
		byte[][] retVal = new byte[pendingCount + 3][cipher.digestSize()];

		// set current block
		retVal[0] = currentBlock;

		// set output block
		retVal[1] = outputBlock;

		// set initial nonce
		retVal[2] = initialNonce;
		int i = 0;
		while (i < pendingCount) {
			retVal[i+3] = (byte[]) pendingBlocks.elementAt(i++);
		}
		return retVal;
	}

	public void writeNonce(StreamEncryptor pCPF){
		pCPF.encrypt(initialNonce);
	}

	public int getPosition(){
		if (currentBlock == null) {
			return blockCount;
		}
		if (pendingCount == 0) {
			return position;
		}
		return Math.min(position, ((Integer) pendingLevels.lastElement()).intValue());
	}

	public int getOutputCount(){
		if (currentBlock == null) {
			return blockCount;
		}
		return position;
	}

	public int[] getState(){
		// three counters, the done, ready and nonce flags, then the pending levels
		int[] paStates = new int[pendingCount + 6];

		// all the default states
		int index = 0;
		paStates[index++] = blockCount;
		paStates[index++] = pendingCount;
		paStates[index++] = position;
		
		if (done) {
			paStates[index++] = 1;
		}
		else {
			paStates[index++] = 0;
		}
		if (ready) {
			paStates[index++] = 1;
		}
		else {
			paStates[index++] = 0;
		}
		if (hasInitialNonce) {
			paStates[index++] = 1;
		}
		else {
			paStates[index++] = 0;
		}
		
		// the rest of the states
		index = 0;
		while (index < pendingCount) {
			Integer pBlockCount = (Integer) pendingLevels.elementAt(index);
			paStates[index++ + 6] = pBlockCount.intValue();
		}
		return paStates;
	}

	public Vector getPendingBlocks(){
		return pendingBlocks;
	}

	public byte[] getOutputBlock(){
		return outputBlock;
	}

	public void reset(){
		ready = false;
		done = false;
		currentBlock = null;
		pendingCount = 0;
		position = -1;
	}

	public void setInitialNonce(byte[] pbNonce){
		System.arraycopy(pbNonce, 0, initialNonce, 0, cipher.digestSize());
		hasInitialNonce = true;
	}

	public String toString(){
		String strAll = CrlReader.unscramble("");

		// get the states parameters
		int i = 0;
		while (i < pendingCount + 6) {
			int[] paStates = getState();
			strAll += paStates[i++] + " ";
		}

		// output the blocks
		i = 0;
		while (i < pendingCount + 3) {
			byte[][] paBlocks = getBlocks();
			if (paBlocks[i] != null) {
				strAll += new String(ByteCodec4.encodeToBytes((byte[]) paBlocks[i])) + " ";
			}
			else {
				strAll += XorStrings.decode("");
			}
			i++;
		}
		strAll += "  " + cipher.digestSize();
		return strAll;
	}

	/**
	 * Return the indicator that state of readiness.
	 * 
	 * @return - true if ready, false otherwise.
	 */
	public boolean isReady(){
		return ready;
	}

	public byte[] getCurrentBlock(){
		return currentBlock;
	}

	/**
	 * Starts a new run from the initial nonce; the nonce must have been set.
	 */
	public void initialize(){
		if (!hasInitialNonce) {
			System.err.println(CrlReader.unscramble("") + blockCount + XorStrings.decode(""));
		}
		else {
			pendingLevels = new Vector();
			pendingCount = 0;
			currentBlock = null;
			position = -1;
			ready = true;
			System.arraycopy(initialNonce, 0, outputBlock, 0, cipher.digestSize());
		}
	}

	private boolean ready;
	private boolean done;
	private boolean hasInitialNonce;
	private byte[] outputBlock;
	private byte[] currentBlock;
	private byte[] initialNonce;
	private int blockCount;
	private int pendingCount;
	private int position;
	private Vector pendingBlocks;
	private Vector pendingLevels;
	private HashEngine cipher;

    public static String decode(String value) {
        return value;
    }
}
