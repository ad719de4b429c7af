package com.valmelia.sdp.interfaces;

import konax.rms.InvalidRecordIDException;
import konax.rms.RecordComparator;
import konax.rms.RecordEnumeration;
import konax.rms.RecordFilter;
import konax.rms.RecordStoreException;
import konax.rms.RecordStoreFullException;
import konax.rms.RecordStoreNotFoundException;
import konax.rms.RecordStoreNotOpenException;

/**
 * A record store consists of a collection of records which will remain 
 * persistent across multiple invocations of the Valmelia client.
 * Each record store is referred to by its name.
 *
 */
public interface AqRecordStore {

	/**
	 * Opens this record store.
	 * @param status
	 * @throws RecordStoreNotFoundException
	 * @throws RecordStoreException
	 * @throws RecordStoreFullException
	 */
	public void openRecordStore(boolean status) throws RecordStoreNotFoundException,RecordStoreException,RecordStoreFullException;


	/**
	 * Adds a new record to this record store.A recordId will be assigned
	 * to this new record and will be returned by this method.
	 * 
	 * @param toWrite
	 *            the data for the new record
	 * @param offset
	 *            the index into the record buffer where the beginning of the data for this record can be found
	 * @param numBytes
	 *            the number of bytes of the record buffer to use for this record
	 * @return the recordId of the record that was added.
	 * @throws RecordStoreNotOpenException
	 *             if the record store is not open
	 * @throws RecordStoreException
	 *             if a general record store exception occurs
	 * @throws RecordStoreFullException
	 *             if the operation cannot be completed because the record store has no more room
     */
    public int addRecord(byte[] toWrite, int offset, int numBytes) throws RecordStoreNotOpenException,RecordStoreException,RecordStoreFullException;


	/**
     * This is called when the a KonaX RecordStore is not being used by the application. 
	 * @throws RecordStoreNotOpenException
	 * @throws RecordStoreException
     */
    public void closeRecordStore() throws RecordStoreNotOpenException,RecordStoreException;

   /**
    * This delete removes the record store from persistent storage.
    * @param recordStoreName - Name of record store to be deleted
    */
    public void deleteRecordStore(String recordStoreName)throws RecordStoreException;
    
    /**
     * getRecord returns a copy of the data contained in the record in a byte array
     * @param recordId recordId of the data to be retrieved from the record store
     * @return the record data stored in a byte array
     * @throws RecordStoreNotOpenException - if the record store is not open
     * @throws InvalidRecordIDException - if the recordId is invalid
     * @throws RecordStoreException - if a general record store exception occurs
     */
    public byte[] getRecord(int recordId) throws RecordStoreNotOpenException,InvalidRecordIDException,RecordStoreException;
    
    
    /**
     * Returns the number of records currently in the record store.
     * @return the number of records currently in this record store.
     * @throws RecordStoreNotOpenException
     */
    public int getNumRecords() throws RecordStoreNotOpenException;
    
    
    /**
     * Gets the size of the RMS.
     * @return the size of the RMS.
     * @throws RecordStoreException
     */
    public int getSize() throws RecordStoreException;
    
    
    /**
     * Returns an estimate of the amount of room which is available
     * in this record store for additional records.
     * @return estimate of the available space given in bytes of the total
     * available space
     * @throws RecordStoreNotOpenException
     */
    public int getSizeAvailable() throws RecordStoreNotOpenException;
    
    /**
     * Delete a record from this open record store.
     * @param recordId the recordId to be deleted.
     * @throws RecordStoreNotOpenException - if the record store is not open
     * @throws InvalidRecordIDException - if the record ID is invalid
     * @throws RecordStoreException - if a general record store exception
     */
    public void deleteRecord(int recordId) throws RecordStoreNotOpenException, InvalidRecordIDException,RecordStoreException;
    
    /**
     * This method returns the size (in bytes) of the AppRecord (specified by the recordId)
     * @param recordId
     * @return The size (in bytes) of the AppRecord (specified by the recordId)
     * @throws RecordStoreNotOpenException
     * @throws InvalidRecordIDException
     * @throws RecordStoreException
     */
    public int getRecordSize(int recordId) throws RecordStoreNotOpenException,InvalidRecordIDException, RecordStoreException;
	
    /**
     * This method Returns an enumeration for traversing a set of records in the record store  in an optionally-specified order.
     * @param filter the filter or null if no filtering is desired.
     * @param order the comparator to use in ordering the enumeration or null if no sorting is desired
     * @param keepUpdated - boolean indicating whether the record enumeration should keep its enumeration current with 
     * respect to changes in the record store.
     * @return an enumeration for this record store
     * @throws RecordStoreNotOpenException if the record store is not open
     */
    public RecordEnumeration  enumerateRecords(
			RecordFilter filter, RecordComparator order,
			boolean keepUpdated) throws RecordStoreNotOpenException;
    
    /**
     * Returns the names of the available record stores.
     */
    public String[] listRecordSores();
    
    
    /**
     * This method is used to access the contents of the record store. This method replaces the data 
     * (as a byte array) of an existing record.
     * @param recordId the ID of the record to be modified
     * @param newData  the data to be used in the new record
     * @param offset  the index into the data buffer of the first byte to be used by this record
     * @param numBytes  the number of bytes within the data buffer to be used by this record
     * @throws RecordStoreNotOpenException - if the record store is not open
     * @throws InvalidRecordIDException - if the record ID is invalid
     * @throws RecordStoreException  - if a general record store exception occurs
     * @throws RecordStoreFullException - if in replacing the contents of this record, the total size of this 
     * record store exceeds the maximum provided for this record store by the Valmelia platform.
     */
    public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
    throws RecordStoreNotOpenException,InvalidRecordIDException, RecordStoreException, RecordStoreFullException;

}
