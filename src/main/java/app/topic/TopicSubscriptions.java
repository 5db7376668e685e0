/*
 * Keeps the set of messaging topics stored in UserPreferences in step with Firebase Messaging
 * subscriptions. subscribeTo and unsubscribeFrom edit the stored set and call TopicSubscriber only
 * when the set changes in size. syncTopics re-subscribes to every stored topic without any check.
 */
package app.topic;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import pl.brilevio.brilevio.storage.UserPreferences;

import messaging.TopicSubscriber;

public class TopicSubscriptions {
	private final TopicSubscriber topicSender;
	private final UserPreferences store;

	public TopicSubscriptions(Context context) {
		this(UserPreferences.getInstance(context), new TopicSubscriber(FirebaseMessaging.getInstance()));
	}

	public TopicSubscriptions(UserPreferences store, TopicSubscriber topicSender) {
		this.store = store;
		this.topicSender = topicSender;
	}

	private void addTopics(List topics) {
		// The set is changed in place, then written back through setTopics.
		Set allTopics = store.getTopics();
		int count = allTopics.size();
		allTopics.addAll(topics);
		// Only persist and subscribe when the stored set actually changed
		if (allTopics.size() != count) {
			store.setTopics(allTopics);
			// The whole requested list is sent: with "a" already stored, subscribeTo("a", "b")
			// grows the set by one but subscribes to both.
			topicSender.subscribe(topics);
		}
	}

	private void removeTopics(List topics) {
		Set allTopics = store.getTopics();
		int count = allTopics.size();
		allTopics.removeAll(topics);
		// Only persist and unsubscribe when the stored set actually changed
		if (allTopics.size() != count) {
			store.setTopics(allTopics);
			// As with adding, every requested topic is sent, including ones that were not stored.
			topicSender.unsubscribe(topics);
		}
	}

	public void syncTopics() {
		Set topics = store.getTopics();
		// Sends the stored topics unconditionally, so repeated calls re-subscribe to the same
		// topics.
		topicSender.subscribe(new ArrayList<>(topics));
	}

	public void subscribeDefaults() {
		// Two separate calls, so each topic is checked, persisted and subscribed on its own.
		subscribeTo("brilevioAppUpdate");
		subscribeTo("REMOVE_DATABASE");
	}

	public void subscribeTo(String... topics) {
		addTopics((List)Arrays.asList(topics));
	}

	public void unsubscribeFrom(String... topics) {
		removeTopics((List)Arrays.asList(topics));
	}
}
