/*
 * Wraps a single native transport handle, created from an algorithm id, key size and options, and
 * routes synchronous, queued and asynchronous byte operations, option reads and writes, and key
 * handling through it. Native calls report failure through a one-element int status array, and
 * most public methods turn a nonzero status into a PdfException10 that carries that code. The
 * byte-range methods share one pattern: they check the buffer and range, call a private helper,
 * and record in the healthy flag whether that native call succeeded, though codes 10035 and 10036
 * leave the flag as it was. The queued begin methods place operations on one of two locked queues
 * and start a runner only when the new entry is the only one pending. Release, dispose and
 * finalize drop the handle, and after that ensureOpen rejects further calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Collections.Queue;

/**
 * Implements IDisposable so that close, dispose and finalize all end in release, which gives the
 * native handle back at most once.
 */
public class Context7 implements IDisposable
{
   /**
    * Set only when release actually had a non-null handle to give back, or directly by
    * endDisconnect; ensureOpen rejects calls only when this and disposed are both true.
    */
   private boolean released;
   /**
    * Guards release against running twice; verify checks this flag alone, while ensureOpen also
    * needs released.
    */
   public boolean disposed;
   /**
    * Starts true and changes only through setAsyncMode after the native call accepts it;
    * beginApplyKey reads it to decide between applying the key now and handing the work to a
    * listener binding.
    */
   public boolean asyncMode = true;
   /**
    * Serves both as a FIFO of pending primary operations and as the lock the primary begin methods
    * hold while they enqueue and check its size.
    */
   private Queue primaryQueue = new Queue(2);
   /**
    * Secondary counterpart of primaryQueue, locked and filled by beginSecondaryTransform and
    * beginSecondaryTransformKeyed.
    */
   private Queue secondaryQueue = new Queue(2);
   /**
    * Reflects the outcome of the most recent status-checked native call; freshly built contexts
    * start false, and wrapped handles start true.
    */
   private boolean healthy = false;
   /**
    * The three constructor arguments are kept so that duplicate, completeAccept, beginAccept and
    * submitAccept can build sibling contexts with identical parameters.
    */
   private int algorithmId;
   private int keySize;
   private int options;
   /**
    * Cached probe outcomes shared by all instances: -1 means not probed yet and 1 means the probe
    * construction succeeded; A is set to 0 on failure, but a failed B probe leaves -1, so B is
    * probed again on the next call.
    */
   private static int probeResultA = -1;
   private static int probeResultB = -1;
   private static Object sharedLock = null;
   /**
    * Becomes null once release hands it to releaseNative; hashCode and getTransport still read it
    * without ensureOpen.
    */
   private DatagramTransport nativeHandle;
   private static RuntimeType2 licenseCache = null;
   /**
    * Same value as the literal minimum that submitAccept requires of a request's length when the
    * request carries a buffer.
    */
   public static final int MIN_BUFFER_SIZE = 64;

   /**
    * Creates a fresh native handle; a nonzero creation status throws before the constructor
    * returns, so no instance escapes. On success healthy stays false until the first successful
    * operation.
    */
   public Context7(int algorithmId, int keySize, int options) {
      this.algorithmId = algorithmId;
      this.keySize = keySize;
      this.options = options;
      // One-element array used as an out parameter by every native helper; 0 means success and any
      // other value is the error code to throw.
      int[] status = new int[1];
      this.nativeHandle = this.createNativeHandle(algorithmId, keySize, options, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Wraps a handle that already exists (from cloning or an accepted result) instead of creating
    * one, so there is no status to check and the context starts healthy.
    */
   private Context7(int algorithmId, int keySize, int options, DatagramTransport handle) {
      this.algorithmId = algorithmId;
      this.keySize = keySize;
      this.options = options;
      this.nativeHandle = handle;
      this.healthy = true;
   }

   /**
    * Zero-size requests return 0 without touching the native handle or the healthy flag. Otherwise
    * the chunk goes through transformChunk, and the status decides whether healthy is set, cleared
    * or left alone. For example, a context that is healthy and gets status 10035 throws and stays
    * healthy, while status 5 throws and becomes unhealthy.
    */
   private int processBytes(byte[] buffer, int offset, int size, int flags) {
      int result;
      if (size == 0) {
         result = 0;
      } else {
         int[] status = new int[1];
         result = this.transformChunk(this.nativeHandle, buffer, offset, size, flags, status);
         if (status[0] != 0) {
            // codes 10035 and 10036 leave the healthy flag unchanged
            if (status[0] == 10035 || status[0] == 10036) {
               throw new PdfException10(status[0]);
            }

            // Any other nonzero code clears the flag before throwing, so isHealthy reports the
            // failure afterwards.
            this.healthy = false;
            throw new PdfException10(status[0]);
         }

         // Reached only on status 0, so a success after an earlier failure restores the flag.
         this.healthy = true;
      }

      return result;
   }

   /**
    * Returns the live queue object rather than a copy, so a caller shares the same lock and
    * contents that the primary begin methods use.
    */
   public static Queue getPrimaryQueue(Context7 context) {
      return context.primaryQueue;
   }

   /**
    * Runs ensureOpen before the delegate call; the transport may fill or replace the array held in
    * valueRef[0], which is how callers read the result.
    */
   private void fetchChunk(
      DatagramTransport transport, int level, int name, byte[][] valueRef, int[] status
   ) {
      this.ensureOpen();
      transport.fetchChunk(level, name, valueRef, status);
   }

   /**
    * Passes vectorRef through so that the transport can replace the serialized key it holds;
    * transformWithParams reads it back afterwards.
    */
   private int processChunk(
      DatagramTransport transport, byte[] buffer, int offset, int size, int flags, ByteVector[] vectorRef, int[] status
   ) {
      return transport.processChunk(buffer, offset, size, flags, vectorRef, status);
   }

   /**
    * Calls probeCapabilities each time, but the probe does work only while probeResultB is still
    * -1.
    */
   public static boolean isBSupported() {
      probeCapabilities();
      return probeResultB == 1;
   }

   private int readLength(DatagramTransport transport, int[] status) {
      return transport.readLength(status);
   }

   public static Queue getSecondaryQueue(Context7 context) {
      return context.secondaryQueue;
   }

   /**
    * Passes this context along with mode and value, so the transport can act on the wrapper and
    * not only on its raw handle.
    */
   private boolean setOption(DatagramTransport transport, int mode, int value, int[] status) {
      return transport.setOption(mode, value, this, status);
   }

   private CipherKey getParameters(DatagramTransport transport, int[] status) {
      return transport.getParameters(status);
   }

   /**
    * Copies each element of handles into target, and a null element throws NullValueException,
    * leaving any earlier elements already added. A null list adds nothing of its own. For example,
    * a list [A, B] adds A, B and then the trailing null, so target grows by three.
    */
   public static void appendHandles(ArrayList target, IList handles, String paramName) {
      if (handles != null) {
         for (Context7 handle : (Iterable<Context7>) handles) {
            if (handle == null) {
               throw new NullValueException(paramName, ExceptionLookup2.lookup(""));
            }

            target.add(handle);
         }
      }

      // Added even when handles is null, so each group in the combined list ends with exactly one
      // null; partitionHandles relies on these separators to split the batch result back into
      // three groups.
      target.addItem(null);
   }

   public static DatagramTransport getNativeHandle(Context7 context) {
      return context.nativeHandle;
   }

   /**
    * Builds the native handle through NativeCipherFactory with the constructor's three parameters;
    * the factory reports failure through status.
    */
   private DatagramTransport createNativeHandle(int algorithmId, int keySize, int options, int[] status) {
      return NativeCipherFactory.create(algorithmId, keySize, options, status);
   }

   /**
    * Static entry to processBytes that performs no range checks, so callers must pass a valid
    * offset and size themselves.
    */
   public static int transformBytesOf(Context7 context, byte[] buffer, int offset, int size, int flags) {
      return context.processBytes(buffer, offset, size, flags);
   }

   /**
    * Unlike processBytes there is no zero-size shortcut: a size of 0 still reaches decryptNative
    * and still updates healthy. Error handling matches processBytes, so 10035 and 10036 throw
    * without changing the flag.
    */
   private int decryptBytes(byte[] buffer, int offset, int size, int flags) {
      int[] status = new int[1];
      int result = this.decryptNative(this.nativeHandle, buffer, offset, size, flags, status);
      if (status[0] != 0) {
         if (status[0] == 10035 || status[0] == 10036) {
            throw new PdfException10(status[0]);
         }

         this.healthy = false;
         throw new PdfException10(status[0]);
      }

      this.healthy = true;
      return result;
   }

   private void applyPermission(DatagramTransport transport, int permission, int[] status) {
      transport.applyPermission(permission, status);
   }

   /**
    * Only forwards the request; setAsyncMode is what keeps the asyncMode field in step with the
    * native result.
    */
   private void setAsyncNative(DatagramTransport transport, boolean enabled, int[] status) {
      transport.setAsync(enabled, status);
   }

   /**
    * Checks ensureOpen before calling the transport, which is why the public setSlot does not
    * check it itself.
    */
   private void setNativeSlot(DatagramTransport transport, int slot, int[] status) {
      this.ensureOpen();
      transport.setSlot(slot, status);
   }

   private int transformChunk(
      DatagramTransport transport, byte[] buffer, int offset, int size, int flags, int[] status
   ) {
      return transport.transformChunk(buffer, offset, size, flags, status);
   }

   /**
    * Serializes the caller's key into a ByteVector held by reference so the native call can hand
    * back a different one. keyRef[0] must be non-null here; the public callers check it before
    * calling.
    */
   private int transformWithParams(byte[] buffer, int offset, int size, int flags, CipherKey[] keyRef) {
      this.ensureOpen();
      ByteVector[] vectorRef = new ByteVector[1];
      vectorRef[0] = keyRef[0].serialize();
      int[] status = new int[1];
      int result = this.processChunk(this.nativeHandle, buffer, offset, size, flags, vectorRef, status);
      // Read before the status check, but it is used only on success.
      ByteVector vector = vectorRef[0];
      if (status[0] != 0) {
         if (status[0] == 10035 || status[0] == 10036) {
            throw new PdfException10(status[0]);
         }

         this.healthy = false;
         throw new PdfException10(status[0]);
      }

      this.healthy = true;
      // On success a non-null returned vector replaces the caller's key with one built by create,
      // and this is how callers of transformAll or transformRange receive an updated key. On
      // failure the exception leaves keyRef unchanged.
      if (vector != null) {
         keyRef[0] = keyRef[0].create(vector);
      }

      return result;
   }

   private int transformWithKey(DatagramTransport transport, byte[] buffer, int offset, int size, int flags, CipherKey key, int[] status) {
      return transport.transformWithKey(buffer, offset, size, flags, key, status);
   }

   /**
    * Used only by release, which has already detached the handle from the field before this call.
    */
   private void releaseNative(DatagramTransport transport, int[] status) {
      transport.release(status);
   }

   /**
    * Joins the three lists into one array, separated by nulls, runs a single batch call, then
    * clears the lists and refills them from the returned array. Example: first [A, B], second
    * null, third [C] gives [A, B, null, null, C, null], six entries. A combined size of 3 means
    * only the three separators are present, so every group was empty or null and an exception is
    * thrown.
    */
   public static void partitionHandles(IList first, IList second, IList third, int timeout) {
      int separatorCount = 0;
      ArrayList combined = new ArrayList();
      appendHandles(combined, first, ExceptionText10.decodeText(""));
      appendHandles(combined, second, ExceptionLookup2.lookup(""));
      appendHandles(combined, third, ExceptionText10.decodeText(""));
      if (combined.size() == 3) {
         throw new NullValueException(ExceptionLookup2.lookup(""), ExceptionText10.decodeText(""));
      }

      // Wraps the typed array in a one-element array so that processBatch can return a different
      // array, typically only the ready handles with their separators.
      Context7[][] handlesRef = new Context7[][]{(Context7[])(Context7[])ArrayBase2.getRawArray(combined.toArray(TypeUtil.typeOf(Context7.class)))};
      int[] status = new int[]{0};
      processBatch(handlesRef, timeout, status);
      Context7[] ready = handlesRef[0];
      // On a nonzero status the exception leaves all three input lists untouched, because they are
      // cleared only after a successful batch.
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         if (first != null) {
            first.clear();
         }

         if (second != null) {
            second.clear();
         }

         if (third != null) {
            third.clear();
         }

         if (ready != null) {
            IList current = first;

            // null entries separate the three groups
            for (Context7 handle : ready) {
               if (handle == null) {
                  // The first separator switches to second, and each later separator selects
                  // third. Tracing [A, null, null, C, null]: A goes to first, the first null moves
                  // to second, the next null moves to third, and C goes to third.
                  if (separatorCount == 0) {
                     current = second;
                  } else {
                     current = third;
                  }

                  separatorCount++;
               } else if (current != null) {
                  // Handles the batch returned are marked healthy before they are added back to
                  // their group.
                  handle.healthy = true;
                  current.addItem(handle);
               }
            }
         }
      }
   }

   /**
    * Determines support by building a throwaway context with each fixed parameter set and closing
    * it at once; only whether construction throws matters. A records 1 or 0, while B records 1 on
    * success and otherwise stays -1, so a B failure is retried on the next call.
    */
   public static void probeCapabilities() {
      int unknown = -1;
      if (probeResultA == -1) {
         try {
            // close releases the freshly created handle straight away, so the probe holds no
            // native resources.
            new Context7(2, 1, 6).close();
            probeResultA = 1;
         } catch (RuntimeException e) {
            probeResultA = 0;
         }
      }

      if (probeResultB == -1) {
         if (0 != 0) {
            probeResultB = !((LicenseHolder) null).enabled ? 0 : unknown;
         }

         if (probeResultB != 0) {
            try {
               new Context7(23, 1, 6).close();
               probeResultB = 1;
            } catch (RuntimeException e) {
            }
         }
      }
   }

   /**
    * Passes the key directly and never replaces it, unlike transformWithParams; it also has no
    * zero-size shortcut, and its healthy handling matches the other helpers.
    */
   private int transformKeyed(byte[] buffer, int offset, int size, int flags, CipherKey key) {
      int[] status = new int[1];
      int result = this.transformWithKey(this.nativeHandle, buffer, offset, size, flags, key, status);
      if (status[0] != 0) {
         if (status[0] == 10035 || status[0] == 10036) {
            throw new PdfException10(status[0]);
         }

         this.healthy = false;
         throw new PdfException10(status[0]);
      }

      this.healthy = true;
      return result;
   }

   /**
    * Throws only when both disposed and released are set. release sets both when it gives back a
    * non-null handle, and endDisconnect sets both directly.
    */
   private void ensureOpen() {
      if (this.disposed && this.released) {
         throw new DisposedObjectException(ObjectUtils.getType(this).getFullName());
      }
   }

   private DatagramTransport cloneNative(DatagramTransport transport, int[] status) {
      return transport.duplicate(status);
   }

   /**
    * Static entry to decryptBytes without range validation; callers must supply a valid offset and
    * size.
    */
   public static int decryptBytesOf(Context7 context, byte[] buffer, int offset, int size, int flags) {
      return context.decryptBytes(buffer, offset, size, flags);
   }

   /**
    * Triggers the shared probe and reports true only when construction with the A parameters
    * succeeded.
    */
   public static boolean isASupported() {
      probeCapabilities();
      return probeResultA == 1;
   }

   private CipherKey getKeyNative(DatagramTransport transport, int[] status) {
      return transport.getKey(status);
   }

   /**
    * Sets the flag and returns the value it just assigned.
    */
   public static boolean setHealthy(Context7 context, boolean healthy) {
      return context.healthy = healthy;
   }

   private int verifyNative(DatagramTransport transport, int code, byte[] input, byte[] output, int[] status) {
      return transport.verify(code, input, output, status);
   }

   private void applyKey(DatagramTransport transport, CipherKey key, int[] status) {
      transport.applyKey(key, status);
   }

   private int decryptNative(DatagramTransport transport, byte[] buffer, int offset, int size, int flags, int[] status) {
      return transport.decrypt(buffer, offset, size, flags, status);
   }

   /**
    * Static entry to transformWithParams; keyRef[0] must be non-null because it is serialized
    * before the call.
    */
   public static int transformWithParamsOf(Context7 context, byte[] buffer, int offset, int size, int flags, CipherKey[] keyRef) {
      return context.transformWithParams(buffer, offset, size, flags, keyRef);
   }

   public static int transformKeyedOf(Context7 context, byte[] buffer, int offset, int size, int flags, CipherKey key) {
      return context.transformKeyed(buffer, offset, size, flags, key);
   }

   private void loadKey(DatagramTransport transport, CipherKey key, int[] status) {
      transport.loadKey(key, status);
   }

   public static boolean isLegacy() {
      return false;
   }

   private void readValue(DatagramTransport transport, int level, int name, Object[] valueRef, int[] status) {
      this.ensureOpen();
      transport.readValue(level, name, valueRef, status);
   }

   /**
    * Static delegate that lets the factory replace handlesRef[0] and report through status;
    * partitionHandles is its only caller here.
    */
   private static void processBatch(Context7[][] handlesRef, int timeout, int[] status) {
      NativeCipherFactory.processBatch(handlesRef, timeout, status);
   }

   private void writeNative(DatagramTransport transport, int level, int name, Object value, byte[] bytes, int intValue, int[] status) {
      transport.writeValue(level, name, value, bytes, intValue, status);
   }

   public void setTextOption(String text) {
      throw new NotImplementedException();
   }

   /**
    * Throws on a nonzero status; the checks on the segment list happen in encryptListNative.
    */
   @UI(visible = false)
   public AsyncResult beginEncryptList(IGenericList<ArraySegment<Byte>> segments, int flags, CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = this.encryptListNative(segments, flags, status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   public boolean isAsyncMode() {
      return this.asyncMode;
   }

   /**
    * Accepts an offset from 0 up to and including the buffer length, and a size that keeps offset
    * + size within it. For a 16-byte buffer, offset 16 with size 0 passes and still calls the
    * native side, because transformKeyed has no zero-size shortcut; offset 10 with size 7 fails,
    * since 17 > 16.
    */
   public int transformKeyedRange(byte[] buffer, int offset, int size, int flags, CipherKey key) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (key == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (offset >= 0 && offset <= ArrayBase2.asVector(buffer).getLength()) {
         if (size >= 0 && offset + size <= ArrayBase2.asVector(buffer).getLength()) {
            return this.transformKeyed(buffer, offset, size, flags, key);
         } else {
            throw new CalendarException(ExceptionText10.decodeText(""));
         }
      } else {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      }
   }

   /**
    * Rejects a null or empty segment list but returns the native status to the caller instead of
    * throwing, which is why beginEncryptList checks it.
    */
   @UI(visible = false)
   public AsyncResult encryptListNative(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (segments == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (segments.size() == 0) {
         throw new ArgumentException(ExceptionLookup2.lookup(""));
      } else {
         return (AsyncResult) this.nativeHandle.encryptList(segments, flags, status, callback, state);
      }
   }

   /**
    * Leaves status for the caller to inspect; endOperation is the throwing wrapper.
    */
   public int endOperationNative(TaskHandle result, int[] status) {
      this.ensureOpen();
      return this.nativeHandle.endOperation(result, status);
   }

   /**
    * Converts the raw value by option name alone, whatever the level: name 128 is cast to
    * CounterFlags, names 12 and 13 to ByteKeyHolder, and any other Integer is unboxed and reboxed.
    * A value of a different type makes the cast throw ClassCastException. ensureOpen runs inside
    * readValue.
    */
   public Object getOptionValue(int level, int name) {
      Object[] valueRef = new Object[1];
      int[] status = new int[1];
      this.readValue(this.nativeHandle, level, name, valueRef, status);
      Object value = valueRef[0];
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         if (name == 128) {
            value = (CounterFlags)value;
         } else if (name != 12 && name != 13) {
            if (TypeUtil.isInstanceOf(value, Integer.class)) {
               value = TypeUtil.box(TypeUtil.unbox(value, Integer.TYPE));
            }
         } else {
            value = (ByteKeyHolder)value;
         }

         return value;
      }
   }

   /**
    * Accepts only a CipherOperation; anything else throws ArgumentException. If the operation is
    * not complete it blocks on the wait handle, then calls endOperation before reading the result,
    * so whatever endOperation does with the stored outcome happens first.
    */
   public int awaitResult(AsyncResult result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionText10.decodeText(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
            return operation.getResult();
         }
      }
   }

   /**
    * Transforms the whole buffer with flags 0 through transformWithParams, so a successful call
    * may replace keyRef[0] with the key the native side returned.
    */
   public int transformAll(byte[] buffer, CipherKey[] keyRef) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (keyRef[0] == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.transformWithParams(buffer, 0, ArrayBase2.asVector(buffer).getLength(), 0, keyRef);
      }
   }

   /**
    * Reads level 6, name 1 as an Integer and treats any nonzero value as true; setFlagOption
    * writes the same pair as 1 or 0.
    */
   public boolean getFlagOption() {
      return (Integer)this.getOptionValue(6, 1) != 0;
   }

   /**
    * Same as dispose, so the handle is released and the context is unregistered.
    */
   public void close() {
      this.dispose();
   }

   public void setBlockingFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   /**
    * Builds an operation of kind 1 that carries the key. A key matching either of the two fixed
    * addresses fails at once with 10049 and makes no native call. In synchronous mode the key is
    * applied now: 0 completes the operation, and codes other than 10035 and 10036 fail it.
    */
   public AsyncResult beginApplyKey(CipherKey key, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (key == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         CipherOperation operation = new CipherOperation(this, state, callback, 1);
         operation.key = key;
         if (TypeUtil.isInstanceOf(key, ElementRef.class)) {
            ElementRef element = (ElementRef)key;
            if (element.getAddress().equals(IpAddress2.IPV4_FROM_TEXT_LENIENT)
               || element.getAddress().equals(IpAddress2.IPV4_FROM_ENCODED)) {
               PdfException10 error = new PdfException10(10049);
               operation.setFailed(error, true);
               return operation;
            }
         }

         int code = 0;
         // Example: asyncMode false with status 10035 leaves code at 10035, so the operation is
         // neither completed nor failed here, and the block below hands it to the listener
         // binding.
         if (!this.asyncMode) {
            int[] status = new int[1];
            this.applyKey(this.nativeHandle, key, status);
            code = status[0];
            if (code == 0) {
               this.healthy = true;
               operation.setCompleted(true);
            } else if (code != 10036 && code != 10035) {
               this.healthy = false;
               PdfException10 error = new PdfException10(code);
               operation.setFailed(error, true);
            }
         }

         // Reached in async mode, or when the synchronous attempt returned 10035 or 10036; healthy
         // is cleared until the binding finishes the work.
         if (this.asyncMode || code == 10036 || code == 10035) {
            this.healthy = false;
            OperationCallback completion = new OperationCallback(operation);
            ListenerBinding binding = new ListenerBinding(this, completion);
            binding.execute(null, operation);
         }

         return operation;
      }
   }

   public int endMessageTransform(AsyncResult result, int[] flagsRef, CipherKey[] keyRef, ResultSink2[] infoRef) {
      throw new NotImplementedException();
   }

   /**
    * Synchronous version of beginApplyKey: a key matching either fixed address throws 10049 before
    * any native call. A native failure throws without changing healthy, which differs from the
    * byte helpers.
    */
   public void setKey(CipherKey key) {
      this.ensureOpen();
      if (key == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else {
         if (TypeUtil.isInstanceOf(key, ElementRef.class)) {
            ElementRef element = (ElementRef)key;
            if (element.getAddress().equals(IpAddress2.IPV4_FROM_TEXT_LENIENT)
               || element.getAddress().equals(IpAddress2.IPV4_FROM_ENCODED)) {
               throw new PdfException10(10049);
            }
         }

         int[] status = new int[1];
         this.applyKey(this.nativeHandle, key, status);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            this.healthy = true;
         }
      }
   }

   public void openByName(String name, int port) {
      throw new NotImplementedException();
   }

   public boolean isBlocking() {
      throw new NotImplementedException();
   }

   public int decryptAllWithFlags(byte[] buffer, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else {
         return this.decryptBytes(buffer, 0, ArrayBase2.asVector(buffer).getLength(), flags);
      }
   }

   public int decryptAll(byte[] buffer) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.decryptBytes(buffer, 0, ArrayBase2.asVector(buffer).getLength(), 0);
      }
   }

   /**
    * The first call sets disposed and clears healthy; later calls do nothing. The field is nulled
    * before releaseNative runs, so if that release fails and throws, the context still no longer
    * holds the handle. For example, release, then a failed native release, then release again: the
    * second call returns at once.
    */
   public void release(boolean disposing) {
      if (!this.disposed) {
         this.disposed = true;
         this.healthy = false;
         if (this.nativeHandle != null) {
            this.released = true;
            DatagramTransport handle = this.nativeHandle;
            this.nativeHandle = null;
            int[] status = new int[1];
            this.releaseNative(handle, status);
            if (status[0] != 0) {
               throw new PdfException10(status[0]);
            }
         }
      }
   }

   public int getReceiveTimeout() {
      throw new NotImplementedException();
   }

   /**
    * Requires a request with no segments and a non-null context, a transport that is not
    * listening, and, when a key is set, a matching address family. It records this context as the
    * request's pending handle before starting the native operation.
    */
   public boolean submitOptions(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getSegments() != null) {
         throw new ArgumentException(
            ExceptionLookup2.lookup(""), ExceptionText10.decodeText("")
         );
      } else if (request.getContext() == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (this.nativeHandle.isListening()) {
         throw new InvalidStateException(ExceptionText10.decodeText(""));
      } else if (this.getKey() != null && this.getKey().getAddressFamily() != request.getContext().getAddressFamily()) {
         throw new UnsupportedFeatureException(ExceptionLookup2.lookup(""));
      } else {
         request.setPendingHandle(this);
         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).connectOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   /**
    * Keeps the current handle when refresh returns null. Any RuntimeException, including the
    * NullPointerException that follows a release has nulled the handle, is replaced by
    * PdfException10 with code 10045.
    */
   public void refreshNative() {
      try {
         DatagramTransport handle = this.nativeHandle.refresh(null);
         if (handle != null) {
            this.nativeHandle = handle;
         }
      } catch (RuntimeException e) {
         throw new PdfException10(10045);
      }
   }

   public int transformListWithFlags(IGenericList<ArraySegment<Byte>> segments, int flags) {
      throw new NotImplementedException();
   }

   public int messageTransform(byte[] buffer, int offset, int size, int[] flagsRef, CipherKey[] keyRef, ResultSink2[] infoRef) {
      throw new NotImplementedException();
   }

   /**
    * Processes the whole buffer with flags 0; an empty buffer returns 0 without any native call,
    * because of the zero-size shortcut in processBytes.
    */
   public int processAll(byte[] buffer) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.processBytes(buffer, 0, ArrayBase2.asVector(buffer).getLength(), 0);
      }
   }

   public boolean isBroadcast() {
      throw new NotImplementedException();
   }

   /**
    * A Boolean is sent as the int 1 or 0 with a null object, and any other value goes as the
    * object with int 0. A null value throws before any native call.
    */
   public void setOptionValue(int level, int name, Object value) {
      this.ensureOpen();
      if (value == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         int[] status;
         if (TypeUtil.isInstanceOf(value, Boolean.class)) {
            status = new int[1];
            boolean flag = TypeUtil.unbox(value, Boolean.TYPE).booleanValue();
            this.writeNative(this.nativeHandle, level, name, null, null, flag ? 1 : 0, status);
            if (status[0] != 0) {
               throw new PdfException10(status[0]);
            }
         } else {
            status = new int[1];
            this.writeNative(this.nativeHandle, level, name, value, null, 0, status);
            if (status[0] != 0) {
               throw new PdfException10(status[0]);
            }
         }
      }
   }

   /**
    * Requires exactly one of buffer and segments: both null throws NullValueException, and both
    * set throws ArgumentException.
    */
   public boolean submitTransform(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getBuffer() == null && request.getSegments() == null) {
         throw new NullValueException();
      } else if (request.getBuffer() != null && request.getSegments() != null) {
         throw new ArgumentException(ExceptionText10.decodeText(""));
      } else {
         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).sendAsyncOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   /**
    * Adds two checks to submitTransform: the request must name a context, and when a key is set
    * its address family must match that context's.
    */
   public boolean submitTransformTo(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getBuffer() == null && request.getSegments() == null) {
         throw new NullValueException();
      } else if (request.getBuffer() != null && request.getSegments() != null) {
         throw new ArgumentException(ExceptionLookup2.lookup(""));
      } else if (request.getContext() == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (this.getKey() != null && this.getKey().getAddressFamily() != request.getContext().getAddressFamily()) {
         throw new UnsupportedFeatureException(ExceptionLookup2.lookup(""));
      } else {
         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).sendOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   public boolean isHealthy() {
      return this.healthy;
   }

   public int getAlgorithmId() {
      return this.algorithmId;
   }

   public boolean isExclusive() {
      throw new NotImplementedException();
   }

   /**
    * Hands the caller's array to the transport as the buffer to fill; a nonzero status throws.
    */
   public void getOptionBytesInto(int level, int name, byte[] value) {
      byte[][] valueRef = new byte[][]{value};
      int[] status = new int[1];
      this.fetchChunk(this.nativeHandle, level, name, valueRef, status);
      byte[] fetched = valueRef[0];
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Sets healthy as soon as the native start succeeds, before the operation itself completes.
    */
   public AsyncResult beginApplyKeyNative(CipherKey key, CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = (AsyncResult) ((NativeCipherImpl)this.nativeHandle).beginConnect(key, status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         this.healthy = true;
         return result;
      }
   }

   public short getShortOption() {
      throw new NotImplementedException();
   }

   /**
    * Sends the bytes with a null object and int 0, the byte-array form of writeNative.
    */
   public void setOptionBytes(int level, int name, byte[] value) {
      this.ensureOpen();
      int[] status = new int[1];
      this.writeNative(this.nativeHandle, level, name, null, value, 0, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   public void setShortOption(short value) {
      throw new NotImplementedException();
   }

   public int transformListWithStatus(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status) {
      throw new NotImplementedException();
   }

   public int getSendTimeout() {
      throw new NotImplementedException();
   }

   /**
    * Wraps the handle from the finished result in a new context with the same parameters; the
    * private constructor marks it healthy. Copying asyncMode calls the native side, which may
    * throw after the new context already exists.
    */
   public Context7 completeAccept(AsyncResult result) {
      this.ensureOpen();
      DatagramTransport handle = ((NativeCipherImpl)this.nativeHandle).getResultHandle(result);
      Context7 accepted = new Context7(this.getAlgorithmId(), this.getKeySizeChecked(), this.getOptions(), handle);
      accepted.setAsyncMode(this.isAsyncMode());
      return accepted;
   }

   /**
    * Reads the current key through the transport; a nonzero status throws.
    */
   public CipherKey getKey() {
      this.ensureOpen();
      int[] status = new int[1];
      CipherKey key = this.getKeyNative(this.nativeHandle, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return key;
      }
   }

   public int transformList(IGenericList<ArraySegment<Byte>> segments) {
      throw new NotImplementedException();
   }

   /**
    * Checks the buffer, then offset < 0, then size < 0, then offset + size > length; for an 8-byte
    * buffer, offset 6 with size 3 fails the last check, since 9 > 8. Under the queue lock it
    * enqueues an operation of kind 4 and starts a TaskRunner only if that operation is now the
    * only one queued. A second call made while the first is pending just enqueues.
    */
   public AsyncResult beginSecondaryTransform(byte[] buffer, int offset, int size, int flags, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (size < 0) {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      } else if (offset + size > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else {
         synchronized (this.secondaryQueue) {
            CipherOperation operation = new CipherOperation(this, state, callback, 4);
            operation.input = buffer;
            operation.offset = offset;
            operation.length = size;
            operation.flags = flags;
            this.secondaryQueue.enqueue(operation);
            if (this.secondaryQueue.size() == 1) {
               OperationCallback completion = new OperationCallback(operation);
               TaskRunner runner = new TaskRunner(this, completion);
               runner.execute(null, operation);
            }

            return operation;
         }
      }
   }

   /**
    * Like transformAll but passes the caller's flags; keyRef[0] may be replaced on success.
    */
   public int transformAllWithFlags(byte[] buffer, int flags, CipherKey[] keyRef) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (keyRef[0] == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.transformWithParams(buffer, 0, ArrayBase2.asVector(buffer).getLength(), flags, keyRef);
      }
   }

   /**
    * Uses the same range checks as beginSecondaryTransform but starts the native operation
    * directly, without any queue, and leaves status for the caller.
    */
   public AsyncResult beginDecryptNative(byte[] buffer, int offset, int size, int flags, int[] status, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (size < 0) {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      } else if (offset + size > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else {
         return (AsyncResult) this.nativeHandle.beginDecrypt(buffer, offset, size, flags, status, callback, state);
      }
   }

   /**
    * Has no ensureOpen of its own because decryptList runs it; throws if the returned status is
    * nonzero.
    */
   public AsyncResult beginDecryptList(IGenericList<ArraySegment<Byte>> segments, int flags, CompletionCallback callback, Object state) {
      int[] status = new int[1];
      AsyncResult result = this.decryptList(segments, flags, status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   /**
    * Starts at offset 0, and size may range from 0 to the buffer length inclusive; the key is
    * passed through unchanged.
    */
   public int transformKeyedPrefix(byte[] buffer, int size, int flags, CipherKey key) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (key == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (size >= 0 && size <= ArrayBase2.asVector(buffer).getLength()) {
         return this.transformKeyed(buffer, 0, size, flags, key);
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   /**
    * An offset outside 0 to length and a bad size throw different messages. A size of 0 at any
    * valid offset returns 0 without a native call.
    */
   public int processRange(byte[] buffer, int offset, int size, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset < 0 || offset > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (size >= 0 && offset + size <= ArrayBase2.asVector(buffer).getLength()) {
         return this.processBytes(buffer, offset, size, flags);
      } else {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      }
   }

   /**
    * Same wait-then-end sequence as awaitResult, but it accepts a TaskHandle.
    */
   public int awaitTransform(TaskHandle result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionLookup2.lookup(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
            return operation.getResult();
         }
      }
   }

   /**
    * Throws on a nonzero status from endOperationNative, otherwise returns its value.
    */
   public int endOperation(TaskHandle result) {
      this.ensureOpen();
      int[] status = new int[1];
      int value = this.endOperationNative(result, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return value;
      }
   }

   public int processBytesWithStatus(byte[] buffer, int offset, int size, int flags, int[] status) {
      throw new NotImplementedException();
   }

   /**
    * Throws on a nonzero status; range checks happen in beginProcessNative.
    */
   public AsyncResult beginProcess(byte[] buffer, int offset, int size, int flags, CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = this.beginProcessNative(buffer, offset, size, flags, status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   public AsyncResult beginOpenAddresses(IpAddress2[] addresses, int port, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   /**
    * Allocates a buffer of the requested length, so a negative length throws
    * NegativeArraySizeException. It returns whatever array the transport left in valueRef[0],
    * which may be a different array from the one allocated.
    */
   public byte[] getOptionBytes(int level, int name, int length) {
      byte[][] valueRef = new byte[][]{new byte[length]};
      int[] status = new int[1];
      this.fetchChunk(this.nativeHandle, level, name, valueRef, status);
      byte[] value = valueRef[0];
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return value;
      }
   }

   public int getReceiveSize() {
      throw new NotImplementedException();
   }

   public int getOptions() {
      return this.options;
   }

   /**
    * Reads the length through the transport; a nonzero status throws.
    */
   public int getLength() {
      this.ensureOpen();
      int[] status = new int[1];
      int length = this.readLength(this.nativeHandle, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return length;
      }
   }

   /**
    * Throws on a nonzero status from beginAccept; otherwise it returns the handle of the started
    * operation.
    */
   public AsyncResult beginPending(CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = (AsyncResult) ((NativeCipherImpl)this.nativeHandle).beginAccept(status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   public int decryptListWithStatus(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status) {
      throw new NotImplementedException();
   }

   public void openAddress(IpAddress2 address, int port) {
      throw new NotImplementedException();
   }

   /**
    * Like transformPrefix with a key: offset 0 and size from 0 to the buffer length, and keyRef[0]
    * may be replaced on success.
    */
   public int transformPrefix(byte[] buffer, int size, int flags, CipherKey[] keyRef) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (keyRef[0] == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (size >= 0 && size <= ArrayBase2.asVector(buffer).getLength()) {
         return this.transformWithParams(buffer, 0, size, flags, keyRef);
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   /**
    * Same wait-then-end sequence as awaitResult, but no result value is read.
    */
   public void awaitCompletion(AsyncResult result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionText10.decodeText(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
         }
      }
   }

   public int decryptListAll(IGenericList<ArraySegment<Byte>> segments) {
      throw new NotImplementedException();
   }

   public int getSendSize() {
      throw new NotImplementedException();
   }

   /**
    * Runs ensureOpen, then passes the result to the transport to dispose of; there is no status to
    * check.
    */
   public void completeOperation(TaskHandle result) {
      this.ensureOpen();
      ((NativeCipherImpl)this.nativeHandle).disposeResult(result);
   }

   public AsyncResult beginOpenByName(String name, int port, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   /**
    * Creates an operation of kind 0 and runs a FlushTask on it right away, with no queue involved.
    */
   public AsyncResult beginFlush(CompletionCallback callback, Object state) {
      this.ensureOpen();
      CipherOperation operation = new CipherOperation(this, state, callback, 0);
      OperationCallback completion = new OperationCallback(operation);
      FlushTask task = new FlushTask(this, completion);
      task.execute(null, operation);
      return operation;
   }

   /**
    * Writes through the handle directly without ensureOpen, using a fixed level and name and the
    * caller's value as the int argument.
    */
   public void setGlobalOption(int value) {
      int[] status = new int[1];
      this.nativeHandle.writeValue(65535, 4102, null, null, value, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * The field changes only after the native call succeeds, so a failure leaves asyncMode as it
    * was.
    */
   public void setAsyncMode(boolean enabled) {
      this.ensureOpen();
      int[] status = new int[1];
      this.setAsyncNative(this.nativeHandle, enabled, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         this.asyncMode = enabled;
      }
   }

   public void openAddresses(IpAddress2[] addresses, int port) {
      throw new NotImplementedException();
   }

   public void setReuseFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   /**
    * Releases first and then unregisters, so the context is removed from the registry even when
    * the handle was already gone. If release throws, unregister does not run.
    */
   @Override
   public void dispose() {
      this.release(true);
      HandleRegistry.unregister(this);
   }

   public AsyncResult beginDecrypt(byte[] buffer, int offset, int size, int flags, CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = this.beginDecryptNative(buffer, offset, size, flags, status, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   /**
    * Checks disposed alone, not released. A native result of -1 is treated as an error even when
    * status is 0.
    */
   public int verify(int code, byte[] input, byte[] output) {
      if (this.disposed) {
         throw new DisposedObjectException(ObjectUtils.getType(this).toString());
      } else {
         int[] status = new int[1];
         int result = this.verifyNative(this.nativeHandle, code, input, output, status);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else if (result == -1) {
            throw new InvalidStateException(ExceptionLookup2.lookup(""));
         } else {
            return result;
         }
      }
   }

   public boolean isDualMode() {
      throw new NotImplementedException();
   }

   /**
    * Sends the value as the int argument with null object and bytes.
    */
   public void setOptionInt(int level, int name, int value) {
      this.ensureOpen();
      int[] status = new int[1];
      this.writeNative(this.nativeHandle, level, name, null, null, value, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Validates the range like beginSecondaryTransform, then enqueues an operation of kind 3 that
    * stores keyRef[0]. keyRef is not updated here; awaitResultWithKey copies the operation's key
    * back later. The OperationStarterD starts only when the queue held nothing before.
    */
   public AsyncResult beginPrimaryTransformWithParams(byte[] buffer, int offset, int size, int flags, CipherKey[] keyRef, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (size < 0) {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      } else if (offset + size > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else {
         synchronized (this.primaryQueue) {
            CipherOperation operation = new CipherOperation(this, state, callback, 3);
            operation.input = buffer;
            operation.offset = offset;
            operation.length = size;
            operation.flags = flags;
            operation.key = keyRef[0];
            this.primaryQueue.enqueue(operation);
            if (this.primaryQueue.size() == 1) {
               OperationCallback completion = new OperationCallback(operation);
               OperationStarterD starter = new OperationStarterD(this, completion);
               starter.execute(null, operation);
            }

            return operation;
         }
      }
   }

   /**
    * Releases without unregistering, unlike dispose; an exception from release propagates out of
    * finalize.
    */
   @Override
   public void finalize() throws Throwable {
      this.release(false);
      super.finalize();
   }

   public Context7 endAccept(byte[][] bufferRef, AsyncResult result) {
      return this.endAcceptNative(bufferRef, new int[1], result);
   }

   public void namedExchange(String name, byte[] input, byte[] output, int flags) {
      throw new NotImplementedException();
   }

   /**
    * Rejects a null key before the native load; a nonzero status throws.
    */
   public void loadKeyValue(CipherKey key) {
      this.ensureOpen();
      if (key == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         int[] status = new int[1];
         this.loadKey(this.nativeHandle, key, status);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         }
      }
   }

   /**
    * Forwards the permission value; a nonzero status throws.
    */
   public void setPermission(int permission) {
      this.ensureOpen();
      int[] status = new int[1];
      this.applyPermission(this.nativeHandle, permission, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Follows the handle's hash code, so two contexts with different handles hash differently, and
    * a released context hashes to -1.
    */
   @Override
   public int hashCode() {
      return this.nativeHandle == null ? -1 : this.nativeHandle.hashCode();
   }

   /**
    * Requires a size of at least 0 and a transport that is both bound and listening. A null target
    * is replaced by a new context with the same parameters, whose constructor may throw; a
    * supplied target must not already be bound.
    */
   public AsyncResult beginAccept(Context7 target, int size, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (size < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (!this.nativeHandle.isBound()) {
         throw new InvalidStateException(ExceptionLookup2.lookup(""));
      } else if (!this.nativeHandle.isListening()) {
         throw new InvalidStateException(ExceptionText10.decodeText(""));
      } else {
         if (target == null) {
            target = new Context7(this.getAlgorithmId(), this.getKeySizeChecked(), this.getOptions());
         } else if (target.nativeHandle.isBound()) {
            throw new InvalidStateException(ExceptionLookup2.lookup(""));
         }

         return (AsyncResult) this.nativeHandle.beginAccept(target, size, callback, state);
      }
   }

   /**
    * Same bounds as processRange, with one exception: decryptBytes has no zero-size shortcut, so
    * size 0 still calls the native side.
    */
   public int decryptRange(byte[] buffer, int offset, int size, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset >= 0 && offset <= ArrayBase2.asVector(buffer).getLength()) {
         if (size >= 0 && offset + size <= ArrayBase2.asVector(buffer).getLength()) {
            return this.decryptBytes(buffer, offset, size, flags);
         } else {
            throw new CalendarException(ExceptionLookup2.lookup(""));
         }
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   /**
    * Same validation as submitTransformTo, then starts a receive operation on the transport.
    */
   public boolean submitDecryptFrom(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getBuffer() == null && request.getSegments() == null) {
         throw new NullValueException();
      } else if (request.getBuffer() != null && request.getSegments() != null) {
         throw new ArgumentException(ExceptionLookup2.lookup(""));
      } else if (request.getContext() == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (this.getKey() != null && this.getKey().getAddressFamily() != request.getContext().getAddressFamily()) {
         throw new UnsupportedFeatureException(ExceptionLookup2.lookup(""));
      } else {
         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).receiveOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   /**
    * Rejects a null or empty segment list and returns the native status to the caller, whom
    * beginDecryptList serves as the throwing wrapper.
    */
   @UI(visible = false)
   public AsyncResult decryptList(IGenericList<ArraySegment<Byte>> segments, int flags, int[] status, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (segments == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (segments.size() == 0) {
         throw new ArgumentException(ExceptionLookup2.lookup(""), ExceptionText10.decodeText(""));
      } else {
         return (AsyncResult) this.nativeHandle.decryptList(segments, flags, status, callback, state);
      }
   }

   public void setReceiveTimeout(int timeout) {
      throw new NotImplementedException();
   }

   /**
    * Reads the parameters through the transport; a nonzero status throws.
    */
   public CipherKey getParams() {
      this.ensureOpen();
      int[] status = new int[1];
      CipherKey key = this.getParameters(this.nativeHandle, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return key;
      }
   }

   /**
    * A negative length is rejected, and so is a length below 64 when a buffer is present; a length
    * of 32 with no buffer passes. A missing primary handle is filled with a new context of the
    * same parameters, and a supplied handle must not be bound.
    */
   public boolean submitAccept(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getLength() < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (request.getBuffer() != null && request.getLength() < 64) {
         throw new ArgumentException(ExceptionLookup2.lookup(""));
      } else if (!this.nativeHandle.isBound()) {
         throw new InvalidStateException(ExceptionText10.decodeText(""));
      } else if (!this.nativeHandle.isListening()) {
         throw new InvalidStateException(ExceptionLookup2.lookup(""));
      } else {
         if (request.getPrimaryHandle() == null) {
            request.setPrimaryHandle(
               new Context7(this.getAlgorithmId(), this.getKeySizeChecked(), this.getOptions())
            );
         } else if (request.getPrimaryHandle().nativeHandle.isBound()) {
            throw new InvalidStateException(ExceptionText10.decodeText(""));
         }

         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).listenOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   /**
    * After the transport finishes the result, the context is marked disposed, unhealthy and
    * released, so any later call that runs ensureOpen throws. The handle field itself is not
    * changed here.
    */
   public void endDisconnect(TaskHandle result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         ((NativeCipherImpl)this.nativeHandle).finishResult(result);
         this.disposed = true;
         this.healthy = false;
         this.released = true;
      }
   }

   /**
    * Uses buffer.length directly rather than ArrayBase2, with the same bounds as processRange:
    * offset from 0 to length, and offset + size no greater than length.
    */
   public AsyncResult beginProcessNative(byte[] buffer, int offset, int size, int flags, int[] status, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset >= 0 && offset <= buffer.length) {
         if (size >= 0 && offset + size <= buffer.length) {
            return (AsyncResult) this.nativeHandle.beginProcess(buffer, offset, size, flags, status, callback, state);
         } else {
            throw new CalendarException(ExceptionLookup2.lookup(""));
         }
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   public AsyncResult beginByName(String name, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   /**
    * Throws on a nonzero status from endPendingNative, otherwise returns its value.
    */
   public int endPending(TaskHandle result) {
      this.ensureOpen();
      int[] status = new int[1];
      int value = this.endPendingNative(result, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return value;
      }
   }

   public int verifyByCode(long code, byte[] input, byte[] output) {
      throw new NotImplementedException();
   }

   /**
    * Checks offset against the length before the size, then enqueues an operation of kind 2 on the
    * primary queue; OperationStarterE runs only for an operation that finds the queue otherwise
    * empty.
    */
   public AsyncResult beginPrimaryTransform(byte[] buffer, int offset, int size, int flags, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (offset < 0 || offset > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      } else if (size >= 0 && offset + size <= ArrayBase2.asVector(buffer).getLength()) {
         synchronized (this.primaryQueue) {
            CipherOperation operation = new CipherOperation(this, state, callback, 2);
            operation.input = buffer;
            operation.offset = offset;
            operation.length = size;
            operation.flags = flags;
            this.primaryQueue.enqueue(operation);
            if (this.primaryQueue.size() == 1) {
               OperationCallback completion = new OperationCallback(operation);
               OperationStarterE starter = new OperationStarterE(this, completion);
               starter.execute(null, operation);
            }

            return operation;
         }
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   public HandleInfo getHandleInfo() {
      throw new NotImplementedException();
   }

   /**
    * Checks the buffer, then keyRef[0], then the offset, then the size; on success keyRef[0] may
    * be replaced with the key the native side returned.
    */
   public int transformRange(byte[] buffer, int offset, int size, int flags, CipherKey[] keyRef) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (keyRef[0] == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (offset >= 0 && offset <= ArrayBase2.asVector(buffer).getLength()) {
         if (size >= 0 && offset + size <= ArrayBase2.asVector(buffer).getLength()) {
            return this.transformWithParams(buffer, offset, size, flags, keyRef);
         } else {
            throw new CalendarException(ExceptionText10.decodeText(""));
         }
      } else {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      }
   }

   public void setBroadcastFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   public void endOpenByName(AsyncResult result) {
      throw new NotImplementedException();
   }

   public boolean isBound() {
      throw new NotImplementedException();
   }

   public boolean isReused() {
      throw new NotImplementedException();
   }

   /**
    * Returns the key size given at construction, without any check.
    */
   public int getKeySizeChecked() {
      return this.keySize;
   }

   /**
    * Writes the boolean as the int 1 or 0, the same encoding setOptionValue uses for a Boolean.
    */
   public void setOptionBool(int level, int name, boolean value) {
      this.ensureOpen();
      int[] status = new int[1];
      this.writeNative(this.nativeHandle, level, name, null, null, value ? 1 : 0, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Leaves status for the caller; endPending is the throwing wrapper.
    */
   public int endPendingNative(TaskHandle result, int[] status) {
      this.ensureOpen();
      return this.nativeHandle.endPending(result, status);
   }

   public int decryptBytesWithStatus(byte[] buffer, int offset, int size, int flags, int[] status) {
      throw new NotImplementedException();
   }

   public void setDelayFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   public void setExclusiveFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   public CipherStatus getStatus(int mode) {
      throw new NotImplementedException();
   }

   /**
    * Processes from offset 0; a size of 0 returns 0 through the processBytes shortcut without any
    * native call.
    */
   public int processPrefix(byte[] buffer, int size, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (size >= 0 && size <= ArrayBase2.asVector(buffer).getLength()) {
         return this.processBytes(buffer, 0, size, flags);
      } else {
         throw new CalendarException(ExceptionText10.decodeText(""));
      }
   }

   /**
    * Requires exactly one of buffer and segments, then starts an asynchronous receive; unlike
    * submitDecryptFrom, it needs no context.
    */
   public boolean submitDecrypt(AsyncOperationArgs request) {
      this.ensureOpen();
      if (request.getBuffer() == null && request.getSegments() == null) {
         throw new NullValueException();
      } else if (request.getBuffer() != null && request.getSegments() != null) {
         throw new ArgumentException(ExceptionText10.decodeText(""));
      } else {
         int[] status = new int[1];
         ((NativeCipherImpl)this.nativeHandle).receiveAsyncOp(status, request);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            return true;
         }
      }
   }

   /**
    * Same wait-then-end sequence, then copies the operation's key into keyRef[0], which gives back
    * the key stored by beginPrimaryTransformWithParams or set while the operation ran.
    */
   public int awaitResultWithKey(TaskHandle result, CipherKey[] keyRef) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionText10.decodeText(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
            keyRef[0] = operation.key;
            return operation.getResult();
         }
      }
   }

   /**
    * The clone is wrapped by the private constructor, so the copy starts healthy. Copying
    * asyncMode makes a native call that may throw after the cloned handle already exists.
    */
   public Context7 duplicate() {
      this.ensureOpen();
      int[] status = new int[1];
      DatagramTransport handle = this.cloneNative(this.nativeHandle, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         Context7 copy = new Context7(this.getAlgorithmId(), this.getKeySizeChecked(), this.getOptions(), handle);
         copy.setAsyncMode(this.isAsyncMode());
         return copy;
      }
   }

   public AsyncResult beginOpenAddress(IpAddress2 address, int port, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   /**
    * Writes 1 or 0 to level 6, name 1, the pair that getFlagOption reads.
    */
   public void setFlagOption(boolean enabled) {
      this.setOptionInt(6, 1, enabled ? 1 : 0);
   }

   /**
    * Transforms the whole buffer with flags 0 and the key as given.
    */
   public int transformKeyedAll(byte[] buffer, CipherKey key) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (key == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.transformKeyed(buffer, 0, ArrayBase2.asVector(buffer).getLength(), 0, key);
      }
   }

   public void setDualModeFlag(boolean enabled) {
      throw new NotImplementedException();
   }

   /**
    * Rejects any mode other than 0, 1 or 2 before calling the native side. A true result marks the
    * context healthy, while false leaves the flag unchanged.
    */
   public boolean checkOption(int value, int mode) {
      this.ensureOpen();
      if (mode != 0 && mode != 1 && mode != 2) {
         throw new UnsupportedFeatureException(ExceptionText10.decodeText(""));
      } else {
         int[] status = new int[1];
         boolean result = this.setOption(this.nativeHandle, mode, value, status);
         if (status[0] != 0) {
            throw new PdfException10(status[0]);
         } else {
            if (result) {
               this.healthy = true;
            }

            return result;
         }
      }
   }

   public void setSendSize(int size) {
   }

   /**
    * Same wait-then-end sequence, but it returns the context the operation produced instead of a
    * count.
    */
   public Context7 awaitHandle(TaskHandle result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionLookup2.lookup(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
            return operation.getResultHandle();
         }
      }
   }

   public void setSendTimeout(int timeout) {
      throw new NotImplementedException();
   }

   /**
    * Same wait-then-end sequence as awaitResult, reading the operation's result after
    * endOperation.
    */
   public int awaitDecrypt(AsyncResult result) {
      this.ensureOpen();
      if (result == null) {
         throw new NullValueException("");
      } else {
         CipherOperation operation = TypeUtil.tryCast(result, CipherOperation.class);
         if (operation == null) {
            throw new ArgumentException(ExceptionLookup2.lookup(""), "");
         } else {
            if (!result.isCompleted()) {
               result.getWaitHandle().waitOne();
            }

            operation.endOperation();
            return operation.getResult();
         }
      }
   }

   public AsyncResult beginMessageTransform(byte[] buffer, int offset, int size, int flags, CipherKey[] keyRef, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   public AsyncResult beginNamedExchange(String name, byte[] input, byte[] output, int flags, CompletionCallback callback, Object state) {
      throw new NotImplementedException();
   }

   /**
    * Returns the handle without ensureOpen, so after release it returns null.
    */
   public DatagramTransport getTransport() {
      return this.nativeHandle;
   }

   /**
    * Leaves status for the caller and returns whatever context the transport produced.
    */
   public Context7 endAcceptNative(byte[][] bufferRef, int[] status, AsyncResult result) {
      this.ensureOpen();
      return this.nativeHandle.endAccept(bufferRef, status, result);
   }

   /**
    * Keyed counterpart of beginSecondaryTransform: an operation of kind 5 carries the key, and a
    * PipelineStep starts only when this operation is the only one queued.
    */
   public AsyncResult beginSecondaryTransformKeyed(byte[] buffer, int offset, int size, int flags, CipherKey key, CompletionCallback callback, Object state) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (offset < 0) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else if (size < 0) {
         throw new CalendarException(ExceptionLookup2.lookup(""));
      } else if (offset + size > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else {
         synchronized (this.secondaryQueue) {
            CipherOperation operation = new CipherOperation(this, state, callback, 5);
            operation.input = buffer;
            operation.offset = offset;
            operation.length = size;
            operation.flags = flags;
            operation.key = key;
            this.secondaryQueue.enqueue(operation);
            if (this.secondaryQueue.size() == 1) {
               OperationCallback completion = new OperationCallback(operation);
               PipelineStep step = new PipelineStep(this, completion);
               step.execute(null, operation);
            }

            return operation;
         }
      }
   }

   /**
    * Passes the reuse flag to the transport's task start; a nonzero status throws. endDisconnect
    * later marks the context disposed.
    */
   public AsyncResult beginDisconnect(boolean reuse, CompletionCallback callback, Object state) {
      this.ensureOpen();
      int[] status = new int[1];
      AsyncResult result = (AsyncResult) ((NativeCipherImpl)this.nativeHandle).startAcceptTask(status, reuse, callback, state);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      } else {
         return result;
      }
   }

   /**
    * Like transformKeyedAll but with the caller's flags.
    */
   public int transformKeyedAllWithFlags(byte[] buffer, int flags, CipherKey key) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else if (key == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else {
         return this.transformKeyed(buffer, 0, ArrayBase2.asVector(buffer).getLength(), flags, key);
      }
   }

   /**
    * Size may range from 0 to the buffer length, and 0 still reaches the native side, because
    * decryptBytes has no zero-size shortcut.
    */
   public int decryptPrefix(byte[] buffer, int size, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionLookup2.lookup(""));
      } else if (size < 0 || size > ArrayBase2.asVector(buffer).getLength()) {
         throw new CalendarException(ExceptionText10.decodeText(""));
      } else {
         return this.decryptBytes(buffer, 0, size, flags);
      }
   }

   /**
    * Passes a null target, so beginAccept creates a fresh context with the same parameters.
    */
   public AsyncResult beginAcceptNew(int size, CompletionCallback callback, Object state) {
      return this.beginAccept(null, size, callback, state);
   }

   public void setReceiveSize(int size) {
      throw new NotImplementedException();
   }

   /**
    * Needs no ensureOpen of its own because setNativeSlot runs it; a nonzero status throws.
    */
   public void setSlot(int slot) {
      int[] status = new int[1];
      this.setNativeSlot(this.nativeHandle, slot, status);
      if (status[0] != 0) {
         throw new PdfException10(status[0]);
      }
   }

   /**
    * Like processAll but with the caller's flags; an empty buffer still returns 0 without a native
    * call.
    */
   public int processAllWithFlags(byte[] buffer, int flags) {
      this.ensureOpen();
      if (buffer == null) {
         throw new NullValueException(ExceptionText10.decodeText(""));
      } else {
         return this.processBytes(buffer, 0, ArrayBase2.asVector(buffer).getLength(), flags);
      }
   }

   public int decryptListWithFlags(IGenericList<ArraySegment<Byte>> segments, int flags) {
      throw new NotImplementedException();
   }
   /** The socket's native handle, once it is known to be open. */
   public DatagramTransport getNativeHandleChecked() {
      this.ensureOpen();
      return this.nativeHandle;
   }

   /** Starts sending the bytes (a send with no callback the caller waits on). */
   public AsyncResult enqueueRead(byte[] buffer, int offset, int size, int flags, CompletionCallback callback, Object state) {
      return this.beginProcess(buffer, offset, size, flags, callback, state);
   }

   // The datagram options, as socket options: broadcast (socket level 0xFFFF, 32), don't fragment
   // (IP or IPv6 level, 14), multicast loopback (IP or IPv6 level, 11) and exclusive address use
   // (socket level, ~4).

   /** The level of the IP options of the socket's address family (IPv6 for family 23). */
   private int ipLevel() {
      return this.algorithmId == 23 ? 41 : 0;
   }

   /**
    * Casts the option value to Integer, so a non-integer value throws ClassCastException; any
    * nonzero value reads as true.
    */
   private boolean getBooleanOption(int level, int name) {
      return (Integer) this.getOptionValue(level, name) != 0;
   }

   /** Whether datagrams may be sent to a broadcast address. */
   public boolean isActive() {
      return this.getBooleanOption(65535, 32);
   }

   /**
    * Writes the same level and name that isActive reads, as 1 or 0, so each setting round-trips
    * through that getter.
    */
   public void setFlushEnabled(boolean enabled) {
      this.setOptionBool(65535, 32, enabled);
   }

   /** Whether datagrams are sent whole, never fragmented. */
   public boolean isComplete() {
      return this.getBooleanOption(this.ipLevel(), 14);
   }

   /**
    * Uses the same family-dependent level and name 14 as isComplete, so the two always address the
    * same option.
    */
   public void setCompact(boolean enabled) {
      this.setOptionBool(this.ipLevel(), 14, enabled);
   }

   /** Whether multicast datagrams this socket sends come back to it. */
   public boolean needsInput() {
      return this.getBooleanOption(this.ipLevel(), 11);
   }

   /**
    * Uses the same family-dependent level and name 11 as needsInput.
    */
   public void setBuffered(boolean enabled) {
      this.setOptionBool(this.ipLevel(), 11, enabled);
   }

   /** Whether the socket alone may use its address. */
   public boolean isReady() {
      return this.getBooleanOption(65535, ~4);
   }

   /**
    * Writes the pair that isReady reads, as 1 or 0.
    */
   public void setFastMode(boolean enabled) {
      this.setOptionBool(65535, ~4, enabled);
   }
}
