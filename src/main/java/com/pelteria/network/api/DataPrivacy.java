/*
 * Retrofit interface with one call, which posts page_id to product/getCmsPageData, the same path
 * Common.getCMSData uses, and reads the reply as DataPrivacyAPIResponse.
 */
package com.pelteria.network.api;

import com.pelteria.network.apiResponse.dataPrivacy.DataPrivacyAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DataPrivacy {
    @FormUrlEncoded
    @POST("product/getCmsPageData")
    Call<DataPrivacyAPIResponse> dataPrivacy(
            @Field("page_id") String id
    );
}
