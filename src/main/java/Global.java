import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Description:
 * the parts and values of the student tool that every class shares
 */
public class Global {
	// Tabs and panels of the main window
	public static AgendaPanel agendaPanel;
	public static ClassroomPanel classroomPanel;
	public static WebBrowser webBrowser;
	public static Thread webThread;
	public static WhiteBoardPanel whiteBoardPanel;
	public static StudentVT studentVT;
	public static PublishPanel publishPanel;
	public static FaceAlivePanel facePanel;
	public static TabbedPane tabbedPane;
	public static JSplitPane splitPane;
	public static ChatPanel chatPanel;
	public static JScrollPane chatScrollPanel;
	public static StudentMenu studentMenu;
	public static StatusMenu statusMenu;
	public static StudentInterface si;
	// getUserInfo asks it before anything else is created
	public static LoginWindow loginWindow = new LoginWindow();

	// Threads
	public static SpeechAgent speechAgent;
	public static NameServerThread nameServerThread;
	public static VirtualClassroomThread virtualClassroomThread;

	// The student
	public static String myFirstName = "";
	public static String myLastName = "";
	public static String myPassword = "";

	// The test
	public static String testNum = "";
	public static String quesNum = "";
	public static String nextQuesNum = "";
	public static boolean startedTest = false;
	// set at time's up: faces stay as they are until the next question
	public static boolean disableUpdates = false;
}
