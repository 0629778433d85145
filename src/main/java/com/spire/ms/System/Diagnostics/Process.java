/*
 * Wraps a child process started through Runtime.exec in an object with a process-style API of
 * start, wait, exit code, standard streams and exit events. start and its overloads build a
 * ProcessStartInfo, store it on a new instance and hand it to startInternal. startInternal
 * validates the info, builds the command line, working directory and environment, launches the
 * child and wraps its three pipes in readers and a writer. Later calls such as hasExited,
 * getExitCode, destroy and getProcessName go through ensureHandle, which needs both the live
 * java.lang.Process and a non-empty handle. Lookups of other processes and many counter or
 * priority accessors throw InvalidStateException directly or through helpers that do.
 */
package com.spire.ms.System.Diagnostics;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Specialized.StringDictionary;
import com.spire.ms.System.DateTime;
import com.spire.pdf.packages.ProcessBinding;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.SyncInvoker;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.CallbackHandle;
import com.spire.pdf.packages.InputStreamAdapter;
import com.spire.pdf.packages.TaskExecutor;
import com.spire.pdf.packages.FormattedException;
import com.spire.pdf.packages.DecodingLineReader;
import com.spire.pdf.packages.InvalidStateException;
import com.spire.pdf.packages.UnsupportedFeatureException;
import com.spire.pdf.packages.SystemEnvironment;
import com.spire.pdf.packages.LongWrapper;
import com.spire.pdf.packages.ProcessDataEventArgs;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.OutParam;
import com.spire.pdf.packages.ResourceStrings2;
import com.spire.pdf.packages.ItemArrayHolder;
import com.spire.pdf.packages.ProcessStartInfo;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.ProcessWindowStyle;
import com.spire.pdf.packages.GlyphInfo2;
import com.spire.pdf.packages.OutputStreamAdapter2;
import com.spire.pdf.packages.NotImplementedException;
import com.spire.pdf.packages.Item2;
import com.spire.pdf.packages.StringTable2;
import com.spire.pdf.packages.EventHandlerList;
import com.spire.pdf.packages.StreamRedirectFlags;
import com.spire.pdf.packages.ItemCollection7;
import com.spire.pdf.packages.ProcessWaitHandleBase;
import com.spire.pdf.packages.HeaderWriter;
import com.spire.pdf.packages.ProcessDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class Process {
    /**
     * Set only by field declaration; no shown method reads or writes it.
     */
    private boolean closed;
    /**
     * Lazily filled by getModules and then reused for every later call.
     */
    private ItemArrayHolder modules;
    private boolean pending;
    /**
     * Together with nativeProcess, decides hasHandle; restart replaces it with LongWrapper.EMPTY
     * after releasing the old process.
     */
    private LongWrapper handle = new LongWrapper(-1L);
    /**
     * Assigned only by the private constructor; zero means no id was given, and getProcessId then
     * throws.
     */
    private int processId = 0;
    private boolean enableRaisingEvents = false;
    /**
     * Guards registerExitWait so only one wait is scheduled at a time; onWaitCompleted clears it
     * again.
     */
    private boolean waitRegistered = false;
    private SyncInvoker synchronizingObject = null;
    private EventHandlerList exitedHandler = null;
    private LongWrapper defaultHandle = LongWrapper.EMPTY;
    private LongWrapper nullHandle = LongWrapper.EMPTY;
    /**
     * Cache for getProcessName, computed once from the start info's file name.
     */
    private String processName = null;
    /**
     * Bit set recording which redirected reader was handed out; getStandardOutput and
     * getStandardError test and update it.
     */
    private StreamRedirectFlags redirectFlags = StreamRedirectFlags.ofValue(0);
    /**
     * Makes closeStreams run its closing work at most once per instance.
     */
    private boolean streamsClosed = false;
    /**
     * The launched child; null until startInternal succeeds and again after releaseHandle.
     */
    public java.lang.Process  nativeProcess = null;
    private DecodingLineReader errorReader = null;
    private HeaderWriter inputWriter = null;
    private DecodingLineReader outputReader = null;
    private ProcessStartInfo startInfo = null;
    public EventHandlerList outputDataReceived = null;
    public EventHandlerList errorDataReceived = null;
    public Process() {
    }
    /**
     * Used by the id-based lookups to wrap an opened handle without launching anything.
     */
    private Process(LongWrapper handle, int processId) {
        this.handle = handle;
        this.processId = processId;
    }
    public static void throwNotSupported() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    /**
     * Returns null rather than throwing when the launch fails with an IOException, so callers must
     * check the result.
     */
    public static Process start(ProcessStartInfo startInfo) {
        if (startInfo == null) throw new NullValueException(ResourceStrings2.getResourceString(""));
        Process process = new Process();
        process.setStartInfo(startInfo);
        boolean success = startInternal(startInfo, process);
        return success ? process : null;
    }
    private static boolean isLocalMachine(String machineName) {
        // True for the empty string or the host name in any letter case; callers reject null
        // before calling, since equals on null would fail.
        return machineName.equals("") || machineName.length() == 0 || (machineName.compareToIgnoreCase(SystemEnvironment.getHostName2()) == 0);
    }
    private static boolean isUnixLike() {
        // Only platform levels 0 to 3 count; any other level returns false.
        int pid = SystemEnvironment.detectPlatform().getLevel();
        return (pid == 0) || (pid == 1) || (pid == 2) || (pid == 3);
    }
    /**
     * Only drops the reference to the child; it neither closes its streams nor stops it.
     */
    private void releaseHandle(LongWrapper h) {
        this.nativeProcess = null;
    }
    public static Process getProcessById(int processId) {
        LongWrapper handle = openHandle(processId);
        // openHandle throws before this check can run, so this lookup ends in that exception.
        if (handle.equals(LongWrapper.EMPTY)) throw new IllegalArgumentException(ResourceStrings2.getResourceString("") + new Integer(processId).toString());
        return new Process(handle, processId);
    }
    private void registerExitWait() {
        // Scheduling needs events enabled, a registered exit handler and no wait already pending,
        // plus a live handle.
        boolean canWait = !waitRegistered && enableRaisingEvents && exitedHandler != null;
        if (canWait && hasHandle()) {
            ProcessBinding binding = new ProcessBinding(this);
            // The wait handle duplicates the current handle; the timeout of -1 is passed to the
            // scheduler, and this instance is the context that comes back to onWaitCompleted.
            TaskExecutor.scheduleWithPriority(new ProcessWaitHandle(handle), binding, this, -1, true);
            waitRegistered = true;
        }
    }
    private static void onWaitCompleted(Object context, boolean timedOut) {
        Process self = (Process)context;
        // Cleared before raising so that a handler which re-enables events can schedule a new
        // wait.
        self.waitRegistered = false;
        self.raiseExited();
    }
    private boolean hasHandle() {
        // Both conditions must hold: a started child and a handle that is not the EMPTY value.
        return this.nativeProcess != null && !handle.equals(LongWrapper.EMPTY);
    }
    private boolean checkHandleState(LongWrapper handle, int idx) {
        throw new UnsupportedFeatureException(ResourceStrings2.getResourceString(""));
    }
    public static Process startWithWindowStyle(String fileName, String userName, ProcessWindowStyle windowStyle, String workingDirectory) {
        return startWithConfig(fileName, userName, null, windowStyle, workingDirectory);
    }
    public static Process startFile(String fileName) {
        return start(new ProcessStartInfo(fileName));
    }
    public static Process getProcessByIdAndMachine(int processId, String machineName) {
        if (machineName == null) throw new NullValueException(StringTable2.decodeString(""));
        // A local name goes through the id lookup; any other machine name ends in
        // NotImplementedException.
        if (isLocalMachine(machineName)) {
            return getProcessById(processId);
        }
        throw new NotImplementedException();
    }
    private static LongWrapper openHandle(int processId) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public static Process getCurrentProcess() {
        int pid = getCurrentPid();
        LongWrapper handle = openHandle(pid);
        if (LongWrapper.EMPTY.equals(handle)) throw new PdfException2(StringTable2.decodeString(""));
        return new Process(handle, pid);
    }
    public static Process[] getProcessesByName(String processName) {
        Process[] processes;
        int[] pids = listProcessIds();
        if (pids == null) {
            processes = new Process[0];
        }
        else {
            // Each id is opened and named; ids whose lookup throws PdfException2 are skipped
            // rather than failing the whole listing.
            ArrayList list = new ArrayList(pids.length);
            for (int i = 0; i < pids.length; i++) {
                try {
                    Process process = Process.getProcessById(pids[i]);
                    // The comparison ignores case, so "Tool" and "tool" both match.
                    if (processName.compareToIgnoreCase(process.getProcessName()) == 0) {
                        list.addItem(process);
                    }
                }
                catch (PdfException2 ex) {
                }
            }
            processes = (Process[])list.toArray();
        }
        return processes;
    }
    private int queryThreadCount(int pid, int counterId, OutParam<Integer> status) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    private static int[] listProcessIds() {
        throw new InvalidStateException();
    }
    public static Process[] startAsUser(String fileName, String password) {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    private int getExitCodeNative(LongWrapper handle) {
        // Throws before touching nativeProcess when no child is held.
        ensureHandle();
        // 259 stands for a process that is still running
        int code = 259;
        try {
            // exitValue throws IllegalThreadStateException while the child runs, which leaves the
            // sentinel in place; a child that really exits with that same code is therefore read
            // as still running.
            code = nativeProcess.exitValue();
        } catch (IllegalThreadStateException e) {
        }
        return code;
    }
    private void raiseOutputDataReceived(String data) {
        if (this.outputDataReceived != null) {
            this.outputDataReceived.invoke(this, new ProcessDataEventArgs(this, data));
        }
    }
    public static Process startWithConfig(String fileName, String user, String arguments, ProcessWindowStyle windowStyle, String workingDirectory) {
        // The second argument is the user value, and arguments are set afterwards; shell execution
        // is turned off before start.
        ProcessStartInfo startInfo = new ProcessStartInfo(fileName, user);
        startInfo.setArguments(arguments);
        startInfo.setWindowStyle(windowStyle);
        startInfo.setWorkingDirectory(workingDirectory);
        startInfo.setUseShellExecute(false);
        return start(startInfo);
    }
    public static void throwUnsupported() {
        throw new InvalidStateException();
    }
    public static String decryptText(Object text) {
        // Walks the text from its last character to its first, XORing characters alternately with
        // 0x79 and 0x1f. For a three-character input, index 2 uses 0x79, index 1 uses 0x1f and
        // index 0 uses 0x79 again. Empty input returns an empty string, and a non-String argument
        // fails the cast.
        String input = (String)text;
        int len = input.length();
        char chars2[] = new char[len];
        int i = len - 1;
        do {
            if (i < 0) break;
            char chr1 = input.charAt(i--);
            // i has already been decremented, so i + 1 is the index just read.
            chars2[i + 1] = (char) (chr1 ^ 0x79);
            if (i < 0) break;
            char chr2 = input.charAt(i--);
            chars2[i + 1] = (char) (chr2 ^ 0x1f);
        } while (true);
        return new String(chars2);
    }
    public static Process startWithArguments(String fileName, String arguments) {
        return start(new ProcessStartInfo(fileName, arguments));
    }
    private void ensureHandle() {
        if (!hasHandle()) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    private static long queryTimeNative(int pid, int counterId, OutParam<Integer> status) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    private long getTimeSpanNative(LongWrapper handle, int kind) {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public static void invokeExitCallback(Object context, boolean timedOut) {
        // Public entry used by the scheduler callback to reach the private completion handler.
        onWaitCompleted(context, timedOut);
    }
    private void raiseErrorDataReceived(String data) {
        if (this.errorDataReceived != null) {
            this.errorDataReceived.invoke(this, new ProcessDataEventArgs(this, data));
        }
    }
    private static int getCurrentPid() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    private static native long startTime_internal(LongWrapper handle);
    private static boolean startInternal(ProcessStartInfo startInfo, Process process){
        // Checks run in order: null info, empty file name, a password without shell execution,
        // then a verb that isVerbAllowed rejects.
        if (startInfo == null) throw new NullValueException(ResourceStrings2.getResourceString(""));
        if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0) throw new InvalidStateException(StringTable2.decodeString(""));
        if((startInfo.getPassword()!=null) && !startInfo.isUseShellExecute())
        {
            throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        }
        if((startInfo.getVerb()!=null) && !startInfo.isVerbAllowed())
        {
            throw new InvalidStateException(StringTable2.decodeString(""));
        }
        if (startInfo.isRedirectStandardInput() && startInfo.getArgumentsText() != null && startInfo.getArgumentsText().isEmpty()) {
        }
        String processName = startInfo.getFileName();
        // Arguments are appended after one space only when they contain non-blank text.
        // Runtime.exec(String, ...) then splits the whole line on whitespace, so a file name
        // containing spaces becomes several tokens.
        if (startInfo.getArguments() != null && startInfo.getArguments().trim().length() > 0) {
            processName += " " + startInfo.getArguments();
        }
        File directory = null;
        // An empty or null working directory leaves directory null, so the child runs in the
        // current process's directory.
        if ((startInfo.getWorkingDirectory() != null) &&
                startInfo.getWorkingDirectory().length() > 0) {
            directory = new File(startInfo.getWorkingDirectory());
        }
        String[] envp = null;
        // envp stays null when there are no overrides, which makes the child inherit this
        // process's environment.
        if (startInfo.hasEnvironmentOverrides()) {
            StringDictionary dic = startInfo.getEnvironment();
            envp = new String[dic.getCount()];
            Iterator iterator = dic.getKeys().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object key = iterator.next();
                envp[i] = key.toString() +  "" + dic.get_Item(key.toString()).toString() + "";
                i++;
            }
        }
        boolean started = false;
        try {
            // On IOException none of the three stream wrappers is assigned, so the stream getters
            // keep throwing for a failed launch.
            process.nativeProcess = Runtime.getRuntime().exec(processName, envp, directory);
            // The child's stderr and stdout become line readers, and its stdin becomes the writer
            // returned by getStandardInput.
            process.errorReader = new DecodingLineReader(new InputStreamAdapter(process.nativeProcess.getErrorStream()));
            process.outputReader = new DecodingLineReader(new InputStreamAdapter(process.nativeProcess.getInputStream()));
            process.inputWriter = new HeaderWriter(new OutputStreamAdapter2(process.nativeProcess.getOutputStream(), null));
            started = true;
        }
        catch (IOException e) {
            started = false;
        }
        return started;
    }
    private long getFileTimeNative(LongWrapper handle) {
        throw new InvalidStateException();
    }
    private void ensureNotRunning() {
        // Calls hasExited, so it also requires a live handle.
        if (hasExited()) throw new InvalidStateException(String.format(ResourceStrings2.getResourceString(""),getProcessId()));
    }
    public static Process[] getProcesses() {
        Process[] processes;
        int[] pids = listProcessIds();
        if (pids == null) {
            processes = new Process[0];
        }
        else {
            ArrayList list = new ArrayList(pids.length);
            for (int i = 0; i < pids.length; i++) {
                try {
                    list.addItem(Process.getProcessById(pids[i]));
                }
                catch (PdfException2 ex) {
                }
            }
            processes = (Process[])list.toArray();
        }
        return processes;
    }
    private GlyphInfo2[] getModulesNative(LongWrapper handle) {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public static Process[] getProcessesByMachine(String machineName) {
        if (machineName == null) throw new NullValueException(ResourceStrings2.getResourceString(""));
        if (!isLocalMachine(machineName)) throw new InvalidStateException(StringTable2.decodeString(""));
        // A local name lists all processes, which goes through listProcessIds and throws.
        return getProcesses();
    }
    public String getMainWindowTitle() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public ProcessDescriptor getMainModuleInfo() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public void setPriorityClass(LongWrapper pclass) {
        // The exit check runs first, so an exited process reports that case before the
        // unconditional failure.
        if (hasExited()) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    @Deprecated
    public int getBasePriority() {
        OutParam status = new OutParam(this, 0);
        // The counter id selects the figure; the status out-param is unboxed and its value
        // discarded.
        int result = (int)queryTimeNative(processId, 5, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public long getPeakPagedMemory() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public void close2() {
        // Same effect as closeStreams.
        closeStreams();
    }
    @Deprecated
    public int getPagedMemorySize() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    @Deprecated
    public int getPeakWorkingSet() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public HeaderWriter getStandardInput() {
        // Null until a successful start, so calling this before start or after a failed one
        // throws.
        if (inputWriter == null) throw new InvalidStateException(StringTable2.decodeString(""));
        return inputWriter;
    }
    public CallbackHandle getTotalProcessorTime() {
        long time = getTimeSpanNative(handle, 0);
        return new CallbackHandle(time);
    }
    public void setStartInfo(ProcessStartInfo startInfo) {
        // Rejects null here, while getStartInfo instead creates an empty default when none was
        // set.
        if (startInfo == null) throw new NullValueException("");
        this.startInfo = startInfo;
    }
    public void closeStreams() {
        // Returning early without setting streamsClosed lets a later call close the streams once a
        // child exists.
        if(nativeProcess == null) return;
        if (streamsClosed)
            return;
        streamsClosed = true;
        // One try covers all three streams, so an exception while closing one leaves the ones
        // after it open; it is printed, not rethrown.
        try {
            if (nativeProcess.getErrorStream() != null) {
                nativeProcess.getErrorStream().close();
            }
            if (nativeProcess.getInputStream() != null) {
                nativeProcess.getInputStream().close();
            }
            if (nativeProcess.getOutputStream() != null) {
                nativeProcess.getOutputStream().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Deprecated
    public int getVirtualMemorySize() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public LongWrapper getExitStatus() throws FormattedException {
        // Refuses an exited process, and tryGetTimes then throws unconditionally, so this method
        // never reaches its return.
        if (hasExited()) throw new InvalidStateException(StringTable2.decodeString(""));
        OutParam status = new OutParam(this, 0);
        OutParam ret = new OutParam(this, 0);
        boolean result = tryGetTimes(handle, status, ret);
        ((Integer)status.value).intValue();
        int exitCode = ((Integer)ret.value).intValue();
        if (!result) throw new FormattedException();
        return new LongWrapper(exitCode);
    }
    public long getMaxWorkingSet() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public long getPeakVirtualMemorySize() {
        OutParam status = new OutParam(this, 0);
        long result = queryTimeNative(processId, 8, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public void kill() {
        throw new InvalidStateException();
    }
    public void setSynchronizingObject(SyncInvoker value) {
        synchronizingObject = value;
    }
    public int getSessionId() {
        return 0;
    }
    public int getHandleInfo(LongWrapper handle, OutParam<Integer> status) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public ItemArrayHolder getModules() {
        // Cached after the first call; getModulesNative throws, so the cache is never filled.
        if (modules == null) {
            GlyphInfo2[] array = getModulesNative(handle);
            modules = new ItemArrayHolder(array);
        }
        return modules;
    }
    public String getProcessName() {
        if (processName == null) {
            // Needs a live child even though the name comes only from the start info.
            ensureHandle();
            processName = getStartInfo().getFileName();
            if (processName == null) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
            // When the file name ends in any of the three suffixes, its last four characters are
            // removed; a 12-character name ending in one becomes 8 characters.
            if (processName.endsWith(StringTable2.decodeString("")) || processName.endsWith(ResourceStrings2.getResourceString("")) || processName.endsWith(StringTable2.decodeString(""))) {
                processName = processName.substring(0, processName.length() - 4);
            }
            // Keeps only the text after the last separator; without a separator the whole name
            // stays.
            int separator = processName.lastIndexOf(ResourceStrings2.getResourceString(""));
            if (separator != -1) {
                processName = processName.substring(separator + 1);
            }
        }
        return processName;
    }
    public boolean tryGetTimes(LongWrapper handle, OutParam<Integer> exitCode, OutParam<Integer> exitTime) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public boolean getEnableRaisingEvents() {
        return enableRaisingEvents;
    }
    public void setEnableRaisingEvents(boolean value) {
        boolean before = enableRaisingEvents;
        enableRaisingEvents = value;
        // Registers only on a false-to-true change, so setting true twice schedules at most once.
        if (enableRaisingEvents && !before) {
            registerExitWait();
        }
    }
    public boolean restart() {
        // The old child is released before relaunching, so this object then refers only to the new
        // child.
        if (hasHandle()) {
            releaseHandle(handle);
            handle = LongWrapper.EMPTY;
        }
        // Relaunches with the stored start info, or with an empty default that startInternal
        // rejects for lacking a file name.
        return startInternal(getStartInfo(), this);
    }
    public CallbackHandle getPrivilegedProcessorTime() {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public ItemCollection7 getThreads() {
        OutParam status = new OutParam(this, 0);
        // The array is sized by the thread count and left with null entries; queryThreadCount
        // throws before it is built.
        Item2[] ta = new Item2[queryThreadCount(processId, 0, status)];
        return new ItemCollection7(ta);
    }
    public LongWrapper getPriorityClass() {
        return LongWrapper.EMPTY;
    }
    public void setPriorityClassHook(LongWrapper value) {
    }
    public CallbackHandle getUserProcessorTime() {
        long time = getTimeSpanNative(handle, 2);
        return new CallbackHandle(time);
    }
    public SyncInvoker getSynchronizingObject() {
        return synchronizingObject;
    }
    public ProcessStartInfo getStartInfo() {
        // Lazily creates an empty default so callers never get null.
        if (startInfo == null) startInfo = new ProcessStartInfo();
        return startInfo;
    }
    public long getWorkingSetSize() {
        OutParam status = new OutParam(this, 0);
        long result = queryTimeNative(processId, 5, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public boolean hasMainWindow() {
        throw new InvalidStateException();
    }
    public int getProcessId() {
        // Instances from start never set the id, so for them this throws.
        if (processId == 0) throw new InvalidStateException(StringTable2.decodeString(""));
        return processId;
    }
    @Deprecated
    public int getWorkingSet64() {
        OutParam status = new OutParam(this, 0);
        int result = (int)queryTimeNative(processId, 8, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public boolean waitForExit() {
        // Passes -1, but waitForExitMillis throws for every argument.
        return waitForExitMillis(-1);
    }
    public boolean canRaiseEvents() {
        return false;
    }
    public void setPriorityBoost(LongWrapper value) {
        if (hasExited()) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public long getNonpagedMemorySize64() {
        OutParam status = new OutParam(this, 0);
        long result = queryTimeNative(processId, 4, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public LongWrapper getPriorityBoostEnabled() {
        if (hasExited()) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public GlyphInfo2 getMainModule() {
        // Index 0 of the cached module list, which is built by getModules.
        return getModules().getItem(0);
    }
    @Deprecated
    public int getPeakPagedMemory64() {
        OutParam status = new OutParam(this, 0);
        int result = (int)queryTimeNative(processId, 6, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public boolean waitForExitMillis(int milliseconds) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    @Override
    public void finalize() throws Throwable {
        closeStreams();
        super.finalize();
    }
    public boolean setAffinityNative(LongWrapper handle, int mask, int cpuCount, boolean allCpus) {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public boolean getMaxWorkingSetNative(LongWrapper handle, int size, OutParam<Integer> status) {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public void setMainModule(ProcessDescriptor value) {
        throw new InvalidStateException(StringTable2.decodeString(""));
    }
    public int getMainWindowHandle() {
        throw new NotImplementedException();
    }
    public void destroy(){
        // Fails when no child is held; a child that has already exited is rejected instead of
        // destroyed.
        if (!hasHandle()) throw new PdfException2(StringTable2.decodeString(""));
        if (!hasExited()) nativeProcess.destroy();
        else throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public long getPrivilegedTime64() {
        OutParam status = new OutParam(this, 0);
        long result = queryTimeNative(processId, 7, status);
        ((Integer)status.value).intValue();
        return result;
    }
    @Deprecated
    public int getHandleCount() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public LongWrapper createNullHandle() {
        // Each call returns a new wrapper holding zero; the shared EMPTY value is not reused.
        return new LongWrapper(0L);
    }
    public void raiseExited(){
        // Reads the handler into a local once, so a concurrent change cannot null it between the
        // check and the call.
        EventHandlerList h = exitedHandler;
        if (h != null) {
            if (synchronizingObject == null) {
                try {
                    // Without a synchronizing object the handler runs on the calling thread, and
                    // anything it throws is swallowed.
                    h.invoke(this, Callback2.EMPTY);
                } catch (Exception t) {
                }
            }
            else {
                Object[] args = new Object[2];
                args[0] = this;
                args[1] = Callback2.EMPTY;
                // Otherwise the handler and its two arguments, this object and an empty event
                // value, are handed to the synchronizing object to run.
                synchronizingObject.invokeWith(h, args);
            }
        }
    }
    public LongWrapper getHandle() {
        return handle;
    }
    public String getMachineName() {
        return SystemEnvironment.getHostName2();
    }
    public void setInteractive(boolean value) {
        throw new InvalidStateException();
    }
    public DateTime getStartTime() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public long getPagedMemorySize64() {
        OutParam status = new OutParam(this, 0);
        long result = queryTimeNative(processId, 6, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public DateTime getExitTime() {
        ensureHandle();
        // Requires both a live handle and an exited child; getFileTimeNative then throws.
        if (!hasExited()) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        return DateTime.fromFileTime(getFileTimeNative(handle));
    }
    public DecodingLineReader getStandardOutput() {
        if (outputReader == null) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        // Throws if the OUTPUT bit is already set; the method itself then ORs in the OUTPUT_ASYNC
        // bit.
        if ((redirectFlags.getValue() & StreamRedirectFlags.OUTPUT.getValue()) != 0) throw new InvalidStateException(StringTable2.decodeString(""));
        StreamRedirectFlags flags = redirectFlags;
        // Mutates the shared flags object in place through the static setter rather than replacing
        // the field.
        StreamRedirectFlags.setValue(flags, StreamRedirectFlags.toValue(flags) | StreamRedirectFlags.toValue(StreamRedirectFlags.OUTPUT_ASYNC));
        return outputReader;
    }
    public int getExitCode() {
        int exitCode = getExitCodeNative(handle);
        // The still-running sentinel from getExitCodeNative is turned into an exception, so
        // callers should check hasExited first.
        if (exitCode == 259) throw new InvalidStateException(StringTable2.decodeString(""));
        return exitCode;
    }
    @Deprecated
    public int getPagedSystemMemory() {
        OutParam status = new OutParam(this, 0);
        int result = (int)queryTimeNative(processId, 4, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public boolean waitForExitTimeout(int timeout) {
        ensureHandle();
        boolean success = true;
        // Any timeout of zero or more is rejected, so only a negative value reaches the blocking
        // waitFor.
        if (timeout >= 0) throw new ArgumentException(StringTable2.decodeString(""));
        try {
            nativeProcess.waitFor();
        } catch (InterruptedException e) {
            // Interruption is reported as false and the interrupt is printed, not rethrown.
            success = false;
            e.printStackTrace();
        }
        return success;
    }
    public boolean hasExited()
    {
        boolean exited = false;
        // Throws for an instance with no child, so this cannot be used to probe an unstarted
        // object.
        ensureHandle();
        try{
            int exitCode = getExitCodeNative(handle);
            if (exitCode != 259) exited = true;
        } catch (IllegalThreadStateException e) {
            exited = false;
        }
        return exited;
    }
    @Override
    public String toString() {
        return super.toString() + ResourceStrings2.getResourceString("") + getProcessName() + StringTable2.decodeString("");
    }
    public DecodingLineReader getStandardError() {
        if (errorReader == null) throw new InvalidStateException(StringTable2.decodeString(""));
        // Throws if the ERROR bit is already set; the method itself then ORs in the INPUT bit's
        // value.
        if ((redirectFlags.getValue() & StreamRedirectFlags.ERROR.getValue()) != 0) throw new InvalidStateException(ResourceStrings2.getResourceString(""));
        StreamRedirectFlags flags = redirectFlags;
        StreamRedirectFlags.setValue(flags, StreamRedirectFlags.toValue(flags) | StreamRedirectFlags.INPUT.getValue());
        return errorReader;
    }
    public int getPriorityLevel() {
        return 0;
    }
    public long getMaxWorkingSetSize() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public void waitForExitIndefinite() {
        // Passes -1, the only kind of value waitForExitTimeout accepts, so this blocks until the
        // child ends.
        waitForExitTimeout(-1);
    }
    @Deprecated
    public int getPrivateMemorySize() {
        OutParam status = new OutParam(this, 0);
        int result = (int)queryTimeNative(processId, 7, status);
        ((Integer)status.value).intValue();
        return result;
    }
    public long getMinWorkingSet() {
        throw new InvalidStateException(ResourceStrings2.getResourceString(""));
    }
    public boolean isAlive() {
        throw new InvalidStateException();
    }
    private static class ProcessWaitHandle extends ProcessWaitHandleBase {
        private LongWrapper handle;
        public ProcessWaitHandle(LongWrapper optionalHandle) {
            // Stores the duplicate returned by the native method, not the handle it was given.
            LongWrapper process_handle = ProcessHandle_duplicate(optionalHandle);
            this.setHandle(process_handle);
        }
        private static native LongWrapper ProcessHandle_duplicate(LongWrapper optionalHandle);
        public void setHandle(LongWrapper value) {
            handle = value;
        }
        public LongWrapper getHandle() {
            return handle;
        }
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String eQ(String value) {
        return value;
    }
}
