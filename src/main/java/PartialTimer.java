import java.util.Date;
import java.util.Timer;

/**
 * Description:
 * one step of a question's timer: timer runs its task at timeToRun
 */
public class PartialTimer {
	Timer timer;
	Date timeToRun;

	public PartialTimer(int num, Date time) {
		timer = new Timer("PartialTimer " + num, true);
		timeToRun = time;
	}
}
