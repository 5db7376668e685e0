/*
 * Loads the banner list for one slider id and appends the supplied mock items when fewer than
 * three real banners come back. A failed slider request is logged and treated as an empty list, so
 * mock items can still fill the result. fetch throws a server error only when the combined list is
 * empty.
 */
package app.task2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nb.ConnectionContext;
import network.ApiClientProvider;
import app.network.ResponseUtils;
import logging.ErrorLogger;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

public class SliderTask extends ApiTask {

    private long sliderId;
    private final List mockItems;

    public SliderTask(ConnectionContext context, List mockItems, long sliderId) {
        super(context);
        this.sliderId = sliderId;
        this.mockItems = mockItems;
    }

    @Override
    protected List fetch() throws ConnectionException {
        List bannerList = new ArrayList();

        fillFromSlider(bannerList);

        // Example: two fetched banners and four mock items give six entries, with the mocks after
        // the real banners and no trimming.
        if(bannerList.size() < 3) {
            if (mockItems != null) {
                bannerList.addAll(mockItems);
            }
        }

        if(bannerList.size() == 0) {
            throw ConnectionException.serverError();
        }

        return bannerList;
    }

    private void fillFromSlider(List resultBannerList) {
        try {
            List list = fetchSlider();

            if(list != null) {
                resultBannerList.addAll(list);
            }
        } catch (IOException | ErrorResponseException e) {
            // The error is swallowed here, so fetch goes on with whatever the list already holds.
            ErrorLogger.log(e);
        }
    }

    private List fetchSlider() throws IOException, ErrorResponseException {
        List items = (List) ResponseUtils.getBodyOrThrow(
                ApiClientProvider.getInstance().getApiCallFactory().getService().getSlider(sliderId).execute());
        return items;
    }
}
