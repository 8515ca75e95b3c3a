/*
 * Loads the category tree from the server when the view is created and lists the categories;
 * tapping a row opens FragmentFruitsDetail for that category. ws_getourcategories fills
 * dataOurCategories with one ExpListData per category, attaching each child as a SubCategoryData.
 * setAdapter then binds the list and installs the row click handler. onResume sets the dashboard
 * title each time the fragment comes back into view.
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidquery.AQuery;
import com.pelteria.Adapter.AdapterOurCategories;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.ExpListData;
import com.pelteria.Data.SubCategoryData;
import com.pelteria.Interface.MainDashboardInterface;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.ProductAPIEndPoint;
import com.pelteria.network.apiResponse.ourCategoriesAPIResponse.Child;
import com.pelteria.network.apiResponse.ourCategoriesAPIResponse.OurCategoriesAPIResponse;
import com.pelteria.network.apiResponse.ourCategoriesAPIResponse.OurCategory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOurCategories extends Fragment implements AdapterView.OnItemClickListener {
    FragmentManager mFragmentManager;
    public static String subCatTitle;
    private int mCurrentPosition;
    private ListView listView_Ourcategories;
    private View mview;
    private AQuery mAQuery;
    private ArrayList<ExpListData> dataOurCategories;
    private AdapterOurCategories adapterOurCategories;
    private TransparentProgressDialog mTransparentProgressDialog;
    private MainDashboardInterface mainDashboardInterface;
    private TextView tvHomeTitle,mTvNoCatFound;
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mview = inflater.inflate(R.layout.fragment_ourcategories, null);
        setUI();

        return mview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host activity, so this fragment needs MainDashBoard as its host.
        mainDashboardInterface = ((MainDashBoard) getActivity()).mainDashBoard;

        // Writes MainDashBoard's static title, not the subCatTitle field of this class.
        MainDashBoard.subCatTitle = "All Categories";
        mainDashboardInterface.setTitle(MainDashBoard.subCatTitle);
    }

    private void setUI() {
        mAQuery = new AQuery(getContext());
        dataOurCategories = new ArrayList<>();
        mTransparentProgressDialog = new TransparentProgressDialog(getContext(), R.drawable.ic_loader_image);
        listView_Ourcategories = mview.findViewById(R.id.lv_our_cat);
        getFragmentManager();
        // Runs from onCreateView, so each newly created view fetches the categories again.
        ws_getourcategories();


    }

    private void ws_getourcategories() {
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {

            ApiClient.getClient(getActivity()).create(ProductAPIEndPoint.class).getOurCategories("")
                    .enqueue(new Callback<OurCategoriesAPIResponse>() {
                        @Override
                        public void onResponse(Call<OurCategoriesAPIResponse> call, Response<OurCategoriesAPIResponse> response) {
                            if (response.code() == 200) {
                                OurCategoriesAPIResponse body = response.body();
                               // A nonzero error code, or a status other than 200, leaves the list
                               // as it was and shows no message.
                               if (body.getErrorcode()==0){
                                   // Cleared before refilling, so a repeated load doesn't
                                   // duplicate rows.
                                   dataOurCategories.clear();
                                   List<OurCategory> listResponse = body.getOurCategories();
                                   for (int i=0;i<listResponse.size();i++){
                                       ExpListData expListData =new ExpListData();
                                       expListData.setTitle(listResponse.get(i).getName());
                                       expListData.setID(listResponse.get(i).getId());
                                       dataOurCategories.add(expListData);
                                       List<Child> childListResponse = listResponse.get(i).getChildren();
                                       for (int j=0;j<childListResponse.size();j++){
                                           SubCategoryData subCategoryData =new SubCategoryData();
                                           subCategoryData.setName(childListResponse.get(j).getCategoryName());
                                           subCategoryData.setCatId(childListResponse.get(j).getCategoryId());
                                           // dataOurCategories.get(i) is the entry just added for
                                           // category i, since the list was cleared and filled in
                                           // order.
                                           dataOurCategories.get(i).getmArrayList().add(subCategoryData);
                                       }

                                   }

                                   setAdapter(dataOurCategories);
                               }

                            }
                        }

                        @Override
                        public void onFailure(Call<OurCategoriesAPIResponse> call, Throwable t) {
                            // The failure can arrive after the fragment is detached, when
                            // getActivity() and getString would fail.
                            if (!isAdded()) return;
                            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.no_server_connection)).setPositiveButton("Ok", null).show();
                        }
                    });
        }
    }

    private void setAdapter(ArrayList<ExpListData> dataOurCategories) {
        adapterOurCategories = new AdapterOurCategories(getContext(), dataOurCategories);
        listView_Ourcategories.setAdapter(adapterOurCategories);
        // Row clicks read from the list passed in, sending the category id as "category_id" and
        // its title as "key" to FragmentFruitsDetail.
        listView_Ourcategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager mfragmentManager = getActivity().getSupportFragmentManager();
                FragmentFruitsDetail mfragmentFruitsDetail = new FragmentFruitsDetail();
                Bundle arguments = new Bundle();
                arguments.putString("category_id", dataOurCategories.get(position).getID());
                arguments.putString("key", dataOurCategories.get(position).getTitle());
                mfragmentFruitsDetail.setArguments(arguments);
                // Replacing content_frame and adding to the back stack lets back return to this
                // list.
                mfragmentManager.beginTransaction()
                        .replace(R.id.content_frame, mfragmentFruitsDetail)
                        .addToBackStack("tag")
                        .commit();
            }
        });
    }

    /**
     * Empty: the interface method is never registered; clicks go through the listener set in
     * setAdapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
