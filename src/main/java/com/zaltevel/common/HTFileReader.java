/*
 * Reads files from the app's Android assets: openTextFile calls openFile to get a stream, then
 * reads it into one string. Both methods return null instead of throwing when the input is missing
 * or the asset can't be opened.
 */
package com.zaltevel.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HTFileReader {
	/**
	 * The caller owns the returned stream and must close it. A null result means bad arguments or
	 * an IOException.
	 */
	public InputStream openFile(final Context context, final String fileName){
		if(context == null){
			HTLog.e("HTFileReader openFile context is null");
			return null;
		}
		if(HTUtils.isNullOrEmpty(fileName)){
			HTLog.e("HTFileReader openFile fileName is null");
			return null;
		}
		InputStream is = null;
		try {
			is = context.getAssets().open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}
	
	public String openTextFile(final Context context, final String fileName){
		String txt = null;
		InputStream is = openFile(context, fileName);
		if(is != null){
			// This makes an asset that opens but is empty return a non-null string, unlike a
			// failed open.
			txt = "";
			InputStreamReader inputReader = new InputStreamReader(is);  
			BufferedReader bufReader = new BufferedReader(inputReader);  
			String line="";  
			try {
				// lines are joined without separators
				while((line = bufReader.readLine()) != null)
					txt += line;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					// Closing the buffered reader also closes the wrapped asset stream.
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return txt;
	}
}
