import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;

public class StudentInterface extends JFrame {
	// No data fields
	public void createChatPanel(Dimension boardSize) {
		Global.chatPanel = new ChatPanel("Classroom Chat", boardSize);
		Global.chatScrollPanel = new JScrollPane(Global.chatPanel);
		// Horizontal scrolling is turned off while the vertical bar is always shown, so chat lines
		// must fit the panel width.
		Global.chatScrollPanel.setPreferredSize(new Dimension(800, 475));
		Global.chatScrollPanel
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		Global.chatScrollPanel
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		// Put chatScrollPanel in bottom of splitPanel
		Global.splitPane.setBottomComponent(Global.chatScrollPanel);
	}

	// Get the username
	public void getUserInfo(String[] args) {
		// Exactly three arguments are taken as first name, last name and password. Any other count
		// opens the login dialog.
		if (args.length != 3) {
			Global.loginWindow.showDialog(this);
			Global.myFirstName = Global.loginWindow.getFirstName();
			Global.myLastName = Global.loginWindow.getLastName();
			Global.myPassword = Global.loginWindow.getPassword();
		} else {
			Global.myFirstName = args[0];
			Global.myLastName = args[1];
			Global.myPassword = args[2];
		}
	}

	// Constructor of main frame
	public StudentInterface(String[] args) {
		// Set the title for our frame
		super("Virtual Classroom Student Tool 4.10 with Face Alive");

		// User details are gathered before any window content is built.
		getUserInfo(args);

		// exit program when window is closed
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// create studentMenu
		Global.studentMenu = new StudentMenu();
		// create statusMenu
		Global.statusMenu = new StatusMenu();
		// attach studentMenu to StudentFrame
		setJMenuBar(Global.studentMenu);

		// We have to create a split pane to put this in
		Global.splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// The split pane must exist before createChatPanel runs, because that method places the
		// chat at its bottom.
		Global.tabbedPane = new TabbedPane();
		Global.splitPane.setTopComponent(Global.tabbedPane);

		// create a chatPanel for chat and virtual classroom
		// and add it to the splitPane
		createChatPanel(new Dimension(400, 300));

		// add the splitPane to the content pane
		getContentPane().add(Global.splitPane, BorderLayout.CENTER);

		// add statusMenu to the bottom
		getContentPane().add(Global.statusMenu, BorderLayout.SOUTH);

		pack();
		
		// The speech agent and the name server thread start only after the frame has been packed;
		// main makes the frame visible after construction returns.
		Global.speechAgent = new SpeechAgent();
		Global.speechAgent.start();
		
		Global.nameServerThread = new NameServerThread();
		Global.nameServerThread.start();
	}

	// main method to start the program
	public static void main(String[] args) {
		// use look-and-feel window decorations; a frame takes them when it is created
		JFrame.setDefaultLookAndFeelDecorated(true);
		Global.si = new StudentInterface(args);
		Global.si.setVisible(true);
	}
}
