/*
 * Loads newspaper items by asking the data service for top leaflets, then resolving each returned
 * id through FolderRepository.getNewspaperItem.
 */
package app.list.loader;

import pl.brilevio.api.exception.MissingNewspaperDataException;
import app.folder.data.FolderRepository;

import items.DetailedItem;

import params.LoadParams;

import nb.ConnectionContext;

import pl.brilevio.api.services.DataService;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Call;

public class LeafletLoader extends AbstractItemLoader
{

    public LeafletLoader(ConnectionContext connectioncontext, LoadParams loadparams, Location location, int i)
    {
        super(connectioncontext, loadparams, location, i);
    }

    @Override
    protected Call createCall(DataService dataservice, Location location, int i, int j, int k)
    {
        // The location and the fixed 40 from the base class are ignored here; only the first int
        // (0) and the item limit reach the request.
        return dataservice.getTopLeaflets(i, k);
    }

    @Override
    protected DetailedItem loadItem(FolderRepository folderrepository, long l) throws MissingNewspaperDataException
    {
        return folderrepository.getNewspaperItem(l);
    }
}
