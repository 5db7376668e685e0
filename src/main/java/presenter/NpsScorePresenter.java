package presenter;

/**
 * The app's own NPS survey (NpsActivity start mode 0: "would you recommend the app").
 */
public class NpsScorePresenter extends NpsPresenter {

    @Override
    protected String getFormCode() {
        return "nps";
    }
}
