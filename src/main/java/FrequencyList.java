import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:
 * for each keyword, the number of chat lines that hold it; close writes them to the file
 */
public class FrequencyList {
	private String fileName;
	private LinkedHashMap counts = new LinkedHashMap();

	public FrequencyList(String fileName) {
		this.fileName = fileName;
	}

	public void setCount(String keyword, int count) {
		counts.put(keyword, Integer.valueOf(count));
	}

	// "keyword count" lines
	private String lines() {
		String s = "";
		for (Object o : counts.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			s += e.getKey() + " " + e.getValue() + "\n";
		}
		return s;
	}

	public String toString() {
		return "Frequencies " + fileName + ":\n" + lines();
	}

	// Write the counts to the file
	public void close() {
		try {
			Files.write(Paths.get(fileName), lines().getBytes());
		} catch (IOException e) {
			System.err.println("Cannot write frequency file " + fileName + ": " + e);
		}
	}
}
