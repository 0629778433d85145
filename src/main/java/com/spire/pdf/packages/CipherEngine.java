/*
 * Runs a chained computation over a block cipher whose progress is two counters (round, step) and
 * four blocks (current, iv, table, output), so it can be saved, restored, copied and finished. The
 * first two constructors derive columns and an iteration cap from the block size and bits, and
 * setIv resets the counters and derives the seed. runRounds walks every column through radix - 1
 * cipher passes, keeps each column's last block in table, and turns the whole table into output.
 */
package com.spire.pdf.packages;

public class CipherEngine{

	/**
	 * Reverses a character-wise XOR, walking backwards from the last character. Positions at even
	 * distance from the end are XORed with 0xa, and the ones just before them with 0x10; an
	 * odd-length input ends on index 0 with 0xa.
	 */
	public static String decodeString( Object str) {
    	String key = (String)str;
        int keyLength = key.length();
        char[] decodedChars = new char[keyLength];
        // walk backwards, alternating the two xor keys
        for (int i = keyLength - 1; i >= 0; i -= 2) {
            decodedChars[i] = (char)(key.charAt(i) ^ 0xa);
            if (i - 1 < 0) {
                break;
            }
            decodedChars[i - 1] = (char)(key.charAt(i - 1) ^ 0x10);
        }
    	return new String(decodedChars);
    }
	
	
	
	 private BlockCipher cipher; 
	 private StreamEncryptor encryptor; 
	 private int length;
	 private int columns;
	 private int radix;
	 private int bits;
	 private int rounds;

	 private byte[] iv;                 // encrypted seed block
	 private byte[] table;              // last block of each round
	 public byte[] current;            // the current block
	 private byte[] output;    // output bits (result of processing the table)
	 private int round;                 // current round
	 private int step;                  // current step in the current round

	    public CipherEngine(BlockCipher cipher, int bits, int rounds) {
	        this.bits = bits;
	        this.cipher = cipher;
	        encryptor = new StreamEncryptor(this.cipher);
	        length = cipher.getBlockSize();

	        // Example with a 16-byte block and bits = 4: bitsTable = ceil(128/4) = 32;
	        // bitLength(16*32+1 = 513) = 10, so bitsOutput = ceil(10/4) = 3; columns = 35.
	        int bitsTable = (int)Math.ceil((double)(1 << 3) * length / bits);
	        int bitsOutput = (int)Math.ceil((double)bitLength((1 << bits) * bitsTable + 1) / bits);
	        columns = bitsTable + bitsOutput;

	        radix = 1 << bits;
	        // With radix 16 and 35 columns the numerator is 15*35 + 1 + 35 = 561, which is divided
	        // by the rounds argument and rounded up. The result sets the pass cap in runRounds.
	        this.rounds = (int)Math.ceil((double)((radix - 1) * columns + 1 + columns) / rounds);

	        iv = new byte[length];
	        output = new byte[length];
	        current = new byte[length];
	        this.table = new byte[length * columns];
	    }

	    public CipherEngine(BlockCipher cipher, int bits, int rounds, byte[] table) {
	        this.bits = bits;
	        this.cipher = cipher;
	        encryptor = new StreamEncryptor(this.cipher);
	        length = cipher.getBlockSize();

	        int bitsTable = (int)Math.ceil((double)(1 << 3) * length / bits);
	        int bitsOutput = (int)Math.ceil((double)bitLength((1 << bits) * bitsTable + 1) / bits);
	        columns = bitsTable + bitsOutput;

	        radix = 1 << bits;
	        this.rounds = (int)Math.ceil((double)((radix - 1) * columns + 1 + columns) / rounds);

	        iv = new byte[length];
	        output = new byte[length];
	        current = new byte[length];
	        this.table = new byte[length * columns];
	        // iv must already be allocated at this point, since setIv copies iv.length bytes from
	        // table.
	        setIv(table); // reset counters and derive iv
	    }


	/**
	 * Shares the cipher and encryptor objects with engine, so the copy and the original drive one
	 * cipher.
	 */
	private CipherEngine(CipherEngine engine) {
	        cipher = engine.cipher;
	        length = engine.length;
	        columns = engine.columns;
	        encryptor = engine.encryptor;
	        output = ArrayUtils.copyOf(engine.output);
	        table = ArrayUtils.copyOf(engine.table);
	        round = engine.round;
	        step = engine.step;
	        radix = engine.radix;
	        bits = engine.bits;
	        rounds = engine.rounds;
	        iv = ArrayUtils.copyOf(engine.iv);
	        current = ArrayUtils.copyOf(engine.current);
	    }
	    
	    /**
	     * Restores an engine from getParams and getState output: params are round, step, rounds,
	     * bits, and state is current, iv, table, output. rounds is taken as stored, while length,
	     * columns and radix are recomputed from the cipher and bits.
	     */
	    public CipherEngine(BlockCipher cipher, byte[][] state, int[] params) {
	        round = params[0];
	        step = params[1];
	        rounds = params[2];
	        bits = params[3];
	        
	        this.cipher = cipher;
	        encryptor = new StreamEncryptor(this.cipher);
	        length = this.cipher.getBlockSize();

	        int bitsTable = (int)Math.ceil((double)((1 << 3) * length) / bits);
	        int bitsOutput = (int)Math.ceil((double)bitLength((1 << bits) * bitsTable + 1) / bits);
	        columns = bitsTable + bitsOutput;

	        radix = 1 << bits;
	        
	        current = state[0];
	        iv = state[1];
	        table = state[2];
	        output = state[3];
	    }

    public byte[] getOutput() {
    	return ArrayUtils.copyOf(output);
    }
    
    /*
     * return current,iv,table,output
     * */
    public byte[][] getState()
    {
    	// The entries are the engine's own arrays, not copies, so writing into them changes the
    	// engine. The fresh arrays built here are replaced at once.
    	byte[][] state=new byte[][] { new byte[length], new byte[length], new byte[length*columns], new byte[length] };
    	state[0]=current;
    	state[1]=iv;
    	state[2]=table;
    	state[3]=output;
    	return state;
    }

    /**
     * Starts the chain over: both counters go to zero, and the seed becomes the encryption of the
     * first block-size bytes of table, which must hold at least that many.
     */
    public void setIv(byte[] table) {
        round = 0;
        step = 0;
        byte[] iv_ = new byte[length];
       System.arraycopy(table,0,iv_,0,iv.length);
        iv = encryptor.encrypt(iv_);
    }
    
    public int[] getParams()
	{
		return new int[] { round, step, rounds, bits };
	}

    /**
     * Bits needed to count up to n: 1 for n <= 2, else ceil(log2 n). For example, 513 gives 10 and
     * 512 gives 9.
     */
    private int bitLength(int n) {
        int bitLen = 1;
        for (int p = 2; p < n; p <<= 1) {
            ++bitLen;
        }
        return bitLen;
    }

	/**
	 * Runs the chain from its current counters to completion. A new round (round 0, or step at
	 * radix - 1) restarts current from the encrypted seed. Every other pass feeds current through
	 * the cipher and increments step, saving the block into column round - 1 once step reaches
	 * radix - 1. With 35 columns and radix 16, a fresh engine needs 35*16 = 560 passes before the
	 * final branch.
	 */
	private void runRounds() {
	
	    int counter = 0;
	    int radixLimit = radix - 1;
	    byte[] nullBlock = new byte[cipher.getBlockSize()];
	    while (counter < rounds + 10000) {
	      // Last column done: the whole table goes through the cipher, and its final block becomes
	      // output.
	      if ((round == columns) && (step == radixLimit)) {
	    	  
	        cipher.processBytes(table, 0, table.length);
	        this.output = new byte[cipher.getBlockSize()];
	        cipher.processBlock(this.output, 0);
	        return;
	      }
	      else if ((round == 0) || (step == radixLimit)){
	        ++round;
	        step = 0;
	        this.current = encryptor.encrypt(iv);
	      } else {
	          cipher.processBytes(current, 0, current.length);
	          // current now points at the reused nullBlock, which processBlock fills with the next
	          // chain value.
	          current = nullBlock;
	          cipher.processBlock(current, 0);
	          ++step;
	          if (step == radixLimit) {
	            System.arraycopy(current, 0, table, length * (round - 1), length);
	          }
	      }
	      counter++;
	    }
	    // Reached only when the cap of rounds + 10000 passes runs out; the message carries the
	    // counters.
	    throw new IllegalStateException(EngineMessages.decodeString("")+rounds+" "+round+" "+step);
		}

	@Override
    public String toString() {
        String str = "";
        for(int i = 0; i<4; ++i)
        	str+=getParams()[i]+" ";
        str+=" "+length+" "+columns+" "+radix+" ";
        byte[][] state = getState();
        for (int i = 0; i < 4; ++i) {
            // Null arrays are written as placeholder text instead of Base64.
            str += state[i] != null ? new String(Base64.encode(state[i])) + " " : TextPlaceholders.decodeString("");
        }
        return str;
    }

	    /**
	     * Advances a copy to completion rather than this engine's counters, though the copy still
	     * drives the shared cipher.
	     */
	    public CipherEngine copyAdvanced() {
	    	
	    	CipherEngine newEngine = new CipherEngine(this);
	    	newEngine.runRounds();
	    	return newEngine;
	    }
	
}
