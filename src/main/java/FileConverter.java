import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Description:
 * turns a file's bytes into text that a message can carry (Base64, lines ending in "\r\n") and
 * back
 */
public class FileConverter {
	public String encodeBytes(byte[] bytes) {
		return Base64.getMimeEncoder().encodeToString(bytes) + "\r\n";
	}

	public byte[] decodeString(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	public void writeFile(byte[] bytes, String fileName) {
		try {
			Files.write(Paths.get(fileName), bytes);
		} catch (IOException e) {
			System.err.println("Cannot write " + fileName + ": " + e.getMessage());
		}
	}
}
