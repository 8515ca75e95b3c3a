/*
 * Shows a progress dialog and makes an asynchronous Retrofit call. Each returned product is then
 * mapped into the row model that AdapterFruitDetail displays. mArrayList is shared: the loader
 * clears and refills it, and the click handler reads the tapped row from it, so list positions
 * match adapter positions. The request goes out only when a network connection is present. With no
 * connection, nothing further happens and the list stays blank.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.pelteria.Adapter.AdapterFruitDetail;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.DataClassFruitDetail;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProduct;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProductAPIResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the products of one discount (arguments "discount_id", "discount_name") through the
 * discount block "4" of product/getHomepageBlocks, with the discount id as category_id. A row tap
 * opens ProductDetailFragment. Guests see no prices.
 */
public class DiscountProductListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private View view;
    private ListView mListView;
    private AppCompatTextView mTvNoPFound;
    private TransparentProgressDialog mTransparentProgressDialog;
    private ArrayList<DataClassFruitDetail> mArrayList;
    private MainDashboardInterface mainDashboardInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discount_product_list, null);
        setUI();
        return view;
    }

    private void setUI() {
        // The cast requires the host activity to be a MainDashBoard; any other host throws a
        // ClassCastException here.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;
        // getArguments() returns null when no Bundle was set, which would throw here, so the
        // fragment must be created with its arguments.
        mainDashboardInterface.setTitle(getArguments().getString("discount_name"));
        mTransparentProgressDialog = new TransparentProgressDialog(getActivity(), R.drawable.ic_loader_image);
        mListView = view.findViewById(R.id.lv_discount_product);
        mTvNoPFound = view.findViewById(R.id.tv_no_product_found);
        // The list is created before the listener and the load, so neither setProductData nor
        // onItemClick ever sees it as null.
        mArrayList = new ArrayList<>();
        mListView.setOnItemClickListener(this);
        getDiscountProducts();
    }

    private void getDiscountProducts() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {
            mTransparentProgressDialog.show();
            // The arguments go in the endpoint's parameter order: block "4", the discount id, two
            // empty strings, "1", and the session user id.
            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getLatestProduct("4", getArguments().getString("discount_id"),
                    "", "", "1", SessionClass.getUserId(getActivity())).enqueue(new Callback<LatestProductAPIResponse>() {
                @Override
                public void onResponse(Call<LatestProductAPIResponse> call, Response<LatestProductAPIResponse> response) {
                    // The dialog is dismissed first on every response, so it never stays on screen
                    // whichever branch follows.
                    mTransparentProgressDialog.dismiss();
                    // The && short-circuits, so the body is read only for code 200. A 200 whose
                    // errorcode is not 0 is handled the same as a failed request: only the
                    // no-product label is shown.
                    if (response.code() == 200 && response.body().getErrorcode() == 0) {
                        setProductData(response.body().getLatestProduct());
                    } else {
                        mTvNoPFound.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LatestProductAPIResponse> call, Throwable t) {
                    // A network failure only closes the dialog; the label stays as it was and the
                    // list keeps its earlier rows, if any.
                    mTransparentProgressDialog.dismiss();
                }
            });
        }
    }

    private void setProductData(List<LatestProduct> products) {
        // An empty session user id counts as a guest. For guests, both price fields are set to "",
        // so the rows carry no prices.
        boolean guest = SessionClass.getUserId(getActivity()).equalsIgnoreCase("");
        // Clearing first means a repeated load replaces the rows instead of appending copies of
        // them.
        mArrayList.clear();
        for (int i = 0; i < products.size(); i++) {
            DataClassFruitDetail dataClass = new DataClassFruitDetail();
            dataClass.setmStrFruitID(products.get(i).getProductid());
            dataClass.setmStrFruitName(products.get(i).getName());
            dataClass.setmStrImage(products.get(i).getImage());
            dataClass.setmStrFruitPrice(guest ? "" : products.get(i).getPrice());
            dataClass.setmStrFixPrice(guest ? "" : products.get(i).getSpecialPrice());
            mArrayList.add(dataClass);
        }
        // For example, 0 products makes the label VISIBLE, and 3 products hides it with GONE.
        mTvNoPFound.setVisibility(mArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every load, over the same list that onItemClick indexes.
        mListView.setAdapter(new AdapterFruitDetail(getActivity(), mArrayList));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index mArrayList directly, which holds because the adapter was built from that
        // very list.
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", mArrayList.get(position).getmStrFruitID());
        bundle.putString("name", mArrayList.get(position).getmStrFruitName());
        fragment.setArguments(bundle);
        // The detail screen replaces this one in content_frame. The back-stack entry lets Back
        // return to this list.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack("tag").commit();
    }
}
