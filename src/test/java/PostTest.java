/*
 * Drives the Post form through its Swing controls and checks what it shows, sends and lays out.
 * The submit helper presses Submit on a separate thread, answers the "Error" option pane with
 * option 0 and returns that pane's message. One test gives Global.virtualClassroomThread a real
 * local socket pair, so that what reaches the far end can be counted after the confirmation is
 * answered No. The last test checks the form's geometry at its preferred size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;

import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JLabel;

import org.junit.Test;

public class PostTest {
	Post post = new Post();

	/**
	 * The click runs on its own thread because the modal dialog keeps doClick, and so
	 * invokeAndWait, from returning until answer closes it. Joining afterwards makes sure the
	 * click's work has finished before the next step.
	 */
	String submit() throws Exception {
		Thread click = SwingHelper.click(post.btn_Submit);
		String warning = SwingHelper.answer("Error", 0);
		click.join();
		return warning;
	}

	@Test
	public void submitWarnsOfMissingTypeAndShortAnswer() throws Exception {
		post.txt_Question.setText("Capital of France?");
		assertEquals("Please select a question type", submit());
		SwingHelper.onEdt(() -> post.radio_SA.setSelected(true));
		assertEquals("Please enter the short answer", submit());
	}

	@Test
	public void noSendsNothingAndClearEmptiesTheFields() throws Exception {
		// Port 0 takes any free port, and the connected pair gives the tool a real socket whose
		// far end, peer, the test can read.
		ServerSocket server = new ServerSocket(0);
		Socket classroom = new Socket("localhost", server.getLocalPort());
		Socket peer = server.accept();
		// Writing the object stream header from the peer lets any ObjectInputStream opened on the
		// classroom end finish its constructor, which reads that header.
		new ObjectOutputStream(peer.getOutputStream()).flush();
		Global.virtualClassroomThread = new VirtualClassroomThread(classroom);
		SwingHelper.onEdt(() -> {
			post.radio_TF.setSelected(true);
			post.txt_Question.setText("The sky is blue.");
			post.txt_No.setText("1");
			post.txt_TestNo.setText("1");
		});
		Thread click = SwingHelper.click(post.btn_Submit);
		// Option 1 is No in a yes/no option pane.
		String shown = SwingHelper.answer("Is this question correct?", 1);
		assertTrue(shown.contains("Type: True/False"));
		click.join();
		// The pause lets bytes still in flight arrive; 4 is the size of an ObjectOutputStream
		// header, its magic number and version.
		Thread.sleep(200);
		// No: only the stream header reached the classroom, and the question stays
		assertEquals(4, peer.getInputStream().available());
		assertEquals("The sky is blue.", post.txt_Question.getText());
		SwingHelper.onEdt(() -> post.btn_Clear.doClick());
		assertEquals("", post.txt_Question.getText());
		assertEquals("", post.txt_No.getText());
		// during a started test the number is locked to the next one, and Clear leaves it
		Global.startedTest = true;
		Global.nextQuesNum = "2";
		SwingHelper.onEdt(() -> {
			post.enablePanel();
			post.btn_Clear.doClick();
		});
		assertEquals("2", post.txt_No.getText());
	}

	@Test
	public void layoutPutsEachLabelBesideWhatItNamesWithNoOverlap() {
		// Sizing to the preferred size lays the form out at the size it asks for.
		post.setSize(post.getPreferredSize());
		post.doLayout();
		Component[][] pairs = { { post.lbl_Question, post.QuestionScrollPane }, { post.lbl_A, post.txt_Choice0 },
				{ post.lbl_E, post.txt_Choice4 }, { post.lbl_Answer, post.combo_Answer },
				{ post.radio_SA, post.txt_ShortAnswer }, { post.lbl_time, post.combo_Time },
				{ post.lbl_No, post.txt_No }, { post.lbl_TestNo, post.txt_TestNo },
				{ post.lbl_CourseNo, post.txt_CourseNo } };
		for (Component[] pair : pairs) {
			Rectangle label = pair[0].getBounds(), field = pair[1].getBounds();
			assertEquals(label.y, field.y);
			// The label must end at or left of its field, with a gap under 20 pixels; a label at x
			// 10 with width 60 ends at 70, so the field's x must be 70 to 89.
			assertTrue(label.x + label.width <= field.x && field.x - label.x - label.width < 20);
		}
		Component[] all = post.getComponents();
		// Starting j at i + 1 tests each pair of components once; a JLabel narrower than its
		// preferred width would fail as truncated.
		for (int i = 0; i < all.length; i++) {
			assertTrue(post.getBounds().contains(all[i].getBounds()));
			assertFalse(all[i] instanceof JLabel
					&& all[i].getPreferredSize().width > all[i].getWidth());
			for (int j = i + 1; j < all.length; j++)
				assertFalse(all[i].getBounds().intersects(all[j].getBounds()));
		}
	}
}
