/*
 * Shows a content page titled "Shipping policy", chosen by the "page_id" argument. setui creates
 * the AQuery helper, the progress dialog and the two text views. getshippingdata then posts
 * page_id to the host plus the GET_CMS_DATA path, with AQuery showing the dialog during the
 * request. The response's HTML "data" and its "Title" fill the views, and there is no connectivity
 * check before the request.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.MainDashBoard;
import com.pelteria.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingpolicyFragment extends Fragment {
    private View view;
    private AQuery mAQuery;
    private TransparentProgressDialog mTransparentProgressDialog;
    private String mStrGetshippingdata;
    private AppCompatTextView txtdetails,txttitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_shippingpolicy,null);
        setui();
        // Must run after setui, because it uses mAQuery and the callback writes to the text views.
        getshippingdata();
        return view;
    }

    private void getshippingdata() {
        mStrGetshippingdata = getString(R.string.WS_HOST) + getString(R.string.GET_CMS_DATA);

        HashMap<String, Object> params = new HashMap<String, Object>();
        // Callers must set arguments that contain "page_id", or getArguments returns null here.
        params.put("page_id", this.getArguments().getString("page_id"));

        mAQuery.progress(mTransparentProgressDialog).ajax(mStrGetshippingdata, params, JSONObject.class, new AjaxCallback<JSONObject>()
        {
            @Override public void callback(String url, JSONObject json, AjaxStatus status) {
                super.callback(url, json, status);
                // With no JSON body, the views stay empty and no message is shown.
                if (json != null)
                {
                    try
                    {

                        // Html.fromHtml renders the markup in "data" as styled text.
                        txtdetails.setText(Html.fromHtml(json.getString("data")));
                        // The key is "Title" with a capital T. If it is missing, the details stay
                        // set while the title is left unchanged.
                        String title = json.getString("Title");
                        txttitle.setText(title+"");
                    }

                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setui() {
        ((MainDashBoard)getActivity()).mainDashBoard.setTitle("Shipping policy");
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(),
                R.drawable.ic_loader_image);

        txtdetails =  view.findViewById(R.id.txt_shipping_details);
        txttitle =  view.findViewById(R.id.txt_shipping_title);

    }
}
