/*
 * Shows a list of bundle products fetched from the server and lets the user change quantities,
 * pick an option and add an item to the cart. onResume sends the bundle request. One shared
 * AjaxCallback tells the two kinds of request apart by comparing the response URL with the URL
 * stored when each request was built. On success, setSearchResultData inflates one row per product
 * into a LinearLayout and appends that row's widgets as a ProductDynamicView to mArrayListView.
 * Each clickable widget is tagged with its row's index, so listeners find the row when clicked,
 * and the cart listener fills the mJObject field before getAddToCart sends it.
 */
package com.pelteria.Fragment;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.SpinnerAdapter;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.DataClassFruitDetail;
import com.pelteria.Data.ProductDynamicView;
import com.pelteria.Data.SpinnerDataClass;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.AvailableNetwork;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row state lives in the row views rather than in a model: quantity, price, product id and sku are
 * read back from each row's TextViews when the user acts.
 */
public class BundleProductFragment extends Fragment {

    /**
     * Reassigned for each row during binding; listeners never capture it and find their row
     * through tags and mArrayListView instead.
     */
    ProductDynamicView viewProduct;
    private View view;
    private AppCompatTextView mTvTitle;
    private MainDashboardInterface mainDashboardInterface;
    private TransparentProgressDialog mTransparentProgressDialog;
    private AppCompatTextView mTvNodataFound;
    private LinearLayout mLinearLayoutDiscount;
    private ImageView mIvSearch,mIvSearchCancel;
    /**
     * Gets one DataClassFruitDetail per bound row, holding only the product id.
     */
    private ArrayList<DataClassFruitDetail> mArrLstFruitDetail;
    private AQuery mAQuery;
    /**
     * Full URL of the bundle request; the callback matches response URLs against it, and it stays
     * empty until getBundletProduct runs.
     */
    private String mStrGetBundleProduct="";
    /**
     * Full URL of the add-to-cart request, matched the same way; it stays empty until the first
     * cart click.
     */
    private String mStrAddToCart="";

    /**
     * Index i holds the widgets of the i-th row added to mLinearLayoutDiscount; the tags on rows,
     * spinners and buttons are these indexes.
     */
    private ArrayList<ProductDynamicView> mArrayListView;
    /**
     * Cart payload built by the cart button listener and sent by getAddToCart; it is replaced on
     * every cart click.
     */
    private JSONObject mJObject;

    /**
     * Option name taken from the row's tv_name text and used as the key inside the options object
     * of the cart payload.
     */
    private String name;

    private JSONArray mJsonArray;
    DataClassFruitDetail dataClassFruitDetail;


    /*
    * Calling AjaxCallback to communicate with the server
    *
    * */

    AjaxCallback<JSONObject> ajaxCallback = new AjaxCallback<JSONObject>() {

        @Override
        public void callback(String url, JSONObject responce, AjaxStatus status) {
            super.callback(url, responce, status);
            Log.e("Bundle product", "Url-->" + url);
            Log.e("Bundle product", "Responce-->" + responce);
            // Any status other than 200 shows the no-server-connection alert, whatever the URL; a
            // 200 with a null body does nothing.
            if (status.getCode() == 200) {

                if (responce != null) {
                    // Both requests share this callback, so the URL string decides which branch
                    // handles the body.
                    if (url.equalsIgnoreCase(mStrGetBundleProduct)) {
                        try {
                            // Error code "0" shows the list and binds the data array; "2" and "3"
                            // both hide the list and show the no-data text; any other code leaves
                            // the screen unchanged. A missing errorcode or data key throws
                            // JSONException, which is only logged.
                            if (responce.getString("errorcode").equalsIgnoreCase("0")) {
                                mTvNodataFound.setVisibility(View.GONE);
                                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                                setSearchResultData(responce.getJSONArray("data"));
                            } else if (responce.getString("errorcode").equalsIgnoreCase("3")) {
                                mTvNodataFound.setVisibility(View.VISIBLE);
                                mLinearLayoutDiscount.setVisibility(View.GONE);
                                mTvNodataFound.setText("No data found.");

                            } else if (responce.getString("errorcode").equalsIgnoreCase("2")) {

                                mTvNodataFound.setVisibility(View.VISIBLE);
                                mLinearLayoutDiscount.setVisibility(View.GONE);
                                mTvNodataFound.setText("No data found.");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else if (url.equalsIgnoreCase(mStrAddToCart)) {
                        try {
                            if (responce.getString("errorcode").equalsIgnoreCase("0")) {
                                showAlert("Item added to cart successfully.", -1);
                                // After a successful add, the returned shoppingcartid is stored in
                                // the session, so later cart clicks send it instead of the
                                // customer cart id.
                                JSONObject jsonObject=responce.getJSONObject("data");
                                SessionClass.setUrerCartId(getActivity(),jsonObject.getString("shoppingcartid"));
                            } else if (responce.getString("errorcode").equalsIgnoreCase("1")) {
                                showAlert("Item not added to cart.", -1);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {

                showAlert(getString(R.string.no_server_connection), -1);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container plays no part in the root's layout params.
        view = inflater.inflate(R.layout.activity_discount_product, null);
        setUI();
        return view;
    }

    /*
    *  Setting Ui in onCreateView Method
    *
    * */

    private void setUI() {
        // Requires the host activity to be MainDashBoard, or the cast throws ClassCastException;
        // the dashboard interface read from that activity's mainDashBoard field sets the toolbar
        // title.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        mainDashboardInterface.setTitle("Bundle Products");
        mAQuery = new AQuery(getActivity());
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mTvNodataFound = view.findViewById(R.id.tv_no_data_found_dis);
        mLinearLayoutDiscount = view.findViewById(R.id.linear_layout_discount_product);
        // Looked up in the activity's views, not in this fragment's layout.
        mTvTitle=getActivity().findViewById(R.id.txt_title);

        // Both lists must exist before the first response arrives, because setSearchResultData
        // clears and fills them.
        mArrLstFruitDetail = new ArrayList<>();
        mArrayListView=new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must hold focus to receive key events; Back on key-up pops the back stack
        // and consumes the event.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });

        // Runs on every resume, so coming back from the product detail screen reloads the list;
        // setSearchResultData clears the old rows first, so none are duplicated.
        getBundletProduct();
    }

    /*
    *  Method to call service to get bundle products
    *
    * */

    private void getBundletProduct() {
        // Stored in the field before sending so the callback can recognise the response by its
        // URL.
        mStrGetBundleProduct = getString(R.string.WS_HOST) + getString(R.string.WS_GET_BUNDLE_PRODUCT);


        // The bundle request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            // AQuery shows the progress dialog while the request runs and passes the result to
            // ajaxCallback.
            mAQuery.progress(mTransparentProgressDialog).ajax(mStrGetBundleProduct, params, JSONObject.class, ajaxCallback);

        } else {
            showAlert(getString(R.string.no_internet_connection), -1);

        }

    }

    private void getAddToCart() {
        try {
            // Expects mJObject to already hold the payload; the cart listener fills it just before
            // calling here.
            mStrAddToCart = getString(R.string.WS_HOST) + getString(R.string.WS_ADD_TO_CART);


            HashMap<String, Object> params = new HashMap<>();
            // The whole payload is sent as a single parameter, productdetails.
            params.put("productdetails", mJObject);
            if (AvailableNetwork.isConnectingToInternet(getActivity())) {
                mAQuery.progress(mTransparentProgressDialog).ajax(mStrAddToCart, params, JSONObject.class, ajaxCallback);

            } else {
                showAlert(getString(R.string.no_internet_connection), -1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * Show alert Msg
    *
    *
    * */

    private void showAlert(String msg, int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so only the Ok button closes it; the errorCode argument does not change
        // the dialog.
        builder.setCancelable(false);
        builder.setMessage(msg);
        // set positive button
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = builder.create();

        // show alert dialog
        alertDialog.show();

    }

    /*
    * Bind Data in Linear layout
    *
    *
    * */

    private void setSearchResultData(JSONArray mJsonArray) {

        // Clearing both the index list and the container keeps row indexes in step with child
        // positions when the list reloads.
        mArrayListView.clear();
        mLinearLayoutDiscount.removeAllViews();
        for (int i = 0; i < mJsonArray.length(); i++) {
            try {
                // This local shadows the cart payload field, so binding leaves the payload alone.
                // A missing productname, price, sku, productid, thumbnail, options or
                // shipping_label throws JSONException, and the outer catch skips the whole row
                // before it is added.
                JSONObject mJObject = mJsonArray.getJSONObject(i);
                dataClassFruitDetail = new DataClassFruitDetail();
                viewProduct = new ProductDynamicView();

                // Inflated with no parent; viewProduct only keeps references to this row's
                // widgets.
                View view = getActivity().getLayoutInflater().inflate(R.layout.singlefruitsdetail, null);
                viewProduct.setmTvTitle(view.findViewById(R.id.tv_product_title));
                viewProduct.setmTvPrice(view.findViewById(R.id.tv_product_price));
                viewProduct.setmTvPercentOff(view.findViewById(R.id.tv_percent_off));
                viewProduct.setmTvSplPrice(view.findViewById(R.id.tv_product_spl_price));
                viewProduct.setmTvBrand(view.findViewById(R.id.tv_product_brand));
                viewProduct.setmTvQuantity(view.findViewById(R.id.tv_product_quantity));
                viewProduct.setmTvSubTot(view.findViewById(R.id.tv_product_subtotal));
                viewProduct.setmImageViewProduct(view.findViewById(R.id.iv_product));
                viewProduct.setmIvPlus(view.findViewById(R.id.tv_plus));
                viewProduct.setmIvCart(view.findViewById(R.id.img_product_add_cart));
                viewProduct.setmTvSku(view.findViewById(R.id.tv_sku));
                viewProduct.setmTvProductID(view.findViewById(R.id.tv_id));
                viewProduct.setmTvNameSpn(view.findViewById(R.id.tv_name));
                viewProduct.setmIvMinus(view.findViewById(R.id.tv_minus));
                viewProduct.setmTvShippingLabel(view.findViewById(R.id.tv_shipping_label));



                final RelativeLayout mRelativeLayoutContainSpinner = view.findViewById(R.id.spinner);
                viewProduct.setmSpinner(view.findViewById(R.id.spn_product_quantity));

                // mArrayListView.size() is the index this row gets when it is added below, so the
                // tag matches its position; for example, the third added row gets "2". A skipped
                // row is never added, so later indexes stay correct.
                viewProduct.getmSpinner().setTag("" + mArrayListView.size());


                viewProduct.getmTvTitle().setText(mJObject.getString("productname"));

                // Without percentoff the badge is hidden rather than keeping its layout text.
                if (mJObject.has("percentoff")) {
                    viewProduct.getmTvPercentOff().setText(mJObject.getString("percentoff") + "% Off");
                } else if (!mJObject.has("percentoff")) {
                    view.findViewById(R.id.tv_percent_off).setVisibility(View.GONE);
                }

                if (mJObject.has("specialprice")) {
                    viewProduct.getmTvSplPrice().setText(mJObject.getString("specialprice"));
                } else if (!mJObject.has("specialprice")) {
                    view.findViewById(R.id.tv_product_spl_price).setVisibility(View.GONE);
                }



                // With a special price, the struck-through field shows the original price while
                // the main price and subtotal show the special price, overriding the text set just
                // above. For example, price 500 and specialprice 450 show 450 with 500 struck out.
                if (mJObject.has("specialprice")) {
                    viewProduct.getmTvSplPrice().setText(mJObject.getString("price"));
                    viewProduct.getmTvPrice().setText(mJObject.getString("specialprice"));
                    viewProduct.getmTvSubTot().setText(mJObject.getString("specialprice"));
                    viewProduct.getmTvSplPrice().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else if(!mJObject.has("specialprice")) {
                    view.findViewById(R.id.tv_product_spl_price).setVisibility(View.GONE);
                    viewProduct.getmTvPrice().setText(mJObject.getString("price"));
                    viewProduct.getmTvSubTot().setText(mJObject.getString("price"));
                }

                // A failed sku or productid read is only logged here, but the later sku and
                // productid reads are outside these inner catches and skip the row.
                try {
                    viewProduct.getmTvSku().setText(mJObject.getString("sku"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    viewProduct.getmTvProductID().setText(mJObject.getString("productid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The brand field is filled with the sku.
                viewProduct.getmTvBrand().setText(mJObject.getString("sku"));

                // get throws when the key is absent, which skips the row; only a string value is
                // shown, and a JSON null or a number hides the label.
                if(mJObject.get("shipping_label") instanceof String)
                {
                    viewProduct.getmTvShippingLabel().setText(mJObject.getString("shipping_label"));
                }
                else
                {
                    viewProduct.getmTvShippingLabel().setVisibility(View.GONE);
                }

                // Each listener reads the index from its widget's tag at click time, so a tag set
                // after the listener is attached still works.
                setOnItemCLickListnerTospinner(viewProduct.getmSpinner());
                setOnItemCLickListnerToTextView(viewProduct.getmIvPlus());

                // Minus and plus get the same row index as the spinner; the plus listener was
                // already attached above.
                viewProduct.getmIvMinus().setTag("" + mArrayListView.size());
                ssetOnItemClickListnerToMinus(viewProduct.getmIvMinus());
                viewProduct.getmIvPlus().setTag("" + mArrayListView.size());
                ssetOnItemClickListnerToMinus(viewProduct.getmIvMinus());


                setOnCLickListnerCart(viewProduct.getmIvCart());
                viewProduct.getmIvCart().setTag("" + mArrayListView.size());

                // AQuery loads the thumbnail with memory and file caching off and a target width
                // of 80, falling back to the loader drawable.
                mAQuery.id(viewProduct.getmImageViewProduct()).image(mJObject.getString("thumbnail"), false, false, 80, R.drawable.ic_loader_image);


                dataClassFruitDetail.setmStrFruitID(mJObject.getString("productid"));

                // "no" hides the option spinner, and "Yes" shows it and fills it from optiondata;
                // any other value leaves the container as the layout defines it.
                if (mJObject.getString("options").equalsIgnoreCase("no")) {
                    mRelativeLayoutContainSpinner.setVisibility(View.GONE);
                } else if (mJObject.getString("options").equalsIgnoreCase("Yes")) {
                    mRelativeLayoutContainSpinner.setVisibility(View.VISIBLE);

                    // Once options is Yes, optiondata and optionvalues are required and their
                    // absence skips the row, while a missing option name is only logged.
                    JSONObject mJsOptionData = mJObject.getJSONObject("optiondata");

                    try {
                        viewProduct.getmTvNameSpn().setText(mJsOptionData.getString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    JSONArray mJsOptionValue = mJsOptionData.getJSONArray("optionvalues");

                    setSpinnerData(mJsOptionValue, viewProduct);
                }

                try {
                    viewProduct.getmTvProductID().setText(mJObject.getString("productid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }



                // Reached only after every required key was read, so both lists and the container
                // grow together.
                mArrLstFruitDetail.add(dataClassFruitDetail);

                mLinearLayoutDiscount.addView(view);

                // An Integer tag, turned back into an int by parsing its string form, as with the
                // string tags on the other widgets.
                view.setTag(mArrayListView.size());

                mArrayListView.add(viewProduct);





                /*
                * set On Click Listner to view to open that particular product
                *
                * */


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row view's tag is its index in mArrayListView, used to look up the
                        // product id and title to pass on.
                        int mTagValue= Integer.parseInt(""+v.getTag());


                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        Fragment fragment = new ProductDetailFragment();
                        Bundle args = new Bundle();
                        // Product id and title are read back from the row's TextViews, so they are
                        // whatever binding wrote there.
                        args.putString("key", mArrayListView.get(mTagValue).getmTvProductID().getText().toString());
                        args.putString("name",mArrayListView.get(mTagValue).getmTvTitle().getText().toString());
                        fragment.setArguments(args);
                        // Replaces the content frame and adds the change to the back stack, so
                        // Back returns here and onResume reloads the list.
                        fm.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("tag").commit();


                    }
                });



                // Ends up holding the index of the last array element processed, whether or not
                // that row was added.
                mLinearLayoutDiscount.setTag(i);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    private void setOnCLickListnerCart(final AppCompatTextView img_product_add_cart) {

        img_product_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is this row's index in mArrayListView.
                int mIntForCart = Integer.parseInt("" + v.getTag());

                // Becomes the options map: option name to selected value, or left empty for
                // products without options.
                JSONObject object=new JSONObject();

                try {

                    mJObject=new JSONObject();

                    mJObject.put("productid",mArrayListView.get(mIntForCart).getmTvProductID().getText().toString());
                    mJObject.put("sku",mArrayListView.get(mIntForCart).getmTvSku().getText().toString());
                    // Quantity is sent as the text currently shown in the row, after any plus or
                    // minus presses.
                    mJObject.put("qty",mArrayListView.get(mIntForCart).getmTvQuantity().getText().toString());



                    if (mArrayListView.get(mIntForCart).getmArrayListSpinner() != null) {
                        try {
                            // The option name is the tv_name text, which binding filled from
                            // optiondata's name.
                            name = mArrayListView.get(mIntForCart).getmTvNameSpn().getText().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {

                        // Only a row with at least one option adds a value, taken from the item at
                        // the spinner's current position; for example, position 1 sends the second
                        // option's value under the option name.
                        if(mArrayListView.get(mIntForCart).getmArrayListSpinner().size() > 0) {
                            object.put(name, mArrayListView.get(mIntForCart).getmArrayListSpinner().get(mArrayListView.get(mIntForCart).getmSpinner().getSelectedItemPosition()).getValue());
                        }

                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mJObject.put("options", object);
                    mJObject.put("customerid",""+SessionClass.getUserId(getActivity()));

                    // An empty stored cart id means no add has succeeded yet in this session, so
                    // the customer's shopping cart id is sent; after a success the callback stores
                    // the returned id, and that id is used from then on.
                    if(SessionClass.getUrerCartId(getActivity()).equalsIgnoreCase(""))
                    {
                        mJObject.put("shoppingcartid",""+SessionClass.getCustomerShoppingCartID(getActivity()));
                    }
                    else {
                        mJObject.put("shoppingcartid",SessionClass.getUrerCartId(getActivity()));
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

                getAddToCart();
            }
        });

    }

    private void ssetOnItemClickListnerToMinus(ImageView img_minus) {
        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int mInt = Integer.parseInt("" + v.getTag());

                // The quantity TextView must hold a plain integer, or parseInt throws.
                int mIntQuatity = Integer.parseInt("" + mArrayListView.get(mInt).getmTvQuantity().getText().toString());

                // Steps down to 1; from 1 or less it sets 0, so 2 becomes 1, then 0, then stays 0.
                if (mIntQuatity > 1) {
                    mIntQuatity = mIntQuatity - 1;

                    mArrayListView.get(mInt).getmTvQuantity().setText("" + mIntQuatity);
                } else {
                    mArrayListView.get(mInt).getmTvQuantity().setText("" + 0);
                }


                // The subtotal is recomputed from the new quantity and the current price text.
                calculateSubTotal(mInt);
            }
        });
    }

    private void setOnItemCLickListnerToTextView(ImageView tv_plus) {
        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int mInt = Integer.parseInt("" + v.getTag());

                // No upper bound; for example, 3 becomes 4 and the subtotal is recomputed.
                int mIntQuatity = Integer.parseInt("" + mArrayListView.get(mInt).getmTvQuantity().getText().toString());
                mIntQuatity = mIntQuatity + 1;

                mArrayListView.get(mInt).getmTvQuantity().setText("" + mIntQuatity);

                calculateSubTotal(mInt);
            }
        });
    }


    /*
    * Binding Spinner Data
    *
    *
    * */


    private void setSpinnerData(JSONArray mJsonOptionValue, ProductDynamicView viewProduct) {
        // Each option value becomes a SpinnerDataClass appended to the row's list; a malformed
        // entry is logged and skipped.
        for (int j = 0; j < mJsonOptionValue.length(); j++) {
            try {
                JSONObject mJsJsonObject = mJsonOptionValue.getJSONObject(j);


                SpinnerDataClass sdc = new SpinnerDataClass();
                sdc.setName(mJsJsonObject.getString("title"));
                sdc.setValue(mJsJsonObject.getString("value"));
                sdc.setPrice(mJsJsonObject.getString("price"));
                viewProduct.getmArrayListSpinner().add(sdc);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter over the same list is set after each entry, so the last one shows
            // every option; an empty array sets no adapter.
            viewProduct.getmSpinner().setAdapter(new SpinnerAdapter(viewProduct.getmArrayListSpinner(), getActivity()));
        }
    }

    /*
    *
    * Setting the selected option's price as price and subtotal of its product
    *
    * */


    private void setOnItemCLickListnerTospinner(final Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // parent is the spinner itself, and its tag is the row index.
                int mIntTag = Integer.parseInt("" + parent.getTag());

                String mStrPrice = mArrayListView.get(mIntTag).getmArrayListSpinner().get(pos).getPrice();

                // After these three lines the price field holds the raw option price, and the
                // subtotal holds that price prefixed with the rupee sign.
                mArrayListView.get(mIntTag).getmTvPrice().setText("\u20B9"+mArrayListView.get(mIntTag).getmArrayListSpinner().get(pos).getPrice());
                mArrayListView.get(mIntTag).getmTvSubTot().setText("\u20B9"+mArrayListView.get(mIntTag).getmArrayListSpinner().get(pos).getPrice());
                mArrayListView.get(mIntTag).getmTvPrice().setText(mStrPrice);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


/*
*
* Calculate Sub Total
*
*
* */

    private void calculateSubTotal(int mInt) {

        // The price text must contain "Rs."; the part after it, with commas removed and trimmed,
        // is the unit price. For example, quantity 3 and "Rs. 1,250.75" give 3 × 1250.75 =
        // 3752.25, shown as the rupee sign followed by 3752.25.
        int quantity = Integer.parseInt("" + mArrayListView.get(mInt).getmTvQuantity().getText().toString());
        String[] separate = mArrayListView.get(mInt).getmTvPrice().getText().toString().split("Rs.");
        String symbol = separate[0];
        String priceId = separate[1].replace(",", "");
        priceId=priceId.trim();
        double finaldAmount = 0.0;
        try {
            finaldAmount = finaldAmount + quantity * Double.parseDouble(priceId) ;
            // The pattern ".##" keeps at most two decimals, uses no grouping, has no minimum
            // integer digits and drops a zero fraction, so 2501.0 shows as "2501" and 0.5 as ".5".
            DecimalFormat precision = new DecimalFormat(".##");
            mArrayListView.get(mInt).getmTvSubTot().setText("\u20B9"+ precision.format(finaldAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}
