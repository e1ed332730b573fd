import javax.swing.JPanel;

/**
 * Description:
 * the Classroom tab, a plain panel
 */
public class ClassroomPanel extends JPanel {
}
