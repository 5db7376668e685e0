/*
 * Loads a ranked list of items for one location: fetchResult builds a request through the
 * subclass's createCall, runs it, and passes each returned element id to the subclass's loadItem,
 * which builds the item from the FolderRepository. Elements that throw MissingDataException are
 * skipped. Collection stops once itemLimit items are gathered, so the result never holds more than
 * itemLimit entries. The data service and repository are fetched once in the constructor and used
 * by every call.
 */
package app.list.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.folder.data.FolderRepository;
import app.loader.BaseRequestTask;

import util.ListUtils;

import network.ApiClientProvider;

import params.LoadParams;

import nb.ConnectionContext;

import pl.brilevio.api.data.api40.BasicElementInfo;
import pl.brilevio.api.exception.MissingBrandContentException;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.api.services.DataService;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AbstractItemLoader extends BaseRequestTask
{

    private final FolderRepository brandDatabase;
    private final DataService dataService;
    private final int itemLimit;
    private final Location location;

    /**
     * i becomes itemLimit, the cap on returned items, and it is also passed to the request as its
     * last int argument.
     */
    public AbstractItemLoader(ConnectionContext connectioncontext, LoadParams loadparams, Location location1, int i)
    {
        super(connectioncontext, loadparams.getValue());
        location = location1;
        dataService = ApiClientProvider.getInstance().getApiCallFactory().getDataService();
        brandDatabase = FolderRepository.getInstance();
        itemLimit = i;
    }

    private void collectFromResponse(List list, Response response)
    {
        List elements = (List)response.body();
        if(ListUtils.isNotEmpty(elements))
        {
            collectItems(list, elements);
        }
    }

    private void collectItems(List list, List list1)
    {
        for(BasicElementInfo basicelementinfo : (List<BasicElementInfo>)list1)
        {
            try
            {
                // The item is loaded before the size check, so one more element is still loaded
                // after the list is full, and then the loop returns. With itemLimit 3, the fourth
                // element that loads successfully triggers the return and is not added.
                Object item = loadItem(brandDatabase, basicelementinfo.getId());
                if(list.size() < itemLimit)
                {
                    list.add(item);
                } else
                {
                    return;
                }
            }
            catch(MissingDataException missingdataexception)
            {
                // Elements without local data are skipped.
            }
        }

    }

    protected abstract Call createCall(DataService dataservice, Location location1, int i, int j, int k);

    @Override
    protected List fetchResult()
        throws IOException
    {
        ArrayList arraylist = new ArrayList();
        // execute() runs the request on the calling thread, and any IOException it throws
        // propagates to the caller. The first two int arguments are fixed at 0 and 40, and
        // itemLimit is passed as the last.
        collectFromResponse(arraylist, createCall(dataService, location, 0, 40, itemLimit).execute());
        return arraylist;
    }

    protected abstract Object loadItem(FolderRepository folderrepository, long l)
        throws MissingDataException;
}
