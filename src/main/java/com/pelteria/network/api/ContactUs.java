package com.pelteria.network.api;

import com.pelteria.network.apiResponse.addAddress.AddAddressAPIResponse;
import com.pelteria.network.apiResponse.getAddress.GetAddressAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Here saveContact posts a contact request to product/savecontact. Null arguments are left out of
 * the form.
 */
public interface ContactUs {

    //contact us get store address details
    @FormUrlEncoded
    @POST("product/getstoreinfo")
    Call<GetAddressAPIResponse> getAddress(@Field("locale") String locale);

    //save contact request
    @FormUrlEncoded
    @POST("product/savecontact")
    Call<AddAddressAPIResponse> saveContact(
            @Field("company") String company,
            @Field("name") String name,
            @Field("email") String email,
            @Field("telephone") String telephone,
            @Field("city") String city,
            @Field("comment") String comment);
}
