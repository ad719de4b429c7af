package com.evdaro.chrysler.common.data;

import java.util.TreeMap;

/**
 * Holds the key/value pairs of a GrantItem.
 */
public class GrantItemParams extends BaseParams
{

    /**
     * This is a member fragment without enclosing braces, so it must be placed inside an object
     * before it parses as JSON.
     */
    public static final String EMPTY_JSON_MAINT_HIST = "\"maintenanceHistory\":{\"lastUpdateTimestamp\":0}";
    public static final String EMPTY_JSON_EXPIRY_TIME_SPAN = "\"expiryTimeSpan\":{\"end\":0,\"begin\":0}";
    /**
     * A complete placeholder item with the expiry span embedded. Its contentId is -1, not 0, and
     * its fileChecksum is null.
     */
    public static final String EMPTY_JSON_GRANT_ITEM = "{\"fileName\":\"\",\"contentId\":-1,\"featureMask\":0,"
            + EMPTY_JSON_EXPIRY_TIME_SPAN+ ""
            + ",\"accountDn\":\"\",\"appLauncherMask\":0,"
            + "\"appIdentifier\":\"\",\"fileLength\":0,\"fileChecksum\":null}";
    /**
     * Constructs a GrantItemParam from a TreeMap.
     * @param params The TreeMap.
     */
    public GrantItemParams(
        TreeMap         params)
    {
        super(params);
    }
        
    /**
     * Gets the fileName from this GrantItem or null if not found.
     * @return The fileName.
     */
    public String getFileName()
    {
        return getString("fileName");
    }
    
    /**
     * Gets the fileName from this GrantItem.
     * If no fileName is present, then use the appIdentifier value as the fileName.
     * If no appIdentifier is present, then assign the file name to this value: "unknown"
     * @return The fileName.
     */
    public String getFileNameOrDefault()
    {
        // The fallback order is fileName, then appIdentifier, then "unknown". An empty string
        // counts as missing, so the result is never null or empty.
        String fname = "";
        fname = getString("fileName");
        if (fname != null && fname.length() > 0){
            //do nothing, use this file name
        }else{
            //use the app identifier
            fname = getAppIdentifierOrDefault();
        }

        return fname;
    }

    /**
     * Gets the content Id from this GrantItem.
     * @return The content Id.
     */
    public long getContentId()
    {
        // Like all the long getters here, this needs the value stored as a numeric String, because
        // getString casts before parsing.
        return getLong("contentId");
    }

    /**
     * Gets the feature mask from this GrantItem.
     * @return The feature mask.
     */
    public long getFeatureMask()
    {
        return getLong("featureMask");
    }

    /**
     * Gets the UConnectId from this GrantItem or null if not found.
     * @return The UConnectid.
     */
    public String getUConnectId()
    {
        // The UConnect id is read from the "accountDn" key.
        return getString("accountDn");
    }
    
    /**
     * Gets the application launcher mask from this GrantItem.
     * @return The application launcher mask.
     */
    public long getAppLauncherMask()
    {
        return getLong("appLauncherMask");
    }
    
    /**
     * Gets the application identifier from this GrantItem or null if not found.
     * @return The application identifier.
     */
    public String getAppIdentifier()
    {
        return getString("appIdentifier");
    }
        
    /**
     * Gets the application identifier from this GrantItem.
     * If no appIdentifier is present, then use the default value: "unknown"
     * @return The application identifier.
     */
    public String getAppIdentifierOrDefault()
    {
        String appId = "";
        appId = getAppIdentifier();
        // Both null and "" fall through to the default.
        if (appId != null && appId.length() > 0){
            //do nothing, use this appId
        }else{
            //use the default
            appId = "unknown"; 
        }

        return appId;
    }

    /**
     * Gets the file length from this GrantItem.
     * @return The file length.
     */
    public long getFileLength()
    {
        return getLong("fileLength");
    }

    /**
     * Gets the file checksum from this GrantItem.
     * @return The file checksum.
     */
    public long getFileChecksum()
    {
        // A null fileChecksum, as in EMPTY_JSON_GRANT_ITEM, makes Long.parseLong throw
        // NumberFormatException here.
        return getLong("fileChecksum");
    }

}
