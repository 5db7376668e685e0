package hosts;

import app.host.HostContext;
import navigation.ResultStarter;

/**
 * The screen that list actions start from: its context, starting a screen for a result that
 * comes back to it, and the fragment manager its dialogs go to.
 */
public interface ScreenHost extends ResultStarter, HostContext {
}
