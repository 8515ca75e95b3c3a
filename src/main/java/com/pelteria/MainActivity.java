/*
 * Landing screen whose two buttons open login or registration with a left-slide transition.
 */
package com.pelteria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.androidquery.AQuery;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private AQuery mAQuery;
	
	private Button mBtnLogin,mBtnRegister, mBtnSkip;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_main);
    	
    	setUI();
    	
    }
    
    private void setUI()
    {
    	mBtnLogin=findViewById(R.id.btn_home_login);
    	mBtnRegister=findViewById(R.id.btn_home_register);


    	mBtnLogin.setOnClickListener(this);
    	mBtnRegister.setOnClickListener(this);
    }


	@Override
	public void onClick(View v) {
		// Neither branch calls finish, so this screen stays on the back stack and pressing back
		// from login or registration returns here.
		switch(v.getId())
		{
			case R.id.btn_home_login:
				Intent intent = new Intent(MainActivity.this,LogInActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				break;
			
			case R.id.btn_home_register:
				Intent intent1 = new Intent(MainActivity.this,RegisterActivity.class);
				startActivity(intent1);
				overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
				break;
		}
		
	}
}
