/*
 * Builds one of five Dimax sensor variants, chosen by nType, and loads its image-processing
 * settings from that variant's INI section into m_sensorData. A first chain of branches picks the
 * display name and per-variant string defaults. A second chain picks the INI section and the
 * prefix of the per-curve sections. Values are then parsed in a fixed sequence: levels, clipping,
 * gamma, ceph-only soft-tissue settings, log mapping, DICE, AGC, S-curve count, selection and
 * names. Last, three GUI flags record which extra sensors are selected.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.intrasensors.CBaseSensor;

public class CSensorDimax23 extends CBaseSensor 
{
	/**
	 * nType selects the variant: 0 pan, 1 ceph, 2 bitewing, 3 SmartPan, 4 tomo. Any other value
	 * prints a warning and takes the pan name, defaults and section.
	 */
	public CSensorDimax23(int nType)
	{
		String sensorName = null;
		// These start as off or zero values. Type 3 is the only branch that keeps them, because it
		// sets nothing but the name.
		String		strDefaultAutoLevels  	="0";
		String		strDefaultBlackLevel  	="0.0";
		String		strDefaultWhiteLevel  	="0.0";
		String		strDefaultUseLogarithm  ="0";
		String		strDefaultSCurveNo 		="0";
		String		strDefaultUseDICE 		="0";
		
		
		if(nType==0) {   //pan
			sensorName = "Dimax 2/3";
			strDefaultAutoLevels   	= "1";
			strDefaultBlackLevel  	= "0.100";
			strDefaultWhiteLevel  	= "0.100";
			strDefaultUseLogarithm	= "1";
			strDefaultSCurveNo 		= "12";
			strDefaultUseDICE 		= "1";
			
		} else if(nType==1) {   // ceph
			sensorName = "Dimax 2/3/4 Ceph";
			strDefaultAutoLevels   	= "1";
			strDefaultBlackLevel  	= "0.100";
			strDefaultWhiteLevel  	= "0.100";
			strDefaultUseLogarithm	= "1";
			// Ceph differs from the pan defaults only in its default selected S-curve, 3 instead
			// of 12.
			strDefaultSCurveNo 		= "3";
			strDefaultUseDICE 		= "1";
			
						
		}  else if(nType==2) {   // bite
			sensorName = "Dimax Bitewing";
			strDefaultAutoLevels   	= "1";
			strDefaultBlackLevel  	= "0.100";
			strDefaultWhiteLevel  	= "0.100";
			strDefaultUseLogarithm	= "1";
			strDefaultSCurveNo 		= "12";
			strDefaultUseDICE 		= "1";
			
						
		} else if(nType==3) {   // smart
			// SmartPan reads the same DIMAX2_P section as pan but keeps the zero defaults. If
			// AutoLevelsEnabled is missing there, pan gets 1 (on) while SmartPan gets 0 (off).
			sensorName = "Dimax SmartPan";		
			
		}  else if(nType==4) {   // tomo
			sensorName = "Dimax Tomo";		
			strDefaultAutoLevels   	= "1";
			strDefaultBlackLevel  	= "0.100";
			strDefaultWhiteLevel  	= "0.100";
			strDefaultUseLogarithm	= "1";
			strDefaultSCurveNo 		= "12";
			strDefaultUseDICE 		= "1";
			
		} else {
			System.out.println("CSensorDimax23: No type given! ERROR??");	
			sensorName = "Dimax 2/3";
			strDefaultAutoLevels   	= "1";
			strDefaultBlackLevel  	= "0.100";
			strDefaultWhiteLevel  	= "0.100";
			strDefaultUseLogarithm	= "1";
			strDefaultSCurveNo 		= "12";
			strDefaultUseDICE 		= "1";
		}
		
		// create hash
		setHashAndSensorName(sensorName);

		String SECTION = null;
		String CURVENAMEPREFIX = null;
		if(nType==0) {  //pan
			SECTION = "DIMAX2_P";
			CURVENAMEPREFIX = "PAN_S";
			
		} else if(nType==1) { //ceph
			SECTION = "DIMAX2_C";
			CURVENAMEPREFIX = "CEPH_S";
			
			
		} else if(nType==2) {  //bite
			SECTION = "DIMAX2_B";
			CURVENAMEPREFIX = "BITEW_S";
			
			
		} else if(nType==3) { //smart
			SECTION = "DIMAX2_P";  // don't take separate data for smart
			CURVENAMEPREFIX = "PAN_S";
			
		}  else if(nType==4) { //tomo
			SECTION = "DIMAX2_T";
			CURVENAMEPREFIX = "TOMO_S";
			
		} else 
		{   
			SECTION = "DIMAX2_P";
			CURVENAMEPREFIX = "PAN_S";
		}		

		// read curve data for selected type.
		String szOut;
		double dVal;
		int nVal;
		
		// *** Autolevels
		szOut = m_IniReader.getParameter(SECTION, "AutoLevelsEnabled", strDefaultAutoLevels);
		int Val = Integer.parseInt(szOut);
		if (Val > 0)
			m_sensorData.setAutolevels(true);
		else
			m_sensorData.setAutolevels(false);
		
		szOut = m_IniReader.getParameter(SECTION, "ClipLowPct", strDefaultBlackLevel);	        
		dVal = Double.parseDouble(szOut);
		m_sensorData.setClipLowPct(dVal);        

		szOut = m_IniReader.getParameter(SECTION, "ClipHighPct", strDefaultWhiteLevel);
		dVal = Double.parseDouble(szOut);
		m_sensorData.setClipHighPct(dVal);
		
		szOut = m_IniReader.getParameter(SECTION, "Gamma", "1.00");
		dVal = Double.parseDouble(szOut);
		m_sensorData.setGamma(dVal);
		

		// Prints the section with the low clip and the sensor name with the high clip, as a
		// console trace.
		System.out.println(SECTION + " : " + m_sensorData.getClipLowPct());
		System.out.println(sensorName + " : " + m_sensorData.getClipHighPct());
		
		// Only ceph reads the soft-tissue keys. Every other type leaves those fields of
		// m_sensorData untouched.
		if(nType==1) {
			// soft tissue filter scale
			szOut = m_IniReader.getParameter(SECTION, "SoftTissueFilterScale", "3.5");
			dVal = Double.parseDouble(szOut);
			m_sensorData.setSoftTissueScale(dVal);
			// enabled?
			szOut = m_IniReader.getParameter(SECTION, "SoftTissueFilterEnabled", "0");
			nVal = Integer.parseInt(szOut);
			if (nVal > 0)
				m_sensorData.setUseSoftTissue(true);
			else
				m_sensorData.setUseSoftTissue(false);
		}	
		

		
		// *** use logarithm?
		szOut = m_IniReader.getParameter(SECTION, "UseLogarithm", strDefaultUseLogarithm);
	    nVal = Integer.parseInt(szOut);
		if (nVal > 0)
			m_sensorData.setUseLogMapping(true);
		else
			m_sensorData.setUseLogMapping(false);
		
		// Prints the raw parsed integer, not the boolean that was stored.
		System.out.println("Use Log Mapping " + Integer.toString(nVal));
		
		// *** use dice ?
		
		szOut = m_IniReader.getParameter(SECTION, "LogFilter", strDefaultUseDICE);
	    // The DICE flag is read from the key LogFilter. Its default is "1" for types 0, 1, 2 and 4
	    // and "0" for SmartPan.
	    nVal = Integer.parseInt(szOut);
		if (nVal > 0)
			m_sensorData.setUseDICE(true);
		else
			m_sensorData.setUseDICE(false);
		

		System.out.println("Use DICE  " + Integer.toString(nVal));
		
		// *** Automatic gain ?
		szOut = m_IniReader.getParameter(SECTION, "Agc", "1");
		    // The AGC default is "1" for every type, SmartPan included.
		    nVal = Integer.parseInt(szOut);
			if (nVal > 0)
				m_sensorData.setAGC(true);
			else
				m_sensorData.setAGC(false);
		
		
		// read s-curve stuff
		String   DEFAULT = "0";					
		szOut = m_IniReader.getParameter(SECTION, "NoSCurves", DEFAULT);
		
		int nCount = Integer.parseInt(szOut);
		// A count above getMaxSCurves() is cut down to that maximum, so the name loop below never
		// runs past it.
		if (nCount > m_sensorData.getMaxSCurves()) {
			System.out.print("Sensor Dimax 2/3: out of max curves. Setting to 11 ");
			nCount = m_sensorData.getMaxSCurves();
		}
		m_sensorData.setnSCurves(nCount);

		// selected s-curve
		szOut = m_IniReader.getParameter(SECTION, "SelectedSCurve", strDefaultSCurveNo);
		int nSelC = Integer.parseInt(szOut);
		m_sensorData.setSelectedSCurve(nSelC);

		// get names curves
		String	SECTIONCURVE = null;
		// Each curve's name comes from its own section, named by prefix plus index. Pan with a
		// count of 3 reads Name from PAN_S0, PAN_S1 and PAN_S2, with an empty string as the
		// default.
		for (int i=0;i<nCount;i++) {
			SECTIONCURVE = CURVENAMEPREFIX + Integer.toString(i);
			szOut = m_IniReader.getParameter(SECTIONCURVE, "Name", "");
			m_sensorData.setCurveName(i, szOut);
		}
		
		
		// read bitewing is used or not
		szOut = m_IniReader.getParameter("GUI", "BiteWingSelected", "0");
		// In the GUI section, a sensor counts as selected only when its value is exactly 1, unlike
		// the greater-than-zero tests above, so a value of 2 reads as false.
		nVal = Integer.parseInt(szOut);
		boolean bSel;
		if (nVal == 1)		
			bSel = true;
		else
			bSel = false;
		m_sensorData.setBitewingSensorUsed(bSel);
		
		// read smartPan is used or not
		szOut = m_IniReader.getParameter("GUI", "SmartPanSelected", "0");
        nVal = Integer.parseInt(szOut);

		if (nVal == 1)		
			bSel = true;
		else
			bSel = false;
		m_sensorData.setSmartSensorUsed(bSel);
		
		// read cephalo is used or not
		szOut = m_IniReader.getParameter("GUI", "CephSelected", "0");
        nVal = Integer.parseInt(szOut);

		if (nVal == 1)		
			bSel = true;
		else
			bSel = false;
		m_sensorData.setCephSensorUsed(bSel);
		
	}
	
	/**
	 * Does nothing; no sensor is built here.
	 */
	public static void main(String[] args) 
	{
	}
	
	
}
