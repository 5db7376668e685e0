/*
 * Analytics event for a login-prompt click; it carries no parameters.
 */
package app.analytics.feed;

public class LoginPromptClickEvent extends FeedEvent {
   public LoginPromptClickEvent() {
      super("feed_login_prompt_click");
   }
}
