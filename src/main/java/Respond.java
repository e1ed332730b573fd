import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Description:
 * the answer panel of StudentVT: the student picks a letter or types the short answer, and sends
 * it
 */
public class Respond extends JPanel {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "T", "F" };

	JRadioButton radio_Letters[] = new JRadioButton[LETTERS.length];
	ButtonGroup letterGroup = new ButtonGroup();
	JLabel lbl_ShortAnswer;
	JTextField txt_ShortAnswer;
	JButton btn_Send;
	Answer newAnswer = new Answer();
	boolean shortAnswer = false;

	public Respond() {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder("Your Answer"));
		JPanel letterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (int i = 0; i < LETTERS.length; i++) {
			radio_Letters[i] = new JRadioButton(LETTERS[i]);
			letterGroup.add(radio_Letters[i]);
			letterPanel.add(radio_Letters[i]);
		}
		JPanel shortPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lbl_ShortAnswer = new JLabel("Short Answer:");
		shortPanel.add(lbl_ShortAnswer);
		txt_ShortAnswer = new JTextField(20);
		shortPanel.add(txt_ShortAnswer);
		btn_Send = new JButton("Send Answer");
		shortPanel.add(btn_Send);
		add(letterPanel, BorderLayout.NORTH);
		add(shortPanel, BorderLayout.CENTER);

		ActionListener send = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sendAnswer();
			}
		};
		btn_Send.addActionListener(send);
		txt_ShortAnswer.addActionListener(send);
	}

	// Send the picked letter or the typed short answer; nothing when neither is given
	public void sendAnswer() {
		if (shortAnswer) {
			if (txt_ShortAnswer.getText().equals(""))
				return;
			newAnswer.setShortAnswer(txt_ShortAnswer.getText());
		} else {
			int i = 0;
			while (i < LETTERS.length && !radio_Letters[i].isSelected())
				i++;
			if (i == LETTERS.length)
				return;
			newAnswer.setAnswer(LETTERS[i]);
		}
		newAnswer.submitAnswer();
	}

	public void startNewAnswer() {
		newAnswer = new Answer();
	}

	// Open the letters for a multiple choice or true/false question
	public void enableMCAnswer() {
		shortAnswer = false;
		letterGroup.clearSelection();
		setInputs();
	}

	// Open the short answer field
	public void enableShortAnswer() {
		shortAnswer = true;
		txt_ShortAnswer.setText("");
		setInputs();
	}

	public void enablePanel() {
		btn_Send.setEnabled(true);
		setInputs();
	}

	// The timer closes the panel at time's up
	public void disablePanel() {
		btn_Send.setEnabled(false);
		setInputs();
	}

	// Only the input of the current question's kind is open, and only while the panel is
	private void setInputs() {
		boolean open = btn_Send.isEnabled();
		for (int i = 0; i < LETTERS.length; i++)
			radio_Letters[i].setEnabled(open && !shortAnswer);
		lbl_ShortAnswer.setEnabled(open && shortAnswer);
		txt_ShortAnswer.setEnabled(open && shortAnswer);
	}
}
