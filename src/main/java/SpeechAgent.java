/**
 * Stand-in: the speech engine of the student tool is not part of this program. This plain
 * thread lets the tool start it as it would the engine, and does nothing.
 */
public class SpeechAgent extends Thread {
	public void run() {
	}
}
