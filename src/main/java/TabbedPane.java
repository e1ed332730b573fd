/*
 * Builds the main tabbed area. The constructor creates each feature panel, stores most of them in
 * shared Global fields so other code can reach them, and adds them as tabs in a fixed order. A
 * change listener then moves the divider of Global.splitPane by the selected tab index, so the tab
 * order and those index checks must be changed together, and Global.splitPane must be set before
 * the user switches tabs. addPane and removePanel add and drop extra tabs while the program runs.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedPane extends JPanel {
  private final Dimension size =
          new Dimension(800,100);
 public JTabbedPane tabbedPane = new JTabbedPane();

  public TabbedPane() {
	  super(new GridLayout(1, 1));
	  setMinimumSize(size);
      setPreferredSize(new Dimension(800, 250));

	  Global.agendaPanel = new AgendaPanel();
	  JScrollPane agendaScrollPane = new JScrollPane(Global.agendaPanel);
	  tabbedPane.addTab("Objective", null, agendaScrollPane, "Meeting Objective");

	  Global.classroomPanel = new ClassroomPanel();
	  JScrollPane classroomScroll = new JScrollPane(Global.classroomPanel);
	  tabbedPane.addTab("Classroom", null, classroomScroll, "Visual Classroom");

	  Global.webBrowser = new WebBrowser();
	  // The browser runs on its own thread, which is started here as soon as this panel is built.
	  Global.webThread = new Thread(Global.webBrowser);
	  Global.webThread.start();
	  JScrollPane webScroll = new JScrollPane(Global.webBrowser);
	  tabbedPane.addTab("Web Browser", null, webScroll, "Web Browser");

	  Global.whiteBoardPanel = new WhiteBoardPanel();
	  // A FlowLayout holder keeps the white board at its preferred size instead of stretching it
	  // to fill the viewport.
	  JPanel panelTemp = new JPanel(new FlowLayout());
	  panelTemp.add(Global.whiteBoardPanel);
	  JScrollPane whiteBoardScroll = new JScrollPane(panelTemp);
	  tabbedPane.addTab("White Board", null, whiteBoardScroll, "White Board");

	  Global.studentVT = new StudentVT();
	  // Added without a scroll pane because StudentVT is a split pane that scrolls its own halves.
	  tabbedPane.addTab("StudentVT", null, Global.studentVT, "Visual Testing");

	  Global.publishPanel = new PublishPanel();
	  JScrollPane sidebox = new JScrollPane(Global.publishPanel);
	  tabbedPane.addTab("Publish", null, sidebox, "Publish Website");

	  Global.facePanel = new FaceAlivePanel();
	  JScrollPane faceBox = new JScrollPane(Global.facePanel);
	  tabbedPane.addTab("FaceAlive", null, faceBox, "FaceAlive");

	  tabbedPane.addTab("Post", null, new JScrollPane(new Post()), "Post Question");

	  add(tabbedPane);

	  //The following line enables to use scrolling tabs.
	  tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

	  tabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
               JTabbedPane pane = (JTabbedPane)evt.getSource();
               int ndx = pane.getSelectedIndex();
               
               // Indexes follow the addTab order: 0 Objective, 1 Classroom, 2 Web Browser, 3 White
               // Board, 4 StudentVT, 5 Publish; FaceAlive, Post and tabs added by addPane all fall
               // to 400.
               if(ndx==0)
            	   Global.splitPane.setDividerLocation(250);
               else if(ndx==1)
            	   Global.splitPane.setDividerLocation(300);
                  else if(ndx==2)
                	  Global.splitPane.setDividerLocation(500);
                  else if(ndx==3)
                	  Global.splitPane.setDividerLocation(400);
                  else if(ndx==4)
                	  Global.splitPane.setDividerLocation(580);
                  else if(ndx==5)
                	  Global.splitPane.setDividerLocation(250);
                  else
                	  Global.splitPane.setDividerLocation(400);
            }
           });
  }

  // Add new panel (web browser)
  public void addPane(JComponent obj,String st){
	  JScrollPane newPane = new JScrollPane(obj);
	  // The tooltip is always "Web Browser", whatever title st holds.
	  tabbedPane.addTab(st, null, newPane, "Web Browser");
  }

  public void removePanel(JComponent oldObj)
  {
	  // addPane put the component in a scroll pane: remove the tab that holds it
	  Container viewport = oldObj.getParent();
	  // After addPane the chain is JScrollPane, then JViewport, then oldObj, so the viewport's
	  // parent is the tab's component; a component added directly as a tab is removed as itself.
	  tabbedPane.remove(viewport instanceof JViewport ? viewport.getParent() : oldObj);
  }

  protected JComponent makeTextPanel(String text) {
      JPanel panel = new JPanel(false);
      JLabel filler = new JLabel(text);
      filler.setHorizontalAlignment(JLabel.CENTER);
      // A one-cell grid makes the centred label fill the whole panel.
      panel.setLayout(new GridLayout(1, 1));
      panel.add(filler);
      return panel;
  }
}
