import javax.swing.JPanel;

/**
 * Description:
 * the Publish tab, a plain panel
 */
public class PublishPanel extends JPanel {
}
