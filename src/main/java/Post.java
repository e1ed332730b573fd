import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel for composing one question and sending it. All edits go into the single Question in
 * newQuestion, which stays in use after a submit until startNewQuestion replaces it.
 */
public class Post extends JPanel {
	// Data fields
	boolean debug = false;
	JLabel lbl_Question;
	JComboBox combo_Time;
	JButton btn_Submit;
	JTextArea txt_Question;
	JScrollPane QuestionScrollPane;
	JTextField txt_Choice0, txt_Choice1, txt_Choice2, txt_Choice3;
	JLabel lbl_Choices, lbl_time;
	JButton btn_Clear;
	JTextField txt_Choice4;
	ButtonGroup cbg;
	JRadioButton radio_TF;
	JRadioButton radio_MC;
	JLabel lbl_Type;
	JComboBox combo_Answer;
	JLabel lbl_Answer;
	JLabel lbl_No;
	JTextField txt_No;
	JLabel lbl_TestNo;
	JTextField txt_TestNo;
	JLabel lbl_CourseNo;
	JTextField txt_CourseNo;
	JLabel lbl_A, lbl_B, lbl_C, lbl_D, lbl_E;
	JRadioButton radio_SA;
	JTextField txt_ShortAnswer;
	JButton btn_AttachPic;
	Question newQuestion;

	// Constructor
	public Post() {
		// Set up the layout of this panel
		PostLayout layout = new PostLayout();
		newQuestion = new Question();
		this.setLayout(layout);

		// Create question label
		lbl_Question = new JLabel("Question:");
		this.add(lbl_Question);

		// Create time dropdown box
		combo_Time = new JComboBox();
		combo_Time.setForeground(Color.blue);
		// The item order matters: setTime turns the selected index 0 to 4 into "1" to "5".
		combo_Time.addItem("1");
		combo_Time.addItem("2");
		combo_Time.addItem("3");
		combo_Time.addItem("4");
		combo_Time.addItem("5");
		this.add(combo_Time);

		// Create the submit button and add it to the panel
		btn_Submit = new JButton("Submit");
		this.add(btn_Submit);

		// Create the text area and add it to the panel.
		txt_Question = new JTextArea();
		txt_Question.setFont(new Font("TimesRoman", Font.BOLD, 14));
		txt_Question.setForeground(Color.blue);
		QuestionScrollPane = new JScrollPane(txt_Question);
		this.add(QuestionScrollPane);

		// Create the choice fields and add them to the panel.
		txt_Choice0 = new JTextField("");
		txt_Choice0.setForeground(Color.blue);
		this.add(txt_Choice0);
		txt_Choice1 = new JTextField("");
		txt_Choice1.setForeground(Color.blue);
		this.add(txt_Choice1);
		txt_Choice2 = new JTextField("");
		txt_Choice2.setForeground(Color.blue);
		this.add(txt_Choice2);
		txt_Choice3 = new JTextField("");
		txt_Choice3.setForeground(Color.blue);
		this.add(txt_Choice3);

		// Create choice label
		lbl_Choices = new JLabel("Choices:");
		this.add(lbl_Choices);

		// Create time label
		lbl_time = new JLabel("Time:");
		this.add(lbl_time);
		
		// Create clear button & add to panel
		btn_Clear = new JButton("Clear");
		this.add(btn_Clear);

		// Create choice field and panel
		txt_Choice4 = new JTextField("");
		txt_Choice4.setForeground(Color.blue);
		this.add(txt_Choice4);

		// Create radio buttons and set their properties values
		cbg = new ButtonGroup();
		radio_TF = new JRadioButton("True/False", false);
		cbg.add(radio_TF);
		this.add(radio_TF);
		radio_MC = new JRadioButton("Multiple Choice", false);
		cbg.add(radio_MC);
		this.add(radio_MC);
		
		// Create type label
		lbl_Type = new JLabel("Type:");
		this.add(lbl_Type);

		// Create answer dropdown box
		combo_Answer = new JComboBox();
		combo_Answer.setForeground(Color.blue);
		// The item order must match Question.setAnswer, which maps index 0 to 6 onto T, F, A, B,
		// C, D, E. Index 2, for example, becomes "A".
		combo_Answer.addItem("True");
		combo_Answer.addItem("False");
		combo_Answer.addItem("A");
		combo_Answer.addItem("B");
		combo_Answer.addItem("C");
		combo_Answer.addItem("D");
		combo_Answer.addItem("E");
		this.add(combo_Answer);
		
		// Create answer label
		lbl_Answer = new JLabel("Answer:");
		this.add(lbl_Answer);

		// Create question number label and text box
		lbl_No = new JLabel("Question Num:");
		this.add(lbl_No);
		txt_No = new JTextField("");
		txt_No.setForeground(Color.blue);
		this.add(txt_No);

		// Create course number label and text box
		lbl_CourseNo = new JLabel("Course Num:");
		this.add(lbl_CourseNo);
		txt_CourseNo = new JTextField("");
		txt_CourseNo.setForeground(Color.blue);
		// The course number is set only through setCourseNo; the user cannot type it.
		txt_CourseNo.setEditable(false);
		this.add(txt_CourseNo);
		
		// Create test number label and text box
		lbl_TestNo = new JLabel("Test Num:");
		this.add(lbl_TestNo);
		txt_TestNo = new JTextField("");
		txt_TestNo.setForeground(Color.blue);
		this.add(txt_TestNo);
		
		// Create the choice letter labels
		lbl_A = new JLabel("A:");
		this.add(lbl_A);
		lbl_B = new JLabel("B:");
		this.add(lbl_B);
		lbl_C = new JLabel("C:");
		this.add(lbl_C);
		lbl_D = new JLabel("D:");
		this.add(lbl_D);
		lbl_E = new JLabel("E:");
		this.add(lbl_E);

		// Create radio button for short answer
		radio_SA = new JRadioButton("Short Answer", false);
		// Joining the same group as the other two buttons keeps at most one question type
		// selected.
		cbg.add(radio_SA);
		this.add(radio_SA);
		// Create short answer field
		txt_ShortAnswer = new JTextField("");
		txt_ShortAnswer.setForeground(Color.blue);
		this.add(txt_ShortAnswer);

		// Create upload picture button
		btn_AttachPic = new JButton("Attach Picture");
		this.add(btn_AttachPic);

		// Add a new listener to the radio button and register the event handler
		RadioButtonHandler radioHandler = new RadioButtonHandler();
		radio_TF.addItemListener(radioHandler);
		radio_MC.addItemListener(radioHandler);
		radio_SA.addItemListener(radioHandler);

		// Add a listener for the buttons and register the event handler
		ButtonHandler buttonHandler = new ButtonHandler();
		btn_Clear.addActionListener(buttonHandler);
		btn_Submit.addActionListener(buttonHandler);
		btn_AttachPic.addActionListener(buttonHandler);
	}

	// Set the course number
	public void setCourseNo(String newNum) {
		txt_CourseNo.setText(newNum);
	}

	// Radio Button Event Handler
	private class RadioButtonHandler implements ItemListener {
		/**
		 * Every item event sets the type, both for the button being selected and for the one being
		 * deselected, so the last event of a switch decides the value. Type codes are "0" multiple
		 * choice, "1" true/false and "2" short answer.
		 */
		public void itemStateChanged(ItemEvent e) {
			// Set the question type from the selected radio button
			if (e.getSource() == radio_MC) {
				newQuestion.setType("0");
			} else if (e.getSource() == radio_TF) {
				newQuestion.setType("1");
			} else if (e.getSource() == radio_SA) {
				newQuestion.setType("2");
			}
		}
	}

	// The button handler
	private class ButtonHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == btn_Clear) {
				txt_Question.setText("");
				txt_Choice0.setText("");
				txt_Choice1.setText("");
				txt_Choice2.setText("");
				txt_Choice3.setText("");
				txt_Choice4.setText("");
				// a number locked by enablePanel during a started test stays
				if (txt_No.isEditable())
					txt_No.setText("");
				txt_ShortAnswer.setText("");
			} else if (e.getSource() == btn_AttachPic) {
				if (debug) System.out.println("Uploading picture ....\n");
				new FileOpener(newQuestion);
			} else if (e.getSource() == btn_Submit) {
				// This just saves the question to the question object, then
				// sends it
				String[] choices = { "", "", "", "", "" };
				// Check all necessary fields to ensure that none are empty
				if (newQuestion.getType().equals("")) {
					// A new Question has type "", so a submit with no radio button chosen stops
					// here.
					JOptionPane.showMessageDialog(null,
							"Please select a question type", "Error",
							JOptionPane.WARNING_MESSAGE);
				} else if (newQuestion.getType().equals("2")
						&& txt_ShortAnswer.getText().equals("")) {
					// The short answer is required only for type "2"; other types may leave it
					// empty.
					JOptionPane.showMessageDialog(null,
							"Please enter the short answer", "Error",
							JOptionPane.WARNING_MESSAGE);
				} else if (txt_Question.getText().equals("")) {
					JOptionPane.showMessageDialog(null,
							"Please enter the question", "Error",
							JOptionPane.WARNING_MESSAGE);
				} else if (txt_No.getText().equals("")) {
					JOptionPane.showMessageDialog(null,
							"Please enter the question number", "Error",
							JOptionPane.WARNING_MESSAGE);
				} else if (txt_TestNo.getText().equals("")){
					JOptionPane.showMessageDialog(null,
							"Please enter the test number", "Error",
							JOptionPane.WARNING_MESSAGE);
				} else {
					// Once that is done, we can write the data
					if (Global.startedTest==false){
						// Before a test starts, the typed numbers are used. Once
						// Global.startedTest is set, the numbers come from Global, and the fields
						// only mirror them (see enablePanel).
						newQuestion.setNumber(txt_No.getText());
						newQuestion.setTestNum(txt_TestNo.getText());
					} else {
						// Copies the pending number into quesNum so that it matches what is sent.
						Global.quesNum=Global.nextQuesNum;
						newQuestion.setNumber(Global.quesNum);
						newQuestion.setTestNum(Global.testNum);
					}
					newQuestion.setQuestion(txt_Question.getText());
					// Empty choices are stored as the text "null", the same placeholder
					// submitQuestion uses for a missing picture.
					choices[0] = txt_Choice0.getText();
					if (choices[0].equals(""))
						choices[0] = "null";
					choices[1] = txt_Choice1.getText();
					if (choices[1].equals(""))
						choices[1] = "null";
					choices[2] = txt_Choice2.getText();
					if (choices[2].equals(""))
						choices[2] = "null";
					choices[3] = txt_Choice3.getText();
					if (choices[3].equals(""))
						choices[3] = "null";
					choices[4] = txt_Choice4.getText();
					if (choices[4].equals(""))
						choices[4] = "null";
					newQuestion.setTime(combo_Time.getSelectedIndex());
					newQuestion.setAnswer(combo_Answer.getSelectedIndex());
					newQuestion.setShortAnswer(txt_ShortAnswer.getText());
					newQuestion.setChoices(choices);
					// Nothing is sent unless the user confirms with Yes. After sending, only the
					// question text, the choices and the short answer are cleared. Question
					// number, test number, type and any attached picture remain for the next
					// question.
					if (PrintQuestion() == true) {
						submitQuestion();
						txt_Question.setText("");
						txt_Choice0.setText("");
						txt_Choice1.setText("");
						txt_Choice2.setText("");
						txt_Choice3.setText("");
						txt_Choice4.setText("");
						txt_ShortAnswer.setText("");
					}
				}
			}
		}
	}

	/**
	 * Shows the stored question in a Yes/No dialog and returns true only for Yes; No or closing
	 * the dialog returns false. Any type other than "0" or "1" is shown as short answer.
	 */
	public boolean PrintQuestion() {
		String[] choices = newQuestion.getChoices();
		String type;
		if (newQuestion.getType().equals("0")) {
			type = "Multiple Choice";
		} else if (newQuestion.getType().equals("1")) {
			type = "True/False";
		} else {
			type = "Short Answer";
		}
		String toPrint = "Test Num: " + newQuestion.getTestNum() + "\n"
				+ "Question Num: " + newQuestion.getNumber() + "\n"
				+ "Type: " + type + "\n" + "Question: "
				+ newQuestion.getQuestion() + "\n";
		if (newQuestion.getType().equals("0")) {
			// Choices are listed only for multiple choice questions.
			toPrint += "Choices:\n" + "  " + choices[0] + "\n" + "  "
					+ choices[1] + "\n" + "  " + choices[2] + "\n" + "  "
					+ choices[3] + "\n" + "  " + choices[4] + "\n" + "  "
					+ choices[5] + "\n";
		}
		toPrint += "Time: " + newQuestion.getTime() + "\n";
		if (newQuestion.getType().equals("2")) {
			toPrint += "Short Answer: " + newQuestion.getShortAnswer();
		} else {
			toPrint += "Answer: " + newQuestion.getAnswer();
		}
		int res = JOptionPane.showConfirmDialog(null, toPrint,
				"Is this question correct?", JOptionPane.YES_NO_OPTION);
		if (res == JOptionPane.YES_OPTION) {
			return true;
		} else {
			return false;
		}
	}

	public void submitQuestion() {
		newQuestion.submitQuestion();
	}
	
	/**
	 * Clears and unlocks the test and question number fields, undoing the lock that enablePanel
	 * applies during a started test.
	 */
	public void init(){
		txt_TestNo.setText("");
		txt_No.setText("");
		txt_TestNo.setEditable(true);
		txt_No.setEditable(true);
	}
	
	/**
	 * Replaces the question object so that the type, answer and picture of the previous question
	 * are not carried over.
	 */
	public void startNewQuestion(){
		// unselect the type, so that the new question's empty type is what the buttons show
		cbg.clearSelection();
		newQuestion = new Question();
	}
	
	/**
	 * Enables every input. During a started test the numbers are filled from Global and made
	 * read-only, so they always match what submit sends.
	 */
	public void enablePanel(){
		txt_TestNo.setEnabled(true);
		txt_No.setEnabled(true);
		if (Global.startedTest==true){
			txt_TestNo.setText(Global.testNum);
			txt_No.setText(Global.nextQuesNum);
			txt_TestNo.setEditable(false);
			txt_No.setEditable(false);
		}
		txt_Question.setEnabled(true);
		txt_Choice0.setEnabled(true);
		txt_Choice1.setEnabled(true);
		txt_Choice2.setEnabled(true);
		txt_Choice3.setEnabled(true);
		txt_Choice4.setEnabled(true);
		txt_ShortAnswer.setEnabled(true);
		combo_Time.setEnabled(true);
		combo_Answer.setEnabled(true);
		btn_Submit.setEnabled(true);
		btn_Clear.setEnabled(true);
		btn_AttachPic.setEnabled(true);
		radio_MC.setEnabled(true);
		radio_TF.setEnabled(true);
		radio_SA.setEnabled(true);
	}
	
	/**
	 * Disables every input. The course number field is left alone because it is never editable.
	 */
	public void disablePanel(){
		txt_No.setEnabled(false);
		txt_TestNo.setEnabled(false);
		txt_Question.setEnabled(false);
		txt_Choice0.setEnabled(false);
		txt_Choice1.setEnabled(false);
		txt_Choice2.setEnabled(false);
		txt_Choice3.setEnabled(false);
		txt_Choice4.setEnabled(false);
		txt_ShortAnswer.setEnabled(false);
		combo_Time.setEnabled(false);
		combo_Answer.setEnabled(false);
		btn_Submit.setEnabled(false);
		btn_Clear.setEnabled(false);
		btn_AttachPic.setEnabled(false);
		radio_MC.setEnabled(false);
		radio_TF.setEnabled(false);
		radio_SA.setEnabled(false);
	}
}
