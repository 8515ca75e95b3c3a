/*
 * Persists the signed-in user's profile, Firebase token and cart identifiers in three private
 * SharedPreferences files: a main file, a quote-id file and a shopping-cart-id file. Each file is
 * opened lazily by the first static accessor that finds its holder null, using that call's
 * context, and the handle is then shared by later calls. Every write uses commit, so it is on disk
 * before the method returns. Every getter returns an empty string for a key never stored. logout
 * and the two clear methods each wipe only their own file.
 */
package com.pelteria.Session;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionClass {

    /**
     * Handle to the main file, shared by login, the user getters, the token methods, both cart-id
     * pairs and logout.
     */
    private static SharedPreferences mSharedPreferences=null;
    private static String BIGBASKET = "BIGBASKET";
    private static SharedPreferences mQuotidSharedPreferences = null, mShoppingcartidSharedPreferance = null;
    public static SharedPreferences.Editor mShEditorquote = null;
    public static SharedPreferences.Editor mShEditor = null;
    private static String USER_ID = "entity_id";
    private static String USER_FNAME = "firstname";
    private static String USER_LNAME = "lastname";
    private static String USER_TYPE = "group_id";
    private static String FIREBASE_TOKEN_ID = "FIREBASEID";
    private static String USER_TYPEName = "cust_group";
    /**
     * CUST_CART_ID and URER_CART_ID hold the same key in the same file, so the customer and user
     * cart-id setters and getters all read and write one entry.
     */
    private static String CUST_CART_ID = "shoppingcartid";
    private static String URER_CART_ID = "shoppingcartid";
    private static String Qutoe_Id = "quote_id";
    /**
     * Same key string as the cart ids above, but kept in the SHOPPINGCARTID file, so this value is
     * independent of the one in the main file.
     */
    private static String Shoppingcartid = "shoppingcartid";
    public static SessionClass ourInstance;

    /**
     * Lazily creates one shared instance; its only instance method, getValue, reads the main file.
     */
    public static SessionClass getInstance() {
        if (ourInstance == null) {
            ourInstance = new SessionClass();
        }
        return ourInstance;
    }

    private static void init(final Context ctx) {
        mSharedPreferences = ctx.getSharedPreferences(BIGBASKET, Context.MODE_PRIVATE);
    }

    private static void initid(final Context ctx) {
        mQuotidSharedPreferences = ctx.getSharedPreferences("QUOTEID", Context.MODE_PRIVATE);
    }

    private static void initshoppingid(final Context ctx) {
        mShoppingcartidSharedPreferance = ctx.getSharedPreferences("SHOPPINGCARTID", Context.MODE_PRIVATE);
    }

    /**
     * Writes id, names and type unconditionally; an empty customer or cartID leaves the earlier
     * stored value in place, e.g. cartID "" after an earlier "42" keeps "42". A null customer or
     * cartID throws NullPointerException before commit, so nothing from this call is saved.
     */
    public static void login(final Context mContext, final String id, String firstname, String lastname, String typeid, String customer, String cartID) {
        if (mSharedPreferences == null) {
            init(mContext);
        }
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(USER_ID, id);
        editor.putString(USER_FNAME, firstname);
        editor.putString(USER_LNAME, lastname);
        editor.putString(USER_TYPE, typeid);
        if (!customer.equalsIgnoreCase(""))
            editor.putString(USER_TYPEName, customer);
        if (!cartID.equalsIgnoreCase(""))
            editor.putString(CUST_CART_ID, cartID);
        editor.commit();
    }

    /**
     * The key is a raw preference name such as "entity_id"; an unknown key gives "".
     */
    public String getValue(Context mContext, String key) {
        if (mSharedPreferences == null) {
            init(mContext);
        }
        return mSharedPreferences.getString(key, "");

    }

    /**
     * The token lives in the main file, so logout's clear removes it along with the profile.
     */
    public static void setFirebaseTokenId(Context mContext, String key) {
        if (mSharedPreferences == null) {
            init(mContext);
        }
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(FIREBASE_TOKEN_ID, key);
        editor.commit();
    }

    public static String getFirebasetoken(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(FIREBASE_TOKEN_ID, "");
    }


    /**
     * Clears the whole main file: profile, group name, cart id and Firebase token. The quote-id
     * and shopping-cart-id files are untouched.
     */
    public static void logout(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static String getUSER_TYPEName(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(USER_TYPEName, "");
    }

    public static String getUserId(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(USER_ID, "");
    }

    public static String getUserFname(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(USER_FNAME, "");
    }

    public static String getUserLname(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(USER_LNAME, "");
    }

    public static String getUserType(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(USER_TYPE, "");
    }


    public static void setCustomerShopppingCartID(final Context ctx, final String id) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        // Assigns the shared public static editor instead of a local one, then commits at once.
        mShEditor = mSharedPreferences.edit();
        mShEditor.putString(CUST_CART_ID, id);
        mShEditor.commit();
    }


    public static String getCustomerShoppingCartID(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(CUST_CART_ID, "");

    }

    public static String getUrerCartId(final Context ctx) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        return mSharedPreferences.getString(URER_CART_ID, "");


    }

    public static void setUrerCartId(final Context ctx, final String id) {
        if (mSharedPreferences == null) {
            init(ctx);
        }
        // This local editor hides the static mShEditor field of the same name.
        final SharedPreferences.Editor mShEditor = mSharedPreferences.edit();
        mShEditor.putString(URER_CART_ID, id);
        mShEditor.commit();


    }

    /**
     * The quote id lives in its own file, so logout leaves it; only clearSessiondata removes it.
     */
    public static void setquote_id(final Context ctx, final String id) {
        if (mQuotidSharedPreferences == null) {
            initid(ctx);
        }
        final SharedPreferences.Editor editor = mQuotidSharedPreferences.edit();
        editor.putString(Qutoe_Id, id);
        editor.commit();
    }

    public static String getquote_id(final Context ctx) {
        if (mQuotidSharedPreferences == null) {
            initid(ctx);
        }
        return mQuotidSharedPreferences.getString(Qutoe_Id, "");
    }

    public static void setmShoppingcartid(final Context ctx, final String id) {
        if (mShoppingcartidSharedPreferance == null) {
            initshoppingid(ctx);
        }
        final SharedPreferences.Editor editor = mShoppingcartidSharedPreferance.edit();
        editor.putString(Shoppingcartid, id);
        editor.commit();
    }

    public static String getshoppingcartid(final Context ctx) {
        if (mShoppingcartidSharedPreferance == null) {
            initshoppingid(ctx);
        }
        return mShoppingcartidSharedPreferance.getString(Shoppingcartid, "");
    }


    /**
     * Clears only the quote-id file, not the main file or the shopping-cart-id file.
     */
    public static void clearSessiondata(final Context ctx) {
        if (mQuotidSharedPreferences == null) {
            initid(ctx);
        }
        final SharedPreferences.Editor editor = mQuotidSharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Clears only the shopping-cart-id file; the cart id held in the main file stays.
     */
    public static void clearshoppingcartid(final Context ctx) {
        if (mShoppingcartidSharedPreferance == null) {
            initshoppingid(ctx);
        }
        final SharedPreferences.Editor editor = mShoppingcartidSharedPreferance.edit();
        editor.clear();
        editor.commit();
    }
}
