/*
 * Declares the account calls as Retrofit form-encoded POSTs: login and password reset keyed by
 * email_id; profile read, profile edit and password change keyed by user_id; and a cart item count
 * keyed by cart_id. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. The shown code ties the calls to no required order, and a null argument leaves
 * its key out of the form.
 */
package com.pelteria.network.api;

import com.pelteria.network.apiResponse.forgotPassword.ForgotPasswordAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.getUserDetailAPIResponse.GetUserDetailAPIResponse;
import com.pelteria.network.apiResponse.loginAPIResponse.LoginAPIResponse;
import com.pelteria.network.apiResponse.updateProfileAPIResponse.UpdateProfileAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several wire keys differ from the parameter names: phone goes as telephone, the changePassword
 * password as new_password, and the postal code as pincode. updateUserProfile and changePassword
 * share UpdateProfileAPIResponse, and getCartCount's path begins with a capital C, sent as
 * written.
 */
public interface Login {

    //login
    @FormUrlEncoded
    @POST("customer/login")
    Call<LoginAPIResponse> getLogin(
            @Field("email_id") String email_id,
            @Field("password") String password);

    //forgot password
    @FormUrlEncoded
    @POST("customer/forgotpassword")
    Call<ForgotPasswordAPIResponse> forgotpassword(
            @Field("email_id") String email_id);

    //get user profile detail
    @FormUrlEncoded
    @POST("customer/getuserprofile")
    Call<GetUserDetailAPIResponse> getUserDetail(
            @Field("user_id") String user_id);

    //edit profile api
    @FormUrlEncoded
    @POST("customer/edituserprofile")
    Call<UpdateProfileAPIResponse> updateUserProfile(
            @Field("user_id") String user_id,
            @Field("first_name") String first_name, @Field("middle_name") String middle_name,
            @Field("last_name") String last_name, @Field("email_id") String email_id,
            @Field("telephone") String phone, @Field("country") String country,
            @Field("city") String city, @Field("state") String state,
            @Field("street") String street, @Field("pincode") String pincode,
            @Field("user_type") String user_type, @Field("company") String company);

    //change password api
    @FormUrlEncoded
    @POST("customer/changepassword")
    Call<UpdateProfileAPIResponse> changePassword(@Field("user_id") String user_id,
                                                  @Field("old_password") String old_password,
                                                  @Field("new_password") String password);

    //get cart Count
    @FormUrlEncoded
    @POST("Checkout/cartItemCount")
    Call<GetCartItemCountAPIResponse> getCartCount(
            @Field("cart_id") String cart_id);
}
