/*
 * Tests CashierInputFilter through a SpannableStringBuilder, which runs its filters on each append
 * and insert, so the text left shows what the filter accepted.
 */
package com.valberix.app.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import com.valberix.app.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void pastedTextWithASecondPointIsRefused() {
        // Text that would bring a second point is refused whole: nothing of "1.2.3" is kept, and
        // nothing of "5.5" after "1.2".
        assertEquals("", field("", 100).append("1.2.3").toString());
        assertEquals("1.2", field("1.2", 100).append("5.5").toString());
    }

    @Test
    public void digitsTypedBeforeTheAmountCountTowardsTheMaximum() {
        // Digits inserted before the amount count: "9" before "5" makes 95, which is over 60 and
        // refused, while "1" makes 15, which is kept.
        assertEquals("5", field("5", 60).insert(0, "9").toString());
        assertEquals("15", field("5", 60).insert(0, "1").toString());
    }

    private static SpannableStringBuilder field(String text, double max) {
        SpannableStringBuilder field = new SpannableStringBuilder(text);
        field.setFilters(new InputFilter[]{new CashierInputFilter(max)});
        return field;
    }
}
