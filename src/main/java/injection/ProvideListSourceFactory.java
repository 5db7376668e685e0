/*
 * Static bridge to ComponentModule.provideListSource: the result is null-checked by
 * checkNotNullFromProvides, which throws a NullPointerException on null, and then cast to
 * UsageCalculator.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core.NewItemChecker;
import app.filter.UsageCalculator;
import app.folder.data.FolderRepository;
import app.history.BrowsingHistory;

public abstract class ProvideListSourceFactory implements Factory {

    public static UsageCalculator provideListSource(ComponentModule module, FolderRepository folderRepository, BrowsingHistory browsingHistory, NewItemChecker newItemChecker) {
        return (UsageCalculator) Preconditions.checkNotNullFromProvides(module.provideListSource(folderRepository, browsingHistory, newItemChecker));
    }
}
