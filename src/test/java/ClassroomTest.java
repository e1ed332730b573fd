/*
 * Runs the student tool end to end against a classroom server started as a child Java process,
 * with two more students played by raw socket peers. One test goes through faces, a multiple
 * choice question with a picture, answers, a short answer question, chat and saving the results.
 * The lines "start" and "end" written to the server's console begin and end the test.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Ann's student tool and two other students (Bob, Cy) meet at the classroom server stand-in. */
public class ClassroomTest {
	static Process server;
	static PrintWriter console;
	static int port;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes with the try block, so the
		// child process can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ClassroomServer.java", String.valueOf(port), "Ann", "Lee", "Bob", "Ray", "Cy", "Fox")
				.redirectErrorStream(true).start();
		// Blocks until the child prints its first line, with its errors merged into the same
		// stream, before any client connects.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		console = new PrintWriter(server.getOutputStream(), true);
		// NameServerThread reads this property when the tool connects.
		System.setProperty("classroom.port", String.valueOf(port));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/** Another student's tool, speaking the protocol. */
	static class Peer {
		ObjectOutputStream out;
		/**
		 * Filled by the reader thread and drained by await, so messages queue up even while the
		 * test is not waiting.
		 */
		LinkedBlockingQueue<String[]> received = new LinkedBlockingQueue<>();
		String first, last;

		Peer(String first, String last) throws Exception {
			this.first = first;
			this.last = last;
			Socket socket = new Socket("localhost", port);
			// Output is made and flushed before input: the ObjectInputStream constructor blocks
			// until it reads the header that the other side's ObjectOutputStream writes, so
			// opening input first on both ends would wait forever.
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			new Thread(() -> {
				try {
					while (true)
						received.add((String[]) in.readObject());
				} catch (Exception e) {
				}
			}).start();
			send(OutgoingMessage.LOGIN, "pw");
		}

		void send(int type, String... variables) throws Exception {
			// Same layout as OutgoingMessage: send(CHAT, "hello") from Bob gives {"16", "Bob",
			// "Ray", "hello"}.
			String[] m = new String[3 + variables.length];
			m[0] = String.valueOf(type);
			m[1] = first;
			m[2] = last;
			System.arraycopy(variables, 0, m, 3, variables.length);
			out.writeObject(m);
			out.flush();
		}

		// The next message of this type from Ann
		String[] await(int type) throws Exception {
			// Skips messages of other types or from other senders; each poll waits up to 10
			// seconds, so a missing message fails after 10 quiet seconds.
			for (String[] m; (m = received.poll(10, TimeUnit.SECONDS)) != null;)
				if (m[0].equals(String.valueOf(type)) && m[1].equals("Ann"))
					return m;
			throw new AssertionError("no message of type " + type);
		}
	}

	static String face(String first, String last) {
		// The description compared in the checks is the face's image path, such as
		// "images/sad.jpg".
		return ((ImageIcon) Global.studentVT.findStudent(first, last).icon.getIcon()).getDescription();
	}

	@Test
	public void testTakenTogether() throws Exception {
		StudentInterface.main(new String[] { "Ann", "Lee", "secret" });
		StudentVT vt = Global.studentVT;
		SwingHelper.until("roster", () -> vt.studentPanel.getComponentCount() == 3);
		SwingHelper.until("Ann online", () -> vt.findStudent("Ann", "Lee").getState() == 1);
		Peer bob = new Peer("Bob", "Ray");
		Peer cy = new Peer("Cy", "Fox");
		SwingHelper.until("Bob online", () -> face("Bob", "Ray").equals("images/online.jpg"));

		// faces go both ways
		bob.send(OutgoingMessage.STATE, "sad", "2");
		SwingHelper.until("Bob sad", () -> face("Bob", "Ray").equals("images/sad.jpg"));
		SwingHelper.onEdt(() -> ((JButton) Global.facePanel.getComponent(2)).doClick());
		// Button 2 is the third face, "winking", state 3; sendState sends {type, "Ann", "Lee",
		// "winking", "3"}, so index 4 is "3".
		assertEquals("3", bob.await(OutgoingMessage.STATE)[4]);

		// Written to the server's standard input; the tool then shows the "Test Started!" notice
		// checked next.
		console.println("start");
		assertEquals("Test Started!", SwingHelper.answer("Attention", 0));

		// Ann posts a multiple choice question with a picture from the Post tab, one small
		// enough that its encoded text is a single line
		byte[] gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs=");
		File picture = folder.newFile("dot.gif");
		Files.write(picture.toPath(), gif);
		Post post = (Post) ((JScrollPane) Global.tabbedPane.tabbedPane.getComponentAt(7)).getViewport().getView();
		SwingHelper.onEdt(() -> {
			post.txt_Question.setText("What is 2+2?");
			post.txt_Choice0.setText("3");
			post.txt_Choice1.setText("4");
			post.radio_MC.setSelected(true);
			post.combo_Answer.setSelectedIndex(3);
			post.txt_No.setText("1");
			post.txt_TestNo.setText("7");
		});
		// Queued rather than run and waited for, because the click opens a modal file chooser that
		// blocks until it closes.
		SwingUtilities.invokeLater(() -> post.btn_AttachPic.doClick());
		JFileChooser open = SwingHelper.find(SwingHelper.dialog("Open"), JFileChooser.class);
		SwingHelper.onEdt(() -> {
			open.setSelectedFile(picture);
			open.approveSelection();
		});
		SwingUtilities.invokeLater(() -> post.btn_Submit.doClick());
		SwingHelper.answer("Is this question correct?", 0);
		// Variables start at index 3: index 5 is the question's text, 14 the picture's file name
		// and 15 the picture as Base64 text.
		String[] question = bob.await(OutgoingMessage.QUESTION);
		assertEquals("What is 2+2?", question[5]);
		assertEquals("dot.gif", question[14]);
		// The MIME decoder skips the trailing "\r\n" that encodeBytes adds.
		assertArrayEquals(gif, new FileConverter().decodeString(question[15]));
		SwingHelper.until("question shown", () -> vt.txt_question.getText().contains("(1)  What is 2+2?"));
		assertTrue(vt.view.isEnabled());
		assertEquals(1, vt.pic.getIcon().getIconWidth());
		SwingHelper.until("progress", () -> vt.progressBar.getValue() > 0);

		// Ann answers A in the answer panel, Bob answers B, Cy does not answer
		SwingHelper.onEdt(() -> {
			vt.answerPanel.radio_Letters[0].setSelected(true);
			vt.answerPanel.btn_Send.doClick();
		});
		assertEquals("You answered: A", SwingHelper.answer("Answer Received", 0));
		bob.send(OutgoingMessage.ANSWER, "0", "B");
		SwingHelper.until("Bob's answer", () -> vt.answers.size() == 2);
		// an answer from a name not on the class list is left out
		SwingHelper.onEdt(() -> vt.receiveAnswer(
				new IncomingMessage(new String[] { String.valueOf(OutgoingMessage.ANSWER), "Dan", "Hill", "0", "C" })));
		assertEquals(2, vt.answers.size());
		SwingHelper.onEdt(() -> vt.processAnswers());
		assertEquals("images/EmoticonA.gif", face("Ann", "Lee"));
		assertEquals("images/EmoticonB.gif", face("Bob", "Ray"));
		// Cy sent nothing, so the face is the shrug of an empty letter answer.
		assertEquals("images/EmoticonShrug.gif", face("Cy", "Fox"));

		// a short answer question from Bob: Ann types hers, and Bob's old answer shows as a shrug
		bob.send(OutgoingMessage.QUESTION, "7", "2", "Capital of France?", "2", "null", "null", "null",
				"null", "null", "Paris", "1", "null", "null");
		SwingHelper.until("short question", () -> vt.txt_question.getText().contains("Fill in the blank"));
		SwingHelper.until("short answer open", vt.answerPanel.txt_ShortAnswer::isEnabled);
		SwingHelper.onEdt(() -> {
			vt.answerPanel.txt_ShortAnswer.setText("Paris");
			vt.answerPanel.btn_Send.doClick();
		});
		assertEquals("You answered: Paris", SwingHelper.answer("Answer Received", 0));
		SwingHelper.until("Ann's answer", () -> ((Answer) vt.answers.get(vt.findAnswer("Ann", "Lee")))
				.getShortAnswer().equals("Paris"));
		SwingHelper.onEdt(() -> vt.processAnswers());
		assertEquals("Paris", vt.findStudent("Ann", "Lee").lbl_answer.getText());
		// Bob's answer is still the letter B from the first question, which shows as a shrug here.
		assertEquals("images/EmoticonShrug.gif", face("Bob", "Ray"));

		// chat both ways
		bob.send(OutgoingMessage.CHAT, "hello");
		SwingHelper.until("chat", () -> Global.chatPanel.txt_Chat.getText().contains("Bob Ray: hello\n"));
		SwingHelper.onEdt(() -> {
			Global.chatPanel.txt_Input.setText("hi Bob");
			// postActionEvent fires the field's listener, which sends the line as a CHAT message;
			// Cy's peer gets it with the text at index 3.
			Global.chatPanel.txt_Input.postActionEvent();
		});
		assertEquals("hi Bob", cy.await(OutgoingMessage.CHAT)[3]);

		// the end of the test enables Save, which writes into the chosen folder
		console.println("end");
		assertEquals("Test Ended!", SwingHelper.answer("Attention", 0));
		SwingHelper.until("Save enabled", vt.save::isEnabled);
		SwingUtilities.invokeLater(() -> vt.save.doClick());
		SwingHelper.dialog("Save");
		SwingHelper.onEdt(() -> {
			// The chosen name has no extension; the file the test expects has ".txt" added.
			vt.fc.setSelectedFile(new File(folder.getRoot(), "results"));
			vt.fc.approveSelection();
		});
		File results = new File(folder.getRoot(), "results.txt");
		SwingHelper.until("results", results::exists);
		// The saved results begin with the test number from the Post form, then the numbered
		// question.
		assertTrue(Files.readString(results.toPath()).startsWith("Test 7\n\n(1)  What is 2+2?"));
	}
}
