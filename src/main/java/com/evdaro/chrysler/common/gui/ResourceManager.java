/*
 * Holds the theme resources, fonts and images shared by every screen, all as static state.
 * ApplyTheme opens the common resource file and picks a brand file from the sensor's brand code.
 * It layers the common, brand, app and override theme properties, in that order, into one table
 * and installs it with the look and feel in UIManager. loadAppTheme and the override methods feed
 * that merge, so they only take effect if they are called before ApplyTheme. The image getters
 * read from the resource sets that ApplyTheme opened and keep each image in a field after its
 * first load.
 */
package com.evdaro.chrysler.common.gui;

import com.evdaro.chrysler.common.data.HuCommon;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Hashtable;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class ResourceManager {
    
    /**
     * Image caches, each null until its getter first runs. A getter that gets null from the
     * resource set leaves the field null and tries again on the next call.
     */
    private static Image _imgNavDivider = null;
    private static Image _imgBurstTop = null;
    private static Image _imgBurstBottom = null;
    private static Image _imgBackArrowPressed = null;
    private static Image _imgButtonSmallPressed = null;
    private static Image _imgButtonMainPressed = null;
    private static Image _imgButtonLongPressed = null;
    private static Image _imgProgressOn = null;
    private static Image _imgProgressOff = null;
    private static Image _imgRadioOn = null;
    private static Image _imgRadioOff = null;	
	private static Image _imgDefaultOn = null;
	private static Image _imgDefaultOff = null;
    private static Image _imgErrorIcon = null;
    private static Image _imgInfoIcon = null;
    private static Image _imgSuccessIcon = null;
    private static Image _imgWarningIcon = null;
    private static Image _imgOutgoingCallIcon = null;
	private static Image _imgOnPhoneCallIcon = null;
	private static Image _imgEndCallIcon = null;
    private static Image _imgIncomingCallIcon = null;

	/**
	 * Public fonts filled by ApplyTheme from the common resource file. They stay null until it
	 * runs, and the getters below return them as they are.
	 */
	public static Font _titleFont = null;
    public static Font _buttonFont = null;
    public static Font _mainFont = null;
    public static Font _VKBFont = null;
    
	/**
	 * Resource sets opened by ApplyTheme (common, brand) and loadAppTheme (app), each null until
	 * opened.
	 */
	protected static Resources _commonResources = null;
	protected static Resources _brandResources = null;
	protected static Resources _appResources = null;
    
    /**
     * Theme keys and values merged last in ApplyTheme, so they win over every resource file.
     */
    protected static Hashtable _overrideProps = new Hashtable(); //init to empty

	protected static Logger _logger = null;
	
	static {
		Log.getInstance();
		_logger = Log.createLogger("ResourceManager");
		_logger.debug("Storefront: Title font loaded.");
	} //static section
	
	
	public static Font getTitleFont() {
		return _titleFont;
	}
        
        public static Font getButtonFont(){
            return _buttonFont;
        }
        
        public static Font getMainFont(){
            return _mainFont;
        }
        
        public static Font getVKBFont(){
            return _VKBFont;
        }
        
        /**
         * Modal dialogs share the title font; there is no separate modal font field.
         */
        public static Font getModalFont(){
            return _titleFont;
        }
	
	/**
	 * Opens an app-level resource file from the classpath; its cvp theme is merged over the brand
	 * theme on the next ApplyTheme call. On IOException the error is logged and any earlier app
	 * resources stay in place.
	 */
	public static void loadAppTheme(String themeFile) {
	    try {
	        _appResources = Resources.open(ResourceManager.class.getResourceAsStream(themeFile));
	    }
	    catch (IOException e) {
	        _logger.error("error loading app theme: " + themeFile, e);
	    }
	}
        
        public static Hashtable getOverrideProps() {
            return _overrideProps;  
        }
        
        /**
         * Replaces the whole table. Passing null makes addOverrideProp a no-op and makes
         * ApplyTheme skip the override step.
         */
        public static void setOverrideProps(Hashtable overrideProps) {
            _overrideProps = overrideProps;
        }
        
        /**
         * Null names and values are ignored, since a Hashtable rejects both, and nothing is added
         * while the table is null.
         */
        public static void addOverrideProp(Object name, Object value) {
            if (_overrideProps != null && name != null && value != null) {
                _overrideProps.put(name, value);
            }
        }
		

	/**
	 * Must run after any loadAppTheme and override calls it should include. Each open replaces the
	 * earlier resource set, but images already cached in the fields above are kept and not
	 * reloaded from the new set.
	 */
	public static void ApplyTheme() {
		
		try {
			_commonResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/main.res"));
			_titleFont = _commonResources.getFont("TitleFont");
			_buttonFont = _commonResources.getFont("ButtonFont");
            _mainFont = _commonResources.getFont("MainFont");
            _VKBFont = _commonResources.getFont("VKBFont");
		}
		catch (IOException e) {
			_logger.error("Error loading images", e);
		}
		catch (Throwable t) {
			_logger.error("Appy Theme: Unknown exception", t);
		}
		
        try {
            //open the brand file
            switch (HuCommon.getVehicleBrandFromSensor()) {
                case 1:
                    _brandResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/brand_chr.res"));
                    break;
                case 12:
                    _brandResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/brand_ram.res"));
                    break;
                case 2:
                    _brandResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/brand_dodge.res"));
                    break;
                case 3:
                    _brandResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/brand_jeep.res"));
                    break;
                default:
                    _brandResources = Resources.open(ResourceManager.class.getResourceAsStream("/res/brand_default.res"));
                    break;
            }
        } catch (IOException e) {
            // The sensor is read again here only to put the brand code in the log message.
            _logger.error("error loading brand resource file:" + HuCommon.getVehicleBrandFromSensor(), e);
        }
        
		// The merge needs both resource sets opened above. putAll overwrites equal keys, so across
		// the common, brand, app and override tables each later table wins: a key given one value
		// in common and another in the brand theme ends with the brand value.
		Hashtable commonProps = _commonResources.getTheme("cvp");
		//Merge the brand resource theme
		Hashtable brandProps = _brandResources.getTheme("cvp");
		if (brandProps != null) {
		    commonProps.putAll(brandProps);
		}
		
        //Apply the app resource file, if one was loaded
		if (_appResources != null) {
		    Hashtable appProps = _appResources.getTheme("cvp");
	        if (appProps != null) {
	            commonProps.putAll(appProps);
	        }
		}
		
		//Override props
		if (_overrideProps != null && _overrideProps.size() > 0) {
		    commonProps.putAll(_overrideProps);
		}
		
		UIManager.getInstance().setThemeProps(commonProps);
		_logger.debug("Theme applied.");
		
		UIManager.getInstance().setLookAndFeel(new VehicleLookAndFeel());
		
	}
	
	/**
	 * Both lookups use the resource sets opened by ApplyTheme, so they need it to have run first.
	 */
	public static Image getCommonResourceImage(String imageName) {
		return _commonResources.getImage(imageName);
	}
	
	public static Image getBrandedResourceImage(String imageName) {
		return _brandResources.getImage(imageName);
	}
	
	public static Image getNavDivider() {
	    if (_imgNavDivider == null) {
	        _imgNavDivider = getCommonResourceImage("nav_divider.png");
	    }
	    return _imgNavDivider;
	}
	
	/**
	 * The burst, back-arrow, pressed-button and progress-on images come from the brand set, so
	 * they follow the vehicle brand; the other icons come from the common set.
	 */
	public static Image getBurstTop() {
	    if (_imgBurstTop == null) {
	        _imgBurstTop = _brandResources.getImage("white_burst_top.png");	        
	    }
	    return _imgBurstTop;
	}
	
	public static Image getBurstBottom() {
        if (_imgBurstBottom == null) {
            _imgBurstBottom = _brandResources.getImage("white_burst_bottom.png");           
        }
        return _imgBurstBottom;
    }
	
	public static Image getBackArrowPressed() {
	    if (_imgBackArrowPressed == null) {
	        _imgBackArrowPressed = _brandResources.getImage("left_breadcrumb_pressed.png");
	    }
	    return _imgBackArrowPressed;
	}
	
	public static Image getMainButtonPressed() {
	    if (_imgButtonMainPressed == null) {
	        _imgButtonMainPressed = _brandResources.getImage("btn_main_pressed.png");
        }
	    
	    return _imgButtonMainPressed;
	}
	
	public static Image getSmallSquareButtonPressed() {
        if (_imgButtonSmallPressed == null) {
            _imgButtonSmallPressed = _brandResources.getImage("btn_small_square_pressed.png");
        }
        
        return _imgButtonSmallPressed;
    }
	
	public static Image getLongRoundedButtonPressed() {
        if (_imgButtonLongPressed == null) {
            _imgButtonLongPressed = _brandResources.getImage("btn_long_rounded_pressed.png");
        }
        
        return _imgButtonLongPressed;
    }
	
	
    public static Image getRadioOn() {
        if (_imgRadioOn == null) {
            _imgRadioOn = getCommonResourceImage("btn_radio_on.png");
        }
        return _imgRadioOn;
    }
    
    
    public static Image getRadioOff() {
        if (_imgRadioOff == null) {
            _imgRadioOff = getCommonResourceImage("btn_radio_off.png");
        }
        return _imgRadioOff;
    }
    

	
	public static Image getProgressOn() {
	    if (_imgProgressOn == null) {
	        _imgProgressOn = _brandResources.getImage("ico_progress_on.png");
        }
	    
	    return _imgProgressOn;
	}
	
	/**
	 * Unlike getProgressOn, the off image is read from the common set.
	 */
	public static Image getProgressOff() {
	    if (_imgProgressOff == null) {
	        _imgProgressOff = getCommonResourceImage("ico_progress_off.png");
        }
	    
	    return _imgProgressOff;
	}
	
	public static Image getDefaultOn(){
		if (_imgDefaultOn == null){
			_imgDefaultOn = getCommonResourceImage("ico_default_on.png");
		}
		return _imgDefaultOn;
	}

	public static Image getIconError() {
	    if (_imgErrorIcon == null) {
	        _imgErrorIcon = getCommonResourceImage("ico_error.png");
        }
        
        return _imgErrorIcon;
	}
	
	public static Image getIconWarning() {
	    if (_imgWarningIcon == null) {
	        _imgWarningIcon = getCommonResourceImage("ico_warning.png");
        }
        
        return _imgWarningIcon;
    }
	
	public static Image getIconInformation() {
	    if (_imgInfoIcon == null) {
	        _imgInfoIcon = getCommonResourceImage("ico_info.png");
        }
        
        return _imgInfoIcon;
    }
	
	public static Image getIconSuccess() {
	    if (_imgSuccessIcon == null) {
	        _imgSuccessIcon = getCommonResourceImage("ico_success.png");
        }
        
        return _imgSuccessIcon;
    }
    
    public static Image getIconOutgoingPhoneCall() {
        if (_imgOutgoingCallIcon == null) {
            _imgOutgoingCallIcon = getCommonResourceImage("ico_outgoing_Phonecall.png");
        }
        
        return _imgOutgoingCallIcon;
    }
    
    public static Image getIconOnPhoneCall() {
        if (_imgOnPhoneCallIcon == null) {
            _imgOnPhoneCallIcon = getCommonResourceImage("ico_onPhone_Phonecall.png");
        }
        
        return _imgOnPhoneCallIcon;
    }
    
    public static Image getIconEndPhoneCall() {
        if (_imgEndCallIcon == null) {
            _imgEndCallIcon = getCommonResourceImage("ico_end_phonecall.png");
        }
        
        return _imgEndCallIcon;
    }
    
    
	public static Image getIconIncomingPhoneCall() {
	    if (_imgIncomingCallIcon == null) {
	        _imgIncomingCallIcon = getCommonResourceImage("ico_incoming_Phonecall.png");
        }
	    
	    return _imgIncomingCallIcon;
	}
	
	/**
	 * Loads an image by name on the fly and DOES NOT CACHE the resource!
	 * @param filename
	 * @return The image or null if it could not be loaded.
	 */
	public static Image loadResourceImage(String filename) {
	    // Reads the image straight from the given classpath path, bypassing every resource set, so
	    // a new Image is built on each call.
	    Image image = null;
	    
	    try {
	        image = Image.createImage(filename);
	    } catch (IOException e) {
	        _logger.error("error loading image", e);
	    }
	    
	    return image;
	}
}
