import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Description:
 * the open-file dialog of Post: attaches the chosen picture to the question
 */
public class FileOpener {
	public FileOpener(Question question) {
		JFileChooser fc = new JFileChooser(".");
		if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			try {
				question.setPicture(file.getName(), Files.readAllBytes(file.toPath()));
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Cannot read " + file, "Error",
						JOptionPane.WARNING_MESSAGE);
			}
		}
	}
}
