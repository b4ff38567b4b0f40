/*
 * Derives the IPv4 address, MAC address, netmask prefix and gateway of the current Wi-Fi
 * connection from WifiManager. wifiManager and wifiInfo are getters, so each read queries the
 * system again. The integer IP and gateway are byte-reversed on little-endian hosts before
 * becoming InetAddress bytes. macAddress and getNetmaskPrefixLength fall back to the
 * NetworkInterface that holds the IP.
 */
package network

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import java.math.BigInteger
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder

class WifiNetworkInfo(val context: Context) {

	val wifiManager: WifiManager
	get() {
		return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
	}
	val wifiInfo: WifiInfo
		get() = wifiManager.connectionInfo

	val macAddress: String
		@Throws(UnknownHostException::class, SocketException::class)
		get() {
			val reportedMac = wifiInfo.macAddress


			// The placeholder 02:00:00:00:00:00 means the platform withheld the real MAC. Only
			// then is the hardware address read from the interface that owns the Wi-Fi IP, and !!
			// throws if no interface does.
			if ("02:00:00:00:00:00" != reportedMac) {
				return reportedMac
			}

			val ipAddress = getIpAddressAs(String::class.java) as String?
			val address = InetAddress.getByName(ipAddress)
			val networkInterface = NetworkInterface.getByInetAddress(address)!!

			val macBytes = networkInterface.hardwareAddress
			val res = StringBuilder()
			for (b in macBytes) {
				// Each byte becomes two lowercase hex digits and a colon; a negative byte such as
				// -1 prints as ff.
				res.append(String.format("%02x:", b))
			}
			if (res.isNotEmpty()) {
				res.deleteCharAt(res.length - 1)
			}
			return res.toString()
		}

	@Throws(UnknownHostException::class)
	fun <T> getIpAddressAs(type: Class<T>): T? {
		val ipAddress = wifiInfo.ipAddress
		// Example: a reversed value of 0xC0A80105 becomes the bytes C0 A8 01 05, that is
		// 192.168.1.5. A first octet of 0 yields fewer than four bytes, so getByAddress throws
		// UnknownHostException.
		val bytes = BigInteger.valueOf((if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) Integer.reverseBytes(ipAddress) else ipAddress).toLong()).toByteArray()

		if (type.isInstance("")) {
			val inetAddress = InetAddress.getByAddress(bytes)


			return type.cast(inetAddress.hostAddress)
		} else {
			return type.cast(BigInteger(InetAddress.getByAddress(bytes).address))
		}
	}

	fun getNetmaskPrefixLength(): Int {
		val dhcp = wifiManager.dhcpInfo
				?: return 0
		val netmask = dhcp.netmask

		var result = Integer.bitCount(netmask)

		if (result >= 4 && result <= 32) {
			return result
		}

		try {
			val ipAddress = getIpAddressAs(String::class.java) as String?
			val addr = InetAddress.getByName(ipAddress)
			val networkInterface = NetworkInterface.getByInetAddress(addr)
					?: return 0
			// The prefix of the interface address equal to the IP wins. With no match, or if the
			// lookup throws, the bit count is returned.
			for (interfaceAddress in networkInterface.interfaceAddresses) {
				if (addr == interfaceAddress.address) {
					result = interfaceAddress.networkPrefixLength.toInt()
					break
				}
			}
		} catch (e: SocketException) {
		} catch (e: UnknownHostException) {
		}

		return result
	}

	/** The Wi-Fi connection as the who-is-on-my-Wi-Fi screen reads it. */
	fun getConnectionInfo(): WifiInfo = wifiInfo

	@Throws(UnknownHostException::class)
	fun <T> getDeviceIpAddress(type: Class<T>): T? = getIpAddressAs(type)

	fun getNetworkPrefixLength(): Int = getNetmaskPrefixLength()

	fun getManager(): WifiManager = wifiManager

	/**
	 * The DHCP gateway (the router) as a dotted address. With no gateway (0) the address has the wrong
	 * length and UnknownHostException is thrown.
	 */
	@Throws(UnknownHostException::class, SocketException::class)
	fun getGatewayAddress(): String? {
		val gateway = wifiManager.dhcpInfo.gateway
		val bytes = BigInteger.valueOf((if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) Integer.reverseBytes(gateway) else gateway).toLong()).toByteArray()
		return InetAddress.getByAddress(bytes).hostAddress
	}
}
