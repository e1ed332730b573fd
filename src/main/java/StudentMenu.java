/*
 * Builds the menu bar with a single File menu whose Exit item ends the whole JVM with status 0,
 * whatever else is still running.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Description:
 * the menu bar of the main window
 */
public class StudentMenu extends JMenuBar {
	public StudentMenu() {
		JMenu file = new JMenu("File");
		JMenuItem exit = new JMenuItem("Exit");
		exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		file.add(exit);
		add(file);
	}
}
