import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the classroom server, which is not part of the student tool: a small working
 * replacement so that student tools can meet. Sign-in is not rebuilt: any student of the roster
 * gets in, whatever the password. Its console takes "start" and "end", the instructor's part.
 *
 * Run: java stubs/ClassroomServer.java PORT FIRST LAST [FIRST LAST ...]
 *
 * A message is one serialized String array: [0] type, [1] and [2] the sender's names, then its
 * variables; the types are those of OutgoingMessage.
 */
public class ClassroomServer {
	static final int LOGIN = 10, CLASS = 11, STATE = 12, ALL_STATES = 13, TEST_STARTED = 14,
			TEST_ENDED = 15, CHAT = 16;

	static String[][] roster; // first name, last name, state
	static final List<Client> clients = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		roster = new String[(args.length - 1) / 2][];
		for (int i = 0; i < roster.length; i++)
			roster[i] = new String[] { args[1 + 2 * i], args[2 + 2 * i], "0" };
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		System.out.println("Classroom server on port " + args[0] + "; type start or end");
		Thread console = new Thread(ClassroomServer::console);
		console.setDaemon(true);
		console.start();
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	// The instructor's commands
	static void console() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().equals("start"))
					sendAll(message(TEST_STARTED, "Classroom", "Server"));
				else if (line.trim().equals("end"))
					sendAll(message(TEST_ENDED, "Classroom", "Server"));
			}
		} catch (IOException e) {
		}
	}

	static void serve(Socket socket) {
		String[] student = null;
		try (socket) {
			Client client = new Client(socket);
			String[] login = client.read();
			for (String[] s : roster)
				if (s[0].equalsIgnoreCase(login[1]) && s[1].equalsIgnoreCase(login[2]))
					student = s;
			if (Integer.parseInt(login[0]) != LOGIN || student == null) {
				client.send(message(CHAT, "Classroom", "Server",
						login[1] + " " + login[2] + " is not on the class roster"));
				return;
			}
			System.out.println(student[0] + " " + student[1] + " logged in");
			List<String> names = new ArrayList<>(), states = new ArrayList<>();
			states.add("All states");
			synchronized (clients) {
				for (String[] s : roster) {
					names.add(s[0]);
					names.add(s[1]);
					states.add(s[0]);
					states.add(s[1]);
					states.add(s == student ? "1" : s[2]);
				}
				client.send(message(CLASS, "Classroom", "Server", names.toArray(new String[0])));
				client.send(message(ALL_STATES, "Classroom", "Server", states.toArray(new String[0])));
				clients.add(client);
			}
			setState(student, "online", "1");
			while (true) {
				String[] m = client.read();
				if (Integer.parseInt(m[0]) == STATE)
					student[2] = m[4];
				sendAll(m);
			}
		} catch (IOException | ClassNotFoundException e) {
		} finally {
			if (student != null) {
				synchronized (clients) {
					clients.removeIf(c -> c.socket == socket);
				}
				setState(student, "offline", "0");
				System.out.println(student[0] + " " + student[1] + " left");
			}
		}
	}

	static void setState(String[] student, String text, String state) {
		student[2] = state;
		sendAll(message(STATE, student[0], student[1], text, state));
	}

	static String[] message(int type, String first, String last, String... variables) {
		String[] m = new String[3 + variables.length];
		m[0] = String.valueOf(type);
		m[1] = first;
		m[2] = last;
		System.arraycopy(variables, 0, m, 3, variables.length);
		return m;
	}

	static void sendAll(String[] m) {
		synchronized (clients) {
			for (Client c : clients)
				c.send(m);
		}
	}

	// One student tool's connection
	static class Client {
		final Socket socket;
		final ObjectOutputStream out;
		final ObjectInputStream in;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			in = new ObjectInputStream(socket.getInputStream());
		}

		String[] read() throws IOException, ClassNotFoundException {
			return (String[]) in.readObject();
		}

		synchronized void send(String[] m) {
			try {
				out.writeObject(m);
				out.reset();
				out.flush();
			} catch (IOException e) {
			}
		}
	}
}
