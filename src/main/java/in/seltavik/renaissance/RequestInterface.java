/*
 * Retrofit service with one call that POSTs a ServerRequest as the request body to the api/ path
 * relative to the configured base URL, returning a Call<ServerResponse>.
 */
package in.seltavik.renaissance;

import in.seltavik.renaissance.models.ServerRequest;
import in.seltavik.renaissance.models.ServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestInterface {

    @POST("api/")
    Call<ServerResponse> operation(@Body ServerRequest request);

}
