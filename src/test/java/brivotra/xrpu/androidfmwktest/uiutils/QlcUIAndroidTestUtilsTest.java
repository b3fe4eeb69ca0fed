/*
 * Checks testToolbarTitle against a real screen. DifficultyActivity is launched under the same
 * runner and device qualifiers as the app's tests, and the check must pass for the title shown and
 * fail for any other.
 */
package brivotra.xrpu.androidfmwktest.uiutils;

import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.zenrarel.qdf.expensereports.AppProcessRunner;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.DifficultyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(AppProcessRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
public class QlcUIAndroidTestUtilsTest {

    @Test
    public void toolbarTitleCheckPassesOnTheShownTitleOnly() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityScenario.launch(DifficultyActivity.Companion.getIntent(context));

        QlcUIAndroidTestUtils.INSTANCE.testToolbarTitle(R.id.tool_difficulty, R.string.you_have_difficulty);
        // A wrong title must raise the AssertionError the check reports, rather than pass
        // silently.
        assertThrows(AssertionError.class, () -> QlcUIAndroidTestUtils.INSTANCE.testToolbarTitle(R.id.tool_difficulty, "Settings"));
    }
}
