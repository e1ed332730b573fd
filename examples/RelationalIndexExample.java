/**
 * Example: counts the keywords of a keyword file in a chat file and writes their counts.
 * Run: java -cp target/classes examples/RelationalIndexExample.java CHAT KEYWORDS FREQUENCIES
 */
public class RelationalIndexExample {
	public static void main(String[] args) {
		new RelationalIndex(args[0], args[1], args[2]);
	}
}
