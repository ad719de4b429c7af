/*
 * Wraps one named platform RecordStore. The name is fixed at construction, but the store itself is
 * only opened by openRecordStore, and every per-record method uses that opened store. A static
 * lock shared by all instances serializes opening and deleting stores, and listing all stores
 * strips the file extension from each name.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqRecordStore;

import konax.rms.InvalidRecordIDException;
import konax.rms.RecordComparator;
import konax.rms.RecordEnumeration;
import konax.rms.RecordFilter;
import konax.rms.RecordStore;
import konax.rms.RecordStoreException;
import konax.rms.RecordStoreFullException;
import konax.rms.RecordStoreNotFoundException;
import konax.rms.RecordStoreNotOpenException;

public class AqRecordStoreImpl implements  AqRecordStore
{
	/**
	 * Null until openRecordStore runs, so that call must come first; closeRecordStore leaves the
	 * reference set.
	 */
	private RecordStore recordStore;
	private String name;
	private static Object lock= new Object();  //only use for synchronized access to the java api's DeleteRecordStore and openRecordStore method
	
	public AqRecordStoreImpl(String name)
	{
		this.name = name;
	}

	public int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException,
			RecordStoreFullException
	{
		return recordStore.addRecord(data,offset,numBytes);
	}

	public void closeRecordStore() throws RecordStoreNotOpenException,
			RecordStoreException 
	{
			recordStore.closeRecordStore();
	}

	public void deleteRecord(int recId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException
	{
		recordStore.deleteRecord(recId);
	}

	/**
	 * Deletes the store named by the argument, not necessarily this instance's store, under the
	 * shared lock.
	 */
	public void deleteRecordStore(String recordStoreName)
			throws RecordStoreException
	{
		synchronized(lock)
		{
			RecordStore.deleteRecordStore(recordStoreName);
		}
	}

	public int getNumRecords() throws RecordStoreNotOpenException 
	{
			return recordStore.getNumRecords();
	}

	public byte[] getRecord(int recId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException
	{
		return recordStore.getRecord(recId);
	}

	public int getRecordSize(int recId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException
	{
		
		return recordStore.getRecordSize(recId);
	}

	public int getSize() throws RecordStoreException
	{
		return recordStore.getSize();
	}

	public int getSizeAvailable() throws RecordStoreNotOpenException 
	{
		
		return recordStore.getSizeAvailable();
	}

	/**
	 * Reopening replaces the held store reference with the new one.
	 */
	public void openRecordStore(boolean createIfNecessary)
			throws RecordStoreNotFoundException, RecordStoreException,
			RecordStoreFullException
	{
		synchronized(lock)
		{
			recordStore = RecordStore.openRecordStore(name,createIfNecessary);
		}
		
	}

	public RecordEnumeration enumerateRecords(RecordFilter filter,
			RecordComparator comparator, boolean keepUpdated)
			throws RecordStoreNotOpenException
	{
		return recordStore.enumerateRecords(filter, comparator, keepUpdated);
	}

	public String[] listRecordSores()
	{
		return listAllRecordSores();
	}

	/**
	 * Returns null when the platform list is null, and an empty array for an empty list.
	 */
	public static String[] listAllRecordSores() 
	{
		String[] names = null;
		String[] stores = RecordStore.listRecordStores();
		if (stores != null)
		{
		    names = new String[stores.length];
		    for (int i = 0; i < stores.length; i++)
		    {
		    	// strip the ".rs" file extension from store names
		    	String extension = ".rs";
				// With "scores.rs", length 9 minus 3 keeps substring(0, 6), giving "scores"; a
				// name without the suffix is copied unchanged.
				if (stores[i].endsWith(extension))
				{
					names[i] = stores[i].substring(0, stores[i].length() - extension.length());
				}
				else
				{
					names[i] = stores[i];
				}
		    }
		}
		return names;
	}
	
	public void setRecord(int recordId, byte[]newData, int offset, int numBytes)throws RecordStoreNotOpenException,InvalidRecordIDException,RecordStoreException,RecordStoreFullException
	{
		recordStore.setRecord(recordId, newData, offset, numBytes);
	}

}
