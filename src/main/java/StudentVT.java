import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Description:
 * contains the Student Visual Test Panel
 */
public class StudentVT extends JSplitPane {
  boolean debug = false;
  int getClass = 0;
  int getTest = 0;
  int getQuestion = 0;
  int timesUp = 0;

  JFileChooser fc;
  JProgressBar progressBar;
  // Student - use array
  int studentCount = 0;
  Student students[];
  // Blackboard - test results
  String Test = "";
  String showText = "";
  String picName = ""; // file name - used to save and displays pictures
  String picString = ""; // converted string to file

  //Left Panel
  JPanel studentPanel;
  //Right Panel
  JPanel questionPanel;
  JPanel infoPanel;
  JPanel progSavePanel;
  JPanel picPanel;
  JPanel filler;
  JTextArea txt_question;
  JScrollPane StudentScrollPane;
  JScrollPane QuestionScrollPane;
  JLabel alarm;
  JLabel pic;
  JButton save;
  JButton clear;
  JButton view;
  // Question
  // question choices 0,1(t or f),2(short aswer)
  Question newQuestion = null;
  // Answer - use Vector instead
  Vector answers = new Vector();
  // Correct answer
  String correctAnswer;
  // Respond Panel
  Respond answerPanel = null;
  int numQuestions = 0;
  // question alarm status
  ImageIcon timesup;
  ImageIcon received;

  // constraints
  GridBagLayout gridBagLayout = null;
  GridBagConstraints gridBagConst = null;
  Insets inst = null;

  private void addComponent(JPanel pane, Component component,
    int row, int col, int width, int height) {
    gridBagConst.gridx = col;
    gridBagConst.gridy = row;
    gridBagConst.gridwidth = width;
    gridBagConst.gridheight = height;
    gridBagLayout.setConstraints(component, gridBagConst);
    pane.add(component);
  }

  // Class Constructor
  public StudentVT() {
    super(JSplitPane.HORIZONTAL_SPLIT);

    // SAVE dialog
    fc = new JFileChooser(".");
    TextFilter filter = new TextFilter();
    fc.setFileFilter(filter);

    // Progress bar
    progressBar = new JProgressBar();
    progressBar.setIndeterminate(true);

    // Student Panel
    studentPanel = new JPanel();
    StudentScrollPane = new JScrollPane(studentPanel);

    // Question Panel
    questionPanel = new JPanel();
    questionPanel.setBackground(Color.lightGray);

    // info Panel
    infoPanel = new JPanel();
    infoPanel.setBackground(Color.lightGray);

    // Question text area
    txt_question = new JTextArea(15, 20);
    txt_question.setEditable(false);
    txt_question.setFont(new Font("TimesRoman", Font.BOLD, 14));
    QuestionScrollPane = new JScrollPane(txt_question);
    // set constraints
    gridBagLayout = new GridBagLayout();
    gridBagConst = new GridBagConstraints();
    inst = new Insets(1, 1, 1, 1);
    gridBagConst.insets = inst;

    // Alarm
    alarm = new JLabel();
    alarm.setVisible(false);

    //Save button
    save = new JButton(new ImageIcon("images/save.gif"));
    save.setEnabled(false);

    //picture label
    pic = new JLabel("No pic attached");
    view = new JButton("Enlarge");
    view.setEnabled(false);

    // Answer Panel
    answerPanel = new Respond();
    answerPanel.disablePanel();

    //Creating student UI
    studentPanel.setLayout(gridBagLayout);

    //infoPanel
    picPanel = new JPanel();
    filler = new JPanel();
    picPanel.add(view, BorderLayout.WEST);
    picPanel.add(filler, BorderLayout.CENTER);
    picPanel.add(pic, BorderLayout.EAST);
    progSavePanel = new JPanel();
    progSavePanel.setLayout(new GridLayout(1, 2));
    progSavePanel.add(progressBar);
    progSavePanel.add(save);
    infoPanel.setLayout(new BorderLayout());
    infoPanel.add(picPanel, BorderLayout.NORTH);
    infoPanel.add(progSavePanel, BorderLayout.SOUTH);

    // QuestionPanel - RIGHT Panel
    questionPanel.setLayout(new BorderLayout());
    questionPanel.add(QuestionScrollPane, BorderLayout.NORTH);
    questionPanel.add(answerPanel, BorderLayout.CENTER);
    questionPanel.add(infoPanel, BorderLayout.SOUTH);

    // SplitPane
    setLeftComponent(StudentScrollPane);
    setRightComponent(questionPanel);

    //register handler for JButton
    ButtonHandler bHandler = new ButtonHandler();
    save.addActionListener(bHandler);
    view.addActionListener(bHandler);

    this.setDividerLocation(490);
    this.setMinimumSize(new Dimension(800, 500));
  }

  /* ButtonHandler
   *  EVENTS:
   *  click       - save
   *  click       - view (enlarge) - view image
   */
  private class ButtonHandler implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      // EVENT click save
      if (event.getSource() == save) {
        int returnVal = fc.showSaveDialog(null);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
          File file = fc.getSelectedFile();
          if (debug)
          {
            System.out.println("You chose to save to this file: " +
              fc.getSelectedFile().getName());
          }
          String fileName = fc.getSelectedFile().getName();

          // set extension if necessary
          if (fileName.indexOf(".") == -1) { //No extension
            fileName = Utils.setTextExtension(fileName);
          }

          // save test results as text
          String results = "Test " + Global.testNum + "\n\n" + Test;
          try {
            // Open an output stream
            BufferedWriter output = new BufferedWriter(
              new FileWriter(new File(file.getParentFile(), fileName)));
            //Print a line of text
            output.write(results);
            //Close the output stream
            output.close();
          } catch (IOException ioe) {
            ioe.printStackTrace();
            System.exit(1);
          }
        }

      } // end save
      // EVENT click view(enlarge)
      else {
        JFrame f = new JFrame("Full View");
        JLabel pic1 = new JLabel(new ImageIcon(picName));
        f.getContentPane().add(pic1);
        f.setSize(new Dimension(300, 300));
        f.toFront();
        f.show();
      }

    } // end actionPerformed
  } // end private class ButtonHandler

  // initialize state, answer for next question
  public void initQuestion() {
    Global.disableUpdates = false;
    // initialize state icons
    for (int i = 0; i < studentCount; i++) {
      Student s = students[i];
      s.changeState(s.getState());
      s.resetAnswer();
    }
    repaint();

    view.setEnabled(false);
    pic.setIcon(null);
    pic.setText("No pic attached");

    // flag to check timer
    timesUp = 0;
    correctAnswer = "";
    picName = "";
    picString = "";
  }

  // initialize variables when a test starts
  public void initTest() {
    Global.disableUpdates = false;
    // initialize state icons
    for (int i = 0; i < studentCount; i++) {
      Student s = students[i];
      s.changeState(s.getState());
      s.resetAnswer();
    }
    repaint();

    showText = "\n";
    txt_question.setText(showText);
    save.setEnabled(false);
    alarm.setVisible(false);

    view.setEnabled(false);
    pic.setIcon(null);
    pic.setText("No pic attached");

    // flag to set test status
    getTest = 0;
    getQuestion = 0;
    // flag to check timer
    timesUp = 0;
    // eliminate old Test
    Global.testNum = "";
    numQuestions = 0;
    correctAnswer = "";
    newQuestion = null;
    answers = new Vector();
    // recorded test results
    Test = "";
    // picture save to disk
    picName = "";
    picString = "";
  }

  // Register names when receiving the Class
  public void generateClass(IncomingMessage s) {
    String fname = "";
    String lname = "";
    // number of students
    studentCount = (s.getMessageSize() - 2) / 2;
    // add student panel
    students = new Student[studentCount];

    for (int i = 0; i < studentCount; i++) {
      // firstname
      fname = s.getNextVariable();
      // lastname
      lname = s.getNextVariable();
      // create student with state is inactive.
      students[i] = new Student(fname, lname, 0);
    }

    // Adding student info, four per row
    int row = 0;
    int col = 0;
    for (int i = 0; i < studentCount; i++) {
      addComponent(studentPanel, students[i], row, col, 1, 1);
      col++;
      if (col == 4) {
        col = 0;
        row++;
      }
    }
  }

  // Display question to splitPane
  public void displayQuestion() {
    // if image attached, show it
    picName = newQuestion.getFileName();
    String tmp = newQuestion.getFileString();
    if ((!picName.equals("null")) && (!tmp.equals("null"))) {
      if (debug)
      {
        System.out.println(tmp.length());
      }
      // restore line breaks encoded as "%@"
      String[] tokens = tmp.split("%@");
      picString = "";
      for (int i = 0; i < tokens.length - 1; i++) {
        picString += tokens[i] + "\r\n";
      }
      picString += tokens[tokens.length - 1];
      // decode
      FileConverter fc = new FileConverter();

      // save image to file on disk, in the working folder
      picName = new File(picName).getName();
      fc.writeFile(fc.decodeString(picString), picName);
      // file picName is saved to disk

      // display image on student view
      File imgFile = new File(picName);
      if (imgFile.exists()) {
        // create the icon by the image
        ImageIcon  icon = new ImageIcon(picName);
        Image image = icon.getImage();
        // resize icon if necessary
        if (icon.getIconWidth() > 100 ||
          icon.getIconHeight() > 100) {
          image = image.getScaledInstance(
            100, 100, Image.SCALE_DEFAULT);
        }
        icon.setImage(image);
        // label
        pic.setIcon(icon);
        // text null
        pic.setText("");
        view.setEnabled(true);
        imgFile.delete();
      } else {
        System.out.println("Picture file not found");
        System.exit(1);
      }
      // end of display image on student view
    } // end of exists picName

    // display question
    txt_question.setBackground(Color.white);
    showText = "(" + newQuestion.getNumber() + ")  ";
    showText += newQuestion.getQuestion() + "\n";
    //check to see if multiple choice question type
    if (newQuestion.getType().equals("0")) {
      showText += "A: " + newQuestion.getChoices()[0] + "\n";
      showText += "B: " + newQuestion.getChoices()[1] + "\n";
      showText += "C: " + newQuestion.getChoices()[2] + "\n";
      showText += "D: " + newQuestion.getChoices()[3] + "\n";
      showText += "E: " + newQuestion.getChoices()[4] + "\n";
    } else if (newQuestion.getType().equals("1")) {
      showText += "True or False?\n";
    } else //short answer
    {
      showText += "Fill in the blank\n";
    }

    txt_question.append(showText);
    txt_question.append("Time: " + newQuestion.getTime());
    Test += showText;
    if (newQuestion.getType().equals("2")) {
      Test += "Answer: " + newQuestion.getShortAnswer() + "\n\n";
    } else {
      Test += "Answer: " + newQuestion.getAnswer() + "\n\n";
    }
  } // end displayQuestion()

  // Start Timer for question
  public void startTimer(int m) {
    final int interval = 5000; // number of milliseconds to delay
    // calculate number of intervals based on m (minutes)
    int intervalNum = (m * 60000) / interval;

    // progressbar maximum value is the time in seconds
    progressBar.setMaximum(m * 60);
    // initialize progressbar
    progressBar.setValue(0);
    progressBar.setIndeterminate(false);
    progressBar.setStringPainted(true);

    // create object Timer to calculate time
    PartialTimer timer[] = new PartialTimer[intervalNum];
    for (int i = 0; i < intervalNum; i++) {
      timer[i] = new PartialTimer(i,
        new Date(System.currentTimeMillis() +
        (i + 1) * interval));
    }

    for (int i = 0; i < intervalNum - 1; i++) {
      timer[i].timer.schedule(new TimerTask() {
        // The task to run should be specified in
        //the implementation of the run method
        public void run() {
          progressBar.setValue(progressBar.getValue() + 5);
          this.cancel();
        }
      }, timer[i].timeToRun);
    }

    timer[intervalNum - 1].timer.schedule(new TimerTask() {
      public void run() {
        timesUp = 1;
        // Stop updating state since time's up
        Global.disableUpdates = true;
        progressBar.setValue(progressBar.getValue() + 5);

        answerPanel.disablePanel();
        getQuestion = 0;

        processAnswers();
        txt_question.append("\n\nCorrect answer: " +
          correctAnswer + "\n\n\n");

        this.cancel();
      }
    }, timer[intervalNum - 1].timeToRun);
  }

  public Student findStudent(String fname, String lname) {
    // locate the student
    for (int i = 0; i < studentCount; i++) {
      Student s = students[i];
      if (lname.equalsIgnoreCase(s.getLname()) &&
        fname.equalsIgnoreCase(s.getFname())) {
        return s;
      }
    }
    return null;
  }

  // Find Answer by fname,lname, return idx = -1 if
  //not found
  public int findAnswer(String fname, String lname) {
    for (int idx = 0; idx < answers.size(); idx++) {
      Answer a = (Answer) answers.elementAt(idx);
      if (lname.equals(a.getLname()) && fname.equals(a.getFname())) {
        return idx;
      }
    }
    return -1;
  }

  // change state of a student
  public void changeState(IncomingMessage s) {
    Student student = null;

    String fname = s.getFirstName();
    String lname = s.getLastName();
    // state student
    String state = s.message[4];
    int tmp = Integer.parseInt(state);

    // locate the student
    student = findStudent(fname, lname);

    // change his state
    if (student != null) {
      student.changeState(tmp);
    }

  }

  // Update state based on imcoming message
  public void updateStudents(IncomingMessage s) {
    Student student = null;

    String fname;
    String lname;
    // state student
    String state;
    // skip the first variable
    s.getNextVariable();

    // parse each additional info (student names &
    // state) after the first ones.
    while (s.hasMoreVariables()) {
      fname = s.getNextVariable();
      lname = s.getNextVariable();
      state = s.getNextVariable();
      // convert
      int tmp = Integer.parseInt(state);

      // locate the student
      student = findStudent(fname, lname);

      // change his state
      if (student != null) {
        student.changeState(tmp);
      }
    }
  } // end updateStudents

  // process answers - set student icons when
  //time's up
  public void processAnswers() {
    Student s = null;

    // set all student answer based on vector answers
    for (int i = 0; i < answers.size(); i++) {
      Answer a = (Answer) answers.elementAt(i);
      s = findStudent(a.getFname(), a.getLname());
      if (a.getType().equals("0")) {
        s.changeIcon(a.getAnswer());
        s.setAnswered(1);
        a.resetAnswer(); // reset Answer
      } else // Short Answer
      {
        s.setShortAnswer(a.getShortAnswer());
        s.setAnswered(1);
        a.resetAnswer(); // reset Answer
      }
    }

    // set icon that no answer received.
    for (int i = 0; i < studentCount; i++) {
      Student std = students[i];
      if (std.getAnswered() == 1) {
        std.setAnswered(0);
      } else if ((std.getAnswered() == 0) &&
        (std.getState() != 0)) {
        // no answer receive
        std.changeIcon("S");
      }
    }
    repaint();
  } // end process answer

  // Start Test
  public void startTest() {
    initTest();

    JOptionPane.showMessageDialog(null, "Test Started!",
      "Attention", JOptionPane.INFORMATION_MESSAGE,
      new ImageIcon("images/bell.gif"));

    getTest = 1;
  }

  //receiveQuestion
  public void receiveQuestion(IncomingMessage s) {
    // set question state
    getQuestion = 1;

    // initialize Question
    newQuestion = new Question();
    // clear screen
    initQuestion();

    // load Question from given info by instructor
    newQuestion.loadQuestion(s);
    numQuestions++;
    displayQuestion();

    Global.testNum = newQuestion.getTestNum();
    Global.quesNum = newQuestion.getNumber();
    // provide new answer
    answerPanel.startNewAnswer();
    // enable panel
    answerPanel.enablePanel();

    // short answer
    if (newQuestion.getType().equals("2")) {
      answerPanel.enableShortAnswer();
      correctAnswer = newQuestion.getShortAnswer();
    } else // for multiple choice questions
    {
      answerPanel.enableMCAnswer();
      correctAnswer = newQuestion.getAnswer();
    }

    // start timer
    startTimer(Integer.parseInt(newQuestion.getTime()));
  }

  //receive answers
  public void receiveAnswer(IncomingMessage s) {
    String msg = "You answered: ";
    Student student = null;
    int idx = -1;

    Answer a = new Answer();
    // loadAnswer answer from student
    a.loadAnswer(s);
    // locate the student
    student = findStudent(a.getFname(), a.getLname());
    // an answer from a name not on the class list is ignored
    if (student == null) {
      return;
    }

    if (Global.myLastName.equalsIgnoreCase(student.getLname()) &&
      Global.myFirstName.equalsIgnoreCase(student.getFname())) {
      if (a.getType().equals("1")) {
        msg += a.getShortAnswer();
      } else {
        msg += a.getAnswer();
      }

      JOptionPane.showMessageDialog(null, msg, "Answer Received",
        JOptionPane.INFORMATION_MESSAGE,
        new ImageIcon("images/pencil.gif"));
    }

    // check to see if this student already answered
    if ((idx = findAnswer(student.getFname(), student.getLname())) == -1) {
      answers.addElement(a);
    } else // student found - already sent an answer, replace it
    {
      answers.setElementAt(a, idx);
    }

    // provide new answer
    answerPanel.startNewAnswer();
  }

  //endTest()
  public void endTest() {
    JOptionPane.showMessageDialog(null, "Test Ended!",
      "Attention", JOptionPane.INFORMATION_MESSAGE,
      new ImageIcon("images/bell.gif"));
    getTest = 0;
    save.setEnabled(true);

    repaint();
  }
}
