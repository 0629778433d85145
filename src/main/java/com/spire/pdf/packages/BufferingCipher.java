/*
 * Cipher base that holds back all input in a byte buffer and transforms it in one step at doFinal.
 * The init methods record opMode first and then call the subclass hook, and doFinalRange later
 * uses opMode to choose the subclass transform. The public fields maxSize and fixedSize, read by
 * checkLength and getOutputSize, bound how much input one operation may take.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * 缓冲型密码基类
 * 加密模式由 {@link #initEngine(Key, AlgorithmParameterSpec, SecureRandom)} 初始化,
 * 解密模式由 {@link #initCipher(Key, AlgorithmParameterSpec)} 初始化;
 * 输入先缓冲, doFinal 时按模式调 {@link #encryptBlock(byte[])} 或 {@link #decryptBlock(byte[])}.
 */
public abstract class BufferingCipher extends CipherBase {
	/**
	 * Collects every update until doFinalRange, which empties it. Input therefore accumulates
	 * across update calls but never across two final calls.
	 */
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	/**
	 * Upper limit on the total input one encryption may take, checked by checkLength.
	 */
	public int maxSize;
	/**
	 * Exact total input length a decryption requires. It is also the output size reported outside
	 * encrypt mode.
	 */
	public int fixedSize;
	public AlgorithmParameterSpec parameterSpec;

	/**
	 * Mode 1 is Cipher.ENCRYPT_MODE, so encrypt mode reports maxSize and any other mode reports
	 * fixedSize.
	 */
	@Override public final int getOutputSize() { return opMode == 1 ? maxSize : fixedSize; }
	/**
	 * Returns 0 once the buffered plus new bytes exceed getOutputSize(), and otherwise returns
	 * fixedSize. For example, in encrypt mode with maxSize 100, fixedSize 128 and 40 bytes
	 * buffered, len 20 gives a total of 60, so the result is 128.
	 */
	@Override public final int getOutputSize(int len) { 
		int total = len + buffer.size(); 
		int size = getOutputSize(); 
		return total > size ? 0 : fixedSize; 
	}
	/**
	 * Mode and padding settings are ignored, and this cipher reports no block size and no IV,
	 * since it works on the whole buffered input at once.
	 */
	@Override public final void setMode(String mode) {}
	@Override public final void setPadding(String padding) {}
	@Override public final int getBlockSize() { return 0; }
	@Override public final byte[] getIV() { return null; }
	@Override public final AlgorithmParameterSpec getParameterSpec() { return parameterSpec; }

	/**
	 * Uses null parameters and a new SecureRandom. A parameter exception is rethrown as the
	 * unchecked InvalidParameterException, so callers only have to handle InvalidKeyException.
	 */
	public final void initEncrypt(Key k) throws InvalidKeyException {
		try { 
			this.initEncrypt(k, null, new SecureRandom()); 
		} catch (InvalidAlgorithmParameterException e) { 
			throw new InvalidParameterException(RecordList.unscramble("")); 
		}
	}

	/**
	 * Same as the key-only form, but uses the caller's random source.
	 */
	public final void initEncrypt(Key k, SecureRandom r) throws InvalidKeyException {
		try { 
			this.initEncrypt(k, null, r); 
		} catch (InvalidAlgorithmParameterException e) { 
			throw new InvalidParameterException(ResourcePackageIndex.flipChars("")); 
		}
	}

	public final void initEncrypt(Key k, AlgorithmParameterSpec p) throws InvalidKeyException, InvalidAlgorithmParameterException {
		this.initEncrypt(k, p, new SecureRandom());
	}

	@Override
	public final void initEncrypt(Key k, AlgorithmParameterSpec p, SecureRandom r) throws InvalidKeyException, InvalidAlgorithmParameterException {
		// The mode is recorded before initEngine runs, so it is already set while the hook
		// executes, and it stays changed even if the hook throws.
		this.opMode = Cipher.ENCRYPT_MODE;
		this.initEngine(k, p, r);
	}

	/**
	 * Subclass hook for encryption setup. It receives the key, the optional parameters and the
	 * random source.
	 */
	public abstract void initEngine(Key k, AlgorithmParameterSpec p, SecureRandom r) throws InvalidKeyException, InvalidAlgorithmParameterException;

	@Override
	public final void initDecrypt(Key k, AlgorithmParameterSpec p) throws InvalidKeyException, InvalidAlgorithmParameterException {
		// Recorded before initCipher runs, as on the encrypt path.
		this.opMode = Cipher.DECRYPT_MODE;
		this.initCipher(k, p);
	}

	/**
	 * Decrypt setup with no parameters. A parameter exception becomes the unchecked
	 * InvalidParameterException.
	 */
	public final void initDecrypt(Key k) throws InvalidKeyException {
		try { 
			this.initDecrypt(k, null); 
		} catch (InvalidAlgorithmParameterException e) { 
			throw new InvalidParameterException(RecordList.unscramble("")); 
		}
	}

	/**
	 * Subclass hook for decryption setup.
	 */
	public abstract void initCipher(Key k, AlgorithmParameterSpec p) throws InvalidKeyException, InvalidAlgorithmParameterException;

	@Override
	public final byte[] updateRange(byte[] b, int off, int len) { 
		// Zero-length input is skipped. The result is always empty because no output is produced
		// before doFinal.
		if (len != 0) buffer.write(b, off, len); 
		return new byte[0]; 
	}

	@Override
	public final int updateInto(byte[] in, int off, int len, byte[] out, int outOff) { 
		// Only buffers the input. The output array is left untouched and 0 bytes are reported
		// written.
		this.updateRange(in, off, len); 
		return 0; 
	}

	@Override
	public final int doFinalInto(byte[] in, int off, int len, byte[] out, int outOff) throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		// The size check runs before doFinalRange, so on a ShortBufferException the buffered input
		// stays in place for a retry.
		if (out.length < this.getOutputSize(len)) 
			throw new ShortBufferException(ResourcePackageIndex.flipChars(""));
		byte[] r = this.doFinalRange(in, off, len); 
		// The result is copied at outOff, and its length is returned as the count of bytes
		// written.
		System.arraycopy(r, 0, out, outOff, r.length); 
		return r.length;
	}

	@Override
	public final byte[] doFinalRange(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
		// The length is checked before the new input is buffered, so a rejected call leaves the
		// buffer as it was.
		this.checkLength(inputLen); 
		this.updateRange(input, inputOffset, inputLen);
		byte[] block = buffer.toByteArray(); 
		// The buffer is emptied before the transform runs, so the next operation starts clean even
		// if encryptBlock or decryptBlock throws.
		buffer.reset();
		byte[] ret = null;
		// When opMode is neither encrypt nor decrypt, neither transform runs and the result is
		// null.
		switch (opMode) { 
			case Cipher.ENCRYPT_MODE: ret = this.encryptBlock(block); break; 
			case Cipher.DECRYPT_MODE: ret = this.decryptBlock(block); break; 
		}
		return ret;
	}

	public abstract byte[] encryptBlock(byte[] input) throws IllegalBlockSizeException, BadPaddingException;
	public abstract byte[] decryptBlock(byte[] input) throws IllegalBlockSizeException, BadPaddingException;

	/**
	 * In encrypt mode any total up to maxSize passes. In decrypt mode the total must equal
	 * fixedSize exactly: with fixedSize 128, 100 bytes buffered and len 20, the total of 120
	 * throws. Other modes are not checked.
	 */
	public void checkLength(int len) throws IllegalBlockSizeException {
		int total = buffer.size() + len;
		if (opMode == Cipher.ENCRYPT_MODE) {
			if (total > maxSize) throw new IllegalBlockSizeException(new StringBuilder().insert(0, RecordList.unscramble("")).append(total).append(ResourcePackageIndex.flipChars("")).append(maxSize).append(RecordList.unscramble("")).toString());
		} else if (opMode == Cipher.DECRYPT_MODE) {
			if (total != fixedSize) throw new IllegalBlockSizeException(new StringBuilder().insert(0, ResourcePackageIndex.flipChars("")).append(fixedSize).append(RecordList.unscramble("")).append(total).append(ResourcePackageIndex.flipChars("")).toString());
		}
	}
}
