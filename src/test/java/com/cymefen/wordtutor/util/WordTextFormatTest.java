package com.cymefen.wordtutor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// The course databases hold meanings and phonetics as HTML; the study screens show them through these.
public class WordTextFormatTest {

	@Test
	public void meaningLineBreaksBecomeNewlines() {
		assertEquals("n. apple\nv. to pick\n", HtmlText.htmlToText("n. apple&lt;br/&gt;v. to pick"));
		assertEquals("a\nb\n", HtmlText.htmlToText("a<br/><br/>b"));
		assertEquals("a\nb\n", HtmlText.htmlToText("a<br/><br/><br/>b"));
		assertEquals("R&D\n", HtmlText.htmlToText("R&D"));
		assertEquals("ab", HtmlText.stripLineBreaks("a&lt;br/&gt;b"));
	}

	@Test
	public void phoneticEntitiesBecomeIpa() {
		assertEquals("[ˈæpəl]", PhoneticFormatter.toIpaNotation("ˈ&#230;p&#601;l"));
		assertNull(PhoneticFormatter.toIpaNotation(""));
	}
}
