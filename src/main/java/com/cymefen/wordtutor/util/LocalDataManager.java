/*
 * Holds the app's local-data helpers. A DES pair turns strings into uppercase hex ciphertext and
 * back under one fixed key. Two sync methods keep copies of the config XML files and the word-test
 * database matched between PathConstants.SHARED_PREFS_DIR and PathConstants.APP_DIR, using the
 * byte copier copyFile. A header pair renames the "SQLite" tag at the start of a database file and
 * puts it back, so decryptDbHeader must run before the file is opened as SQLite again.
 */
package com.cymefen.wordtutor.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.cymefen.wordtutor.files.ApkFileLocator;

public final class LocalDataManager{
  //DES解密
 static public final String decryptDes(String message) {
  // Reverses encryptDes. hexToBytes turns each pair of hex digits into one byte, and the key bytes
  // go through DESKeySpec, which reads the first eight bytes. An odd-length or non-hex input, or a
  // failed decrypt, is caught, printed and returns null. The plaintext is decoded with the
  // platform default charset.
  try {
   byte[] src = hexToBytes(message.getBytes());
   byte[] desKey = "CHANGEME".getBytes();
   SecureRandom random = new SecureRandom();
   DESKeySpec desKey1 = new DESKeySpec(desKey);
   SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
   SecretKey securekey = keyFactory.generateSecret(desKey1);
   Cipher cipher = Cipher.getInstance("DES");
   cipher.init(Cipher.DECRYPT_MODE, securekey, random);
   byte[] deBytes  = cipher.doFinal(src);
   return new String(deBytes);
  } catch (Exception e) {
   e.printStackTrace();
  }
  return null;
 }
  //DES加密
 static public final String encryptDes(String message) {
  // Uses the same key and the provider's default mode and padding for "DES" as decryptDes, so the
  // two methods round-trip. Any exception is swallowed without logging and yields null.
  try {
   byte[] src = message.getBytes();
   byte[] desKey = "CHANGEME".getBytes();
   SecureRandom random = new SecureRandom();
   DESKeySpec desKey1 = new DESKeySpec(desKey);
   SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
   SecretKey securekey = keyFactory.generateSecret(desKey1);
   Cipher cipher = Cipher.getInstance("DES");
   cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
   byte[] enBytes  = cipher.doFinal(src);
   return toHex(enBytes);
  } catch (Exception e) {
  }
  return null;
 }
 /**
  * Masks each byte to 0..255 and pads it to two digits; for example, byte -1 gives "ff" and byte
  * 10 gives "0a", which become "FF" and "0A" after the final uppercase.
  */
 static private final String toHex(byte src[]) {
  String hexString = "";
  for (int i = 0; i<src.length; i++) {
   String tmp = Integer.toHexString(src[i] & 0xFF);
   if (tmp.length() == 1) {
    hexString = hexString + "0" + tmp;
   } else {
    hexString = hexString + tmp;
   }
  } 
  return hexString.toUpperCase();
 }
 
 /**
  * Runs one rule for each of pay_check.xml, down.xml and gate_record.xml. In every block destFile
  * is the APP_DIR path and dstFile is the SHARED_PREFS_DIR path. If only one side exists, it is
  * copied to the other side. If both sides exist, their modification times decide the direction.
  */
 final static public void syncConfigFiles(){
	 /* pay_check.xml 없으면 복사하고 있으면  수정날자를 비교*/
	 if(ApkFileLocator.exists(PathConstants.SHARED_PREFS_DIR+"/pay_check.xml") == false) {
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/pay_check.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/pay_check.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/pay_check.xml");
			 if(destFile != null && dstFile != null) copyFile(destFile,dstFile);
		 }
	 }else {//pay_check.xml 이미 있는경우
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/pay_check.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/pay_check.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/pay_check.xml");
			 // Times are in milliseconds: prefs wins when it is newer or less than 5 ms older, and
			 // APP_DIR wins when it is more than 20 ms newer. With prefs at 1000, an APP_DIR time
			 // of 1003 copies prefs out, 1030 copies it in, and 1010 copies nothing.
			 if(dstFile.lastModified() + 5 >  destFile.lastModified() ) {//d0c변경없는경우
				 copyFile(dstFile,destFile);
			 }else if(dstFile.lastModified() + 20 <  destFile.lastModified() ){//d0c변경된경우
				 copyFile(destFile,dstFile);
			 }
		 }else {//doc 존재 안하는 경우 prefs쪽에서 복사
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/pay_check.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/pay_check.xml");
			 if(destFile != null && dstFile != null) copyFile(dstFile,destFile);
		 }
	 }
	 
	 /* down.xml 없으면 복사하고 있으면  수정날자를 비교*/
	 if(ApkFileLocator.exists(PathConstants.SHARED_PREFS_DIR+"/down.xml") == false) {
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/down.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/down.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/down.xml");
			 if(destFile != null && dstFile != null) copyFile(destFile,dstFile);
		 }
	 }else {//down.xml 이미 있는경우
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/down.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/down.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/down.xml");
			 if(dstFile.lastModified() + 5 >  destFile.lastModified() ) {//d0c변경없는경우
				 copyFile(dstFile,destFile);
			 }else if(dstFile.lastModified() + 20 <  destFile.lastModified() ){//d0c변경된경우
				 copyFile(destFile,dstFile);
			 }
		 }else {//doc 존재 안하는 경우 prefs쪽에서 복사
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/down.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/down.xml");
			 if(destFile != null && dstFile != null)copyFile(dstFile,destFile);
		 }
	 }
	 
	 /* gate_record.xml 없으면 복사하고 있으면  수정날자를 비교*/
	 if(ApkFileLocator.exists(PathConstants.SHARED_PREFS_DIR+"/gate_record.xml") == false) {
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/gate_record.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/gate_record.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/gate_record.xml");
			 if(destFile != null && dstFile != null)copyFile(destFile,dstFile);
		 }
	 }else {//gate_record.xml 이미 있는경우
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/gate_record.xml") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/gate_record.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/gate_record.xml");
			 if(dstFile.lastModified() + 5 >  destFile.lastModified() ) {//d0c변경없는경우
				 copyFile(dstFile,destFile);
			 }else if(dstFile.lastModified() + 20 <  destFile.lastModified() ){//d0c변경된경우
				 copyFile(destFile,dstFile);
			 }
		 }else {//doc 존재 안하는 경우 prefs쪽에서 복사
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/gate_record.xml");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/gate_record.xml");
			 if(destFile != null && dstFile != null)copyFile(dstFile,destFile);
		 }
	 }
 }
 /* wordtest_new.db 없으면 복사하고 있으면  수정날자를 비교*/
 final static public void syncWordtestDb(){
	 // The same existence and timestamp rule as in syncConfigFiles, applied to wordtest_new.db.
	 if(ApkFileLocator.exists(PathConstants.SHARED_PREFS_DIR+"/wordtest_new.db") == false) {
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/wordtest_new.db") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/wordtest_new.db");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/wordtest_new.db");
			 if(destFile != null && dstFile != null)copyFile(destFile,dstFile);
		 }
	 }else {//wordtest_new.db 이미 있는경우
		 if(ApkFileLocator.exists(PathConstants.APP_DIR+"/wordtest_new.db") == true) {
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/wordtest_new.db");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/wordtest_new.db");
			 if(dstFile.lastModified() + 5 >  destFile.lastModified() ) {//d0c변경없는경우
				 copyFile(dstFile,destFile);
			 }else if(dstFile.lastModified() + 20 <  destFile.lastModified() ) {//d0c변경된경우
				 copyFile(destFile,dstFile);
			 }
		 }else {//doc 존재 안하는 경우 prefs쪽에서 복사
			 File destFile = ApkFileLocator.getFile(PathConstants.APP_DIR+"/wordtest_new.db");
			 File dstFile = ApkFileLocator.getFile(PathConstants.SHARED_PREFS_DIR+"/wordtest_new.db");
			 if(destFile != null && dstFile != null)copyFile(dstFile,destFile);
		 }
	 }
 }
 /**
  * Overwrites dstFile in 512-byte chunks and returns at once if either file is null. A read or
  * write IOException ends the loop and leaves only the bytes already written. A
  * FileNotFoundException for either file is printed, and the copy is skipped.
  */
 private static void copyFile(File srcFile ,File dstFile ){
	 if(srcFile == null || dstFile == null) return ;
	 FileInputStream fis = null;
	    FileOutputStream fos = null;
	    try{
	     fis = new FileInputStream(srcFile);
	     fos = new FileOutputStream(dstFile);
	     byte[] buffer = new byte[512];
	     int nLength;
	     do{
	      try{
	       nLength = fis.read(buffer);
	       if(nLength!=-1)
	        fos.write(buffer,0,nLength);
	      }catch(IOException e){
	       e.printStackTrace();
	       nLength = -1;
	      }
	     }while(nLength!=-1);
	     try{
	      fis.close();
	      fos.close();
	     }catch(IOException e){
	      e.printStackTrace();
	     }
	    }catch(FileNotFoundException e){
	     e.printStackTrace();
	    }
 }
 /**
  * Each two-byte pair is parsed as base 16 with either case; for example, "FF" gives 255, stored
  * as byte -1. An odd length throws IllegalArgumentException.
  */
 private static byte[] hexToBytes(byte[] hex) {
  if (hex.length % 2 != 0) { throw new IllegalArgumentException("长度不是偶数");}
  byte[] bytes = new byte[hex.length / 2];
  for (int i = 0; i < hex.length; i+=2) { String v = new String(hex, i, 2);
   bytes[i / 2] = (byte) Integer.parseInt(v, 16);
  }
  return bytes;
 }
 /**
  * Reads up to the first 15 bytes, which in an SQLite file hold the "SQLite format 3" text. It
  * swaps "SQLite" for "litesq" and writes back exactly as many bytes as were read; both tags are
  * six ASCII bytes, so later bytes stay in place. Mode "rw" creates the file if it is missing. The
  * method returns true even when nothing was read and false on an I/O error.
  */
 final static public boolean encryptDbHeader(String str){
  Log.e("jie file path",str);
  byte[]  header= new byte[15];
  File file=new File(str);
  RandomAccessFile randomfile = null;
  try{
	  randomfile = new RandomAccessFile(file,"rw");
	  randomfile.seek(0);
	  int rlen=-1;
	  rlen=randomfile.read(header);  
	  if(rlen != -1)
	  {
		  String dataContent = new String(header,"UTF-8");
		  Log.e("Encrypt jiami",dataContent);
		  dataContent = dataContent.replace("SQLite", "litesq");
		  Log.e("Encrypt  jiami",dataContent);
		  randomfile.seek(0);
		  randomfile.write(dataContent.getBytes(),0,rlen);
		  randomfile.close();
	  }
	  return true;
  }catch ( FileNotFoundException e){
  	e.printStackTrace();
  }catch (IOException e){
	  e.printStackTrace();
  }
  return false;
 }
 /**
  * Reverses encryptDbHeader by writing "SQLite" back over "litesq" in the same first 15 bytes,
  * with the same return rules.
  */
 final static public boolean decryptDbHeader(String wordDbPath)
 {
	 byte[]  header= new byte[15];
	 File file=new File(wordDbPath);
	 RandomAccessFile randomfile = null;
	 Log.e("jia file path",wordDbPath);
	 try{
		  randomfile = new RandomAccessFile(file,"rw");
		  randomfile.seek(0);
		  int rlen =-1;
		  rlen = randomfile.read(header);
		  if(rlen != -1){
			  String dataContent = new String(header,"UTF-8");
			  Log.e(" decip  jiemi",dataContent);
			  String changeStr = dataContent.replace("litesq", "SQLite");
			  Log.e("decip jiemi",changeStr);
			  randomfile.seek(0);
			  randomfile.write(changeStr.getBytes(),0,rlen);
			  randomfile.close();
		  }
		  return true;
	  }catch ( FileNotFoundException e){
	  	e.printStackTrace();
	  }catch (IOException e){
		  e.printStackTrace();
	  }
  return false;
 }
}
