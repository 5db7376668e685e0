/*
 * Event named prize_won, carrying the prize action id as decimal text.
 */
package events;

public class PrizeWonEvent extends NamedEvent {
    public PrizeWonEvent(int prizeActionId) {
        super("prize_won");
        builder.put("prize_action_id", String.valueOf(prizeActionId));
    }
}
