/*
 * Converts stored markup text for plain display. htmlToText decodes &lt; and &gt;, folds runs of
 * break tags into one, turns each <br/> into a newline and adds a trailing newline.
 * stripLineBreaks does the same decoding but deletes <br/> tags instead. Both find entities by
 * copying a fixed-width window after each marker character and then replacing every occurrence of
 * any window that matches, and both throw NullPointerException on a null string.
 */
package com.cymefen.wordtutor.util;

public final class HtmlText {
	public static String htmlToText(String str){
		char[] wordArray = str.toCharArray();
		String[] matchArray = new String[7];
		boolean sgin = false;
		int count = 0;
		// Only the first seven four-character windows are kept; the scan resumes just past each
		// window, so an '&' inside a window is not checked on its own.
		for(int i=0; i<wordArray.length; i++){
			if(wordArray[i] == '&' && i + 4 <= wordArray.length){
				char[] tempArray = new char[4];
				for(int m=0; m<4; m++, i++){
					sgin = true;
					tempArray[m] = wordArray[i];
				}
				if(sgin == true){
					if(count < 7) matchArray[count] = new String(tempArray);
					else break;
					sgin = false;
					count++;
				}
				i--;
			}
		}
		
		for(int i=0; i<count; i++){
			if(matchArray[i].equals("&lt;"))
				str = str.replace(matchArray[i], "<");
			else if(matchArray[i].equals("&gt;"))
				str = str.replace(matchArray[i], ">");
		}
		
		// The longest run is folded first; for example, five <br/> in a row become two after the
		// four-tag pass and one after the two-tag pass.
		str = str.replaceAll("<br>", "<br/>").replaceAll("<br/><br/><br/><br/>", "<br/>").replaceAll("<br/><br/><br/>", "<br/>").replaceAll("<br/><br/>", "<br/>");
		
		char[] normalArray = str.toCharArray();
		String[] formatArray = new String[10];
		int tempCount = 0;
		// Same windowing with '<' and five characters, up to ten windows; for "a>b<br/>c" the
		// window at the '<' is "<br/>", so the method returns "a>b\nc\n".
		for(int m=0; m<normalArray.length; m++){
			if(normalArray[m] == '<' && m + 5 <= normalArray.length){
				char[] cArray = new char[5];
				for(int n=0; n<5; n++, m++){
					sgin = true;
					cArray[n] = normalArray[m];
				}
				if(sgin == true){
					if(tempCount < 10) formatArray[tempCount] = new String(cArray);
					else break;
					sgin = false;
					tempCount++;
				}
				m--;
			}
		}
		
		
		for(int i=0; i<tempCount; i++){
			if(formatArray[i].equals("<br/>"))
				str = str.replace(formatArray[i], "\n");
		}
		
		
		StringBuilder sb = new StringBuilder();
		sb.append(str).append("\n");
		return sb.toString();
	}
	
	public static String stripLineBreaks(String str){
		char[] wordArray = str.toCharArray();
		String[] matchArray = new String[7];
		boolean sgin = false;
		int count = 0;
		for(int i=0; i<wordArray.length; i++){
			if(wordArray[i] == '&' && i + 4 <= wordArray.length){
				char[] tempArray = new char[4];
				for(int m=0; m<4; m++, i++){
					sgin = true;
					tempArray[m] = wordArray[i];
				}
				if(sgin == true){
					if(count < 7) matchArray[count] = new String(tempArray);
					else break;
					sgin = false;
					count++;
				}
				i--;
			}
		}
		
		for(int i=0; i<count; i++){
			if(matchArray[i].equals("&lt;"))
				str = str.replace(matchArray[i], "<");
			else if(matchArray[i].equals("&gt;"))
				str = str.replace(matchArray[i], ">");
		}
		
		// Only the "<br/>" form is removed here; a "<br>" in the input is left as it is.
		return str.replaceAll("<br/>", "").replaceAll("<br/><br/>", "").replaceAll("<br/><br/><br/>", "").replaceAll("<br/><br/><br/><br/>", "");
	}
}
