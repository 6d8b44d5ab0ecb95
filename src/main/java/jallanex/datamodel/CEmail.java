package jallanex.datamodel;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.win32.StdCallLibrary;

/**
 * Mails files through Windows's Simple MAPI (MAPI32.DLL, MAPISendMail), called through JNA. Where
 * MAPI32 cannot be loaded, as on every system but Windows, InitLib returns false and SendMail
 * reports MAPI_E_FAILURE.
 */
public class CEmail {

	/**
	 * Flags for MAPISendMail: MAPI_LOGON_UI lets MAPI prompt for a logon when no session is open,
	 * and MAPI_DIALOG shows the send dialog instead of sending straight away.
	 */
	static final int MAPI_LOGON_UI = 0x00000001;
	static final int MAPI_DIALOG = 0x00000008;
	/**
	 * Returned without calling MAPI when MAPI32 cannot be loaded.
	 */
	static final int MAPI_E_FAILURE = 2;

	interface Mapi32 extends StdCallLibrary {
		int MAPISendMail(Pointer lhSession, Pointer ulUIParam, MapiMessage lpMessage, int flFlags, int ulReserved);
	}

	/**
	 * JNA lays the native struct out in exactly this order, so it must match MapiFileDesc field
	 * for field.
	 */
	@Structure.FieldOrder({"ulReserved", "flFlags", "nPosition", "lpszPathName", "lpszFileName", "lpFileType"})
	public static class MapiFileDesc extends Structure {
		public static class ByReference extends MapiFileDesc implements Structure.ByReference {}
		public int ulReserved;
		public int flFlags;
		public int nPosition = -1; // no position in the note text
		public String lpszPathName;
		public String lpszFileName;
		public Pointer lpFileType;
	}

	/**
	 * The field order must match MapiMessage in MAPI's layout, or MAPI reads the wrong members.
	 */
	@Structure.FieldOrder({"ulReserved", "lpszSubject", "lpszNoteText", "lpszMessageType", "lpszDateReceived",
			"lpszConversationID", "flFlags", "lpOriginator", "nRecipCount", "lpRecips", "nFileCount", "lpFiles"})
	public static class MapiMessage extends Structure {
		public int ulReserved;
		public String lpszSubject;
		public String lpszNoteText;
		public String lpszMessageType;
		public String lpszDateReceived;
		public String lpszConversationID;
		public int flFlags;
		public Pointer lpOriginator;
		public int nRecipCount;
		public Pointer lpRecips;
		public int nFileCount;
		public MapiFileDesc.ByReference lpFiles;
	}

	/**
	 * Null until InitLib succeeds, so every SendMail retries the load until it works.
	 */
	private static Mapi32 m_lib = null;

	public static boolean IsLoaded()
	{
		return m_lib != null;
	}

	public static boolean InitLib()
	{
		try {
			// Native.load throws UnsatisfiedLinkError when the library is missing, which is the
			// case on systems other than Windows.
			m_lib = Native.load("MAPI32", Mapi32.class);
		} catch (UnsatisfiedLinkError e) {
			System.out.println("MAPI32 not available: " + e.getMessage());
			m_lib = null;
		}
		return m_lib != null;
	}

	/**
	 * Opens the mail program's dialog with the subject and the files attached, for the user to
	 * address and send; returns MAPISendMail's code (0 on success).
	 */
	public static int SendMail(String strSubject, String[] strPaths)
	{
		if (!IsLoaded() && !InitLib())
			return MAPI_E_FAILURE;
		MapiMessage msg = new MapiMessage();
		msg.lpszSubject = strSubject;
		// With no paths, nFileCount stays 0 and lpFiles stays null, so the mail goes out without
		// attachments.
		if (strPaths.length > 0) {
			MapiFileDesc.ByReference first = new MapiFileDesc.ByReference();
			// toArray places the descriptors back to back in one block that starts at first, so
			// lpFiles = first gives MAPI an array of nFileCount entries. files[0] is first.
			MapiFileDesc[] files = (MapiFileDesc[]) first.toArray(strPaths.length);
			for (int i = 0; i < strPaths.length; i++) {
				files[i].lpszPathName = strPaths[i];
				// The attachment's shown name is the last part of the path, e.g. C:\out\a.log
				// gives a.log.
				files[i].lpszFileName = new java.io.File(strPaths[i]).getName();
				// Copies this element's fields into its native memory before the call.
				files[i].write();
			}
			msg.nFileCount = strPaths.length;
			msg.lpFiles = first;
		}
		// The null session lets MAPI log on by itself, and the null window handle gives the dialog
		// no parent.
		return m_lib.MAPISendMail(null, null, msg, MAPI_LOGON_UI | MAPI_DIALOG, 0);
	}
}
