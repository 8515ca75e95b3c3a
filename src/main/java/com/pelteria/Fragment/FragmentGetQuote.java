/*
 * Shows the session's quote as a list whose rows can change quantity, be removed or be added to
 * the quote again, and reloads that list from the server each time the fragment resumes. setUI
 * looks up the views and builds one shared click listener, which each adapter receives, so row
 * buttons route back here by view id with the row position in the view's tag. ws_getQuote rebuilds
 * mArrylistgetquote from the quote listing and passes it to setProductAdapter, which shows either
 * the list or the empty-state layout. Removal goes through a confirm dialog to ws_deleteQuote,
 * which reads the item_id stored by the click and then reloads the list.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelteria.ActivityCreateQuote;
import com.pelteria.Adapter.Adpatergetquote;
import com.pelteria.CustomView.CustomButton;
import com.pelteria.CustomView.CustomEditText;
import com.pelteria.CustomView.CustomTextView;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.GroupofDetailsubproduct;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.PlaceOrder;
import com.pelteria.network.apiResponse.addQuoteAPIResponse.AddQuoteAPIResponse;
import com.pelteria.network.apiResponse.deleteQuoteItemAPIResponse.DeleteQuoteItemAPIResponse;
import com.pelteria.network.apiResponse.getQuoteAPIResponse.GetQuoteAPIResponse;
import com.pelteria.network.apiResponse.getQuoteAPIResponse.GetQuoteProduct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The spinner selection callbacks from OnItemSelectedListener have empty bodies; onClick handles
 * only the two fragment-level buttons, while row buttons go through listner.
 */
public class FragmentGetQuote extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private View mView;
    private AQuery mAQuery;
    /**
     * Backing list shared with the adapter. Quantity edits change its entries in place, and
     * reloads clear and refill this same instance, so the adapter and the create-quote intent both
     * see its current contents.
     */
    private ArrayList<GroupofDetailsubproduct> mArrylistgetquote;
    private ListView mListgetQuote;
    private ShimmerFrameLayout mShimmerFrameLayout;
    private CustomButton mBtnStartshopping;
    private Adpatergetquote adpatergetquote;
    private CustomTextView mTxtcreatequote,mTxtnodatafound;
    private TransparentProgressDialog mTransparentProgressDialog;

    /**
     * Id of the item picked for removal. The remove click sets it before the confirm dialog opens,
     * and ws_deleteQuote reads it only after Yes is pressed.
     */
    private int item_id;
    private int prodct_id;
    private LinearLayout linearLayoutnoitem;
    /**
     * Passed to every adapter built in setProductAdapter; it expects each clicked row view to
     * carry its adapter position as its tag.
     */
    private View.OnClickListener listner;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUI looks up every view from this root, so it must be assigned before setUI runs.
        mView = inflater.inflate(R.layout.getquote, null);
        setUI();
        return mView;
    }

    private void setUI() {
        ((MainDashBoard) getActivity()).mainDashBoard.setTitle("My Quote");
        mAQuery = new AQuery(getContext());
        mArrylistgetquote = new ArrayList<>();
        mTransparentProgressDialog = new TransparentProgressDialog(getContext(), R.drawable.ic_loader_image);

        mShimmerFrameLayout = mView.findViewById(R.id.shrimmer_get_quote);
        mListgetQuote = mView.findViewById(R.id.quotelist);
        linearLayoutnoitem= mView.findViewById(R.id.rl_no_data);

        mBtnStartshopping = mView.findViewById(R.id.btn_start_shopping);
        mBtnStartshopping.setOnClickListener(this);

        mTxtcreatequote = mView.findViewById(R.id.txt_createquote);
        mTxtcreatequote.setOnClickListener(this);



        listner = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int position = 0;
                switch (view.getId()) {
                    case R.id.tv_minus: {
                        // The tag holds the row's adapter position; "" + turns it into a string so
                        // parseInt can read it.
                        position = Integer.parseInt("" + view.getTag());
                        int quantity = Integer.parseInt("" + mArrylistgetquote.get(position).getProductQty());
                        // getChildAt counts only visible rows, so the adapter position is shifted
                        // by the first visible one: position 7 with first visible 5 gives child 2.
                        // A row scrolled off screen returns null.
                        View viewitem = mListgetQuote.getChildAt(position - mListgetQuote.getFirstVisiblePosition());
                        if (viewitem != null) {
                            ImageView mImgminus = viewitem.findViewById(R.id.tv_minus);
                            mImgminus.setEnabled(true);
                            // Only an on-screen row can be decremented, since this check sits
                            // inside the null test. For example, 3 becomes 2 and the list is
                            // redrawn; at 1 control falls through and disables minus.
                            if (quantity > 1) {
                                quantity--;
                                mArrylistgetquote.get(position).setProductQty("" + quantity);
                                adpatergetquote.notifyDataSetChanged();
                                // Leaves the switch early so the minus button stays enabled after
                                // a decrement.
                                break;
                            }
                            // quantity cannot go below one
                            mImgminus.setEnabled(false);
                        }
                        break;
                    }
                    case R.id.tv_plus: {
                        position = Integer.parseInt("" + view.getTag());
                        // There is no upper bound: "4" becomes 5. Unlike minus, the stored
                        // quantity changes even when the row is off screen.
                        int quantity = Integer.parseInt("" + mArrylistgetquote.get(position).getProductQty()) + 1;
                        View viewitem = mListgetQuote.getChildAt(position - mListgetQuote.getFirstVisiblePosition());
                        if (viewitem != null) {
                            ImageView mImgminus = viewitem.findViewById(R.id.tv_minus);
                            mImgminus.setEnabled(true);
                        }
                        // The quantity is stored back as a string, and notifyDataSetChanged
                        // redraws the rows from the list.
                        mArrylistgetquote.get(position).setProductQty("" + quantity);
                        adpatergetquote.notifyDataSetChanged();
                        break;
                    }
                    case R.id.iv_remove_quote_item:
                        position = Integer.parseInt("" + view.getTag());
                        int qty = Integer.parseInt("" + mArrylistgetquote.get(position).getProductQty());
                        // A non-numeric item id here throws NumberFormatException before the
                        // dialog opens.
                        item_id = Integer.parseInt("" + mArrylistgetquote.get(position).getmStrItemid());
                        showAlertdelete("", 1);
                        adpatergetquote.notifyDataSetChanged();
                        break;

                    // Sends the quantity typed in the row's edit field, not the quantity stored in
                    // the list.
                    case R.id.img_product_add_cart:
                        position = Integer.parseInt("" + view.getTag());
                        View rowView = mListgetQuote.getChildAt(position - mListgetQuote.getFirstVisiblePosition());
                        CustomEditText tv_product_quantity = rowView.findViewById(R.id.tv_product_quantity);
                        ws_registerQuote(mArrylistgetquote.get(position).getmStrProductid(), tv_product_quantity.getText().toString());
                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means that returning from another screen shows the server's current
        // quote.
        ws_getQuote();
    }

    /**
     * Adds a product to the session's quote. With no connection, nothing is sent and nothing is
     * shown; a failed request shows the server-connection message.
     */
    private void ws_registerQuote(String product_id, String qty) {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            try {
                JSONObject objJson = new JSONObject();
                // Sends the stored quote id, then saves the id from the response, so one add can
                // set the quote id that later adds and ws_getQuote use.
                objJson.put("quote_id", SessionClass.getquote_id(getContext()));
                objJson.put("product_id", product_id);
                objJson.put("qty", qty);
                ApiClient.getClient(getActivity()).create(PlaceOrder.class).addQutoe(objJson).enqueue(new Callback<AddQuoteAPIResponse>() {
                    @Override
                    public void onResponse(Call<AddQuoteAPIResponse> call, Response<AddQuoteAPIResponse> response) {
                        // The response can arrive after the fragment is detached, when
                        // getContext() and getString would fail.
                        if (!isAdded()) return;
                        // Any status other than 200 shows no message.
                        if (response.code() == 200) {
                            AddQuoteAPIResponse mResponse = response.body();
                            if (mResponse.getErrorcode().intValue() == 0) {
                                SessionClass.setquote_id(getContext(), mResponse.getAddQuote().getQuoteId());
                                showAlert("Product added successfully in quote list.", 6);
                            } else
                                showAlert(mResponse.getMsg(), -1);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddQuoteAPIResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        showAlert(getString(R.string.no_server_connection), -1);
                    }
                });
            } catch (Exception e) {
                // JSONObject.put declares the checked JSONException; it is caught here, and no
                // request is sent.
                e.printStackTrace();
            }
        }
    }

    private void ws_getQuote() {
        // With no connection nothing changes. Otherwise the shimmer shows and the list hides until
        // a callback runs.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mShimmerFrameLayout.startShimmer();
            mShimmerFrameLayout.animate();
            mShimmerFrameLayout.setVisibility(View.VISIBLE);
            mView.findViewById(R.id.quotelist).setVisibility(View.GONE);
            ApiClient.getClient(getActivity()).create(PlaceOrder.class).getQuoteListing(SessionClass.getquote_id(getContext())).enqueue(new Callback<GetQuoteAPIResponse>() {
                @Override
                public void onResponse(Call<GetQuoteAPIResponse> call, Response<GetQuoteAPIResponse> response) {
                    if (response.code() == 200) {
                        GetQuoteAPIResponse mResponse = response.body();
                        if (mResponse.getErrorcode().intValue() == 0) {
                            // The list is cleared only when the error code is zero; other outcomes
                            // keep the previous entries.
                            mArrylistgetquote.clear();
                            List<GetQuoteProduct> getQuoteProduct = mResponse.getGetQuoteProduct();
                            for (int i = 0; i < getQuoteProduct.size(); i++) {
                                GroupofDetailsubproduct mGroup = new GroupofDetailsubproduct();
                                mGroup.setmStrproductname(getQuoteProduct.get(i).getName());

                                // A null or empty rating is stored as "0.0".
                                if (getQuoteProduct.get(i).getRating() != null && !getQuoteProduct.get(i).getRating().equalsIgnoreCase(""))
                                    mGroup.setmStrrating(getQuoteProduct.get(i).getRating());
                                else
                                    mGroup.setmStrrating("0.0");

                                mGroup.setProductQty(getQuoteProduct.get(i).getQty());
                                mGroup.setmStrItemid(getQuoteProduct.get(i).getItemId());
                                mGroup.setProductimage(getQuoteProduct.get(i).getImage());
                                mGroup.setmStrProductid(getQuoteProduct.get(i).getProductid());



                                mArrylistgetquote.add(mGroup);
                            }
                            // An empty product list still reaches setProductAdapter, which then
                            // shows the no-item layout.
                            setProductAdapter(mArrylistgetquote);
                            mShimmerFrameLayout.startShimmer();
                            mShimmerFrameLayout.animate();
                            mShimmerFrameLayout.setVisibility(View.GONE);
                            mView.findViewById(R.id.quotelist).setVisibility(View.VISIBLE);
                        } else {
                            // A nonzero error code shows the no-item layout and hides the list.
                            setProductAdapter(null);
                            mShimmerFrameLayout.startShimmer();
                            mShimmerFrameLayout.animate();
                            mShimmerFrameLayout.setVisibility(View.GONE);
                            mView.findViewById(R.id.quotelist).setVisibility(View.GONE);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetQuoteAPIResponse> call, Throwable t) {
                    // On failure the list view is made visible with whatever adapter it already
                    // has, and the no-item layout is shown as well.
                    mShimmerFrameLayout.startShimmer();
                    mShimmerFrameLayout.animate();
                    mShimmerFrameLayout.setVisibility(View.GONE);
                    mView.findViewById(R.id.quotelist).setVisibility(View.VISIBLE);
                    setProductAdapter(null);

                }
            });
        }
    }

    private void ws_deleteQuote() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            // The progress dialog covers the request and is dismissed in both callbacks.
            mTransparentProgressDialog.show();
            ApiClient.getClient(getActivity()).create(PlaceOrder.class)
                    .deleteQuoteItem("" + item_id)
                    .enqueue(new Callback<DeleteQuoteItemAPIResponse>() {
                        @Override
                        public void onResponse(Call<DeleteQuoteItemAPIResponse> call, Response<DeleteQuoteItemAPIResponse> response) {
                            mTransparentProgressDialog.dismiss();
                            if (response.code() == 200) {
                                DeleteQuoteItemAPIResponse responseBody = response.body();
                                // Both error-code branches reload the list; only a status other
                                // than 200, or a failure, skips the reload.
                                if (responseBody.getErrorcode() == 0) {
                                    ws_getQuote();
                                } else {
                                    ws_getQuote();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DeleteQuoteItemAPIResponse> call, Throwable t) {
                            mTransparentProgressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The parameter shadows the field of the same name. When the list is null or empty, the
     * no-item layout shows and create-quote hides; otherwise a new adapter is built over the given
     * list with the shared listener.
     */
    private void setProductAdapter(ArrayList<GroupofDetailsubproduct> mArrylistgetquote) {
        if (mArrylistgetquote != null && mArrylistgetquote.size() > 0) {
            linearLayoutnoitem.setVisibility(View.GONE);
            mTxtcreatequote.setVisibility(View.VISIBLE);
            adpatergetquote = new Adpatergetquote(getContext(), mArrylistgetquote, listner);
            mListgetQuote.setAdapter(adpatergetquote);
        } else {
            // The previous adapter stays attached to the list view in this branch.
            linearLayoutnoitem.setVisibility(View.VISIBLE);
            mTxtcreatequote.setVisibility(View.GONE);

        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_shopping:
                // Adding the transaction to the back stack means pressing back returns here, and
                // resuming triggers a reload.
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new FragmentHome()).addToBackStack("tag").commit();
                break;
            case R.id.txt_createquote:
                Intent intent=new Intent(getActivity(), ActivityCreateQuote.class);
                // The current list is passed to ActivityCreateQuote under "quote_list".
                intent.putExtra("quote_list",mArrylistgetquote);
                startActivity(intent);


                break;
        }
    }


    /**
     * The dialog can't be cancelled, so it closes only through Ok.
     */
    private void showAlert(String message, int type) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        builder1.setMessage(message);
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }

    private void showAlertdelete(String message, int type) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        builder1.setMessage(message);
        // This replaces the message set on the line above, so the prompt shown is always this
        // text.
        builder1.setMessage("Do you want to remove item ");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping a dialog button also closes the dialog, so no dismiss is needed before
                // the delete request.
                ws_deleteQuote();
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }


}
