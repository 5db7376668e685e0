package presenter;

/**
 * The m-commerce NPS survey (NpsActivity's other start modes), asked once: answering it switches
 * it off in NpsStorage.
 */
public class NpsReasonPresenter extends NpsPresenter {

    @Override
    protected String getFormCode() {
        return "nps_mcommerce";
    }
}
