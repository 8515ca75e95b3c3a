/*
 * Loads the reviews for one product and lists them. The product id comes from the "productID"
 * Intent extra and is sent through AQuery to the reviews endpoint. Each element of the reply's
 * "data" array is turned into a string map, and RatingReviewAdapter then shows the whole list.
 */
package com.pelteria;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.pelteria.Adapter.RatingReviewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityRatinglist extends AppCompatActivity {

    /**
     * One map per review with the keys title, detail, rating, name and date; filled only by
     * wsGetRating.
     */
    private ArrayList<HashMap<String, String>> mArrayRatingReview;
    private AQuery mAquery;
    private ListView mListRating;
    private String mStrRatingURL;
    private ImageView mImgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratinglist);
        setUI();
    }

    private void setUI() {
        mAquery = new AQuery(ActivityRatinglist.this);
        mListRating = findViewById(R.id.mlistrating);
        mImgBack = findViewById(R.id.iv_back);
        mArrayRatingReview = new ArrayList<>();

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        wsGetRating();
    }

    private void wsGetRating() {
        mStrRatingURL = getString(R.string.WS_HOST) + getString(R.string.WS_GET_REVIEWS);

        HashMap<String, String> hmReview = new HashMap<>();
        // Passes the launching Intent's "productID" string extra as the only request parameter.
        hmReview.put("product_id",getIntent().getStringExtra("productID"));

        mAquery.ajax(mStrRatingURL, hmReview, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                // A null object leaves the list empty with no adapter set and no message shown.
                if (object != null) {
                    try {
                        if (object.getString("errorcode").equalsIgnoreCase("0")) {

                            JSONArray array = object.getJSONArray("data");
                            // getString throws if any review lacks one of the five keys, and the
                            // catch below then skips setAdapter. For example, if the third review
                            // has no "date", the first two are added to the list but nothing is
                            // displayed.
                            for (int i = 0; i < array.length(); i++) {

                                /* Get single value of index i */
                                JSONObject jsonObject = array.getJSONObject(i);
                                HashMap<String, String> hmReviewData = new HashMap<>();

                                /* Put json data in map */
                                hmReviewData.put("title", jsonObject.getString("title"));
                                hmReviewData.put("detail", jsonObject.getString("detail"));
                                hmReviewData.put("rating", jsonObject.getString("rating"));
                                hmReviewData.put("name", jsonObject.getString("name"));
                                hmReviewData.put("date", jsonObject.getString("date"));

                                /* Store map in mArrayRatingReview */
                                mArrayRatingReview.add(hmReviewData);
                            }
                            // The adapter is attached once, after the whole array has been parsed.
                            setAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Wraps the shared review list in a new adapter and replaces any adapter already set on the
     * ListView.
     */
    private void setAdapter() {
        mListRating.setAdapter(new RatingReviewAdapter(ActivityRatinglist.this, mArrayRatingReview));
    }
}
