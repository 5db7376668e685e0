/*
 * Sends a user feedback report in one call. perform casts the request parameter to ReportData and
 * sends all its fields through the user service, returning the raw response.
 */
package app.request2;

import java.io.IOException;

import app.report.ReportData;

import apiclient.ApiCallFactory;

import call.ErrorListener;

import call.ApiRequest;

import network.ApiClientProvider;

import retrofit2.Response;

public class FeedbackRequest extends ApiRequest {

   public FeedbackRequest(ErrorListener callback, ReportData reportData) {
      super(callback, reportData);
   }

   @Override
   public Response perform(Object requestParam) throws IOException {
      return sendFeedback2((ReportData) requestParam);
   }

   /**
    * The API client is looked up on each call rather than held in a field. The report's fields are
    * passed positionally in the order the service method takes them.
    */
   public Response sendFeedback2(ReportData reportData) throws IOException {
      ApiCallFactory apiCallFactory = ApiClientProvider.getInstance().getApiCallFactory();
      return apiCallFactory.getUserService()
              .sendFeedback(reportData.getAppId(), reportData.getLocale(), reportData.getType(), reportData.getCategory(),
                      reportData.getLatitude(), reportData.getLongitude(), reportData.getCityId(), reportData.getNote(),
                      reportData.getToken(), reportData.getInfo()).execute();
   }
}
