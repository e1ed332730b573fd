/*
 * Owns the object streams of one socket: run reads each String array, wraps it as an
 * IncomingMessage and queues it on the Swing thread, where handleMessage passes it by type to the
 * StudentVT or chat panel held in Global.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import javax.swing.SwingUtilities;

/**
 * Description:
 * the classroom connection: reads each message and hands it to its job on the Swing thread;
 * virtualClassroomSend sends one. A message travels as one serialized String array.
 */
public class VirtualClassroomThread extends Thread {
	private ObjectOutputStream out;
	private ObjectInputStream in;

	public VirtualClassroomThread(Socket socket) throws IOException {
		// Output is made and flushed first, because the ObjectInputStream constructor blocks until
		// it reads the other side's stream header; if both ends opened input first, both would
		// wait forever.
		out = new ObjectOutputStream(socket.getOutputStream());
		out.flush();
		in = new ObjectInputStream(socket.getInputStream());
	}

	public void run() {
		try {
			while (true) {
				final IncomingMessage s = new IncomingMessage((String[]) in.readObject());
				// Handling on the event thread keeps Swing updates off this reader thread, and
				// invokeLater runs messages in the order they arrived.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						handleMessage(s);
					}
				});
			}
		} catch (IOException | ClassNotFoundException e) {
			// A closed socket or an unreadable object ends the loop for good.
			Global.statusMenu.setText("Disconnected from the classroom");
		}
	}

	// Hand a message to its job
	public void handleMessage(IncomingMessage s) {
		switch (s.getType()) {
		case OutgoingMessage.CLASS:
			Global.studentVT.generateClass(s);
			Global.studentVT.revalidate();
			break;
		case OutgoingMessage.STATE:
			Global.studentVT.changeState(s);
			break;
		case OutgoingMessage.ALL_STATES:
			Global.studentVT.updateStudents(s);
			break;
		case OutgoingMessage.TEST_STARTED:
			Global.studentVT.startTest();
			break;
		case OutgoingMessage.QUESTION:
			Global.studentVT.receiveQuestion(s);
			break;
		case OutgoingMessage.ANSWER:
			Global.studentVT.receiveAnswer(s);
			break;
		case OutgoingMessage.TEST_ENDED:
			Global.studentVT.endTest();
			break;
		case OutgoingMessage.CHAT:
			Global.chatPanel.receiveChat(s);
			break;
		}
	}

	/**
	 * Synchronized so that messages sent from different threads are each written whole, one at a
	 * time.
	 */
	public synchronized void virtualClassroomSend(OutgoingMessage om) {
		try {
			out.writeObject(om.getMessage().toArray(new String[0]));
			// reset drops the stream's record of objects already written, so it does not keep a
			// reference to every array sent.
			out.reset();
			out.flush();
		} catch (IOException e) {
			Global.statusMenu.setText("Disconnected from the classroom");
		}
	}
}
