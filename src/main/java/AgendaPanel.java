import javax.swing.JPanel;

/**
 * Description:
 * the Objective tab, a plain panel
 */
public class AgendaPanel extends JPanel {
}
