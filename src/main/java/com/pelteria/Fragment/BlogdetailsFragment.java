/*
 * Shows one blog entry by posting the "id" fragment argument to a web service through AQuery and
 * filling the name, date, content and image views from the reply. onCreateView first runs setui to
 * create the AQuery instance and look up the views, then calls callservice. The callback parses
 * every element of the reply's "data" array into BlogsDataclass objects in a list field, and
 * setData renders only the first of them. The "id" argument must be set before the fragment is
 * shown, because callservice reads it straight from getArguments().
 */
package com.pelteria.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Data.BlogsDataclass;
import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogdetailsFragment extends Fragment {
    private View view;
    private ArrayList<BlogsDataclass> blogsDataclassesdetails;
    private TextView txtname,txtdate,txtcontent;
    private ImageView imageView;
    private AQuery aQuery;
    ProgressBar progress;

    public BlogdetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.blogdetails,container,false);

        // setui must run before callservice, which uses aQuery and the text and image views set
        // there; in the other order the callback would hit null fields.
        setui();

        callservice();
        return  view;
    }

    private void setui() {

        aQuery = new AQuery(getContext());
        // Both AjaxCallback settings are static, so they apply to every AQuery request in the
        // process, not just this fragment's.
        AjaxCallback.setNetworkLimit(24);
        AjaxCallback.setReuseHttpClient(true);

        imageView = view.findViewById(R.id.blogimage);
        blogsDataclassesdetails = new ArrayList<>();
        txtname =view.findViewById(R.id.blogname);
        txtdate =view.findViewById(R.id.detailsdate);
        txtcontent =view.findViewById(R.id.detailstext);



    }
    //-----------------------------------------------------------------------
// CALL WEB SERVICE Get Blog details, Service url is in String Res.
//-----------------------------------------------------------------------
    public void callservice() {
        // The endpoint is the host string resource followed by the path string resource, joined
        // with no separator added.
        String urlcollection = getString(R.string.WS_HOST) + getString(R.string.Getblogsdetails);

        HashMap<String, String> params = new HashMap<>();
        // getArguments() returns null if the fragment was created without a bundle, which would
        // throw a NullPointerException here.
        params.put("id",getArguments().getString("id"));
        aQuery.progress(progress).ajax(urlcollection, params, JSONObject.class, new AjaxCallback<JSONObject>() {

            JSONArray jsonArray = null;

            @Override
            public void callback(String url, JSONObject response, AjaxStatus status) {
                super.callback(url, response, status);
                // A null response is ignored, so the views keep whatever the layout holds.
                if (response != null) {
                    try {
                        // The list is cleared first so that a repeated callback replaces the
                        // entries instead of appending to them.
                        blogsDataclassesdetails.clear();
                        // getJSONArray and each getString throw JSONException when a key is
                        // missing, so one bad element stops the whole loop and setData is never
                        // reached; with three entries where the second lacks "image", the list
                        // holds one entry but nothing is shown.
                        jsonArray = response.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject blogObject = jsonArray.getJSONObject(i);
                            BlogsDataclass blogsDataclass = new BlogsDataclass();
                            blogsDataclass.setId(blogObject.getString("id"));
                            blogsDataclass.setName(blogObject.getString("name"));
                            blogsDataclass.setDate(blogObject.getString("date"));
                            blogsDataclass.setPostby(blogObject.getString("posted_by"));
                            blogsDataclass.setShortcontent(blogObject.getString("content"));
                            blogsDataclass.setImage(blogObject.getString("image"));
                            blogsDataclassesdetails.add(blogsDataclass);
                        }
                        setData();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setData() {
        // Nothing to show when the service returned no entries
        if (blogsDataclassesdetails.isEmpty()) {
            return;
        }

        // Only index 0 is displayed; any further entries in the "data" array are parsed but not
        // rendered.
        txtname.setText(blogsDataclassesdetails.get(0).getName());
        txtdate.setText(blogsDataclassesdetails.get(0).getDate());
        txtcontent.setText(blogsDataclassesdetails.get(0).getShortcontent());
        // AQuery fetches the image URL and sets it on imageView once it has loaded.
        aQuery.id(imageView).image(blogsDataclassesdetails.get(0).getImage());
    }
}
