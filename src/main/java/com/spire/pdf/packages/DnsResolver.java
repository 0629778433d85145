/*
 * Resolves host names and IP addresses through java.net.InetAddress into NamedEntries or
 * IpAddress2 arrays, and offers begin/end pairs for asynchronous lookups. Each begin method reads
 * the static legacyMode flag: when it is set, a ResolveRequest is handed to the static dispatcher
 * and tracked by a DeferredLookup, otherwise an operation object creates the handle. The matching
 * end method then either blocks in completeResult or calls execute/await on the handle's tag.
 * Address filtering in buildHostEntry depends on the capability flags probed in the static
 * initializer, and failed lookups surface as PdfException10 with code 11001.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DnsResolver {

  /**
   * Both blank constants are used as the keys passed to the message decoders and as the two values
   * that validateHost rejects.
   */
  private static final String blankLabel = "";
  private static final String blankText = "";
  /**
   * Upper bound checked by resolveHostDirect; a name of exactly this length is allowed only with a
   * trailing dot.
   */
  private static final int maxHostNameLength = 0xff;

  static {
    Context7.probeCapabilities();
  }

  public static boolean isLegacyMode() {
    return legacyMode;
  }

  /**
   * Read on every begin/end call, so it should not change between a begin call and its matching
   * end call, or the end call will cast the handle to the wrong type.
   */
  public static boolean legacyMode;

  /**
   * Must be assigned before any legacy-mode begin call, because startResolveSync and
   * startResolveAsync dereference it without a check.
   */
  public static PacketRouter dispatcher;

  /**
   * Resolve the specified hostname.
   *
   * @param hostName the hostname to resolve
   */
  public static NamedEntries resolveName(String hostName) {
    // IP literals are reverse-resolved through resolveAddress; any other name goes to
    // resolveHostDirect, which skips the address-family filter in buildHostEntry.
    if (hostName == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    validateHost(hostName);
    // One-element array used as the out-parameter that tryParse fills.
    IpAddress2[] addressHolder = new IpAddress2[] { null };
    boolean isIpAddress = hostName.length() > 0 && IpAddress2.tryParse(
        hostName, addressHolder);
    IpAddress2 ipAddress = addressHolder[0];
    return isIpAddress ? resolveAddress(ipAddress) : resolveHostDirect(hostName);
  }

  /**
   * Asynchronously resolve the specified hostname.
   *
   * @param hostName the name of the host to resolve
   * @param async the async callback
   * @param state the user state
   */
  public static TaskHandle openStream(final String hostName,
      CompletionCallback async, Object state) {
    if (hostName == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    validateHost(hostName);
    // Outside legacy mode the handle comes from KeyedLookup, and its tag decides which end method
    // can consume it.
    return legacyMode ? startResolveSync(hostName, async, state) :
      new KeyedLookup().createOperation(hostName, async, state);
  }

  /**
   * Resolve the specified hostname, optionally parsing it as an IP address
   * first.
   *
   * @param hostName the host to resolve
   * @param aliases whether the host name is first parsed as an IP address
   */
  public static NamedEntries resolveHost(String hostName, boolean aliases) {
    String internalHostName = hostName;
    // A name matching blankText is replaced by a decoded default, and the IP-parse step is turned
    // off for it.
    if (StringUtils2.equalsNullSafe(internalHostName, blankText)) {
      internalHostName = ContextHolder2.decode(blankText);
      aliases = false;
    }
    if (aliases) {
      // The parsed address is not stored; the lookup below still uses the original string.
      IpAddress2.parseAddress(internalHostName);
    }
    String name = null;
    String[] addrStrings = null;
    try {
      InetAddress[] addrs = InetAddress.getAllByName(internalHostName);
      if (addrs != null && addrs.length > 0) {
        // The canonical name is taken from the first returned address; getHostName may do a
        // reverse lookup.
        name = addrs[0].getHostName();
      }
      // addrStrings stays null when no addresses come back, and that null is passed to
      // buildHostEntry.
      if (addrs != null && addrs.length > 0) {
        addrStrings = new String[addrs.length];
        for (int i = 0; i < ArrayBase2.asVector(addrStrings).getLength(); i++) {
          addrStrings[i] = addrs[i].getHostAddress();
        }
      }
    } catch (UnknownHostException ex) {
      // Failed lookups are rethrown as PdfException10 with the same 11001 code that throwNotFound
      // uses.
      throw new PdfException10(11001, ex.getMessage());
    }
    // No aliases are gathered here, so the entry's alias list is set to null.
    return buildHostEntry(internalHostName, name, null, addrStrings);
  }

  /**
   * Resolve the specified IP address.
   *
   * @param address the address to resolve
   */
  public static NamedEntries resolveAddress(IpAddress2 address) {
    if (address == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    // The address text is resolved with IP parsing disabled, so it goes straight to InetAddress.
    return resolveHost(address.toString(), false);
  }

  /**
   * Begins an asynchronous request to resolve a DNS name.
   *
   * @param hostName the DNS name to resolve
   * @param async the async callback
   * @param state the user specific context
   */
  public static TaskHandle openConnection(String hostName,
      CompletionCallback async, Object state) {
    if (hostName == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    validateHost(hostName);
    // Differs from openStream only in the legacy queueing call (queueNameOnly) and in the factory
    // used outside legacy mode.
    return legacyMode ? startResolveAsync(hostName, async, state) :
      new StringTokenizerAdapter().createOperation(hostName, async, state);
  }

  @Deprecated
  public static TaskHandle openChannel(String host,
      CompletionCallback callback, Object state) {
    if (host == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    return legacyMode ? startResolveSync(host, callback, state) :
      new LegacyOperationFactory().createOperation(host, callback, state);
  }

  /**
   * Begins an asynchronous request to resolve a DNS name.
   *
   * @param hostName the DNS name to resolve
   * @param async the async callback
   * @param state the user specific context
   */
  @Deprecated
  public static TaskHandle openLegacyChannel(String hostName,
      CompletionCallback async, Object state) {
    if (hostName == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    return legacyMode ? startResolveSync(hostName, async, state) :
      new PdfFontFinder().createOperation(hostName, async, state);
  }

  /**
   * In legacy mode this blocks until the lookup finishes; otherwise the handle's tag must be a
   * TokenizerBase, or the cast throws ClassCastException.
   */
  public static IpAddress2[] addressesOf(TaskHandle state) {
    if (state == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    if (legacyMode) {
      NamedEntries entry = completeResult(((DeferredLookup)TypeUtil.castTo(state,DeferredLookup.class)));
      return entry == null ? null : entry.getItems();
    }
    return ((TokenizerBase) ((SharedResource)state).getTag()).execute(state);
  }

  public static IpAddress2[] resolveAddresses(String nameOrAddress) {
    if (nameOrAddress == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    validateHost(nameOrAddress);
    IpAddress2[] addresses = new IpAddress2[] { null };
    // An IP literal is returned as a one-element array without any lookup; a name is resolved
    // through resolveName, which may do a reverse lookup.
    boolean isIpAddress = nameOrAddress.length() > 0 && IpAddress2.tryParse(
        nameOrAddress, addresses);
    IpAddress2 address = addresses[0];
    return isIpAddress ? (new IpAddress2[] { address }) : resolveName(
        nameOrAddress).getItems();
  }

  @Deprecated
  public static NamedEntries hostEntryFromChannel(TaskHandle state) {
    if (state == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    return legacyMode ? completeResult(((DeferredLookup)TypeUtil.castTo(state,DeferredLookup.class)))
        : ((DeferredOperation3) ((SharedResource)state).getTag()).execute(state);
  }

  @Deprecated
  public static NamedEntries hostEntryOf(TaskHandle state) {
    if (state == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    return legacyMode ? completeResult(((DeferredLookup)TypeUtil.castTo(state,DeferredLookup.class))) : ((DeferredOperation3) ((SharedResource)state).getTag()).execute(state);
  }

  public static NamedEntries hostEntryOfChannel(TaskHandle state) {
    if (state == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    NamedEntries result;
    if (legacyMode) {
      result = completeResult(((DeferredLookup)TypeUtil.castTo(state,DeferredLookup.class)));
    } else {
      SharedResource entry = ((SharedResource)state);
      // Accepts handles from both factories: a DeferredTask10 tag is awaited, and any other tag is
      // treated as a KeyedLookupBase.
      result = TypeUtil.isInstance(entry.getTag(),DeferredTask10.class) ? ((DeferredTask10) entry.getTag()).await(state) : ((KeyedLookupBase) entry.getTag()).execute(state);
    }
    return result;
  }

  @Deprecated
  public static NamedEntries lookupHost(String domainName) {
    if (domainName == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    NamedEntries entry = null;
    // A RuntimeException from the checked path, including not-found, is swallowed, and the name is
    // retried with resolveHostDirect, whose own errors do propagate.
    try {
      entry = resolveHostChecked(domainName);
    } catch (RuntimeException e) {
      ;
    }
    return entry == null ? resolveHostDirect(domainName): entry;
  }
  @Deprecated
  public static NamedEntries resolveHostChecked(String domainName) {
    if (domainName == null) {
      throw new NullValueException(ErrorMessages6.decode(blankLabel));
    }
    return resolveHost(domainName, true);
  }

  @Deprecated
  public static NamedEntries resolveHostDirect(String hostname) {
    if (hostname == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    // Example: a 256-character name is rejected; a 255-character name passes only if its last
    // character, at index 254, is a dot.
    if (hostname.length() > maxHostNameLength || hostname.length() == maxHostNameLength
        && hostname.charAt(0xfe) != '.') {
      throw new CalendarException(ErrorMessages6.decode(blankLabel),
          String.format(
              ContextHolder2.decode(blankLabel),
              Integer.valueOf(0xff)));
    }
    if (hostname.length() == 0) {
      hostname = ErrorMessages6.decode(blankLabel);
    }
    try {
      // Unlike resolveHost, this path applies no address-family filter and raises no not-found
      // error; if no addresses come back, the entry is returned with its name and items unset.
      InetAddress[] addrs = InetAddress.getAllByName(hostname);
      NamedEntries entry = new NamedEntries();
      if (addrs != null && addrs.length > 0) {
        entry.setName(addrs[0].getHostName());
        IpAddress2[] ips = new IpAddress2[addrs.length];
        for (int i = 0; i < addrs.length; i++) {
          ips[i] = IpAddress2.parseAddress(addrs[i].getHostAddress());
        }
        entry.setItems(ips);
      }
      return entry;
    } catch (UnknownHostException ex) {
      throw new PdfException10(11001, ex.getMessage());
    }
  }

  @Deprecated
  public static NamedEntries lookupAddress(IpAddress2 address) {
    if (address == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    return resolveHost(address.toString(), false);
  }

  /**
   * Returns null instead of throwing when the local host name cannot be resolved.
   */
  public static String localHostName() {
    String hostName = null;
    try {
      hostName = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException ex) {
      ;
    }
    return hostName;
  }

  public static TaskHandle openAddress(IpAddress2 address,
      CompletionCallback async, Object state) {
    if (address == null) {
      throw new NullValueException(ContextHolder2.decode(blankLabel));
    }
    // In legacy mode the address's string form goes through the same queued resolution as a host
    // name.
    return legacyMode ? startResolveSync(address.toString(), async, state)
        : new DeferredCallFactory().newCall(address, async, state);
  }

  private static void validateHost(String nameOrAddress) {
    if (blankLabel.equals(nameOrAddress)
        || blankText.equals(nameOrAddress)) {
      throw new ArgumentException(StringUtils2.concatAll(
          ErrorMessages6.decode(blankLabel),
          ContextHolder2.decode(blankText),
          ErrorMessages6.decode(blankLabel)),
          ContextHolder2.decode(blankText));
    }
  }

  public static TaskHandle startResolveSync(String nameOrAddress,
      CompletionCallback async, Object state) {
    // startResolveSync and startResolveAsync differ only in the dispatcher method they call,
    // queueNameType or queueNameOnly.
    ResolveRequest packet = new ResolveRequest();
    packet.handlers.add(new ValueWriter3());
    packet.setHostName(nameOrAddress);
    DeferredLookup action = new DeferredLookup(async, state);
    packet.setAction(action);
    // If the dispatcher does not accept the request, the action completes at once with whatever
    // result the packet holds, passing true, whereas completeRequest passes false.
    if (!dispatcher.queueNameType(packet)) {
      action.complete(true, packet.getResult());
    }
    return action;
  }

  public static TaskHandle startResolveAsync(String nameOrAddress,
      CompletionCallback async, Object state) {
    ResolveRequest packet = new ResolveRequest();
    packet.handlers.add(new ValueWriter3());
    packet.setHostName(nameOrAddress);
    DeferredLookup action = new DeferredLookup(async, state);
    packet.setAction(action);
    if (!dispatcher.queueNameOnly(packet)) {
      action.complete(true, packet.getResult());
    }
    return action;
  }

  /**
   * The hostAlias argument becomes the entry's name, while hostName is used only in the not-found
   * message.
   */
  private static NamedEntries buildHostEntry(String hostName,
      String hostAlias, String[] aliases, String[] addrStrings) {
    NamedEntries entry = new NamedEntries();
    ArrayList entries = new ArrayList();
    int i = 0;
    entry.setName(hostAlias);
    entry.setAliases(aliases);
    while (i < ArrayBase2.asVector(addrStrings).getLength()) {
      try {
        IpAddress2 address = IpAddress2.parseAddress(addrStrings[i]);
        // Only addresses whose family code is 23 while Context7.isBSupported holds, or 2 while
        // Context7.isASupported holds, are kept; the other addresses are dropped.
        if (Context7.isBSupported() && address.getAddressFamily() == 23 || Context7.isASupported() && address.getAddressFamily() == 2) {
          entries.addItem(address);
        }
      } catch (NullValueException e) {
        ;
      }
      i++;
    }
    // Throws when no address survives the filter, even if the lookup itself returned addresses.
    if (entries.size() == 0) {
      throwNotFound(hostName);
    }
    entry.setItems(TypeUtil.castTo(ArrayBase2.getRawArray(entries.toArray(
        TypeUtil.newArrayOf(IpAddress2.class))), IpAddress2[].class));
    return entry;
  }

  public static NamedEntries completeResult(DeferredLookup action) {
    if (action == null) {
      throw new ArgumentException(ErrorMessages6.decode(blankLabel));
    }
    // Blocks on the wait handle until the lookup completes; a stored error is then rethrown
    // instead of a result being returned.
    if (!action.isDone()) {
      action.getWaitHandle().waitOne();
    }
    if (action.getError() != null) {
      throw action.getError();
    }
    NamedEntries entry = action.getResult();
    // A completed lookup with no addresses is reported as not found.
    if (entry == null || entry.getItems() == null || ArrayBase2.asVector(
        entry.getItems()).getLength() == 0) {
      throwNotFound(entry.getName());
    }
    return entry;
  }

  public static void throwNotFound(String name) {
    throw new PdfException10(11001,
        StringUtils2.format(
            ErrorMessages6.decode(blankLabel),
            name));
  }

  public static void completeRequest(Object state1, ResolveRequest state2) {
    DeferredLookup action = (DeferredLookup) state2.getAction();
    NamedEntries entry = state2.getResult();
    // Only a zero status with a non-null result counts as success; any other status fails the
    // action with a message that includes the ResultCode name for that status.
    if (entry != null && state2.getStatus() == 0) {
      action.complete(false, entry);
    } else {
      action.fail(false,
          new com.spire.ms.System.Exception(StringUtils2.concatAll(
              ContextHolder2.decode(blankLabel),
              TypeRegistry4.getName(ResultCode.class,
                  state2.getStatus()))));
    }
  }
}
