import java.io.IOException;
import java.net.Socket;

/**
 * Description:
 * connects to the classroom server and logs the student in. The server's host and port are the
 * system properties classroom.host and classroom.port (by default this machine, port 5000).
 */
public class NameServerThread extends Thread {
	public void run() {
		String host = System.getProperty("classroom.host", "localhost");
		int port = Integer.getInteger("classroom.port", 5000).intValue();
		try {
			Global.virtualClassroomThread = new VirtualClassroomThread(new Socket(host, port));
			Global.virtualClassroomThread.start();
			Global.statusMenu.setText("Connected to the classroom at " + host + ":" + port);
			OutgoingMessage login = new OutgoingMessage(OutgoingMessage.LOGIN);
			login.append(Global.myPassword);
			Global.virtualClassroomThread.virtualClassroomSend(login);
		} catch (IOException e) {
			Global.statusMenu.setText("Cannot reach the classroom server at " + host + ":" + port);
		}
	}
}
