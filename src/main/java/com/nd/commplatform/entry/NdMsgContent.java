package com.nd.commplatform.entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A message text as the server sends it. Action tags are written in the text as
 * "<cmdId|param1|param2>display text</>", e.g. "<1|10086>Tom</> wants to add you"; the text
 * between them becomes plain tags.
 */
public class NdMsgContent {

	private static final Pattern TAG = Pattern.compile("<(\\d+)((?:\\|[^>]*)?)>(.*?)</>", Pattern.DOTALL);

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<NdTag> getTagList() {
		List<NdTag> tags = new ArrayList<NdTag>();
		if (content == null) {
			return tags;
		}
		Matcher m = TAG.matcher(content);
		int last = 0;
		while (m.find()) {
			if (m.start() > last) {
				tags.add(new NdTag(0, new ArrayList<String>(), content.substring(last, m.start()), false));
			}
			List<String> params = new ArrayList<String>();
			if (m.group(2).length() > 0) {
				params.addAll(Arrays.asList(m.group(2).substring(1).split("\\|", -1)));
			}
			tags.add(new NdTag(Integer.parseInt(m.group(1)), params, m.group(3), true));
			last = m.end();
		}
		if (last < content.length()) {
			tags.add(new NdTag(0, new ArrayList<String>(), content.substring(last), false));
		}
		return tags;
	}
}
