/*
 * Lazily created singleton that holds three LWUIT resource files read from the jar. The legal file
 * supplies fonts and localization bundles, and the other two supply images. setCurrentLanguage
 * maps an unsupported locale to en_US and, on a change, installs the matching bundle in the
 * UIManager, which getLanguageResByKey then reads. The image getters load their file on first use,
 * while getFontByKey needs the legal file already loaded.
 */
package com.valmelia.gskills.view.common;

import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Enumeration;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class CommonViewResourceManager
{

	private Logger logger = LoggerFactory.getLogger(CommonViewResourceManager.class);
	
	private static CommonViewResourceManager INSTANCE = null;
	
	private Resources initialResources = null;

	private Resources imageResource = null;
	
	private Resources gForceImageResource = null;

	/**
	 * Starts empty, so the first setCurrentLanguage call counts as a change even for en_US.
	 */
	private String currentLanguage= "";
	
	private CommonViewResourceManager()
	{
		super();
	}

	public static CommonViewResourceManager getInstance()
	{
		if (INSTANCE == null)
		{
			INSTANCE = new CommonViewResourceManager();

		}
		return INSTANCE;
	}

	public void loadLegalResource()
	{
		try
		{
			// Always reopens the file. If an IOException occurs, the field keeps its previous
			// value.
			this.initialResources = Resources.open(getClass().getResourceAsStream("/" + ResKeyPropertiesFactory.getLegalResName()));
		}
		catch (IOException ioe)
		{
			logger.error("load Legal Resource error : ", ioe);
		}
	}

	public void loadResource()
	{
		try
		{

			// Loaded at most once; a failed load leaves it null, so the next call tries again.
			if (this.imageResource == null)
			{
				this.imageResource = Resources.open(CommonViewResourceManager.class.getResourceAsStream("/" + ResKeyPropertiesFactory.getResName()));				
			}
		}
		catch (IOException ioe)
		{

			logger.error("load Resource", ioe);
		}
	}

	
	private void getResOnLanguageChanged()
	{
		if (this.initialResources == null)
		{
			this.loadLegalResource();
		}

		// Checked again because loadLegalResource may have failed and left the field null.
		if (this.initialResources != null)
		{
			UIManager.getInstance().setResourceBundle(this.initialResources.getL10N(ResKeyPropertiesFactory.getLanResName(), this.currentLanguage));

			this.initialResources.getL10N(ResKeyPropertiesFactory.getLanResName(), this.currentLanguage);

		}
	}
		
	private String getSupportedLocale(String setLocale)
	{

		try
		{
			if (this.initialResources == null)
			{
				this.loadLegalResource();
			}
			// Any exception here, including an absent legal resource, is logged and falls through
			// to the en_US default.
			Enumeration locals = this.initialResources.listL10NLocales(ResKeyPropertiesFactory.getLanResName());
			while (locals.hasMoreElements())
			{
				String locale = (String) locals.nextElement();
				if (locale.equals(setLocale))
				{
					return setLocale;
				}
			}
		}
		catch (Exception ioe)
		{
			logger.error("verifyLocaleSupported:", ioe);
		}
		
		return "en_US";
	}

	
	public String getLanguageResByKey(String lanResKey)
	{
		String localizedStr;
		try
		{
			// The empty string is the default returned for unknown keys. If localize throws, a key
			// such as "speed" comes back as "speedNOT EXIST".
			localizedStr = UIManager.getInstance().localize(lanResKey, "");
		}
		catch (Exception ex)
		{
			logger.error("key not exist : " + lanResKey, ex);
			return lanResKey + "NOT EXIST";
		}
		return localizedStr;
	}

	/**
	 * Returns the font stored under the given key
	 */
	public Font getFontByKey(String fontResKey)
	{
		// initialResources must already be loaded, by loadLegalResource or a language change.
		return initialResources.getFont(fontResKey);
	}

	public Image getImageResPathByKey(String imgResKey)
	{
		if (this.imageResource == null)
			this.loadResource();
		return this.imageResource.getImage(imgResKey);
	}

	
	public void loadGForceResource()
	{
		try
		{
			this.gForceImageResource = Resources.open(CommonViewResourceManager.class.getResourceAsStream("/" + ResKeyPropertiesFactory.getGForceResName()));
		}
		catch (IOException e)
		{
			logger.error("error loading Gforce resource");
		}
		
		return;
	}
	
	public Image getGForceImage(String gforceImageName)
	{
		if (gForceImageResource == null)
			this.loadGForceResource();
		return gForceImageResource.getImage(gforceImageName);
	}

	/**
	 * For example, if "fr_FR" is not listed it becomes "en_US"; when en_US is already current, the
	 * method returns false and reloads nothing.
	 */
	public boolean setCurrentLanguage(String language)
	{
		String locale = this.getSupportedLocale(language);
		if (!currentLanguage.equalsIgnoreCase(locale))
		{
			currentLanguage = locale;
			getResOnLanguageChanged();
			return true;
		}
		return false;

	}


}
