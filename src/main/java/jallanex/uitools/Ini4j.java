/*
 * Wraps an ini4j Ini loaded from one file. The constructor parses the file, getParameter and
 * setParameter read and change values in memory, and saveIni writes every section back out as
 * plain "[section]" and "key = value" lines through printToStream. Nothing reaches disk until
 * saveIni is called.
 */
package jallanex.uitools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.ini4j.Ini;
import org.ini4j.Profile;

public class Ini4j {
	/**
	 * Stays null when the file is missing, unreadable or fails to parse; the other methods use it
	 * without a check, so they expect a successful load.
	 */
	private Ini     m_ini;
	/**
	 * Kept so that the no-argument saveIni writes back to the same file that was read.
	 */
	private String 	m_FileName;

	public Ini4j(String strFileName)
	{
		m_FileName = strFileName;
		File f = new File(strFileName);
		if (f.exists() && f.canRead()) {
			try {
				m_ini = new Ini(f);
			} catch (Exception e) {
				System.out.println("Could not initialize INI handling");
			} // try
		} // if
		else
			System.err.println("Can't read "+ f);
		return;
	} // Ini4j


	public void saveIni(String FileName)
	{
		File f2 = new File(FileName);
		// The stream is closed by try-with-resources, and any failure to open or write is
		// swallowed, so the caller gets no sign of whether the save happened.
		try (FileOutputStream writer = new FileOutputStream(f2)) {
			PrintStream printer = new PrintStream(writer, true);
			printToStream(printer);
		}
		catch (Exception e) {
			// ignore exceptions
		}
		return;
	} // saveIni

	public void saveIni() {saveIni(m_FileName);}

	public void printToStream(PrintStream out) {
		for (Profile.Section section : m_ini.values()) {
			out.println("[" + section.getName() + "]");
			for (String option : section.keySet()) {
				out.println(option + " = " + section.fetch(option));
			} // for
			// A blank line ends each section, after its key lines.
			out.println();
		} // for
	} // printToStream


	public void printIni() {printToStream(System.out);}

	public void setParameter(String section, String parameter, String value)
	{
		m_ini.put(section, parameter, value);
	} // setParameter


	public String getParameter(String section, String parameter, String strDefaultVal)
	{
		try {
			 // A missing section makes get return null and the fetch then throws; the catch turns
			 // that, like a missing key, into strDefaultVal.
			 String value = m_ini.get(section).fetch(parameter);
			 if (value == null)
				 return strDefaultVal;
			return value;

		} // try
		catch (Exception ex2) {
			return strDefaultVal;
		} // catch ex2
	} //getParameter

	public static void main(String[] args) {

		Ini4j myIni = new Ini4j("didapi.ini");
		try {
			myIni.printIni();
			{
				String strSection = "PROSENSOR";
				String strKey = "SelectedSCurve";
				System.out.print("Section: "+strSection+" Key: "+strKey+" => value : "+myIni.getParameter(strSection, strKey, "0"));
				String strValue = "99";

				System.out.print("Section: "+strSection+" Key: "+strKey+" value : "+strValue);
				myIni.setParameter(strSection, strKey, strValue);
				myIni.saveIni("didapi4out.ini");
			}
		} // try
		catch (Exception ex2) {
			System.out.println("Could not parse INI file");
		} // catch ex2
	} // main
} // class Ini4j
