import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Description:
 * the FaceAlive tab: the student picks a face, and every student tool shows it (states 1 to 7 of
 * Student.changeState)
 */
public class FaceAlivePanel extends JPanel {
	static final String[] FACES = { "online", "sad", "winking", "cry", "Yes", "No", "sleeping" };

	public FaceAlivePanel() {
		super(new FlowLayout());
		for (int i = 0; i < FACES.length; i++) {
			final int state = i + 1;
			JButton face = new JButton(FACES[i], new ImageIcon("images/" + FACES[i] + ".jpg"));
			face.setVerticalTextPosition(SwingConstants.BOTTOM);
			face.setHorizontalTextPosition(SwingConstants.CENTER);
			face.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					sendState(state);
				}
			});
			add(face);
		}
	}

	// Send the face as the student's state
	public void sendState(int state) {
		OutgoingMessage om = new OutgoingMessage(OutgoingMessage.STATE);
		om.append(FACES[state - 1]);
		om.append(String.valueOf(state));
		Global.virtualClassroomThread.virtualClassroomSend(om);
	}
}
