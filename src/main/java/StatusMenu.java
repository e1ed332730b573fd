import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Description:
 * the status bar at the bottom of the main window: tells how the classroom connection stands
 */
public class StatusMenu extends JLabel {
	public StatusMenu() {
		super("Not connected");
		setBorder(BorderFactory.createLoweredBevelBorder());
	}
}
