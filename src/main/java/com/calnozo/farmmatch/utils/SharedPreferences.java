/*
 * Keeps preferences in an RMS record store named "prefs", one record per key holding the bytes of
 * "key,value". Getters scan for the key and parse the text after the first comma, returning the
 * default when it is absent; the inner Editor writes through the outer store field, so a store
 * reopened by clearAll is the one later reads use.
 */
package com.calnozo.farmmatch.utils;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class SharedPreferences {

	private RecordStore rs;
	private Editor editor;

	public SharedPreferences() {

		try {

			rs = RecordStore.openRecordStore("prefs", true);
			editor = new Editor();
		} catch (Exception ex) {

			System.err.println("error with recordstore");
		}

	}

	public boolean getBoolean(String key, boolean def) {

		String result = readValue(key);

		// An empty result stands for both an absent key and a read error, so a stored empty value
		// also gives the default.
		if (result.length() == 0)
			return def;

		// Any stored text other than "true" reads as false.
		return (result.equals("true")) ? true : false;

	}

	public long getLong(String key, long def) {

		String result = readValue(key);

		if (result.length() == 0)
			return def;

		// Unparseable stored text throws NumberFormatException here, outside readValue's catch.
		return Long.parseLong(result);

	}

	public int getInt(String key, int def) {

		String result = readValue(key);

		if (result.length() == 0)
			return def;

		return Integer.parseInt(result);

	}

	public Editor edit() {
		return editor;
	}

	// records are stored as "key,value"; returns the key's RMS record id, or 0 when the key is absent
	private int findRecordId(String key) {

		try {

			// Record ids start at 1. A record with no comma makes substring throw, which ends the
			// scan with 0.
			for (int i = 1; i <= rs.getNumRecords(); i++) {

				String line = new String(rs.getRecord(i));
				String result_key = line.substring(0, line.indexOf(","));

				if (result_key.equals(key)) {
					return i;
				}

			}

			return 0;

		} catch (Exception e) {

			return 0;

		}

	}

	private String readValue(String key) {

		try {

			for (int i = 1; i <= rs.getNumRecords(); i++) {

				String line = new String(rs.getRecord(i));
				String result_key = line.substring(0, line.indexOf(","));

				if (result_key.equals(key)) {
					// The value is everything after the first comma, so values may contain commas
					// but keys may not.
					return line.substring(line.indexOf(",") + 1);
				}

			}

			return "";

		} catch (Exception e) {

			return "";

		}

	}

	public class Editor {

		public void clearAll(){
			
			try{
				
				// Sound and language are read before the store is deleted and written back
				// afterwards, so they survive a clear; music_on is set from the sound value.
				boolean sound_on = getBoolean("sound_on", true);
				int language = getInt("language", 0);
		        			
				try{ rs.closeRecordStore();}catch(RecordStoreNotOpenException rsnoe){}
				
				RecordStore.deleteRecordStore("prefs");
				
	            rs = RecordStore.openRecordStore("prefs", true);
	            
	            putBoolean("sound_on", sound_on);
				putBoolean("music_on", sound_on);
				putInt("language", language);
				
				
				
			}catch(RecordStoreNotOpenException rsnoe){
				
				System.out.println("rs not open");
				
			}catch(RecordStoreException rse){
				
				System.out.println("other rs");
				
			}catch(Exception e){
				
				System.out.println("rs error");
				
			}
			
		}
		
		/**
		 * putString already writes to the store, so nothing is left to flush.
		 */
		public void commit() {

		}

		public void putBoolean(String key, boolean val) {

			if (val)
				putString(key, "true");
			else
				putString(key, "false");

		}

		public void putLong(String key, long val) {

			putString(key, Long.toString(val));

		}

		public void putInt(String key, int val) {

			putString(key, Integer.toString(val));

		}

		public void putString(String key, String val) {

			try {

				byte record[] = new StringBuffer().append(key).append(",").append(
						val).toString().getBytes();

				int index = findRecordId(key);

				// 0 means not found, since valid record ids start at 1.
				if (findRecordId(key) == 0)
					rs.addRecord(record, 0, record.length);
				else
					rs.setRecord(index, record, 0, record.length);

			} catch (Exception e) {
			}

		}

	}

}
