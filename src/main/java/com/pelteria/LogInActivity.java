/*
 * Signs a user in with email and password and stores the result in the session. The login button
 * runs validationLogin and then getLogin. On success getLogin resolves a cart id, saves the user
 * details through SessionClass and shows an alert. Every alert carries a flag that setNxtFlg acts
 * on once Ok is pressed: 1 opens MainDashBoard and finishes, 2 closes the forgot-password dialog,
 * and any other value does nothing more. forgotPasswordDialog, validationForgotPassword and
 * forgotPassword form a second flow through the dialog's email field. The AQuery callback handles
 * the same login and reset replies in JSON form.
 */
package com.pelteria;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Validation.Validation;
import com.pelteria.network.api.Login;
import com.pelteria.network.apiResponse.forgotPassword.ForgotPasswordAPIResponse;
import com.pelteria.network.apiResponse.loginAPIResponse.LoginAPIResponse;
import com.pelteria.network.apiResponse.loginAPIResponse.LoginUserDetail;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LogInActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener{

    
	private ImageView mIvBack;
	private AppCompatEditText mEdtEmail, mEdtPass, mEdtForgotEmail;
	private CustomButton mBtnLogin, mBtnsignup, mBtnFb, mBtnGoogle;
	private Dialog dialog;
	private AppCompatTextView mTvForgotPass,mTvNoRegi;
	private String mStrLogin="",mStrForgotPass="";
	private AQuery mAQuery;

    /**
     * Public and static, so other classes can read it. It is set on each successful login to the
     * resolved cart id.
     */
    public static String shoppingCartID;

	private TransparentProgressDialog mTransparentProgressDialog;

	public static String shoppingcartid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setUI();

	}

	private void setUI() {
		mAQuery = new AQuery(LogInActivity.this);
		mTransparentProgressDialog = new TransparentProgressDialog(this, R.drawable.ic_loader_image);

		mEdtEmail = findViewById(R.id.edt_login_email);
		mEdtPass = findViewById(R.id.edt_login_password);
		// Reassigned by forgotPasswordDialog to the dialog's own field, and forgotPassword reads
		// whichever field is assigned last.
		mEdtForgotEmail = findViewById(R.id.edt_forgot_pass);
		mTvForgotPass = findViewById(R.id.tv_forgot_passs);
		mBtnsignup = findViewById(R.id.btn_not_register_user);
		mBtnLogin = findViewById(R.id.btn_login);
		mIvBack = findViewById(R.id.iv_back);


		mBtnLogin.setOnClickListener(this);
		mBtnsignup.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mTvForgotPass.setOnClickListener(this);


		// Sets a global AQuery timeout from a string resource; Integer.parseInt throws
		// NumberFormatException if that resource is not a whole number.
		AjaxCallback.setTimeout(Integer.parseInt(getString(R.string.ajax_timeout)));

	}


	/**
	 * Does nothing when offline. The progress dialog is shown only on the online path and is
	 * dismissed in both onResponse and onFailure, so it cannot stay on screen after a reply.
	 */
	private void getLogin() {
		if (AvailableNetwork.isConnectingToInternet(LogInActivity.this)) {
			mTransparentProgressDialog.show();

			Retrofit retrofit = ApiClient.getClient(this);
			Login login = retrofit.create(Login.class);
			Call<LoginAPIResponse> call = login.getLogin(mEdtEmail.getText().toString(), mEdtPass.getText().toString());
			call.enqueue(new Callback<LoginAPIResponse>() {
				@Override
				public void onResponse(Call<LoginAPIResponse> call, Response<LoginAPIResponse> response) {
					mTransparentProgressDialog.dismiss();
					if (response.code()==200){
						LoginAPIResponse loginAPIResponse = response.body();
						int error = loginAPIResponse.getErrorcode();
						if (error==0){
							LoginUserDetail data = loginAPIResponse.getData();
							// A null cart id from the server falls back to the id already stored
							// in the session; otherwise the server's id wins. For example, server
							// null and stored "X" gives shoppingCartID "X".
							if (data.getShoppingcartid()==null){
								shoppingCartID = SessionClass.getUrerCartId(LogInActivity.this);
							}else {
									shoppingCartID = data.getShoppingcartid();
							}
							// Receives the raw server value, which may be null, while login below
							// receives the resolved id.
							SessionClass.setmShoppingcartid(LogInActivity.this, data.getShoppingcartid());
							SessionClass.login(LogInActivity.this,data.getEntityId(),data.getFirstname(), data.getLastname(), data.getGroupId(), data.getCustGroup(), shoppingCartID);
							showAlert("Logged in successfully.", 1);
						}else if(error==2){
							showAlert("Invalid email or password.",-1);
						}
						else if(error==3){
							showAlert("Invalid email or password.",-1);
						}
						else {
							showAlert(getString(R.string.no_server_connection), -1);
						}
					} else {
						showAlert(getString(R.string.no_server_connection), -1);
					}
				}

				@Override
				public void onFailure(Call<LoginAPIResponse> call, Throwable t) {
					mTransparentProgressDialog.dismiss();
					showAlert(getString(R.string.no_server_connection), -1);
				}
			});
		}
	}


	/**
	 * Shows no progress dialog. Error 0 shows an alert with flag 2, so pressing Ok also closes the
	 * dialog. Error 2 uses flag -1 and leaves the dialog open for another try. Any other code, or
	 * a reply other than 200, shows nothing.
	 */
	private void forgotPassword(){
		if (AvailableNetwork.isConnectingToInternet(LogInActivity.this)) {
			Retrofit retrofitForgotpass=ApiClient.getClient(this);
			Login login=retrofitForgotpass.create(Login.class);
			Call<ForgotPasswordAPIResponse> call= login.forgotpassword(mEdtForgotEmail.getText().toString());
			call.enqueue(new Callback<ForgotPasswordAPIResponse>() {
				@Override
				public void onResponse(Call<ForgotPasswordAPIResponse> call, Response<ForgotPasswordAPIResponse> response) {
					if (response.code()==200){
						ForgotPasswordAPIResponse forgotPasswordAPIResponse=response.body();
						int error=forgotPasswordAPIResponse.getErrorcode();
						if (error==0){
							showAlert("If there is an account associated with " + mEdtForgotEmail.getText().toString() + " you will receive an email with a link to reset your password.",2);
						}else if (error==2){
							showAlert("This email is not registered with our system.",-1);
						}
					}
				}

				@Override
				public void onFailure(Call<ForgotPasswordAPIResponse> call, Throwable t) {
					showAlert(getString(R.string.no_server_connection), -1);
				}
			});
		}
	}

	/**
	 * Keeps the dialog in a field so that setNxtFlg case 2 can close it after a reset request
	 * succeeds. It cannot be cancelled, so only its cancel button or a successful reset closes it.
	 */
	private void forgotPasswordDialog(){

		dialog = new Dialog(LogInActivity.this);
		dialog.setCancelable(false);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		// Android requires window features to be requested before content is set, so this has to
		// come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = getLayoutInflater();
	    View dialogview = inflater.inflate(R.layout.forgot_password,null);
	    
	    dialog.setContentView(dialogview);
	    
	    mEdtForgotEmail = dialog.findViewById(R.id.edt_forgot_pass);
	    
	    Button btn_submit=dialog.findViewById(R.id.btn_forgot_pass_submit);
	    ImageButton btn_cancel=dialog.findViewById(R.id.btn_forgot_pass_cancel);
	    
	    
	    btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	    
	    btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(validationForgotPassword(mEdtForgotEmail))
				{
					forgotPassword();
				}
			}
		});
	    
	    
	    dialog.show();
	    
	}
	
	/**
	 * Clears any old error first so a fixed field does not keep its message. It then checks for
	 * empty input and after that the email format, stopping at the first failure with focus on the
	 * field.
	 */
	private boolean validationForgotPassword(AppCompatEditText forgotpass)
	{
		boolean isvalied=true;
		
		forgotpass.setError(null);
		
		if(forgotpass.getText().toString().equalsIgnoreCase(""))
		{
			forgotpass.setError("Please enter your email address.");
			forgotpass.requestFocus();
			isvalied=false;
		}else if(!Validation.checkEmail(forgotpass.getText().toString())){
			forgotpass.setError("Please enter valid email address.");	
			forgotpass.requestFocus();
			isvalied=false;			
		}
		
		return isvalied;
	}

	@Override
	public void onBackPressed() {
		// Sets the transition before calling super, which finishes the activity.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	
		super.onBackPressed();
	}

	/**
	 * Logs the URL and the raw reply, then compares errorcode as a string. On login success it
	 * resolves the cart id in the same way as getLogin, with a JSON null counting as missing. A
	 * reply whose URL matches neither request shows the no-connection alert, and a status other
	 * than 200 does nothing at all.
	 */
	AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {

		@Override
		public void callback(String url, JSONObject responce, AjaxStatus status) {
			super.callback(url, responce, status);
			Log.e("Login ", "Url-->" + url);
			Log.e("Login", "Response-->" + responce);

			if (status.getCode() == 200) {
				if (mTransparentProgressDialog.isShowing()) {
					mTransparentProgressDialog.dismiss();
				}
				if (responce != null) {
					if (url.equalsIgnoreCase(mStrLogin)) {
						try {
							if (responce.getString("errorcode").equalsIgnoreCase("0")) {
								JSONObject jsonData=responce.getJSONObject("data");

								if(jsonData.isNull("shoppingcartid"))
                                {
                                    shoppingCartID=SessionClass.getUrerCartId(LogInActivity.this);
                                }else{
                                    shoppingCartID=jsonData.getString("shoppingcartid");
                                }

								SessionClass.setmShoppingcartid(LogInActivity.this,jsonData.getString("shoppingcartid"));
								SessionClass.login(LogInActivity.this,jsonData.getString("entity_id"),jsonData.getString("firstname"), jsonData.getString("lastname"), jsonData.getString("group_id"), jsonData.getString("cust_group"),shoppingCartID);

                        		showAlert("Logged in successfully.", 1);
							} else if(responce.getString("errorcode").equalsIgnoreCase("2")){
								showAlert("Invalid email or password.",-1);
							}
							else if(responce.getString("errorcode").equalsIgnoreCase("3")){
								showAlert("Invalid email or password.",-1);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else if(url.equalsIgnoreCase(mStrForgotPass)){

						try {
							if (responce.getString("errorcode").equalsIgnoreCase("0")) {

								showAlert("If there is an account associated with " + mEdtForgotEmail.getText().toString() + " you will receive an email with a link to reset your password.",2);

							} else if(responce.getString("errorcode").equalsIgnoreCase("2")){
								showAlert("This email is not registered with our system.",-1);

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}else {
						showAlert(getString(R.string.no_server_connection),-1);
					}

				}
			}
		}
	};

	/**
	 * Checks in order: email empty, email format, password empty. It stops at the first failure,
	 * so only one field shows an error. With both fields blank, only the email is flagged.
	 */
	private boolean validationLogin()
	{
		boolean isvalied=true;
		
		mEdtEmail.setError(null);
		mEdtPass.setError(null);
		
		if(mEdtEmail.getText().toString().equalsIgnoreCase(""))
		{
			mEdtEmail.setError("Please enter your email address.");
			mEdtEmail.requestFocus();
			isvalied=false;
		}else if(!Validation.checkEmail(mEdtEmail.getText().toString())){
            mEdtEmail.setError("Please enter valid email address.");
            mEdtEmail.requestFocus();
			isvalied=false;			
		}else if(mEdtPass.getText().toString().equalsIgnoreCase("")){
            mEdtPass.setError("Please enter password.");
            mEdtPass.requestFocus();
			isvalied=false;			
		}
		return isvalied;
	}

	/**
	 * Pressing Ok dismisses the alert and then passes its flag to setNxtFlg, which decides what
	 * happens next.
	 */
	private void showAlert(String message, final int flag) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LogInActivity.this);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(message);

		alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int v) {
				dialog.dismiss();
				setNxtFlg(flag);
			}
		});
		alertDialogBuilder.create();
		alertDialogBuilder.show();
	}

	/**
	 * In case 1, every branch opens MainDashBoard with key "1" and finishes this screen; only the
	 * last branch, taken for an absent or unknown key, skips the slide transition. Putting the
	 * literal on the left lets a null key fall through without an exception.
	 */
	private void setNxtFlg(int flag) {
		switch(flag){
			case 1:
				// the "key" extra may be absent, e.g. when opened from MainActivity
				String key = getIntent().getStringExtra("key");
                if("1".equalsIgnoreCase(key)){
                    Intent intent3=new Intent(LogInActivity.this,MainDashBoard.class);
                    intent3.putExtra("key","1");
                    startActivity(intent3);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                    finish();

                }else if("2".equalsIgnoreCase(key)) {
                    Intent intent = new Intent(LogInActivity.this, MainDashBoard.class);
                    intent.putExtra("key","1");
                    startActivity(intent);
                    overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                    finish();
                }
				else if("3".equalsIgnoreCase(key)){
					Intent intent3 = new Intent(LogInActivity.this, MainDashBoard.class);
					intent3.putExtra("key","1");
					startActivity(intent3);
					overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
					finish();

				} else {
					Intent intent1 = new Intent(LogInActivity.this, MainDashBoard.class);
					intent1.putExtra("key","1");
					startActivity(intent1);
					finish();
				}
				break;

			// Expects forgotPasswordDialog to have run first, since it is the only place that
			// assigns this dialog.
			case 2:
				dialog.dismiss();
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.btn_login:
				if(validationLogin())
				{
					getLogin();
				}
				
				break;
				
			case R.id.btn_not_register_user:
				Intent intent2 = new Intent(LogInActivity.this, RegisterActivity.class);
				startActivity(intent2);
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
				break;
				
			// The back icon leaves with the right-slide transition instead of the left one set in
			// onBackPressed.
			case R.id.iv_back:
				onBackPressed();
				finish();
				overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
				break;
				
			// Opens a separate reset screen rather than the in-page forgotPasswordDialog.
			case R.id.tv_forgot_passs:
				startActivity(new Intent(LogInActivity.this,ActivityForgotPassword.class));
				overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
				break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch(v.getId())
		{
			case R.id.edt_login_email:
				setHashFocusChangeListner(hasFocus,mEdtEmail);
				break;
			case R.id.edt_forgot_pass:

				setHashFocusChangeListner(hasFocus,mEdtPass);
				break;
            
		}
	}
	
	/**
	 * A focused field gets the single-line background; when focus leaves, it goes back to the
	 * default square one.
	 */
	private void setHashFocusChangeListner(boolean hasFocus,AppCompatEditText appCompatEditText)
	{
		if(hasFocus)
			appCompatEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.single_line_edit_text_bg));
		else
			appCompatEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_defualt_bg));			
	}
	
}
