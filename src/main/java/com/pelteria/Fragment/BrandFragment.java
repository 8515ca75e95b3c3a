/*
 * Shows brands in a two-column grid and opens a product detail fragment for the brand that is
 * tapped. setui sets the host activity's title, finds the grid and the progress bar, starts
 * callWsGetBrands, and then configures the grid's layout manager, animator and spacing. On HTTP
 * 200 with error code 0, each brand is copied into a map with the keys "brand_id", "base_image"
 * and "name", and a RecyclerAdapterBrands is set with this fragment as its item listener.
 * onItemClick passes the tapped brand's "brand_id", together with a fixed "id", to
 * FragmentFruitsDetail.
 */
package com.pelteria.Fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.callback.AjaxCallback;
import com.pelteria.Adapter.RecyclerAdapterBrands;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.Utility.GridSpacingItemDecoration;
import com.pelteria.network.api.Common;
import com.pelteria.network.apiResponse.brandAPIResponse.BrandAPIResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandFragment extends Fragment implements RecyclerAdapterBrands.ItemListener{

    private ListView listView;
    private View view;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    private RecyclerView recyclerView;
    private RecyclerAdapterBrands recycleradapter;
    private ArrayList<HashMap<String, String>> mArrayBrands;
    private int mgridimage[] =  {R.drawable.latestproducts, R.drawable.mostviewed, R.drawable.discount1, R.drawable.blogs};
    Bundle bundle;
    float dp;
    ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.brandfragmentlayout, container, false);

        setui();

        return view;
    }

    private void setui() {

        // These AjaxCallback limits are static and affect every AQuery request in the process.
        AjaxCallback.setNetworkLimit(24);
        AjaxCallback.setReuseHttpClient(true);

        ((MainDashBoard) getActivity()).mainDashBoard.setTitle("BRANDS");
        mArrayBrands = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recycler_grid_brands);
        progress = view.findViewById(R.id.progress);

        // The request is only enqueued here, and Retrofit posts the callback to the main thread
        // afterwards, so the layout manager below is set before the adapter arrives.
        callWsGetBrands();

        // The grid has two columns, and this must match the span count of 2 given to
        // GridSpacingItemDecoration.
        recyclerViewLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
    }

    /**
     * Rounds the dp value times the display density; for example, 10 dp at density 3.0 gives 30
     * px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public void callWsGetBrands() {

        // When offline, no request is made and the progress bar is never shown.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {

            // The progress bar is hidden again in both onResponse and onFailure, so it never stays
            // visible once the call ends.
            progress.setVisibility(View.VISIBLE);

            Common common = ApiClient.getClient(getContext()).create(Common.class);
            Call<BrandAPIResponse> call = common.getBrand("");

            call.enqueue(new Callback<BrandAPIResponse>() {
                @Override
                public void onResponse(Call<BrandAPIResponse> call, Response<BrandAPIResponse> response) {

                    // The progress bar is hidden before checking the result, so it goes away even
                    // for error replies.
                    progress.setVisibility(View.GONE);

                    // A non-200 code, or a 200 reply with a nonzero error code, leaves the grid as
                    // it is, with no message.
                    if (response.code() == 200) {
                        BrandAPIResponse brandAPIResponse = response.body();

                        if (brandAPIResponse.getErrorcode() == 0) {

                            // The list is cleared before refilling so a repeated load does not
                            // duplicate brands.
                            mArrayBrands.clear();
                            try {

                                for (int i = 0; i < brandAPIResponse.getBrandList().size(); i++) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    // onItemClick reads the "brand_id" key back from these maps,
                                    // so the key names must stay in step with it.
                                    hashMap.put("brand_id", brandAPIResponse.getBrandList().get(i).getBrandId());
                                    hashMap.put("base_image", brandAPIResponse.getBrandList().get(i).getBaseImage());
                                    hashMap.put("name", brandAPIResponse.getBrandList().get(i).getName());
                                    mArrayBrands.add(hashMap);
                                }
                                // The adapter is set inside the try, so an exception partway
                                // through the loop leaves the grid without an adapter.
                                setadapter();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<BrandAPIResponse> call, Throwable t) {
                    // A failed call only hides the progress bar; nothing else is shown to the
                    // user.
                    progress.setVisibility(View.GONE);
                }
            });

        }
    }


    public void setadapter() {
        // Passing this as the listener routes taps to onItemClick below.
        recycleradapter = new RecyclerAdapterBrands(getContext(), mArrayBrands, this);
        recyclerView.setAdapter(recycleradapter);
    }

    @Override
    public void onItemClick(int position) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment mContent = new FragmentFruitsDetail();

        bundle = new Bundle();
        // The position indexes mArrayBrands, the same list handed to the adapter, so it matches
        // the tapped cell.
        bundle.putString("brand_id", mArrayBrands.get(position).get("brand_id"));
        bundle.putString("id", "6");
        mContent.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The detail fragment replaces the content frame and is added to the back stack, so Back
        // returns to the brand grid.
        ft.replace(R.id.content_frame, mContent).addToBackStack("tag").commit();
    }
}
