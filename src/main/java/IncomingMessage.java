import java.util.Arrays;

/**
 * Description:
 * a message from the classroom: [0] its type, [1] and [2] the sender's first and last name, then
 * its variables, which getNextVariable walks in order
 */
public class IncomingMessage {
	public String[] message;
	private int next = 3;

	public IncomingMessage(String[] message) {
		this.message = message;
	}

	public int getType() {
		return Integer.parseInt(message[0]);
	}

	public String getFirstName() {
		return message[1];
	}

	public String getLastName() {
		return message[2];
	}

	public String getNextVariable() {
		return message[next++];
	}

	public boolean hasMoreVariables() {
		return next < message.length;
	}

	// Number of fields, type included
	public int getMessageSize() {
		return message.length;
	}

	public String toString() {
		return Arrays.toString(message);
	}
}
