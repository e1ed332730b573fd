import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Description:
 * the save dialog's filter: folders and .txt files
 */
public class TextFilter extends FileFilter {
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
	}

	public String getDescription() {
		return "Text files (*.txt)";
	}
}
