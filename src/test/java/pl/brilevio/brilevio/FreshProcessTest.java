package pl.brilevio.brilevio;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import org.junit.After;

/**
 * Base of the Robolectric tests: each test starts the Application as a new process would, but
 * Robolectric keeps library statics between tests, so what the Application installs once per
 * process (Picasso's singleton) is released after each test.
 */
public abstract class FreshProcessTest {

    @After
    public void endProcess() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
