import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Description:
 * a saved chat: one "Speaker: text" line each, as the chat panel shows them
 */
public class ChatFile {
	private String fileName;
	private boolean ignoreCase; // keyword matching ignores case
	private Vector speakers = new Vector();
	private Vector texts = new Vector();

	public ChatFile(String fileName, boolean ignoreCase) {
		this.fileName = fileName;
		this.ignoreCase = ignoreCase;
	}

	// Read the chat's lines; a file that cannot be read is reported and leaves no lines
	public void parseChatFile() {
		try {
			List<String> lines = Files.readAllLines(Paths.get(fileName));
			for (String line : lines) {
				int colon = line.indexOf(": ");
				speakers.addElement(colon == -1 ? "" : line.substring(0, colon));
				texts.addElement(colon == -1 ? line : line.substring(colon + 2));
			}
		} catch (IOException e) {
			System.err.println("Cannot read chat file " + fileName + ": " + e);
		}
	}

	// The number of lines whose text holds the keyword as a word
	public int countLinesWith(String keyword) {
		int flags = ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		Pattern word = Pattern.compile("(?<!\\w)" + Pattern.quote(keyword) + "(?!\\w)", flags);
		int count = 0;
		for (int i = 0; i < texts.size(); i++) {
			if (word.matcher((String) texts.elementAt(i)).find())
				count++;
		}
		return count;
	}

	public String toString() {
		String s = "Chat " + fileName + ":\n";
		for (int i = 0; i < texts.size(); i++) {
			s += speakers.elementAt(i) + ": " + texts.elementAt(i) + "\n";
		}
		return s;
	}
}
