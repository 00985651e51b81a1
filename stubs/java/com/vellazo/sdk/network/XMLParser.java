package com.vellazo.sdk.network;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the vellazo SDK's XML reader: the e-mail suffixes are the texts of the
 * &lt;item&gt; elements of the given XML.
 */
public final class XMLParser {

	public static ArrayList<String> mailSuffix(String xml) {
		ArrayList<String> list = new ArrayList<String>();
		if (xml != null) {
			Matcher m = Pattern.compile("<item>\\s*(.*?)\\s*</item>").matcher(xml);
			while (m.find()) {
				list.add(m.group(1));
			}
		}
		return list;
	}
}
