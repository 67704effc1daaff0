/*
 * Turns an incoming deep-link intent into a started activity. dispatchFrom asks the loaders for an
 * entry matching the uri and merges path parameters, query parameters and the source intent's
 * extras into one Bundle. It builds the target intent from the entry's class or by calling the
 * entry's named method, and reports each outcome as a DeepLinkResult rather than throwing for
 * unmatched or broken links.
 */
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dispatcher DeepLinkDispatch generates into the app: finds the registered entry for the
 * intent's uri and starts it, with the path and query parameters as string extras.
 */
public class BaseDeepLinkDelegate {
  protected static final String TAG = "DeepLinkDelegate";

  /**
   * Consulted in list order; the first loader that returns an entry wins, so earlier loaders take
   * precedence for uris that several of them match.
   */
  protected final List<? extends Parser> loaders;

  public BaseDeepLinkDelegate(List<? extends Parser> loaders) {
    this.loaders = loaders;
  }

  private DeepLinkEntry findEntry(String uriString) {
    for (Parser loader : loaders) {
      DeepLinkEntry entry = loader.parseUri(uriString);
      if (entry != null) {
        return entry;
      }
    }
    return null;
  }

  public DeepLinkResult dispatchFrom(Activity activity) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    return dispatchFrom(activity, activity.getIntent());
  }

  public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    if (sourceIntent == null) {
      throw new NullPointerException("sourceIntent == null");
    }
    Uri uri = sourceIntent.getData();
    if (uri == null) {
      return new DeepLinkResult(false, null, "No Uri in given activity's intent.");
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = findEntry(uriString);
    if (entry == null) {
      return new DeepLinkResult(false, uriString, "No registered entity to handle deep link: " + uriString);
    }
    // Path parameters first; a query parameter of the same name replaces it.
    Map<String, String> parameterMap = new HashMap<>(entry.getParameters(uriString));
    // Opaque uris such as mailto: have no parsed query, and Uri throws
    // UnsupportedOperationException for query lookups on them, so they keep only their path
    // parameters.
    if (uri.isHierarchical()) {
      for (String queryParameter : uri.getQueryParameterNames()) {
        // Repeated names overwrite in turn: ?id=1&id=2 leaves id=2, and the second value also logs
        // the duplicate warning.
        for (String queryParameterValue : uri.getQueryParameters(queryParameter)) {
          if (parameterMap.containsKey(queryParameter)) {
            Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
          }
          parameterMap.put(queryParameter, queryParameterValue);
        }
      }
    }
    // Put last, so a parameter named like DeepLink.URI is replaced by the full uri.
    parameterMap.put(DeepLink.URI, uriString);
    // The source extras are copied first, then overwritten by any parameter with the same key.
    Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
    for (Map.Entry<String, String> parameterEntry : parameterMap.entrySet()) {
      parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
    }
    try {
      Class<?> c = entry.getActivityClass();
      Intent newIntent;
      if (entry.getType() == DeepLinkEntry.Type.CLASS) {
        newIntent = new Intent(activity, c);
      } else {
        // getMethod finds only public methods, and this one must take exactly one Context; the
        // activity is passed as that argument.
        Method method = c.getMethod(entry.getMethod(), Context.class);
        newIntent = (Intent) method.invoke(c, activity);
      }
      // Action and data set by the factory method are kept; only missing ones come from the source
      // intent.
      if (newIntent.getAction() == null) {
        newIntent.setAction(sourceIntent.getAction());
      }
      if (newIntent.getData() == null) {
        newIntent.setData(sourceIntent.getData());
      }
      newIntent.putExtras(parameters);
      newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
      newIntent.putExtra(DeepLink.REFERRER_URI, uri);
      if (activity.getCallingActivity() != null) {
        // The caller's result request passes on to the new activity instead of ending at this
        // dispatcher; setFlags replaces any flags the factory method set.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      }
      activity.startActivity(newIntent);
      return new DeepLinkResult(true, uriString, null);
    } catch (NoSuchMethodException exception) {
      return new DeepLinkResult(false, uriString, "Deep link to non-existent method: " + entry.getMethod());
    } catch (IllegalAccessException exception) {
      return new DeepLinkResult(false, uriString, "Could not deep link to method: " + entry.getMethod());
    } catch (InvocationTargetException exception) {
      return new DeepLinkResult(false, uriString, "Could not deep link to method: " + entry.getMethod());
    }
  }

  public boolean supportsUri(String uriString) {
    return findEntry(uriString) != null;
  }
}
