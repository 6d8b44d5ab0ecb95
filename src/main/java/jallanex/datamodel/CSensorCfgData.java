/*
 * Gathers the fixed texts and numbers used for sensor and image-processing settings, and holds one
 * set of those settings in memory. Most members are static final strings: section and key labels,
 * default values and allowed ranges. All of them are kept as text, so a reader must parse numbers
 * and "0"/"1" flags itself. One short array holds a table of exposure steps. An instance carries
 * clip percentages, gamma, on/off switches, soft tissue scale, curve count, selection and names,
 * and which sensor roles are in use. Each is set and read through a plain setter and getter with
 * no range checks of its own and no links between fields, and nothing here reads or writes a file.
 */
package jallanex.datamodel;

/**
 * Constants are static and shared by all code; only the fields from m_ClipLowPct down belong to
 * each instance, and the no-argument constructor leaves them at their declared start values.
 */
public class CSensorCfgData {
	/**
	 * The SECTION_ and KEY_ strings are plain labels; nothing in this class pairs a key with a
	 * section, so the code that stores or looks up a setting decides which section each key goes
	 * under.
	 */
	public final static String SECTION_GUI = "GUI";
	public final static String KEY_SELECTED_INTRA = "IntraSelected";
	public final static String KEY_SELECTED_PAN = "PanSelected"; // Selected devices
	public final static String KEY_SELECTED_INTRANAME = "IntraControlName";
	public final static String KEY_SELECTED_PANNAME = "PanDeviceName";
	
	public final static String KEY_SELECTED_CEPH_SENSOR = "CephSelected"; // Designate which sensor is for ceph
	public final static String KEY_SELECTED_BITEWING_SENSOR = "BiteWingSelected"; // Designate which sensor is for bitewing
	public final static String KEY_SELECTED_SMART_SENSOR = "SmartPanSelected"; // Designate which sensor is for smart pan
	
	/**
	 * Under String.equals a change of one space or slash makes a different value; SENSORNAME_DIXI2
	 * has a space before its digit while SENSORNAME_DIMAX2 has none.
	 */
	public final static String SENSORNAME_DIXI1		 = "Dixi 1";
	public final static String SENSORNAME_DIXI2		 = "Dixi 2/3";
	public final static String SENSORNAME_PRO 		 = "Prosensor";
	public final static String SENSORNAME_DIMAX1	 = "Dimax 1";
	public final static String SENSORNAME_DIMAX2	 = "Dimax2/3/4";
	
	/**
	 * Six interface texts, declared in the same order as the six intra LOG_ codes "0" to "5"
	 * further down; nothing here ties one list to the other, so keep both orders in step if either
	 * is used by position.
	 */
	public final static String INTRABOX_DIXI1ISA	 = "Dixi1 ISA";
	public final static String INTRABOX_DIXI1PCI	 = "Dixi1 PCI";
	public final static String INTRABOX_DIXI2PCI	 = "Dixi 2/3 PCI";
	public final static String INTRABOX_DIXI2USB	 = "Dixi 2/3 USB";
	public final static String INTRABOX_DIXI2ETH	 = "Dixi2/3 Ethernet";
	public final static String INTRABOX_PROETH       = "ProSensor Ethernet"; 
													   
	/**
	 * Seven device texts whose order differs from the pan LOG_ codes: PANDEVICE_PROLINE_ETH is the
	 * third entry but LOG_PROLINE_ETH is "5", and PANDEVICE_PROMAX_PCI16, the fourth, has
	 * LOG_PROMAX_1_16_PCI "2", so map by name, not by position.
	 */
	public final static String PANDEVICE_PROLINE_DIMAX1	= "Proline EC/CC with Dimax1";
	public final static String PANDEVICE_PROLINE_DIMAX2	= "Proline EC/CC with Dimax2";
	public final static String PANDEVICE_PROLINE_ETH = "Proline Ethernet";
	public final static String PANDEVICE_PROMAX_PCI16= "ProMax (->1.16) PCI";
	public final static String PANDEVICE_PROMAX_PCI17= "ProMax (1.17 ->) PCI";
	public final static String PANDEVICE_PROMAX_ETH= "ProMax Ethernet";
	public final static String PANDEVICE_PROONE= "ProOne";

	/**
	 * Five bare file names with no directory; where they are resolved is up to the caller.
	 */
	public static final String ETH_CONF_PROSENSOR = "ProSensorEthernetConfig.txt";
	public static final String ETH_CONF_DIXI2 = "DixiEthernetConfig.txt";
	public static final String ETH_CONF_PROMAX = "PromaxEthernetConfig.txt";
	public static final String ETH_CONF_PROLINE = "ProlineEthernetConfig.txt";
	public static final String ETH_CONF_PROONE = "ProoneEthernetConfig.txt";
	
	public static final String INIFLE = "Didapi.ini";	
	//----------------------------------------------------------------------------

	
	
	public final static String SECTION_PREPROCESS_DIMAX2_PAN 	  = "DIMAX2_P";
	/**
	 * The four DIMAX2_ sections differ only in the letter after the underscore, one per view named
	 * in the constant.
	 */
	public final static String SECTION_PREPROCESS_DIMAX2_BITEWING = "DIMAX2_B";
	public final static String SECTION_PREPROCESS_DIMAX2_TOMO 	  = "DIMAX2_T";
	public final static String SECTION_PREPROCESS_DIMAX2_CEPH 	  = "DIMAX2_C";

	/**
	 * SECTION_PREPROCESS_PROSENSOR holds the same text as SECTION_PROSENSOR, so both constants
	 * name one and the same section, while "DIXI" and "DIXI2" are distinct sections.
	 */
	public final static String SECTION_PREPROCESS_DIMAX_PAN 	  = "DIMAX";
	public final static String SECTION_PREPROCESS_DIXI2 		  = "DIXI2";
	public final static String SECTION_PREPROCESS_PROSENSOR 	  = "PROSENSOR";
	public final static String SECTION_PREPROCESS_DIXI  		  = "DIXI";
	 
	 public final static String SECTION_DIMAX3  		  = "DIMAX3";
	 public final static String SECTION_LOGFILE	  = "LOGFILE";	
	 
	/**
	 * Only the fixed leading text is held here; any numbering that completes a section name is
	 * added by the user of the constant.
	 */
	public final static String SECTION_PREPROCESS_DIXIS_PREFIX 		= "DIXI_S";
	public final static String SECTION_PREPROCESS_PROSENSORS_PREFIX = "PROS_S";
	public final static String SECTION_PREPROCESS_PANS_PREFIX 		= "PAN_S";
	public final static String SECTION_PREPROCESS_BITEWINGS_PREFIX 	= "BITEW_S";
	public final static String SECTION_PREPROCESS_CEPHS_PREFIX 		= "CEPH_S";
	public final static String SECTION_PREPROCESS_TOMO_PREFIX 		= "TOMO_S";
		

	
	  public final static String SECTION_PREPROCESS_METALFINDER = "METALFINDER";
	  public final static String SECTION_PREPROCESS_PYRAMID 	 = "SAL";
	  
	  /**
	   * SECTION_LOG ("Log") and SECTION_LOGFILE ("LOGFILE") are different strings and do not refer
	   * to one section.
	   */
	  public final static String SECTION_LOG 		= "Log";	
	  public final static String KEY_TRANSTOMO_ENABLED = "TranstomoFilterEnabled";	
	  
	  /**
	   * Flag defaults throughout the class are the text "0" or "1", not Java booleans, so they
	   * must be parsed before use.
	   */
	  public final static String DEFAULT_USE_TRANSTOMO_FILTER = "0";	
	  
	  public final static String KEY_LOG_FILE_WS_ID   = "WorkstationID";	
	  public final static String KEY_LOG_FILE_PATH    = "LogFilePath";	
	  
	  /**
	   * KEY_CUTLEVEL_WHITE_PCT has the text "ClipHighPct" and KEY_CUTLEVEL_BLACK_PCT the text
	   * "ClipLowPct", matching the m_ClipHighPct and m_ClipLowPct fields below: white is the high
	   * clip, black the low one.
	   */
	  public final static String KEY_AUTOLEVELS_ENABLED = "AutoLevelsEnabled";
	  public final static String KEY_CUTLEVEL_WHITE_PCT = "ClipHighPct";
	  public final static String KEY_CUTLEVEL_BLACK_PCT = "ClipLowPct";
	  public final static String KEY_GAMMA	 		    = "Gamma";
	  
	  public final static String KEY_GUI_PREVIEW_GAMMA	     = "ColorGUIPreviewGamma";
	  
	  public final static String KEY_SOFT_TISSUE_FILTER_ENABLED = "SoftTissueFilterEnabled";
	  public final static String KEY_SOFT_TISSUE_FILTER_SCALE = "SoftTissueFilterScale";
	  
	  public final static String KEY_MAX_IMAGE_WIDTH = "ImageWidthLimitation";
	  public final static String KEY_USE_LOGARITHM  = "UseLogarithm";

	  
	  /**
	   * KEY_SELECTED_S_CURVE has the same text as the instance field KEY_SELECTEDSCURVE, so the
	   * two are interchangeable as lookup keys.
	   */
	  public static final String KEY_NO_S_CURVES = "NoSCurves";
	  public static final String KEY_SELECTED_S_CURVE = "SelectedSCurve";
	  /**
	   * These per-curve keys carry no curve number of their own.
	   */
	  public static final String KEY_S_CURVE_NAME	 = "Name";
	  public static final String KEY_S_CURVE_NO_CPOINTS	 = "NoControlPoints";
	  public static final String KEY_S_CURVE_INPUT	 = "InputPerCent";
	  public static final String KEY_S_CURVE_OUTPUT	 = "OutputPerCent";
	  
	  /**
	   * Several stored texts do not echo their constant names, for example KEY_METALFINDER_ENABLE
	   * is "Metal" and KEY_PYRAMID_ENABLE is "LogFilter", so search by value when tracing a
	   * setting.
	   */
	  public static final String KEY_S_CURVE_METALFIND	 = "SCurveMetalFind";
	  public static final String KEY_METALFINDER_ENABLE 		= "Metal";
	  public static final String KEY_METALFINDER_METAL_TH   = "MetalTH";
	  public static final String KEY_METALFINDER_VERT_TH_FACTOR   = "VertTHFactor";
	  public static final String KEY_METALFINDER_HOR_TH_FACTOR_BOT  = "HorTHFactorBottom";
	  public static final String KEY_METALFINDER_HOR_TH_FACTOR_TOP   = "HorTHFactorTop";
	  public static final String KEY_PYRAMID_ENABLE  	= "LogFilter";
	  public static final String KEY_PYRAMID_FACTOR_LIMIT  = "UseFactorAboveMM"; 
	  public static final String KEY_PYRAMID_FACTOR  	    = "Factor"; 
	  public static final String KEY_PYRAMID_MEDIAN  	    = "UsePepperMedian"; 
	  public static final String KEY_PYRAMID_MEDIAN_TH_FACTOR = "MedianThFactor";
	  public static final String KEY_PYRAMID_PAD_SIZE		  = "PadSize";
	  public static final String KEY_CEPH_SHOW_ALL		  = "ShowAll";
 
	  //----------------------------------------------------------------------------
	  public static final String KEY_PAN_GAMMA			  = "PanGamma";
	  /**
	   * Nine view gamma keys; nine DEFAULT_ values follow below, ranging from "0.4" to "0.9", and
	   * every one lies inside MIN_GAMMA "0.10" to MAX_GAMMA "2.00".
	   */
	  public static final String KEY_TMJ_LAT_GAMMA			  = "TMJLatGamma";
	  public static final String KEY_TMJ_PA_GAMMA			  = "TMJPaGamma";
	  public static final String KEY_SINUS_LAT_GAMMA		  = "SinusLatGamma";
	  public static final String KEY_SINUS_PA_GAMMA		  = "SinusPaGamma";
	  public static final String KEY_CEPH_LAT_GAMMA		  = "CephLatGamma";
	  public static final String KEY_CEPH_PAAP_GAMMA	  = "CephPaapGamma";
	  /**
	   * The key text here is "TomoGrossGamma"; the string, not the identifier, is what gets stored
	   * or looked up.
	   */
	  public static final String KEY_TOMO_CROSS_GAMMA	  = "TomoGrossGamma";
	  public static final String KEY_TOMO_LONG_GAMMA	  = "TomoLongGamma";
	  
	  /**
	   * DEFAULT_SLICE_SPACE_MM "1.0" lies inside MIN_MM "0.5" to MAX_MM "99" declared further
	   * down, and both colour defaults are "50".
	   */
	  public static final String KEY_SLICE_SPACE_MODE = "SliceSpaceMode";
	  public static final String KEY_SLICE_SPACE_MM = "SliceSpacemm";
	  public static final String KEY_SLICE_BG_COLOR = "SliceSpaceBgColor";
	  public static final String KEY_SLICE_LINE_COLOR = "SliceSpaceLineColor";
	  
	  public static final String DEFAULT_SLICE_SPACE_MODE = "0";
	  public static final String DEFAULT_SLICE_SPACE_MM = "1.0";
	  public static final String DEFAULT_SLICE_BG_COLOR = "50";
	  public static final String DEFAULT_SLICE_LINE_COLOR = "50";	  
	  
	  public static final String DEFAULT_PAN_GAMMA	 		= "0.9";
	  public static final String DEFAULT_TMJ_LAT_GAMMA 		= "0.9";
		  public static final String DEFAULT_TMJ_PA_GAMMA 		= "0.5";
		  public static final String DEFAULT_SINUS_LAT_GAMMA 	= "0.9";
		  public static final String DEFAULT_SINUS_PA_GAMMA 	= "0.9";
	  public static final String DEFAULT_CEPH_LAT_GAMMA 	= "0.4";
	  public static final String DEFAULT_CEPH_PA_GAMMA 		= "0.4";
	  public static final String DEFAULT_TOMO_CROSS_GAMMA 	= "0.9";
	  public static final String DEFAULT_TOMO_LONG_GAMMA	= "0.85";
	  //----------------------------------------------------------------------------
	  
	  public static final String DEFAULT_GUI_GAMMA	 	= "0.5";
	  
	    /**
	     * Seven auto-level defaults named after the SECTION_PREPROCESS_ groups; five are "1",
	     * while DIMAX_PAN and DIXI get "0".
	     */
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_PAN = "1";
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_BITEWING = "1";
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_CEPH = "1";
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_DIMAX_PAN = "0";
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_DIXI2 	 = "1";
	    public final static String DEFAULT_AUTOLEVELS_ENABLED_PROSENSOR = "1";
        public final static String DEFAULT_AUTOLEVELS_ENABLED_DIXI 	 = "0";
        
	    /**
	     * Log mapping and wavelet defaults follow one pattern: "1" for pan, bitewing and ceph, "0"
	     * for the DIXI and PROSENSOR entries.
	     */
	    public final static String DEFAULT_USE_LOGARITHM_PAN  	= "1";
	    public final static String DEFAULT_USE_LOGARITHM_BITEWING = "1";
	    public final static String DEFAULT_USE_LOGARITHM_CEPH 	= "1";
	    public final static String DEFAULT_USE_LOGARITHM_DIXI 	= "0";
		public final static String DEFAULT_USE_LOGARITHM_PROSENSOR = "0";

	    public final static String DEFAULT_USE_WAVELET_BITEWING = "1";
	    public final static String DEFAULT_USE_WAVELET_PAN = "1";
	    public final static String DEFAULT_USE_WAVELET_CEPH = "1";
	    public final static String DEFAULT_USE_WAVELET_DIXI = "0";
	    public final static String DEFAULT_USE_WAVELET_PROSENSOR = "0";
	    
	    /**
	     * These DEFAULT_S_CURVE_ values ("5", "12", "1", "3") differ from the DEF_*_S_CURVE values
	     * further down, which are all "0", so pick by exact name; parsed as integers, each is
	     * below MAX_CURVES (50).
	     */
	    public final static String DEFAULT_S_CURVE_INTRA = "5";
	    public final static String DEFAULT_S_CURVE_PROSENSOR = "5";
		  public final static String DEFAULT_S_CURVE_PAN = "12";
		  public final static String DEFAULT_S_CURVE_BITEWING = "12";
		  public final static String DEFAULT_S_CURVE_TOMO = "1";
		  public final static String DEFAULT_S_CURVE_CEPH = "3";	  	
	  
	  //----------------------------------------------------------------------------
	  public static final String MIN_MM = "0.5";
	  public static final String MAX_MM = "99";
	  //----------------------------------------------------------------------------
	  
	  
	  public final static String MIN_CUTLEVEL = "0.0000";
	  public final static String MAX_CUTLEVEL = "10.0001";
	  
	    /**
	     * Every cut-level default here lies between "0.0000" and "0.5000", inside MIN_CUTLEVEL to
	     * MAX_CUTLEVEL; only DIMAX_PAN and DIXI use "0.5000" for white.
	     */
	    public final static String DEF_CUTLEVEL_BLACK_DIMAX2_PAN = "0.100";
	    public final static String DEF_CUTLEVEL_WHITE_DIMAX2_PAN = "0.100";
	    public final static String DEF_CUTLEVEL_BLACK_DIMAX2_BITEWING = "0.100";
	    public final static String DEF_CUTLEVEL_WHITE_DIMAX2_BITEWING = "0.100";
	    public final static String DEF_CUTLEVEL_BLACK_DIMAX2_CEPH = "0.100";
	    public final static String DEF_CUTLEVEL_WHITE_DIMAX2_CEPH = "0.100";
	    public final static String DEF_CUTLEVEL_BLACK_DIMAX_PAN = "0.100";
	    public final static String DEF_CUTLEVEL_WHITE_DIMAX_PAN = "0.5000";
	    public final static String DEF_CUTLEVEL_BLACK_DIXI2 = "0.0000";
	    public final static String DEF_CUTLEVEL_WHITE_DIXI2 = "0.1000";  
		public final static String DEF_CUTLEVEL_BLACK_PROSENSOR = "0.0000";
		public final static String DEF_CUTLEVEL_WHITE_PROSENSOR = "0.1000";
		public final static String DEF_CUTLEVEL_BLACK_DIXI = "0.1000";
		public final static String DEF_CUTLEVEL_WHITE_DIXI = "0.5000";

		/**
		 * Every gamma default in the class, from DEF_GAMMA_DIMAX2_CEPH "0.15" up to "1.00", sits
		 * inside this range.
		 */
		public final static String MIN_GAMMA = "0.10";
	  public final static String MAX_GAMMA = "2.00";
	  
	  /**
	   * Equals the start value 1.0 of m_Gamma.
	   */
	  public final static String DEF_GAMMA = "1.00";
		    public final static String DEF_GAMMA_DIMAX2_PAN = "0.30";
		    public final static String DEF_GAMMA_DIMAX2_BITEWING = "0.25";
		    public final static String DEF_GAMMA_DIMAX2_CEPH = "0.15";
	    public final static String DEF_GAMMA_DIMAX_PAN = "1.00";
	    public final static String DEF_GAMMA_DIXI2 = "0.60";
		public final static String DEF_GAMMA_PROSENSOR = "0.60";
		public final static String DEF_GAMMA_DIXI = "1.00";

	  //----------------------------------------------------------------------------
	  
	  public final static String DEFAULT_SOFT_TISSUE_FILTER_ENABLED = "0";	  
	  public final static String DEFAULT_VERTICAL_LEVEL_ADJ = "1";	  
	  
	  /**
	   * "3.5" lies inside "1.5" to "10.0"; the instance field m_dSoftTissueScale starts at 2.5
	   * instead and changes only through setSoftTissueScale.
	   */
	  public final static String DEFAULT_SOFT_TISSUE_FILTER_SCALE = "3.5";
	  public final static String MIN_SOFT_TISSUE_FILTER_SCALE = "1.5";
	  public final static String MAX_SOFT_TISSUE_FILTER_SCALE = "10.0";	  

	  public final static String DEFAULT_USE_AGC	 	 = "1";
	  
	   public final static String DEF_DIXI_S_CURVE			= "0";
	   public final static String DEF_PROSENSOR_S_CURVE 	= "0";
	   public final static String DEF_PAN_S_CURVE 			= "0";
	   public final static String DEF_BITEWING_S_CURVE 		= "0";
	   public final static String DEF_CEPH_S_CURVE 			= "0";
	   
	   /**
	    * Two keys belong beside this section, and their default URL strings are declared right
	    * after them.
	    */
	   public final static String SECTION_ETHERNET_DIXI2	 = "ETHERNET_DIXI2";
	   public final static String KEY_MAP_FILE_URL		   = "MapFileUrl";
	   public final static String KEY_CALIB_FILE_URL = "CalibFileUrl";
	   public final static String DEF_MAP_FILE_URL = "";
	   public final static String DEF_CALIB_FILE_URL = "";	
	   
	   public final static String SECTION_ETHERNET_PROMAX = "ETHERNET_PROMAX";
	   public final static String KEY_PREVIEW_DEMO = "PreviewDemo";
	   
	   public final static String SECTION_PROSENSOR	 = "PROSENSOR";
	   public final static String KEY_SENSOR_TYPE_PROSENSOR	 = "SensorTypePROSENSOR";
	   
	   //=======================DIXI3  Ranges =============================
	   public final static String KEY_B0_REG = "B0";
	   /**
	    * Eight register keys B0 to B7, each with a "0" default below; KEY_TDI_B2 further down is
	    * the lower-case "b2", a separate constant from KEY_B2_REG's "B2".
	    */
	   public final static String KEY_B1_REG = "B1";
	   public final static String KEY_B2_REG = "B2";
	   public final static String KEY_B3_REG = "B3";
	   public final static String KEY_B4_REG = "B4";
	   public final static String KEY_B5_REG = "B5";
	   public final static String KEY_B6_REG = "B6";
	   public final static String KEY_B7_REG = "B7";
	   
	   public final static String DEFAULT_B0_REG = "0";
	   public final static String DEFAULT_B1_REG = "0";
	   public final static String DEFAULT_B2_REG = "0";
	   public final static String DEFAULT_B3_REG = "0";
	   public final static String DEFAULT_B4_REG = "0";
	   public final static String DEFAULT_B5_REG = "0";
	   public final static String DEFAULT_B6_REG = "0";
	   public final static String DEFAULT_B7_REG = "0";
	   
	    //=======================DIXI 2  Ranges =============================
	   public static final String KEY_AUTOEXP_THRESHOLD	 = "AutoExpThreshold";
	   /**
	    * Default strings in this block are whole numbers, except DEFAULT_PLANET_PORT, which is the
	    * serial port name "COM1".
	    */
	   public static final String DEFAULT_AUTOEXP_THRESHOLD	 	 = "1000";
	   public static final String KEY_EXPOSURE_TIMEOUT	 = "ExpTimeOut"; 
	   public static final String DEFAULT_EXPOSURE_TIMEOUT	 	 = "100000";
	   public static final String KEY_SENSOR_ID	 = "SensorID"; // Id
	   public static final String DEFAULT_SENSOR_ID	 = "1000";
	   public static final String KEY_SMEDIAN_THRESHOLD = "SMedTH";
	   public static final String DEFAULT_SMEDIAN_THRESHOLD = "1";
	   public static final String KEY_USE_TWO_DARKS	 = "UseTwoDarks";
	   public static final String DEFAULT_USE_TWO_DARKS	 	 = "1";  
	   public static final String KEY_MEDIAN_SIZE	 = "MedianSize";
	   public static final String DEFAULT_MEDIAN_SIZE	 	 = "3";
	   public static final String KEY_PSE_BINNING	 = "PSeBinning";
	   public static final String DEFAULT_PSE_BINNING	 	 = "2";
	   public final static String KEY_PLANET_CONNECTED	 = "PlanetConnected";
	   public final static String DEFAULT_PLANET_CONNECTED	 	 = "0";
	   public final static String KEY_PLANET_PORT	 = "PlanetPort";
	   public final static String DEFAULT_PLANET_PORT	 	 = "COM1";
	   public static final String KEY_PSE_MEDIAN = "PSeUseMedian";
	   public static final String DEFAULT_PSE_MEDIAN = "1";
	   public static final String KEY_PSE_STRIPECORR = "PSeStrCor";
	   public static final String DEFAULT_PSE_STRIPECORR = "0";
	   public static final String KEY_IMAGE_4B_BOUNDARY = "Image4BBoundary";
	   public static final String DEFAULT_IMAGE_4B_BOUNDARY = "0";
	   public static final String KEY_PSE_SIMILARITY = "MedianSimilarity";
	   public static final String DEFAULT_PSE_SIMILARITY = "25";
	   public static final String KEY_PSE_TD = "MedianTD";
	   public static final String DEFAULT_PSE_TD = "50";
	   public final static String KEY_DATA_RX_TOUT	 = "DataRxTimeout";
	   
	   
	   public final static String SECTION_DIXI_PARAMETERS  = "DIXI_PARAMETERS";
	   public static final String KEY_AUTOEXP_ENABLED	 = "AutoExpEnabled";
	   public static final String KEY_AUTOEXP_THRESHOLD_A0	 = "AutoExpThresholdA0";
	   public static final String KEY_AUTOEXP_THRESHOLD_A1	 = "AutoExpThresholdA1";
	   public static final String KEY_AUTOEXP_THRESHOLD_A2	 = "AutoExpThresholdA2";
	   public static final String KEY_AUTOEXP_THRESHOLD_B0	 = "AutoExpThresholdB0";
	   public static final String KEY_AUTOEXP_THRESHOLD_B1	 = "AutoExpThresholdB1";
	   public static final String KEY_AUTOEXP_THRESHOLD_B2	 = "AutoExpThresholdB2";
	   public static final String KEY_AUTOEXP_THRESHOLD_S0	 = "AutoExpThresholdS0";
	   public static final String KEY_AUTOEXP_THRESHOLD_S1	 = "AutoExpThresholdS1";
	   public static final String KEY_AUTOEXP_THRESHOLD_S2	 = "AutoExpThresholdS2";
	   public static final String KEY_EXPOSURE_TIME	 = "ExposureTime";
	   public static final String KEY_PREHEAT_TIME	 = "PreheatTime";
	   public static final String KEY_AD_GAIN	 = "Gain";
	   public static final String KEY_AGC	 = "Agc";
	   public static final String KEY_FMH	 = "Fmh";
	   public static final String KEY_CEPH_VERTICAL_LEVEL_ADJ	 = "VerticalLevelAdj";
	   public static final String KEY_TDI_B2	 = "b2";	
	   		   
	    public static final String DEFAULT_AUTOEXP_ENABLED	 	 = "1";
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_A0	 	 	= "190";  // Default auto exp thresholds
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_A1	 	 	= "195";
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_A2	 	 	= "200";
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_B0	 	 	= "320";
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_B1	 	 	= "410";
	    public static final String DEFAULT_AUTOEXP_THRESHOLD_B2	 	 	= "550";	  
	    
	     public static final String DEFAULT_AUTOEXP_THRESHOLD_S0	 	 	= "50";  // Default auto exp thresholds
	     public static final String DEFAULT_AUTOEXP_THRESHOLD_S1	 	 	= "50";
		 public static final String DEFAULT_AUTOEXP_THRESHOLD_S2	 	 	= "50";

	   /**
	    * Each A default (190, 195, 200) lies in 0..255, and each B default (320, 410, 550) and S
	    * default (50) lies in 0..4095; within A and within B the defaults rise with the index.
	    */
	   public static final String MIN_AUTOEXP_THRESH_A_SERIES = "0";
	   public static final String MAX_AUTOEXP_THRESH_A_SERIES = "255";
	   public static final String MIN_AUTOEXP_THRESH_B_SERIES = "0";
	   public static final String MAX_AUTOEXP_THRESH_B_SERIES = "4095";
	   public static final String MIN_AUTOEXP_THRESH_S_SERIES = "0";
	   public static final String MAX_AUTOEXP_THRESH_S_SERIES = "4095";
		
	  // For display gui
	   public final static String MIN_PREHEAT_TIME = "10";
	   public final static String MAX_PREHEAT_TIME = "150";
	   public static final String DEFAULT_PREHEAT_TIME	 	 = "500";
	   public final static String PREHEAT_SCALE = "10"; 
	   
	   public final static String MIN_EXPOSURE_TIME = "1";
	   public final static String MAX_EXPOSURE_TIME = "2048";
	   public final static String DEFAULT_EXPOSURE_TIME = "500";
	   /**
	    * DEFAULT_EXPOSURE_TIME "500" lies inside "1" to "2048" and equals entry 20 of
	    * gExpTimeTable.
	    */
	   public final static String EXPOSURE_TIME_SCALE = "10"; 
	   
	   /**
	    * 27 short entries, strictly ascending from 10 at index 0 to 2000 at index 26, all within
	    * MIN_EXPOSURE_TIME to MAX_EXPOSURE_TIME. The final modifier fixes only the reference, so
	    * the entries are one shared array seen by every caller.
	    */
	   public final static short gExpTimeTable[] = {10,12,16,20,25,30,32,40,50,60,64,80,
		  100,120,125,160,200,250,320,400,500,640,800,1000,1250,1600,2000};
	   
	    //=======================DRIVER  Parameters =============================
	   public final static String SECTION_DRIVER_PARAMETERS = "DRIVER_PARAMETERS";
	   public final static String KEY_LOG_LEVEL = "LogLevel";
	   public final static String KEY_LOG_INTRA_DEV = "LogIntraDev";
	   public final static String KEY_LOG_PAN_DEV = "LogPanDev";
	   public final static String KEY_LOG_USE_INTRA = "LogUseIntra";
	   public final static String KEY_LOG_USE_PAN = "LogUsePan"; 
	   
	   
	   /**
	    * Two separate digit numberings follow, intra from "0" to "5" and pan from "0" to "6", so
	    * the same digit names a different device in each list.
	    */
	   public final static String LOG_DIXI1_ISA = "0";
	   public final static String LOG_DIXI1_PCI = "1";
	   public final static String LOG_DIXI2_PCI = "2";
	   public final static String LOG_DIXI2_USB = "3";
	   public final static String LOG_DIXI2_ETH = "4";
	   public final static String LOG_PROSENSOR = "5";
	   
	   public final static String LOG_PROLINE_DIMAX1 = "0";
	   public final static String LOG_PROLINE_DIMAX2 = "1";
	   public final static String LOG_PROMAX_1_16_PCI = "2";
	   public final static String LOG_PROMAX_1_17_PCI = "3";
	   public final static String LOG_PROMAX_ETH = "4";
	   public final static String LOG_PROLINE_ETH = "5";
	   public final static String LOG_PROONE = "6";
	   
	   //---------------------------------------------------------------------
		  protected double 	m_ClipLowPct = 0.0;
		  protected double 	m_ClipHighPct = 0.0;
		  private double  	m_Gamma = 1.0; // Valid range is [0.1 to 2,0]
		  /**
		   * All switches start false whatever the "0"/"1" defaults above say; an instance reflects
		   * stored settings only after its setters are called.
		   */
		  private boolean  	m_bUseAutoLevel = false; 
		  private boolean  	m_bUseDICE = false;
		  private boolean  	m_bUseLogMapping = false;
		  private boolean  	m_bUseAGC = false;
		  private boolean  	m_bUseFMHFilter = false;	

		  /**
		   * m_nSCurves and m_nSelectedSCurve are plain counters with no tie to the name array:
		   * setnSCurves accepts values above MAX_CURVES and setSelectedSCurve takes any int.
		   */
		  private int m_nSCurves = 0;
		  final String KEY_SELECTEDSCURVE = "SelectedSCurve";
		  private int m_nSelectedSCurve = 0;
		  /**
		   * An instance field rather than static, yet fixed at 50 for every instance; it sizes
		   * m_szSCurveNames when the object is built.
		   */
		  final int MAX_CURVES = 50;
		  /**
		   * All 50 slots start null and stay so until setCurveName fills them.
		   */
		  private String m_szSCurveNames[] = new String[MAX_CURVES]; 
		  
		  private  boolean  	m_bUseSoftTissue = false;
		  private  double  	m_dSoftTissueScale = 2.5;

		  /**
		   * Role flags start false and are independent, so more than one can be true at once.
		   */
		  private boolean m_bCephSensorSelected = false;
		  private boolean m_bBitewingSensorSelected = false;
		  private boolean m_bSmartSensorSelected = false;
		  
		  
	//----------------------------------------------------------------------------
	public CSensorCfgData(){}
	
	/**
	 * Each setter and getter below stores or returns one field; none converts a value or touches
	 * another field.
	 */
	public void setClipLowPct(double dVal){ m_ClipLowPct = dVal;}
	public double getClipLowPct(){return m_ClipLowPct;}

	public void setClipHighPct(double dVal) { m_ClipHighPct = dVal;}
	public double getClipHighPct() { return m_ClipHighPct; }

	/**
	 * Stores the value as given, without testing it against the [0.1, 2.0] range noted on m_Gamma
	 * or against MIN_GAMMA and MAX_GAMMA.
	 */
	public void setGamma(double dVal){ m_Gamma = dVal;}
	public double getGamma(){return m_Gamma;}

	public void setAutolevels(boolean bVal){ m_bUseAutoLevel = bVal;}
	public boolean getAutolevels(){return m_bUseAutoLevel;}
	
	public void setUseSoftTissue(boolean bVal){ m_bUseSoftTissue = bVal;}
	public boolean getUseSoftTissue(){return m_bUseSoftTissue;}
	public void setSoftTissueScale(double dVal){ m_dSoftTissueScale = dVal;}
	public double getSoftTissueScale(){return m_dSoftTissueScale;}

	public void setUseDICE(boolean bVal){ m_bUseDICE = bVal;}
	public boolean getUseDICE(){return m_bUseDICE;}

	public void setFMH(boolean bVal){ m_bUseFMHFilter = bVal;}
	public boolean getFMH(){return m_bUseFMHFilter;}
	
	public void setAGC(boolean bVal){ m_bUseAGC = bVal;}
	public boolean getAGC(){return m_bUseAGC;}

	public void setUseLogMapping(boolean bVal){ m_bUseLogMapping = bVal;}
	public boolean getUseLogMapping(){return m_bUseLogMapping;}
	
	
	public int getnSCurves(){ return m_nSCurves;}
	public void setnSCurves(int nCur){ m_nSCurves = nCur;}
	/**
	 * The index is stored unchecked; bounds are tested only by the array inside setCurveName and
	 * getCurveName.
	 */
	public void setSelectedSCurve(int nCur){ m_nSelectedSCurve = nCur;}
	public int getSelectedSCurve(){ return m_nSelectedSCurve;}
	/**
	 * Returns the fixed 50, the number of name slots.
	 */
	public int getMaxSCurves(){ return MAX_CURVES;}
	/**
	 * nCur must be 0 to 49; any other index throws ArrayIndexOutOfBoundsException from the array
	 * access, and a null name is stored as is.
	 */
	public void setCurveName(int nCur, String szName){ m_szSCurveNames[nCur] = szName;}
	/**
	 * Returns null for a slot never set, and throws ArrayIndexOutOfBoundsException for i outside
	 * 0..49.
	 */
	public String getCurveName(int i){ return m_szSCurveNames[i];}

	public void setCephSensorUsed(boolean bVal){ m_bCephSensorSelected = bVal;}
	public boolean isCephSensorUsed(){return m_bCephSensorSelected;}
	public void setBitewingSensorUsed(boolean bVal){ m_bBitewingSensorSelected = bVal;}
	public boolean isBitewingSensorUsed(){return m_bBitewingSensorSelected;}
	public void setSmartSensorUsed(boolean bVal){ m_bSmartSensorSelected = bVal;}
	public boolean isSmartSensorUsed(){return m_bSmartSensorSelected;}

/************************************************************************/
  /* main: Just for testing */
  /************************************************************************/

  public static void main(String[] args) 
  {
 	
    // Building the object runs only the field initializers, such as the 50-slot name array; the
    // instance is dropped and nothing is printed.
    new CSensorCfgData();
    
  }


}
