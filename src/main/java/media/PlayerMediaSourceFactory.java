package media;

import schedulers.SchedulerProvider;

/**
 * The schedulers a video ad's player works on (VideoPlayer polls progress on background() and
 * reports on main()).
 */
public class PlayerMediaSourceFactory extends SchedulerProvider {
}
