package com.lordetor.eod.util;

public class UnicodeConverter {

	// Each non-ASCII character becomes a backslash-u escape of four hex digits; ASCII stays as it is.
	public static String encodeUnicode(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c < 128) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

}
