/*
 * Reads the keyword file once, at construction, into the package-visible vector that Search walks
 * in order; toString lists the keywords under the file name.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

/**
 * Description:
 * the keywords to count: one a line in the file
 */
public class KeywordList {
	private String fileName;
	Vector keywords = new Vector();

	public KeywordList(String fileName) {
		this.fileName = fileName;
		try {
			for (String line : Files.readAllLines(Paths.get(fileName))) {
				// Blank lines are skipped and each keyword is trimmed, so "  cat " is stored as
				// "cat"; duplicates are kept.
				if (!line.trim().equals(""))
					keywords.addElement(line.trim());
			}
		} catch (IOException e) {
			// An unreadable file is reported and leaves the list empty.
			System.err.println("Cannot read keyword file " + fileName + ": " + e);
		}
	}

	public String toString() {
		String s = "Keywords " + fileName + ":\n";
		for (int i = 0; i < keywords.size(); i++) {
			s += keywords.elementAt(i) + "\n";
		}
		return s;
	}
}
