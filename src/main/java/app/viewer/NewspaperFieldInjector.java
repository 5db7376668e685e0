/*
 * Static setters that write dependencies straight into NewspaperFragment's package-private fields,
 * which is why the class sits in the same package. injectFavorites sets tutorialFactory, the
 * AdLoaderFactory that setLoadingState uses. The other setters fill the share launcher, the link
 * builder and the presenter.
 */
package app.viewer;

import app.deeplink.DeepLinkUrlBuilder;
import app.intents.IntentLauncher;
import app.news.NewspaperPresenter;

import loaders.AdLoaderFactory;

public abstract class NewspaperFieldInjector {
    public static void injectFavorites(NewspaperFragment newspaperFragment, AdLoaderFactory adLoaderFactory) {
        newspaperFragment.tutorialFactory = adLoaderFactory;
    }

    public static void injectShareHelper(NewspaperFragment newspaperFragment, IntentLauncher intentLauncher) {
        newspaperFragment.shareHelper = intentLauncher;
    }

    public static void injectLinkResolver(NewspaperFragment newspaperFragment, DeepLinkUrlBuilder deepLinkUrlBuilder) {
        newspaperFragment.linkResolver = deepLinkUrlBuilder;
    }

    public static void injectPresenter(NewspaperFragment newspaperFragment, NewspaperPresenter newspaperPresenter) {
        newspaperFragment.presenter = newspaperPresenter;
    }
}
