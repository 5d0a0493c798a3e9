package br.com.zenteria.h6list;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesAreLoaded() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("H6 List", context.getString(R.string.app_name));
    }
}
