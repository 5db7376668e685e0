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
import dependencies.Preconditions;
import folder.FolderFragment;
import folder.FolderFragmentInjector;
import likes.count.LikesCounter;
import pl.brilevio.api.data.settings.Settings;
import dravevia.SeenPageMapper;
import dravevia.DraveViaRepository;
import subscriptions.CategoryRequestManager;
import subscriptions.RequestManagers;

/**
 * This class is only an entry point. build() returns an AppGraph wired from a ComponentModule and
 * a CoreComponent.
 */
public abstract class AppComponent {

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Holds no created objects of its own. Every provide and inject call constructs its locally
     * built dependencies again.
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
            return new DraveViaRepository(Preconditions.resolve(coreModule.getSeenPageDao()), new SeenPageMapper());
        }

        private DraveViaUpdater provideSettingsStore(){
            // Each call also constructs its own repository through provideHttpClient.
            return new DraveViaUpdater(provideHttpClient(), Preconditions.resolve(coreModule.getTimeProvider()), Preconditions.resolve(coreModule.getPaymentStorage()), Preconditions.resolve(coreModule.getApplicationScope()));
        }

        private UsageCalculator provideRepository() {
            // The module constructs a new UsageCalculator on each call before singletonOf receives
            // it.
            return ProvideListSourceFactory.provideListSource(contextModule, Preconditions.resolve(coreModule.getFolderRepository()), Preconditions.resolve(coreModule.getBrowsingHistory()), Preconditions.resolve(coreModule.getNewItemChecker()));
        }

        private CategoryRequestManager provideDataSource() {
            // Each call also constructs a new UsageCalculator and CategoryStore through the calls
            // below.
            return ProvideControllerFactory.provideController(contextModule, Preconditions.resolve(coreModule.getSchedulerProvider()), provideRepository(), ProvideCacheModule_Factory.provideCache(contextModule));
        }

        @Override
        public LikesCounter provideCache() {
            return Preconditions.resolve(coreModule.getLikesCounter());
        }

        @Override
        public FavoriteStateManager provideSettings() {
            return Preconditions.resolve(coreModule.getFavoriteStateManager());
        }

        @Override
        public void injectView(FavoritesFragment view) {
            injectView2(view);
        }

        @Override
        public void injectActivity(FolderFragment base) {
            injectActivity2(base);
        }

        @Override
        public RequestManagers provideNavigator() {
            // Rebuilds the whole category chain on every call, and each inject method calls this
            // once.
            return ProvideNavigatorFactory.provideNavigator(contextModule, Preconditions.resolve(coreModule.getProductRequestManager()), Preconditions.resolve(coreModule.getItemRequestManager()), provideDataSource());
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
            return Preconditions.resolve(coreModule.getSettings());
        }

        @Override
        public void injectService(NewspapersFragment news) {
            injectService2(news);
        }


        /**
         * The fragment is returned only for chaining; the public inject methods drop it.
         */
        private BrandFragment injectFragment2 (BrandFragment brandFragment){
            BrandFragmentInjector.setFavoriteService(brandFragment, Preconditions.resolve(coreModule.getFavoriteStateManager()));
            BrandFragmentInjector.setBrandService(brandFragment, Preconditions.resolve(coreModule.getBrowsingHistory()));
            BrandFragmentInjector.setCityService(brandFragment, Preconditions.resolve(coreModule.getLikesCounter()));
            BrandFragmentInjector.setTracker(brandFragment, provideNavigator());
            BrandFragmentInjector.setAnalytics(brandFragment, Preconditions.resolve(coreModule.getEventBus()));
            return brandFragment;
        }

        private FolderFragment injectActivity2 (FolderFragment folderFragment){
            FolderFragmentInjector.setRouter(folderFragment, Preconditions.resolve(coreModule.getFavoriteStateManager()));
            FolderFragmentInjector.setDataProvider(folderFragment, Preconditions.resolve(coreModule.getLikesCounter()));
            FolderFragmentInjector.setEventBus(folderFragment, provideNavigator());
            FolderFragmentInjector.setPreferences(folderFragment, Preconditions.resolve(coreModule.getBrowsingHistory()));
            FolderFragmentInjector.setAnalytics(folderFragment, Preconditions.resolve(coreModule.getEventBus()));
            return folderFragment;
        }

        private MainFragment injectReceiver2 (MainFragment mainFragment){
            // MainFragment and NewspapersFragment receive the same seven values from the same
            // sources.
            MainFragmentInjector.setStorage(mainFragment, Preconditions.resolve(coreModule.getNpsStorage()));
            MainFragmentInjector.setAnalyticsTracker(mainFragment, Preconditions.resolve(coreModule.getFavoriteStateManager()));
            MainFragmentInjector.setAdHelper(mainFragment, Preconditions.resolve(coreModule.getLikesCounter()));
            MainFragmentInjector.setSessionManager(mainFragment, provideNavigator());
            MainFragmentInjector.setEventBus(mainFragment, Preconditions.resolve(coreModule.getEventBus()));
            MainFragmentInjector.setSettings(mainFragment, Preconditions.resolve(coreModule.getSettings()));
            MainFragmentInjector.setNetworkClient(mainFragment, Preconditions.resolve(coreModule.getBrowsingHistory()));
            return mainFragment;
        }

        private NewspapersFragment injectService2 (NewspapersFragment newspapersFragment){
            NewspapersFragmentInjector.setStorage(newspapersFragment, Preconditions.resolve(coreModule.getNpsStorage()));
            NewspapersFragmentInjector.setAnalyticsTracker(newspapersFragment, Preconditions.resolve(coreModule.getFavoriteStateManager()));
            NewspapersFragmentInjector.setAdHelper(newspapersFragment, Preconditions.resolve(coreModule.getLikesCounter()));
            NewspapersFragmentInjector.setSessionManager(newspapersFragment, provideNavigator());
            NewspapersFragmentInjector.setEventBus(newspapersFragment, Preconditions.resolve(coreModule.getEventBus()));
            NewspapersFragmentInjector.setSettings(newspapersFragment, Preconditions.resolve(coreModule.getSettings()));
            NewspapersFragmentInjector.setNetworkClient(newspapersFragment, Preconditions.resolve(coreModule.getBrowsingHistory()));
            // Only NewspapersFragment also receives a DraveViaUpdater, built fresh for each
            // injection.
            NewspapersFragmentInjector.setRepository(newspapersFragment, provideSettingsStore());
            return newspapersFragment;
        }

        private FavoritesFragment injectView2 (FavoritesFragment favoritesFragment){
            FavoritesFragmentInjector.setPrefs(favoritesFragment, Preconditions.resolve(coreModule.getFavoriteStateManager()));
            FavoritesFragmentInjector.setSessionStore(favoritesFragment, Preconditions.resolve(coreModule.getLikesCounter()));
            FavoritesFragmentInjector.setPollingController(favoritesFragment, provideNavigator());
            FavoritesFragmentInjector.setFilterState(favoritesFragment, Preconditions.resolve(coreModule.getEventBus()));
            FavoritesFragmentInjector.setConfig(favoritesFragment, Preconditions.resolve(coreModule.getBrowsingHistory()));
            return favoritesFragment;
        }
    }

    /**
     * The setters pass each module through checkNotNull, and build() runs checkRequired on both
     * before constructing the graph.
     */
    public static final class AppComponentBuilder {
        private ComponentModule contextModule;
        private CoreComponent coreModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setContextModule(ComponentModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public AppComponentBuilder setCoreModule(CoreComponent coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        /**
         * Each call creates a new AppComponentImpl over the same two modules.
         */
        public AppGraph build() {
            Preconditions.checkRequired(contextModule, ComponentModule.class);
            Preconditions.checkRequired(coreModule, CoreComponent.class);
            return new AppComponentImpl(contextModule, coreModule);
        }
    }
}
