/*
 * Connectivity checks, HTTP result inspection, backend URL building, a Gson with custom adapters,
 * and the conversion of stored find-work filter preferences into FilterSortParams and then into
 * query parameters. createFilterSortBuilder or getFilterSortParamsForCompanyPage produce a
 * FilterSortParams, and createQueryParamsMapFromFilterSortParams turns it into a request map, with
 * getSortParamString filling in the sort key. Every URL helper and the cookie loader go through
 * getEndpointHost. Setting the DEBUG_ENDPOINT preference to a value starting with "http" therefore
 * redirects all of them at once.
 */
package com.evdedor.android.utils;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.gson.BigDecimalTypeAdapter;
import com.evdedor.android.core.gson.BooleanTypeAdapter;
import com.evdedor.android.core.gson.DoubleTypeAdapter;
import com.evdedor.android.core.gson.IntegerTypeAdapter;
import com.evdedor.android.core.gson.LongTypeAdapter;
import com.evdedor.android.core.gson.UtcDateTypeAdapter;
import com.evdedor.android.core.model.V3APIResponse;
import com.evdedor.android.core.modules.GsonAdapterFactory;
import com.evdedor.android.feed.activity.FindWorkFilterActivity;
import com.evdedor.android.feed.models.FilterSortParams;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.preferences.PreferenceProvider.IntegerPrefs;
import com.evdedor.android.preferences.PreferenceProvider.LongPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringSetPrefs;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.adapter.rxjava.Result;

import timber.log.Timber;

public class NetworkUtils {

    /**
     * Reports true while the active network is still connecting, not only once it is fully
     * connected; it returns false when there is no active network at all.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) EvdeDorApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Returns false for a null manager, for no connected network, and for any exception thrown
     * while querying. The result is true only when the network it inspects reports the
     * captive-portal capability.
     */
    public static boolean isNetworkConnectedToCaptivePortal(ConnectivityManager cm) {
        if (cm == null) {
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network n = cm.getActiveNetwork();
                if (n != null) {
                    NetworkInfo nc = cm.getNetworkInfo(n);
                    if (nc.isConnected()) {
                        NetworkCapabilities nwc = cm.getNetworkCapabilities(n);
                        return nwc != null && nwc.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
                    }
                }
            } else {
                // Below API level M only the first connected network in the list is inspected; the
                // method returns from inside the loop, so later networks are never checked.
                Network[] netArray = cm.getAllNetworks();

                if (netArray != null) {
                    for (Network netToTest : netArray) {
                        NetworkInfo ni = cm.getNetworkInfo(netToTest);
                        if (ni.isConnected()) {
                            NetworkCapabilities nwc = cm.getNetworkCapabilities(netToTest);
                            return nwc != null && nwc.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * A null result counts as failure. Otherwise success needs both no transport error and a 2xx
     * response.
     */
    public static boolean isHttpSuccess(Result result) {
        boolean success = false;
        if (result != null) {
            success = !result.isError() && (result.response().isSuccessful());

            if (!success) {
                // Transport errors are logged with their throwable; non-2xx responses are logged
                // at debug level with the raw response.
                if (result.isError()) {
                    Timber.e(result.error(), "Unable to read API Response. %s", result.error().getMessage());
                } else {
                    Timber.d("Erroring from API: %s", result.response().raw().toString());
                }
            }
        }
        return success;
    }

    /**
     * The result itself must be non-null. The chain stops at the first missing link, so callers
     * can safely read the payload only after a true return.
     */
    public static <T> boolean apiResponseNotNull(Result<V3APIResponse<T>> result) {
        return result.response() != null
                && result.response().body() != null
                && result.response().body().getResults() != null
                && result.response().body().getResults().getPayload() != null;
    }

    /**
     * Reads the whole body into the source's buffer and then reads a clone, so the body's own
     * bytes stay buffered for any later reader.
     */
    public static String getResponseBodyString(ResponseBody responseBody) {
        BufferedSource source = responseBody.source();

        try {
            // If buffering fails, the stack trace is printed and whatever bytes were already
            // buffered are still decoded and returned.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();
        Buffer clone = buffer.clone();
        return clone.readString(Charset.forName("UTF-8"));
    }

    /**
     * The formatted string resource is appended directly to the host with no separator, so the
     * resource must supply its own leading slash.
     */
    public static String getURL(int resId, Object... args) {
        final Context baseContext = EvdeDorApplication.getInstance().getBaseContext();
        return new StringBuilder(getEndpointHost())
                .append(baseContext.getString(resId, args)).toString();
    }

    /**
     * Inserts a slash between host and path: "jobs" becomes host + "/jobs". getCompleteURL below
     * adds no slash.
     */
    public static String getURL(String url) {
        return String.format("%s/%s", getEndpointHost(), url);
    }

    public static String getCompleteURL(String url) {
        return new StringBuilder(getEndpointHost()).append(url).toString();
    }

    /**
     * Each numeric and boolean adapter is registered for both the boxed and the primitive type, so
     * fields declared either way are parsed by the same adapter.
     */
    public static Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(BigDecimal.class, new BigDecimalTypeAdapter());
        builder.registerTypeAdapter(Long.class, new LongTypeAdapter());
        builder.registerTypeAdapter(Long.TYPE, new LongTypeAdapter());
        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter());
        builder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Double.TYPE, new DoubleTypeAdapter());
        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        builder.registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
        builder.registerTypeAdapterFactory(GsonAdapterFactory.create());
        // GsonBuilder gives later registrations priority, so this Date adapter takes precedence
        // over anything the factory above would provide for Date.
        builder.registerTypeAdapter(Date.class, new UtcDateTypeAdapter());
        return builder.create();
    }

    /**
     * A non-zero company id takes precedence: only the company filter and the optional sort are
     * sent, and location, radius, budget and dates are ignored.
     */
    public static HashMap<String, String> createQueryParamsMapFromFilterSortParams(FilterSortParams filterSortParams) {
        final HashMap<String, String> queryParams = new HashMap<>();

        if (filterSortParams.getCompanyId() != null && filterSortParams.getCompanyId() != 0) {
            queryParams.put("filter", "companyId=" + filterSortParams.getCompanyId());
            if (filterSortParams.getSortBy() != null) {
                // The sort value is stored as a SortBy ordinal, so it must be a valid index into
                // SortBy.values().
                getSortParamString(PreferenceProvider.SortBy.values()[filterSortParams.getSortBy()], queryParams);
            }
        } else {
            if (filterSortParams.getLatitude() != null) {
                queryParams.put("latitude", Double.toString(filterSortParams.getLatitude()));
            }

            if (filterSortParams.getLongitude() != null) {
                queryParams.put("longitude", Double.toString(filterSortParams.getLongitude()));
            }

            Integer radius = filterSortParams.getRadius();
            // Only radii from 1 to 499 are sent. For example, 0 or 500 leaves "radius" out and
            // lets the server apply its default.
            if (radius != null && radius > 0 && radius < 500) {
                queryParams.put("radius", Integer.toString(radius));
            }

            // Unlike the company branch, this branch does not check the sort ordinal for null
            // before indexing SortBy.values().
            getSortParamString(PreferenceProvider.SortBy.values()[filterSortParams.getSortBy()], queryParams);

            String budgetTypeFilter =
                    FormatUtils.formatBudgetTypesSetToBarSeparatedStringsUrlEncoded(filterSortParams.getBudgetTypes());

            if (!TextUtils.isEmpty(budgetTypeFilter)) {
                // This is the only "filter" entry on this branch, so it carries just the
                // budget-type restriction.
                queryParams.put("filter",
                        "pricingType=" + budgetTypeFilter);
            }

            Long fromDate = filterSortParams.getFromDate();
            // Negative dates are treated as unset and omitted; 0 is still sent.
            if (fromDate != null && fromDate >= 0) {
                queryParams.put("startDate", Long.toString(fromDate));
            }

            Long toDate = filterSortParams.getToDate();
            if (toDate != null && toDate >= 0) {
                queryParams.put("endDate", Long.toString(toDate));
            }
        }

        return queryParams;
    }

    /**
     * Writes the "sort" key in place. A leading minus asks for descending spend limit, and a null
     * or unmapped SortBy leaves "sort" unset.
     */
    static void getSortParamString(PreferenceProvider.SortBy sortBy, HashMap<String, String> queryParameters) {
        if (sortBy != null) {
            switch (sortBy) {
                case PROXIMITY:
                    queryParameters.put("sort", "location");
                    break;

                case BUDGET:
                    queryParameters.put("sort", "-spendLimit");
                    break;

                case FEED_START_DATE:
                    queryParameters.put("sort", "scheduleFromDate");
                    break;
            }
        }
    }

    /**
     * Builds the feed query from the saved find-work preferences. The stored location filter
     * ordinal selects how coordinates are obtained.
     */
    public static FilterSortParams createFilterSortBuilder(LocationHandler locationHandler, @Nullable LocationHandler.Callback locationFailedCallback) {
        FilterSortParams.Builder queryParams = FilterSortParams.builder();
        LatLng latLng = null;
        boolean virtual = false;
        int radius = IntegerPrefs.FIND_WORK_DISTANCE_FILTER.get();

        switch (PreferenceProvider.LocationFilter.values()[IntegerPrefs.FIND_WORK_LOCATION_FILTER.get()]) {
            case VIRTUAL:
                virtual = true;
                queryParams.virtual(Boolean.TRUE);
                break;
            case NEAR_ZIPCODE:
                // The saved zipcode coordinates are stored as strings and must parse as doubles,
                // or Double.valueOf throws.
                Double latitude = Double.valueOf(StringPrefs.FILTER_ZIPCODE_LATITUDE.get());
                Double longitude = Double.valueOf(StringPrefs.FILTER_ZIPCODE_LONGITUDE.get());
                latLng = new LatLng(latitude, longitude);
                break;
            case NEAR_ME:
                // When no last-known location exists, the optional callback is notified and the
                // params are built without coordinates.
                Location lastLocation = locationHandler.getLastKnownLocation();
                if (lastLocation != null) {
                    latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                }
                else if (locationFailedCallback != null) {
                    locationFailedCallback.getLocationFailed();
                }
                break;
        }

        if (latLng != null) {
            queryParams.latitude(latLng.latitude)
                    .longitude(latLng.longitude);
        }

        // Virtual work carries no location, so no radius either
        if (!virtual) {
            queryParams.radius(radius);
        }
        queryParams.sortBy(IntegerPrefs.FIND_WORK_SORT.get())
                .budgetTypes(StringSetPrefs.BUDGET_TYPES.get())
                .fromDate(Math.max(LongPrefs.FROM_DATE.get(), TimeUtils.getMidNightTodayInMillis()))
                .toDate(LongPrefs.TO_DATE.get());

        return queryParams.build();
    }

    /**
     * Enables cookies and clears every existing cookie before storing each given cookie under the
     * backend host.
     */
    public static void loadCookiesIntoCookieManager(List<String> cookies, CookieManager manager) {
        manager.setAcceptCookie(true);
        manager.removeAllCookies(null);
        String endpointHost = NetworkUtils.getEndpointHost();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API level R the scheme is stripped, so cookies are set against the bare host
            // name.
            endpointHost = endpointHost.replace("https://", "").replace("http://", "");
        }
        for (String cookie : cookies) {
            manager.setCookie(endpointHost, cookie);
        }
    }

    /**
     * Uses the feed's default sort, passed as its ordinal to match how sort is stored elsewhere.
     */
    public static FilterSortParams getFilterSortParamsForCompanyPage(long selectedCompanyId) {
        return getFilterSortParamsForCompanyPage(selectedCompanyId, FindWorkFilterActivity.DEFAULT_SORT_FOR_FEED.ordinal());
    }

    public static FilterSortParams getFilterSortParamsForCompanyPage(long companyId, int sortByOrdinal) {
        FilterSortParams.Builder param = FilterSortParams.builder();
        param.companyId(companyId);
        param.sortBy(sortByOrdinal);
        return param.build();
    }

    public static String getEndpoint() {
        return getEndpointHost() + "/worker/v2/";
    }

    public static String getEndpointHost() {
        String custom = StringPrefs.DEBUG_ENDPOINT.get();
        // Any stored value that does not start with "http", including null, falls back to the
        // built-in production host.
        return custom != null && custom.startsWith("http") ? custom : "https://www.app-backend.example";
    }

    /**
     * These are all of the {@link java.net.HttpURLConnection#HTTP_MOVED_PERM} level status codes.
     * @param status The status code to evaluate
     * @return true if this is a redirect code
     */
    public static boolean isRedirect(int status) {
        switch (status) {
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_SEE_OTHER:
            case HttpURLConnection.HTTP_MULT_CHOICE:
            // java.net.HttpURLConnection has no constants for 307 and 308, so they appear as
            // literals.
            case 308: //HTTP_PERMANENT_REDIRECT
            case 307: //HTTP_TEMP_REDIRECT
                return true;
            default:
                return false;
        }
    }
}
