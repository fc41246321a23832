/*
 * The program's start, run with `mvn -q test -Dtest=Launcher`: starts the stand-in server,
 * launches WelcomeActivity under Robolectric, follows the welcome hand-over (and the guide of a
 * first launch) to the home screen and prints the texts that the screen shows.
 */
package standin;

import android.app.Activity;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.home.GuideActivity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.home.WelcomeActivity;

import org.junit.Test;

public class Launcher extends AppTestCase {
    @Test
    public void launch() throws Exception {
        Activity guide = next(start(WelcomeActivity.class), GuideActivity.class);
        while (!guide.isFinishing()) {
            click(guide, R.id.guide_next);
        }
        System.out.println(screen(next(guide, HomeActivity.class)));
    }
}
