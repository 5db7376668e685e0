/*
 * Loads qpon items near a location by requesting top qpons for its latitude and longitude, then
 * resolving each returned id through FolderRepository.getQponItem.
 */
package app.list.loader;

import pl.brilevio.api.exception.MissingQponDataException;
import app.folder.data.FolderRepository;

import items.FullItem;

import params.LoadParams;

import nb.ConnectionContext;

import pl.brilevio.api.services.DataService;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Call;

public class QponLoader extends AbstractItemLoader
{

    public QponLoader(ConnectionContext connectioncontext, LoadParams loadparams, Location location, int i)
    {
        super(connectioncontext, loadparams, location, i);
    }

    @Override
    protected Call createCall(DataService dataservice, Location location, int i, int j, int k)
    {
        // All three int arguments from the base class (0, 40 and the item limit) are forwarded in
        // order after the coordinates.
        return dataservice.getTopQpons(location.getLatitude(), location.getLongitude(), i, j, k);
    }

    @Override
    protected FullItem loadItem(FolderRepository folderrepository, long l) throws MissingQponDataException
    {
        return folderrepository.getQponItem(l);
    }
}
