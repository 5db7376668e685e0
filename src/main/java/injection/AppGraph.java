/*
 * Declares what a built graph offers: three services read from the core component, a freshly built
 * RequestManagers, and one injection method for each of five fragment types.
 */
package injection;

import app.brand.BrandFragment;
import app.core.FavoriteStateManager;
import app.favorites.FavoritesFragment;
import app.feed2.MainFragment;
import app.feed2.NewspapersFragment;
import folder.FolderFragment;
import likes.count.LikesCounter;
import pl.brilevio.api.data.settings.Settings;
import subscriptions.RequestManagers;

public interface AppGraph {

    LikesCounter provideCache();

    FavoriteStateManager provideSettings();

    void injectView(FavoritesFragment view);

    void injectActivity(FolderFragment base);

    RequestManagers provideNavigator();

    void injectFragment(BrandFragment brand);

    void injectReceiver(MainFragment main);

    Settings getSettings();

    void injectService(NewspapersFragment news);
}
