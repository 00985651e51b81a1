/*
 * Turns a phonetic string that holds six-character numeric character references into bracketed IPA
 * text. A window scan collects up to seven six-character windows starting at '&'. Each window that
 * matches one of eleven known references is replaced everywhere by its symbol. Null or empty input
 * returns null.
 */
package com.cymefen.wordtutor.util;

public final class PhoneticFormatter {
	public final static String toIpaNotation(String phonetic) {
		if(phonetic == null || phonetic.equals("")) return null;
		char[] phoneticArray = phonetic.toCharArray();
		String[] matchArray = new String[7];
		boolean sgin = false;
		int count = 0;
		for(int i=0;i<phoneticArray.length; i++){
			// An '&' needs six characters left to start a window; a shorter reference such as a
			// five-character one captures a trailing character and so never matches.
			if(phoneticArray[i] == '&' && i + 6 <= phoneticArray.length){
				char[] tempArray = new char[6];
				for(int m=0; m<6; m++,i++){
					sgin = true;
					tempArray[m] = phoneticArray[i];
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
		
		// Example: "h&#230;t" yields the window "&#230;", becomes "hæt" and is returned as
		// "[hæt]"; unmatched windows are left in the text.
		for(int i=0; i<count; i++){
			if(matchArray[i].equals("&#230;"))
				phonetic = phonetic.replace(matchArray[i], "æ");
			else if(matchArray[i].equals("&#240;"))
				phonetic = phonetic.replace(matchArray[i], "ð");
			else if(matchArray[i].equals("&#331;"))
				phonetic = phonetic.replace(matchArray[i], "ŋ");
			else if(matchArray[i].equals("&#593;"))
				phonetic = phonetic.replace(matchArray[i], "a");
			else if(matchArray[i].equals("&#596;"))
				phonetic = phonetic.replace(matchArray[i], "ɔ");
			else if(matchArray[i].equals("&#601;"))
				phonetic = phonetic.replace(matchArray[i], "ə");
			else if(matchArray[i].equals("&#603;"))
				phonetic = phonetic.replace(matchArray[i], "ɛ");
			else if(matchArray[i].equals("&#643;"))
				phonetic = phonetic.replace(matchArray[i], "ʃ");
			else if(matchArray[i].equals("&#652;"))
				phonetic = phonetic.replace(matchArray[i], "ʌ");
			else if(matchArray[i].equals("&#658;"))
				phonetic = phonetic.replace(matchArray[i], "ʒ");
			else if(matchArray[i].equals("&#952;"))
				phonetic = phonetic.replace(matchArray[i], "θ");
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[").append(phonetic).append("]");
		return sb.toString();
	}
}
