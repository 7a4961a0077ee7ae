package com.telmedex.runtime.flow.util;

/**
 * 地址工具类
 */
public class AddressUtil {

	/**
	 * 格式化地址,只保留数字、点和冒号
	 * 
	 * @param address
	 *            地址
	 * @return 格式化之后的地址
	 */
	public final static String format(String address) {
		address = address.trim();
		char[] cs = address.toCharArray();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cs.length; i++) {
			if ((cs[i] >= '0' && cs[i] <= '9') || cs[i] == '.' || cs[i] == ':') {
				sb.append(cs[i]);
			}
		}
		return sb.toString();

	}

	/**
	 * 获取IP,地址格式为 IP:端口
	 * 
	 * @param address
	 *            地址
	 * @return 冒号之前的IP部分
	 */
	public final static String getIp(String address) {
		// With no colon, indexOf gives -1 and substring(0, -1) throws.
		int idx = address.indexOf(':');
		return address.substring(0, idx);
	}

	/**
	 * 获取端口号,地址格式为 IP:端口
	 * 
	 * @param address
	 *            地址
	 * @return 冒号之后的端口部分
	 */
	public final static String getPort(String address) {
		// With no colon, idx + 1 is 0 and the whole address is returned as the port.
		int idx = address.indexOf(':');
		return address.substring(1 + idx);
	}

}
