import javax.swing.JPanel;

/**
 * Description:
 * the White Board tab, a plain panel
 */
public class WhiteBoardPanel extends JPanel {
}
