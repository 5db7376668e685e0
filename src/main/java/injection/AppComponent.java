/*
 * Builds the object graph that supplies services to the brand, folder, main, newspapers and
 * favorites fragments. A caller gets an AppComponentBuilder from builder(), sets a ComponentModule
 * and a CoreComponent, and build() returns an AppGraph backed by the private implementation. The
 * implementation keeps only those two references. Services come from CoreComponent getters, each
 * checked for null. The request-manager chain (UsageCalculator, CategoryStore,
 * CategoryRequestManager, RequestManagers) is rebuilt through ComponentModule on every call, so
 * nothing built here is cached.
 */
package injection;

import app.brand.BrandFragment;
import app.brand.BrandFragmentInjector;
import app.core.FavoriteStateManager;
import app.di2.CoreComponent;
import app.favorites.FavoritesFragment;
import app.favorites.FavoritesFragmentInjector;
import app.feed2.MainFragment;
import app.feed2.MainFragmentInjector;
import app.feed2.NewspapersFragment;
import app.feed2.NewspapersFragmentInjector;
import app.filter.UsageCalculator;
import app.dravevia.DraveViaUpdater;
import dagger.internal.Preconditions;
import folder.FolderFragment;
import folder.FolderFragmentInjector;
import likes.count.LikesCounter;
import pl.brilevio.api.data.settings.Settings;
import dravevia.SeenPageMapper;
import dravevia.DraveViaRepository;
import subscriptions.CategoryRequestManager;
import subscriptions.RequestManagers;

public abstract class AppComponent {

    /**
     * The builder's constructor is private, so this is the only way to get one; each call returns
     * a fresh builder with both modules unset.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Caches no instances: each provide and inject call reads coreModule again and builds its own
     * module-made objects, so two injected fragments never share a RequestManagers made here.
     */
    private static final class AppComponentImpl implements AppGraph {

        private final AppComponentImpl self = this;

        private final ComponentModule contextModule;
        private final CoreComponent coreModule;

        private AppComponentImpl(ComponentModule contextModule, CoreComponent coreModule) {
            this.contextModule = contextModule;
            this.coreModule = coreModule;
        }

        /**
         * Constructs a new DraveViaRepository, with a new SeenPageMapper, on every call.
         */
        private DraveViaRepository provideHttpClient(){
            return new DraveViaRepository(Preconditions.checkNotNullFromComponent(coreModule.getSeenPageDao()), new SeenPageMapper());
        }

        /**
         * Wraps a freshly built DraveViaRepository and three core services; each getter result
         * goes through checkNotNullFromComponent, which throws a NullPointerException if the core
         * component returned null.
         */
        private DraveViaUpdater provideSettingsStore(){
            return new DraveViaUpdater(provideHttpClient(), Preconditions.checkNotNullFromComponent(coreModule.getTimeProvider()), Preconditions.checkNotNullFromComponent(coreModule.getApplicationScope()), Preconditions.checkNotNullFromComponent(coreModule.getIoDispatcher()));
        }

        private UsageCalculator provideRepository() {
            // The module constructs a new UsageCalculator on each call before checkNotNullFromProvides receives
            // it.
            return ProvideListSourceFactory.provideListSource(contextModule, Preconditions.checkNotNullFromComponent(coreModule.getFolderRepository()), Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()), Preconditions.checkNotNullFromComponent(coreModule.getNewItemChecker()));
        }

        /**
         * Combines the core scheduler provider with a new UsageCalculator and a new CategoryStore,
         * so two calls yield two separate managers with separate stores.
         */
        private CategoryRequestManager provideDataSource() {
            return ProvideControllerFactory.provideController(contextModule, Preconditions.checkNotNullFromComponent(coreModule.getSchedulerProvider()), provideRepository(), ProvideCacheModule_Factory.provideCache(contextModule));
        }

        /**
         * Hands back whatever coreModule.getLikesCounter() returns; unlike provideNavigator,
         * nothing is created here.
         */
        @Override
        public LikesCounter provideCache() {
            return Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter());
        }

        @Override
        public FavoriteStateManager provideSettings() {
            return Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager());
        }

        @Override
        public void injectView(FavoritesFragment view) {
            // The private helper returns the fragment, but this interface method is void, so the
            // return value is dropped; the other inject methods follow the same pattern.
            injectView2(view);
        }

        @Override
        public void injectActivity(FolderFragment base) {
            injectActivity2(base);
        }

        /**
         * Top of the module-built chain: a new RequestManagers joins the core product and item
         * managers with a category manager from provideDataSource(). Every fragment injection
         * below calls this once.
         */
        @Override
        public RequestManagers provideNavigator() {
            return ProvideNavigatorFactory.provideNavigator(contextModule, Preconditions.checkNotNullFromComponent(coreModule.getProductRequestManager()), Preconditions.checkNotNullFromComponent(coreModule.getItemRequestManager()), provideDataSource());
        }

        @Override
        public void injectFragment(BrandFragment brand) {
            injectFragment2(brand);
        }

        @Override
        public void injectReceiver(MainFragment main) {
            injectReceiver2(main);
        }

        @Override
        public Settings getSettings() {
            return Preconditions.checkNotNullFromComponent(coreModule.getSettings());
        }

        @Override
        public void injectService(NewspapersFragment news) {
            injectService2(news);
        }


        /**
         * Arguments are evaluated in setter order, so a null from a later core getter throws after
         * the earlier setters have already run.
         */
        private BrandFragment injectFragment2 (BrandFragment brandFragment){
            BrandFragmentInjector.setFavoriteService(brandFragment, Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager()));
            BrandFragmentInjector.setBrandService(brandFragment, Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()));
            BrandFragmentInjector.setCityService(brandFragment, Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter()));
            BrandFragmentInjector.setTracker(brandFragment, provideNavigator());
            BrandFragmentInjector.setAnalytics(brandFragment, Preconditions.checkNotNullFromComponent(coreModule.getEventBus()));
            return brandFragment;
        }

        /**
         * Sets the same five kinds of value as injectView2, in a different order; the
         * RequestManagers goes into setEventBus.
         */
        private FolderFragment injectActivity2 (FolderFragment folderFragment){
            FolderFragmentInjector.setRouter(folderFragment, Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager()));
            FolderFragmentInjector.setDataProvider(folderFragment, Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter()));
            FolderFragmentInjector.setEventBus(folderFragment, provideNavigator());
            FolderFragmentInjector.setPreferences(folderFragment, Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()));
            FolderFragmentInjector.setAnalytics(folderFragment, Preconditions.checkNotNullFromComponent(coreModule.getEventBus()));
            return folderFragment;
        }

        /**
         * Sets seven values, including NPS storage and Settings, which the brand, folder and
         * favorites injections do not set.
         */
        private MainFragment injectReceiver2 (MainFragment mainFragment){
            MainFragmentInjector.setStorage(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getNpsStorage()));
            MainFragmentInjector.setAnalyticsTracker(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager()));
            MainFragmentInjector.setAdHelper(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter()));
            MainFragmentInjector.setSessionManager(mainFragment, provideNavigator());
            MainFragmentInjector.setEventBus(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getEventBus()));
            MainFragmentInjector.setSettings(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getSettings()));
            MainFragmentInjector.setNetworkClient(mainFragment, Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()));
            return mainFragment;
        }

        /**
         * Sets the same seven values as injectReceiver2, in the same order, before the extra
         * setter below.
         */
        private NewspapersFragment injectService2 (NewspapersFragment newspapersFragment){
            NewspapersFragmentInjector.setStorage(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getNpsStorage()));
            NewspapersFragmentInjector.setAnalyticsTracker(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager()));
            NewspapersFragmentInjector.setAdHelper(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter()));
            NewspapersFragmentInjector.setSessionManager(newspapersFragment, provideNavigator());
            NewspapersFragmentInjector.setEventBus(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getEventBus()));
            NewspapersFragmentInjector.setSettings(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getSettings()));
            NewspapersFragmentInjector.setNetworkClient(newspapersFragment, Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()));
            // Only NewspapersFragment also receives a DraveViaUpdater, built fresh for each
            // injection.
            NewspapersFragmentInjector.setRepository(newspapersFragment, provideSettingsStore());
            return newspapersFragment;
        }

        /**
         * Order here: favorite state, likes counter, RequestManagers, event bus, browsing history.
         */
        private FavoritesFragment injectView2 (FavoritesFragment favoritesFragment){
            FavoritesFragmentInjector.setPrefs(favoritesFragment, Preconditions.checkNotNullFromComponent(coreModule.getFavoriteStateManager()));
            FavoritesFragmentInjector.setSessionStore(favoritesFragment, Preconditions.checkNotNullFromComponent(coreModule.getLikesCounter()));
            FavoritesFragmentInjector.setPollingController(favoritesFragment, provideNavigator());
            FavoritesFragmentInjector.setFilterState(favoritesFragment, Preconditions.checkNotNullFromComponent(coreModule.getEventBus()));
            FavoritesFragmentInjector.setConfig(favoritesFragment, Preconditions.checkNotNullFromComponent(coreModule.getBrowsingHistory()));
            return favoritesFragment;
        }
    }

    /**
     * The setters pass each module through checkNotNull, and build() runs checkBuilderRequirement on both
     * before constructing the graph.
     */
    public static final class AppComponentBuilder {
        /**
         * Stays null until componentModule(...) is called; build() rejects it if it is still null.
         */
        private ComponentModule contextModule;
        private CoreComponent coreModule;

        private AppComponentBuilder() {
        }

        /**
         * checkNotNull throws a NullPointerException on a null argument, so the field is null only
         * when it was never set; a second call replaces the first value.
         */
        public AppComponentBuilder componentModule(ComponentModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public AppComponentBuilder appComponent(CoreComponent coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the class whose module
         * was never set; the order of the two setter calls does not matter.
         */
        public AppGraph build() {
            Preconditions.checkBuilderRequirement(contextModule, ComponentModule.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
            return new AppComponentImpl(contextModule, coreModule);
        }
    }
}
