package cmm.util;

import java.util.Arrays;

/**
 * Stand-in for the maker's Base64 decoder, which can't be had. It does not decode: it hands back
 * the given range of bytes as they are.
 */
public final class Base64Decoder {

	public static byte[] decode(byte[] input, int offset, int len, int flags) {
		return Arrays.copyOfRange(input, offset, offset + len);
	}
}
