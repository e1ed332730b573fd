import java.util.Vector;

/**
 * Description:
 * a message to the classroom: its type, the sender's first and last name, then its variables
 */
public class OutgoingMessage {
	// Message types
	public static final int LOGIN = 10; // password
	public static final int CLASS = 11; // first and last name of each student
	public static final int STATE = 12; // text, state of the sender
	public static final int ALL_STATES = 13; // text, then first name, last name, state of each student
	public static final int TEST_STARTED = 14;
	public static final int TEST_ENDED = 15;
	public static final int CHAT = 16; // text
	public static final int QUESTION = 17; // see Question.submitQuestion
	public static final int ANSWER = 18; // type, letter or short answer

	private Vector message = new Vector();

	public OutgoingMessage(int type) {
		message.addElement(String.valueOf(type));
		message.addElement(Global.myFirstName);
		message.addElement(Global.myLastName);
	}

	// Add a variable
	public void append(String variable) {
		message.addElement(variable);
	}

	public Vector getMessage() {
		return message;
	}
}
