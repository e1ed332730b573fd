/*
 * Tests RelationalIndex only through files in a temporary folder. The index helper writes three
 * keywords, runs the constructor with the chat, keyword and output paths, and returns the output
 * text. The expected output is one "keyword count" line per keyword, in keyword order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RelationalIndexTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String index(String chatFile) throws Exception {
		File keywords = folder.newFile("keywords.txt");
		Files.writeString(keywords.toPath(), "Java\nclasses\nPython\n");
		File freq = new File(folder.getRoot(), "freq.txt");
		new RelationalIndex(chatFile, keywords.getPath(), freq.getPath());
		return Files.readString(freq.toPath());
	}

	@Test
	public void countsChatLinesHoldingEachKeywordAsAWordIgnoringCase() throws Exception {
		File chat = folder.newFile("chat.txt");
		// Java counts 2, from "Java?" and "java,", with case ignored; line three scores nothing,
		// because "JavaScript" is not the word and the "Java" in "Java Man" stands before the
		// colon. classes counts 1, Python 0.
		Files.writeString(chat.toPath(), "Ann Lee: Is it Java?\nBob Ray: java, with classes\n"
				+ "Java Man: JavaScript only\n");
		assertEquals("Java 2\nclasses 1\nPython 0\n", index(chat.getPath()));
	}

	@Test
	public void missingChatFileIsReported() throws Exception {
		// System.err is swapped to capture the report and restored in finally, so later tests
		// print normally even if the assertion fails.
		PrintStream err = System.err;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		System.setErr(new PrintStream(report));
		try {
			assertEquals("Java 0\nclasses 0\nPython 0\n", index("no-such-chat.txt"));
		} finally {
			System.setErr(err);
		}
		assertTrue(report.toString().contains("no-such-chat.txt"));
	}
}
