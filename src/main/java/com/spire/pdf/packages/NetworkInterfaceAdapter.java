/*
 * Exposes a `java.net.NetworkInterface` through the `NetworkInterfaces` base type. Most answers
 * are derived from the wrapped interface's flags, name and address list. A `SocketException` is
 * printed and replaced by a fallback value rather than being thrown. Address listing,
 * sub-interfaces and display name are not implemented and throw.
 */
package com.spire.pdf.packages;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkInterfaceAdapter extends NetworkInterfaces {
	
	  public NetworkInterface  networkInterface ;
	  
	  public NetworkInterfaceAdapter(NetworkInterface  ni)
	  {
		  this.networkInterface = ni;
	  }

	@Override
	public DocumentElementBase getAddresses() {
		throw new NotImplementedException();
	}

	@Override
	public LongMetrics getSubInterfaces() {
		throw new NotImplementedException();
	}

	/**
	 * Builds the result from the interface's hardware address. It returns null if reading that
	 * address fails.
	 */
	@Override
	public MacAddress getBroadcast() {
		MacAddress macAddress = null;
		try {
			macAddress = new MacAddress(networkInterface.getHardwareAddress());
		} catch (SocketException e) {
			macAddress = null;
			e.printStackTrace();
		}
		return macAddress;
	}

	@Override
	public int getMtu() {
		// The checks run in order, so a point-to-point interface gives 23 even if it is also a
		// loopback. A loopback gives 24, and a name starting with the decoded prefix gives 6.
		// Anything else, including a failed flag read, gives 1.
		try {
			if (networkInterface.isPointToPoint()){
				return 23;
			}
			if (networkInterface.isLoopback()){
		        return 24;
			}
			if (networkInterface.getName().startsWith(NetworkStrings.decodeString("")))
			{
				return 6;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return 1;
	}

	@Override
	public boolean isLoopback() {
		boolean loopback =false;
		try {
			// A failed read leaves the result false.
			loopback = networkInterface.supportsMulticast();
		} catch (SocketException e) {
		}
		return loopback;
	}

	@Override
	public long getSpeed() {
		try {
			// An interface that is down reports 0. For an interface that is up, or when the up
			// check fails, the method throws.
			if (!networkInterface.isUp()){
				return 0;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		// The link speed of an active interface is not available through java.net.NetworkInterface.
		throw new NotImplementedException();
	}

	/**
	 * Level 0 asks whether the interface has an IPv4 address and level 1 whether it has an IPv6
	 * address. Each level scans the address enumeration once. Any other level gives false.
	 */
	@Override
	public boolean supportsFlag(int level) {
		java.util.Enumeration<InetAddress> addrs = networkInterface.getInetAddresses();
		switch(level)
		{
		   case 0:
			   while(addrs.hasMoreElements())
			   {
				   if(addrs.nextElement() instanceof Inet4Address){
					   return true;
				   }
			   }
			   return false;
		   case 1:
			   while(addrs.hasMoreElements())
			   {
				   if(addrs.nextElement() instanceof Inet6Address){
					   return true;
				   }
			   }
			   return false;
		   default:
			   break;
		}
		return false;
		
	}

	@Override
	public NetworkInterface getNetworkInterface() {
		return networkInterface;
	}

	@Override
	public String getDisplayName() {
		throw new NotImplementedException(Document4.decodeString(""));
	}

	@Override
	public int getIndex() {
		try {
			// An interface that is up gives 1. One that is down, or whose state cannot be read,
			// gives 4.
			if (networkInterface.isUp()){
				return 1;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return 4;
	}

	@Override
	public String getName() {
		return networkInterface.getDisplayName();
	}

	@Override
	public boolean isVirtual() {
		return false;
	}

	@Override
	public String getMacAddress() {
		return networkInterface.getDisplayName();
	} 
	  

}
