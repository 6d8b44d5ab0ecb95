/*
 * Builds the log settings page of a setup dialog from a CSetup. It shows the workstation ID and
 * the log file path, lets the user pick one of two log levels, and offers buttons that show the
 * log in a new window, copy it to a chosen file, or copy it into the log folder and mail it
 * through CEmail. createGUI lays out the panels, then setResourceValues fills them from the setup,
 * then createListeners wires the buttons. OnOK writes the chosen level and workstation ID back
 * through the setup's ini reader.
 */
package jallanex.viewmodel;

import jallanex.datamodel.CEmail;
import jallanex.datamodel.CSensorCfgData;
import jallanex.datamodel.CSetup;
import jallanex.uitools.PanelFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CPageLog extends CBasePagePanel {
	/**
	 * Result codes returned by CEmail.SendMail. The aliases share a value with another name, so
	 * either name matches in the switch below. No constant has the value 7.
	 */
	final int SUCCESS_SUCCESS = 0;
	final int MAPI_USER_ABORT = 1;
	final int MAPI_E_USER_ABORT = MAPI_USER_ABORT;
	final int MAPI_E_FAILURE    = 2;
	final int MAPI_E_LOGON_FAILURE = 3;
	final int MAPI_E_LOGIN_FAILURE = MAPI_E_LOGON_FAILURE;
	final int MAPI_E_DISK_FULL  = 4;
	final int MAPI_E_INSUFFICIENT_MEMORY = 5;
	final int MAPI_E_ACCESS_DENIED = 6;
	final int MAPI_E_TOO_MANY_SESSIONS = 8;
	final int MAPI_E_TOO_MANY_FILES = 9;
	final int MAPI_E_TOO_MANY_RECIPIENTS = 10;
	final int MAPI_E_ATTACHMENT_NOT_FOUND = 11;
	final int MAPI_E_ATTACHMENT_OPEN_FAILURE = 12;
	final int MAPI_E_ATTACHMENT_WRITE_FAILURE = 13;
	final int MAPI_E_UNKNOWN_RECIPIENT = 14;
	final int MAPI_E_BAD_RECIPTYPE = 15;
	final int MAPI_E_NO_MESSAGES = 16;
	final int MAPI_E_INVALID_MESSAGE = 17;
	final int MAPI_E_TEXT_TOO_LARGE = 18;
	final int MAPI_E_INVALID_SESSION = 19;
	final int MAPI_E_TYPE_NOT_SUPPORTED = 20;
	final int MAPI_E_AMBIGUOUS_RECIPIENT = 21;
	final int MAPI_E_AMBIG_RECIP = MAPI_E_AMBIGUOUS_RECIPIENT;
	final int MAPI_E_MESSAGE_IN_USE = 22;
	final int MAPI_E_NETWORK_FAILURE = 23;
	final int MAPI_E_INVALID_EDITFIELDS = 24;
	final int MAPI_E_INVALID_RECIPS = 25;
	final int MAPI_E_NOT_SUPPORTED = 26;


	CSetup m_setup=null;
	CSensorCfgData m_cfgData=null;

	final String LOGLEVELGB= "Log Level";
	final String WSID      = "Log File Workstation ID: ";
	private JTextField m_inpWSID = new JTextField("");
	final String LOGFILE   = "Log File: ";
	private JTextField m_inpLogFile = new JTextField("");
	final String LOGLEVELNORMAL = "Normal/ Troubleshoot";
	final String LOGLEVELFULL   = "Full/ Debug";
	final String OPEN            = "Open";
	private JButton m_butOpen            = new JButton(OPEN);
	final String SAVECOPYAS      = "Save a Copy As...";
	private JButton m_butSaveCopyAs      = new JButton(SAVECOPYAS);
	final String SAVECONFIGAS    = "Save DidapiConfig.log As...";
	private JButton m_butSaveConfigAs    = new JButton(SAVECONFIGAS);
	final String OPENCONFIG      = "Open DidapiConfig.log";
	private JButton m_butOpenConfig      = new JButton(OPENCONFIG);
	final String DEFAULTLOC      = "Default Location";
	private JButton m_butDefaultLoc      = new JButton(DEFAULTLOC);
	final String ALTERNATIVE     = "Alternative Location Browse...";
	private JButton m_butAlternativeBrowse = new JButton(ALTERNATIVE);
	private JButton m_butEmail             = new JButton("Email log file");

	/**
	 * Index 0 is the normal level and index 1 the full level, and that index is the number read
	 * and stored as the log level in setResourceValues and OnOK.
	 */
	private JRadioButton  m_rbuttLogLevel[] = null;

	/**
	 * The setup is stored before createGUI because the layout, setResourceValues and the listeners
	 * all read from it.
	 */
	public CPageLog(CSetup setup) {
		m_setup=setup;
		createGUI();
	}

	public void createGUI ()
	{
		m_cfgData  = new CSensorCfgData();
		setLayout (new GridLayout (2 , 0));
		setBorder (BorderFactory.createEmptyBorder (25 , 25 , 25 , 25));

		boolean[]  separatorIdx   = {true , false , true , true , false };
		boolean[]  separatorIdxV  = {true , true , true , false };
		Dimension minHorSize      = new Dimension (150 , 1);
		Dimension maxHorSize      = new Dimension (160 , 3);
		Dimension horizontalSpc   = new Dimension (0 , 5);
		Dimension verticalSpc     = new Dimension (0 , 10);

		// Main panel vertical vertical
		// 1. row
		JLabel labelWSID   = new JLabel (WSID);
		JComponent[]  row1comp1  = new JComponent[4];
		row1comp1[0]  = labelWSID;
		// Both text fields get fixed sizes through setPreferredSizeTxt so the rows keep their
		// width.
		setPreferredSizeTxt (304 , 18 , m_inpWSID);
		row1comp1[1]  = m_inpWSID;
		row1comp1[2]  = m_butOpen;
		JPanel  row1Pane1 = PanelFactory.createHorizontalComponentPanel (row1comp1 , separatorIdx);

		JLabel labelLogFile   = new JLabel (LOGFILE);
		JComponent[]  row2comp1  = new JComponent[4];
		row2comp1[0]  = labelLogFile;
		Dimension minLabelSize    = new Dimension (130 , 16);
	    setPreferredSizeTxt (380 , 18 , m_inpLogFile);
		row2comp1[1]  = m_inpLogFile;
		row2comp1[2]  = m_butSaveCopyAs;
		JPanel  row2Pane1 = PanelFactory.createHorizontalComponentPanel (row2comp1 , separatorIdx);

		JComponent[]  rowsForSub1 = new JComponent[3];
		rowsForSub1[0]   = row1Pane1;
		rowsForSub1[1]   = row2Pane1;
		JPanel  vertPan1   = PanelFactory.createVerticalComponentPanel(rowsForSub1 , separatorIdxV);


		JPanel filler = new JPanel();
		filler.add (new Box.Filler (minHorSize , maxHorSize , minHorSize));

		m_rbuttLogLevel = new JRadioButton[2];
		m_rbuttLogLevel[0] = new JRadioButton (LOGLEVELNORMAL);
		m_rbuttLogLevel[1] = new JRadioButton (LOGLEVELFULL);
		JPanel  logRadioGBPan = PanelFactory.createRadioButtonPanel(LOGLEVELGB, m_rbuttLogLevel);
		JComponent[]  rowsvert2  = new JComponent[5];
		rowsvert2[0]  = m_butOpenConfig;
		rowsvert2[1]  = m_butSaveConfigAs;
		rowsvert2[2]  = m_butDefaultLoc;
		rowsvert2[3]  = m_butAlternativeBrowse;
		// The email button stays usable only when the setup reports Windows; on any other platform
		// it is shown but disabled.
		m_butEmail.setEnabled(true);
		if (!m_setup.isWindows()) {
		    // disable on other platforms
		    m_butEmail.setEnabled(false);
		}
		rowsvert2[4]   = m_butEmail;
		JPanel vertCol = PanelFactory.createVerticalComponentPanel(rowsvert2, separatorIdxV);
		JComponent[]  row1comp2  = new JComponent[4];
		row1comp2[0]   =  logRadioGBPan;
		row1comp2[1]   =  filler;
		row1comp2[2]   =  vertCol;
		JPanel vertPan2   = PanelFactory.createHorizontalComponentPanel(row1comp2 , separatorIdx);

		JComponent[]  mainRows = new JComponent[3];
		mainRows[0] = vertPan1;
		mainRows[1] = vertPan2;
		JPanel vertMainPan = PanelFactory.createVerticalComponentPanel(mainRows, separatorIdxV);
		add(vertMainPan);

		// Log file field is display only
		m_inpLogFile.setEnabled(false);

		// Location buttons are disabled
		m_butOpenConfig.setEnabled(false);
	    m_butSaveConfigAs.setEnabled(false);
	    m_butDefaultLoc.setEnabled(false);
	    m_butAlternativeBrowse.setEnabled(false);
		// setResourceValues indexes m_rbuttLogLevel and fills the text fields, so it has to run
		// after they are built above; the listeners are added last.
		setResourceValues();
		createListeners();
	}

	public void createListeners()
	{
		//  Display the content of the default log file
		m_butOpen.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
					// Open Log file
				File file = new File(m_inpLogFile.getText());
		 	    // The first three characters of os.name pick the line ending appended after each
		 	    // line: "Windows 10" gives "Win" and "\r\n", "Mac OS X" gives "Mac" and also
		 	    // "\r\n", and any other name such as "Linux" keeps "\n".
		 	    String os = System.getProperty ("os.name").substring (0 , 3);
		 	    String retString;
		 	    retString = "\n";
		 	    if (os.equals ("Win")) {
		 	        retString = "\r\n";
		 	    }
		 	    else if (os.equals ("Mac")) {
                    retString = "\r\n";
		 	    }

				 JTextArea logArea = new JTextArea();
				 Font font = new Font("Verdana", Font.BOLD, 12);
				 logArea.setFont(font);
				 logArea.setEditable(true);
				 JScrollPane logPane = new JScrollPane(logArea);
				 logPane.setPreferredSize(new Dimension(800, 600));

				 // readLine strips each line terminator, so the chosen ending is appended again.
				 // If the file cannot be opened or read, the error is ignored and the window still
				 // opens with whatever text was read, possibly none.
				 try (InputStreamReader in = new InputStreamReader(new FileInputStream(file));
					  BufferedReader br= new BufferedReader(in))
				 {
					 String line;
					 while ((line = br.readLine()) != null) {
						 logArea.append(line);
						 logArea.append(retString);
					 }
				 }
				 catch (Exception ex)
				 {} // catch

			     JFrame logFrame = null;
				 try {
				   logFrame = new JFrame("DIDAPI log");
				 }
				 catch (Exception ex)
				 {} // catch


			     // released on close, or the hidden window would keep the program running after OK
			     logFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			     logFrame.setLayout(new BorderLayout());
			     logFrame.add(logPane, BorderLayout.CENTER);
			     logFrame.pack();
			     // relative to center
			     logFrame.setLocationRelativeTo(null);
			     logFrame.setVisible(true);

				 return;
			}
		});  // m_butOpen

		// Save current log file with new name
		m_butSaveCopyAs.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
					    String strFileSrcName;
					    // The source is the path shown in the log field, filled in by
					    // setResourceValues; that field is disabled, so the user cannot change it
					    // here.
					    strFileSrcName = m_inpLogFile.getText();
					    String strFileDstName = null;
						// The chooser starts in the setup's configuration folder, and its open
						// dialog is used to pick the destination file, which may be new or
						// existing.
						JFileChooser chooser = new JFileChooser (m_setup.getConfigFilePath());
						File file = null;
						int nRetVal = 0;
						    nRetVal = chooser.showOpenDialog (null);
						// Cancel or a dialog error leaves strFileDstName null.
						if (nRetVal == JFileChooser.APPROVE_OPTION) {
							file = chooser.getSelectedFile();
					        strFileDstName = file.getAbsolutePath();
					        System.out.println(strFileDstName);
						} // if
						// nothing to copy to when the dialog was cancelled
						if (strFileDstName == null)
							return;
			        // FileOutputStream truncates an existing destination, and transferFrom copies
			        // srcChannel.size() bytes starting at position 0. The destination therefore
			        // becomes a copy of the log, and both channels are closed by
			        // try-with-resources.
			        try (FileChannel srcChannel = new FileInputStream(strFileSrcName).getChannel();
						 FileChannel dstChannel = new FileOutputStream(strFileDstName).getChannel()) {
						dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
					}
			        catch (IOException ex2) {
					  System.out.println("ERROR: Could not copy calibration files");
			        } // catch
				return;
			}
		}); // SAVECOPYAS

		m_butEmail.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				// The mail library is loaded on the first click only; if loading fails, nothing
				// else happens and a later click tries again.
				if (CEmail.IsLoaded() == false) {
					if (CEmail.InitLib() == false) {
						System.out.println("Failed to init mail library");
						return;
					}
				}
				// An empty log path falls back to the setup's temp path. The folder is joined to
				// the file name with no separator, so it is expected to end with one: a path of
				// "C:\Logs\" gives "C:\Logs\CopyOf_Didapi.log".
				String strLogPath = m_setup.getLogFilePath();
				if (strLogPath.length() < 1) {
				    strLogPath = m_setup.getTempPath();
				}
				String strOutName = strLogPath+ "CopyOf_Didapi.log";
				// nothing is mailed when the log could not be copied
				if (!copyfile(m_inpLogFile.getText(), strOutName))
					return;
				// The mailer takes an array of attachment paths; here it holds only the copy just
				// made.
				String[] strFullPathNames = new String[1];
				strFullPathNames[0] = strOutName;
				String strSubject = "DIDAPI Log File";
				int nRes = CEmail.SendMail(strSubject, strFullPathNames);
				// Zero means the mail was sent; any other code is printed and then explained by
				// the switch.
				if (nRes != 0) {
					System.out.println("Mail send error: "+Integer.toString(nRes));
					// The result-code fields can serve as case labels because they are final ints
					// with constant initializers. Codes 7, 8, 13, 20, 21 and 24 have no case and
					// reach default; for example, nRes 21 prints "Mail send error: 21" and then
					// the default line.
					switch(nRes) {
					case MAPI_USER_ABORT: System.out.println("Cause: User abort"); break;
					case MAPI_E_FAILURE:  System.out.println("Cause: Failure"); break;
					case MAPI_E_LOGIN_FAILURE: System.out.println("Cause: Login failure"); break;
					case MAPI_E_DISK_FULL: System.out.println("Cause: Disk full!!!"); break;
					case MAPI_E_INSUFFICIENT_MEMORY: System.out.println("Cause: Insufficient memory"); break;
					case MAPI_E_ACCESS_DENIED: System.out.println("Cause: Access denied"); break;
					case MAPI_E_TOO_MANY_FILES: System.out.println("Cause: Too many files"); break;
					case MAPI_E_TOO_MANY_RECIPIENTS: System.out.println("Cause: Too many recipients"); break;
					case MAPI_E_ATTACHMENT_NOT_FOUND: System.out.println("Cause: Attachment not found"); break;
					case MAPI_E_ATTACHMENT_OPEN_FAILURE: System.out.println("Cause: Attachment open failure"); break;
					case MAPI_E_UNKNOWN_RECIPIENT: System.out.println("Cause: Unknown recipient"); break;
					case MAPI_E_BAD_RECIPTYPE: System.out.println("Cause: Bad reciptype"); break;
					case MAPI_E_NO_MESSAGES: System.out.println("Cause: No messages"); break;
					case MAPI_E_INVALID_MESSAGE: System.out.println("Cause: Invalid message"); break;
					case MAPI_E_TEXT_TOO_LARGE: System.out.println("Cause: Text too large"); break;
					case MAPI_E_INVALID_SESSION: System.out.println("Cause: Invalid  session"); break;
					case MAPI_E_MESSAGE_IN_USE: System.out.println("Cause: Message in use"); break;
					case MAPI_E_NETWORK_FAILURE: System.out.println("Cause: Network failure"); break;
					case MAPI_E_INVALID_RECIPS: System.out.println("Cause: Invalid recips"); break;
					case MAPI_E_NOT_SUPPORTED: System.out.println("Cause: Not supported"); break;
					default:
						System.out.println("Cause: Code not yet decoded in application as text");
						break;
					} // switch
				} // if
				return;
			}
		}); // EMAIL


		return;
	}

	/**
	 * Overwrites dtFile with srFile in 1024-byte chunks. Returns false, after printing why, if
	 * either file cannot be opened or the copy fails.
	 */
	private static boolean copyfile(String srFile, String dtFile){
	    File f1 = new File(srFile);
	    File f2 = new File(dtFile);
	    try (InputStream in = new FileInputStream(f1);
	      //For Overwrite the file.
	      OutputStream out = new FileOutputStream(f2)){

	      byte[] buf = new byte[1024];
	      int len;
	      // read returns -1 at end of file, which ends the loop. Each pass writes only the len
	      // bytes actually read, so a last partial chunk of 300 bytes is written as 300, not 1024.
	      while ((len = in.read(buf)) > 0){
	        out.write(buf, 0, len);
	      }
	      System.out.println("File copied.");
	      return true;
	    }
	    catch(FileNotFoundException ex){
	      System.out.println(ex.getMessage() + " in the specified directory.");
	      return false;
	    }
	    catch(IOException e){
	      System.out.println(e.getMessage());
	      return false;
	    }
	} // copyfile




	public void setResourceValues ()
	{
        // Actual log level
		int nLevel = m_setup.getLogLevel();
	    // The stored level is used directly as the index, so it must be 0 or 1; any other value
	    // throws here.
	    m_rbuttLogLevel[nLevel].setSelected(true);
		String strLogPath = m_setup.getLogFilePath();
		// On a Mac the configured path is replaced by a fixed folder; elsewhere an empty
		// configured path falls back to the temp path.
		if (m_setup.isMac()) {
		    strLogPath = "/Library/Logs/Examplemed/";
		}
		if (strLogPath.length() < 1) {
		    strLogPath = m_setup.getTempPath();
		}
		String strLogFile   = null;
		// For a log path of "/tmp/" the field shows "/tmp/Didapi.log"; this is the file that the
		// open, copy and email buttons read.
		strLogFile = strLogPath+"Didapi.log";

		m_inpLogFile.setText(strLogFile);
		m_inpWSID.setText(m_setup.getLogConfigWSID());

		return;
	}

	/**
	 * Pins the minimum, preferred, maximum and current size to the same width and height so layout
	 * managers keep the field at exactly that size; for the workstation field that is 304 by 18.
	 */
	public void setPreferredSizeTxt (int nWidth , int nHeight , JTextField panel)
	{
		 Dimension gd = panel.getMinimumSize();
		 gd.width = nWidth;
	     gd.height = nHeight;
	     panel.setMinimumSize(gd);
		 panel.setPreferredSize(gd);
	     panel.setMaximumSize(gd);
	     panel.setSize(gd);
	}



	@Override
	public void OnOK()
	{
		System.out.println ("PageLog - OnOK)");
		// Level 1 is saved only when the full radio button is selected; otherwise, including when
		// neither is selected, 0 is saved.
		int nLevel = 0;
		if (m_rbuttLogLevel[1].isSelected())
			   nLevel = 1;
		m_setup.setLogLevel(nLevel);
		// The workstation ID is taken from the text field, so edits in m_inpWSID are written here.
		m_setup.m_IniReader.setParameter ("Log" , "WorkstationID" , m_inpWSID.getText());
	    // setParameter only changes the reader's in-memory ini data; nothing is written to disk
	    // until saveIni is called on that reader.
	    m_setup.m_IniReader.setParameter ("Log" , "LogLevel" , Integer.toString(nLevel));
		return;
	}


	public static void main (String args[])
	{

	}

}
