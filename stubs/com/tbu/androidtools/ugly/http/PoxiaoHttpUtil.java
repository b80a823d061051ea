/* Replaces the maker's tbu androidtools library: the pay switch query's HTTP helpers. */
package com.tbu.androidtools.ugly.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PoxiaoHttpUtil {

	/** key=value pairs joined with &amp;, the values URL-encoded */
	public static String DoContentJoint(KeyValue... keyValues) {
		StringBuilder content = new StringBuilder();
		try {
			for (KeyValue keyValue : keyValues) {
				if (content.length() > 0) {
					content.append('&');
				}
				content.append(keyValue.key).append('=').append(URLEncoder.encode(String.valueOf(keyValue.value), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return content.toString();
	}

	public static byte[] input2byte(InputStream is) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = is.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		return bytes.toByteArray();
	}
}
