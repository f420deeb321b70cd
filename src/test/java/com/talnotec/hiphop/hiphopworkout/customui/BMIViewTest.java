/*
 * Checks BMIView's BMI formula and category limits by setting its height and weight fields
 * directly.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BMIViewTest {

    /** weight / height² and the class limits 18.5, 25 and 30 (each limit starts the next class). */
    @Test
    public void bmiAndCategoryAtTheLimits() {
        BMIView view = new BMIView(RuntimeEnvironment.getApplication());
        // Height 2 makes height² = 4, so the weights give BMI 18.475, 18.5, 24.975, 25, 29.975 and
        // 30, just under and on each limit.
        view.height = 2f;
        Object[][] cases = {
            {73.9f, "Underweight"}, {74f, "Healthy weight"}, {99.9f, "Healthy weight"},
            {100f, "Overweight"}, {119.9f, "Overweight"}, {120f, "Obese"},
        };
        for (Object[] c : cases) {
            view.weight = (Float) c[0];
            assertEquals(view.weight / 4f, view.getBmiValue(), 1e-4f);
            assertEquals("weight " + c[0], c[1], view.getBodyDescription());
        }
        // Zero height gives 0 instead of a division result.
        view.height = 0f;
        assertEquals(0f, view.getBmiValue(), 0f);
    }
}
