/*
 * Starts the student tool through StudentInterface.main and checks the Global fields and window it
 * sets up. Before the tests, a free port is reserved and closed again and then set as
 * classroom.port, so no server listens where the tool connects. Two tests pass first name, last
 * name and password as arguments. The third passes none and fills and accepts the login dialog
 * from the test thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.net.ServerSocket;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class StudentInterfaceTest {
	@BeforeClass
	public static void noServer() throws Exception {
		// Closing the socket when the try ends frees the port, so connecting to it is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("classroom.port", String.valueOf(s.getLocalPort()));
		}
	}

	@Test
	public void startOpensMainWindowAndTabsMoveDivider() throws Exception {
		StudentInterface.main(new String[] { "Ann", "Lee", "secret" });
		assertEquals("Ann", Global.myFirstName);
		assertEquals("secret", Global.myPassword);
		assertTrue(Global.si.isShowing());
		BorderLayout layout = (BorderLayout) Global.si.getContentPane().getLayout();
		assertSame(Global.statusMenu, layout.getLayoutComponent(BorderLayout.SOUTH));
		assertSame(Global.chatScrollPanel, Global.splitPane.getBottomComponent());
		// the tool says that the server cannot be reached, and stays open
		SwingHelper.until("status", () -> Global.statusMenu.getText().startsWith("Cannot reach"));
		assertTrue(Global.si.isShowing());

		JTabbedPane tabs = Global.tabbedPane.tabbedPane;
		assertEquals("Post", tabs.getTitleAt(tabs.getTabCount() - 1));
		// Expected divider location for each tab index, with the last index belonging to the Post
		// tab.
		int[] dividers = { 250, 300, 500, 400, 580, 250, 400, 400 };
		// A JTabbedPane's first added tab starts selected, so counting down makes every selection
		// a change, which is what fires change events.
		for (int i = dividers.length - 1; i >= 0; i--) {
			int tab = i;
			SwingHelper.onEdt(() -> tabs.setSelectedIndex(tab));
			// The tab title is the failure message, naming the tab whose divider is off.
			assertEquals(tabs.getTitleAt(i), dividers[i], Global.splitPane.getDividerLocation());
		}
	}

	@Test
	public void removePanelRemovesTheTabOfAddPaneOrAGivenTab() throws Exception {
		StudentInterface.main(new String[] { "Ann", "Lee", "secret" });
		JTabbedPane tabs = Global.tabbedPane.tabbedPane;
		int count = tabs.getTabCount();
		JLabel page = new JLabel("page");
		Global.tabbedPane.addPane(page, "Page");
		assertEquals(count + 1, tabs.getTabCount());
		// Removing by the component given to addPane brings the count back; removing
		// Global.studentVT then drops one of the original tabs, the one titled StudentVT.
		Global.tabbedPane.removePanel(page);
		assertEquals(count, tabs.getTabCount());
		Global.tabbedPane.removePanel(Global.studentVT);
		assertEquals(count - 1, tabs.getTabCount());
		assertEquals(-1, tabs.indexOfTab("StudentVT"));
	}

	@Test
	public void withNoArgumentsTheLoginDialogAsks() throws Exception {
		// main runs on its own thread because it waits at the login dialog until that dialog is
		// answered.
		Thread start = new Thread(() -> StudentInterface.main(new String[0]));
		start.start();
		SwingHelper.dialog("Virtual Classroom Login");
		SwingHelper.onEdt(() -> {
			Global.loginWindow.txt_FirstName.setText("Bob");
			Global.loginWindow.txt_LastName.setText("Ray");
			Global.loginWindow.txt_Password.setText("pw");
		});
		// Option 0 accepts the entered names and password; the join waits at most ten seconds for
		// main to finish.
		SwingHelper.answer("Virtual Classroom Login", 0);
		start.join(10000);
		assertEquals("Bob", Global.myFirstName);
		assertEquals("Ray", Global.myLastName);
		assertEquals("pw", Global.myPassword);
	}
}
