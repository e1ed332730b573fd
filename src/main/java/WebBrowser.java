import javax.swing.JPanel;

/**
 * Description:
 * the Web Browser tab, a plain panel; TabbedPane runs it on Global.webThread
 */
public class WebBrowser extends JPanel implements Runnable {
	public void run() {
	}
}
