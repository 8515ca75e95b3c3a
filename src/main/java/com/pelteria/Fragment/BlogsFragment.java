/*
 * Lists the blogs for the "id" passed in the fragment arguments and opens a detail view when one
 * is tapped. onCreateView calls setui, which sets the host activity's title, registers this
 * fragment as the list's click listener and calls callservice. When the network check passes,
 * callservice enqueues a Retrofit call with the argument id and the session user id; on HTTP 200
 * with error code 0, the blogs are copied into a BlogsDataclass list and bound through
 * BlogsAdapter. An empty list, a non-200 code, an exception while copying or a failed call all
 * hide the list and show the "no blogs" layout. onItemClick reads the id from the same list at the
 * tapped position and passes it to BlogdetailsFragment under "id".
 */
package com.pelteria.Fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.pelteria.Adapter.BlogsAdapter;
import com.pelteria.Adapter.RecyclerAdapterBrands;
import com.pelteria.CustomView.TransparentProgressDialog;
import com.pelteria.Data.BlogsDataclass;
import com.pelteria.MainDashBoard;
import com.pelteria.R;
import com.pelteria.Session.SessionClass;
import com.pelteria.Utility.ApiClient;
import com.pelteria.Utility.AvailableNetwork;
import com.pelteria.network.api.Common;
import com.pelteria.network.apiResponse.getBlogsAPIResponse.GetBlogsAPIResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogsFragment extends Fragment implements AdapterView.OnItemClickListener  {

    private ListView listView;
    private View view;
    public BlogsAdapter blogsAdapter;
    private ArrayList<BlogsDataclass> blogsDataclasses;
    private AQuery aQuery;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    private RecyclerView recyclerView;
    private RecyclerAdapterBrands recycleradapter;
    private ArrayList<HashMap<String, String>> mArrayBrands;
    private int mgridimage[] =  {R.drawable.latestproducts, R.drawable.mostviewed, R.drawable.discount1, R.drawable.blogs};
    Bundle bundle;
    float dp;
    private TransparentProgressDialog mTransparentProgressDialog;

    public BlogsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.blogsfragment, container, false);

        setui();

        return view;
    }

    private void setui() {

        aQuery = new AQuery(getContext());

        // These AjaxCallback settings are static and affect every AQuery request in the process.
        AjaxCallback.setNetworkLimit(24);
        AjaxCallback.setReuseHttpClient(true);

        ((MainDashBoard) getActivity()).mainDashBoard.setTitle("Blogs");
        mArrayBrands = new ArrayList<>();

        listView = view.findViewById(R.id.blogslist);
        // The fragment itself handles taps, in onItemClick below.
        listView.setOnItemClickListener(this);

        blogsDataclasses = new ArrayList<>();
        // The request starts before any adapter is set, so the list stays empty until the response
        // arrives.
        callservice();

    }

    /**
     * Converts density-independent pixels to physical pixels using the display density, rounded to
     * the nearest integer; for example, 10 dp at density 2.0 gives 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    //-----------------------------------------------------------------------
// CALL WEB SERVICE Get Blogs.
//-----------------------------------------------------------------------
    public void callservice() {

        // When offline, no request is made and the empty-state layout is not shown either, so the
        // screen stays blank.
        if (AvailableNetwork.isConnectingToInternet(getActivity())) {

            Common common = ApiClient.getClient(getActivity()).create(Common.class);
            // Both the "id" argument and the user id stored in the session are sent; a fragment
            // created without arguments throws a NullPointerException here.
            Call<GetBlogsAPIResponse> call = common.getBlogs(getArguments().getString("id"),SessionClass.getUserId(getActivity()));

            call.enqueue(new Callback<GetBlogsAPIResponse>() {
                @Override
                public void onResponse(Call<GetBlogsAPIResponse> call, Response<GetBlogsAPIResponse> response) {
                    // Only HTTP 200 is treated as success; any other code falls to the else branch
                    // below, which shows the empty state.
                    if (response.code() == 200) {
                        GetBlogsAPIResponse getBlogsAPIResponse = response.body();

                        // A 200 reply with a nonzero error code matches neither branch, so the
                        // screen is left unchanged.
                        if (getBlogsAPIResponse.getErrorcode() == 0) {

                            blogsDataclasses.clear();
                            try {

                                for (int i = 0; i < getBlogsAPIResponse.getmLstBlogs().size(); i++) {
                                    BlogsDataclass blogsDataclass = new BlogsDataclass();
                                    // Prefixing with "" turns each field into a String, and a null
                                    // field becomes the text "null".
                                    blogsDataclass.setId("" + getBlogsAPIResponse.getmLstBlogs().get(i).getBlogID());
                                    blogsDataclass.setName("" + getBlogsAPIResponse.getmLstBlogs().get(i).getBlogName());
                                    blogsDataclass.setDate("" + getBlogsAPIResponse.getmLstBlogs().get(i).getBlogDate());
                                    blogsDataclass.setPostby("" + getBlogsAPIResponse.getmLstBlogs().get(i).getPostedBy());
                                    blogsDataclass.setShortcontent("" + getBlogsAPIResponse.getmLstBlogs().get(i).getShortContent());
                                    blogsDataclasses.add(blogsDataclass);
                                }

                                // For example, a reply with zero blogs skips the adapter and shows
                                // the "no blogs" layout instead of an empty list.
                                if(blogsDataclasses.size() > 0)
                                    setadapter();
                                else
                                {
                                    view.findViewById(R.id.blogslist).setVisibility(View.GONE);
                                    view.findViewById(R.id.layout_no_blogs_are_posted).setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                            // Any exception while copying, such as a null blog list, falls back to
                            // the same empty state as an empty reply.
                            e.printStackTrace();
                            view.findViewById(R.id.blogslist).setVisibility(View.GONE);
                            view.findViewById(R.id.layout_no_blogs_are_posted).setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        // This branch handles a non-200 HTTP status.
                        view.findViewById(R.id.blogslist).setVisibility(View.GONE);
                        view.findViewById(R.id.layout_no_blogs_are_posted).setVisibility(View.VISIBLE);
                    }
                }

                    }

                @Override
                public void onFailure(Call<GetBlogsAPIResponse> call, Throwable t) {
                    // Retrofit calls onFailure when no usable response was received, for example
                    // on a network error; the same empty state is shown.
                    view.findViewById(R.id.blogslist).setVisibility(View.GONE);
                    view.findViewById(R.id.layout_no_blogs_are_posted).setVisibility(View.VISIBLE);
                }
            });

        }
    }




    public void setadapter() {
        // A new adapter is built over the shared list on each successful load.
        blogsAdapter = new BlogsAdapter(getContext(),blogsDataclasses);
        listView.setAdapter(blogsAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment mContent = new BlogdetailsFragment();

        Bundle b = new Bundle();

        // The position indexes blogsDataclasses, the same list the adapter was built from, so the
        // tapped row and the id line up.
        b.putString("id", blogsDataclasses.get(position).getId());

        mContent.setArguments(b);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The detail fragment replaces the content frame and is added to the back stack, so Back
        // returns to this list.
        ft.replace(R.id.content_frame, mContent).addToBackStack("tag").commit();
    }
}
