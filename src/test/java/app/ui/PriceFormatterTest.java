/*
 * Checks PriceFormatter under Robolectric: price strings get grouping separators, and category
 * text is split across tag views. The plain Application class runs in place of the app's own.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.util.PriceFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceFormatterTest {
    /**
     * After each test, waits until the shared HTTP client has been idle for 300 ms, so late
     * answers cannot reach the next test.
     */
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    @Test
    public void formatPriceGroupsWholeNumbersAndKeepsTheRest() {
        // Sets the default locale to US so grouping uses commas, and restores it in finally so
        // other tests keep their own locale.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("0", PriceFormatter.formatPrice(""));
            assertEquals("0", PriceFormatter.formatPrice("10.00"));
            assertEquals("1,500,000", PriceFormatter.formatPrice("1500000"));
            assertEquals("12.5", PriceFormatter.formatPrice("12.5"));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void bindTagsFillsOneTagPerCategoryAndHidesTheRest() {
        List<TextView> tags = Arrays.asList(new TextView(RuntimeEnvironment.getApplication()),
                new TextView(RuntimeEnvironment.getApplication()), new TextView(RuntimeEnvironment.getApplication()));
        // Two categories separated by an Arabic comma fill the first two tags, and the third,
        // unused tag is hidden.
        PriceFormatter.bindTags(tags, "رمان، تاریخی");
        assertEquals("رمان", tags.get(0).getText().toString());
        assertEquals("تاریخی", tags.get(1).getText().toString());
        assertEquals(View.VISIBLE, tags.get(1).getVisibility());
        assertEquals(View.GONE, tags.get(2).getVisibility());
    }
}
