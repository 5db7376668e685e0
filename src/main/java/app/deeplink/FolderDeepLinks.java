/*
 * Encodes a folder of ids into a deep link URL and reads folders and single ids back out of deep
 * link Intents. A folder is serialized with Gson, Base64-encoded and carried in the customFolder
 * query parameter, and parseFolder reverses these steps. The id getters read numeric query
 * parameters, trying one key and falling back to another. Missing or unparsable values become
 * null.
 */
package app.deeplink;

import logging.AppLogger;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;

import pl.brilevio.brilevio.util.deep.link.DeepLinkElement;
import pl.brilevio.brilevio.util.deep.link.Folder;

public abstract class FolderDeepLinks {

  /**
   * Create folder specification
   *
   * @return folder deep link URL, or null when the folder would be empty
   */
  public static String createFolderUrl(long folderId, Collection<Long> qponIds, Collection<Long> promotionIds, Collection<Long> folderIds) {
    // Each non-null collection fills one element list in its iteration order; a null collection
    // leaves that list as the Folder constructor set it.
    Folder folder = new Folder(folderId);

    if (qponIds != null) {
      folder.elements = new ArrayList<>(qponIds.size());

      for (Long qponId : qponIds) {
        folder.elements.add(new DeepLinkElement(qponId));
      }
    }
    if (promotionIds != null) {
      folder.secondaryElements = new ArrayList<>(promotionIds.size());

      for (Long promotionId : promotionIds) {
        folder.secondaryElements.add(new DeepLinkElement(promotionId));
      }
    }
    if (folderIds != null) {
      folder.tertiaryElements= new ArrayList<>(folderIds.size());

      for (Long folderId1: folderIds) {
        folder.tertiaryElements.add(new Folder(folderId1));
      }
    }
    // folder.size() is the folder's own count; below one the method logs and returns null instead
    // of a URL.
    if (folder.size() < 1) {
      // Can't create folder without content
      AppLogger.logWarning("Can't create such folder!");
      return null;
    }

    return toUrl(folder);
  }

  public static String toUrl(Folder folder) {
    String jsonString = new GsonBuilder().create().toJson(folder);
    // getBytes uses the platform default charset, matching new String(bytes) in parseFolder.
    // Base64.DEFAULT output includes padding and line breaks.
    String encodedFolder = Base64.encodeToString(jsonString.getBytes(), Base64.DEFAULT);

    // 92 is only the builder's starting capacity; longer encoded folders grow it.
    StringBuilder urlBuilder = new StringBuilder(92);
    urlBuilder.append("couponhub://folder.app.couponhub.example");
    urlBuilder.append('?');
    urlBuilder.append(PARAM_CUSTOM_FOLDER);
    urlBuilder.append('=');
    urlBuilder.append(encodedFolder);
    return urlBuilder.toString();
  }

  public static Folder parseFolder(Intent intent) {
    Uri deepUri = intent.getData();
    if (deepUri == null) {
      return null;
    }
    String customFolderParam = deepUri.getQueryParameter(PARAM_CUSTOM_FOLDER);
    if (TextUtils.isEmpty(customFolderParam)) {
      return null;
    }
    // A zero-length decode result logs the raw parameter to Crashlytics and returns null instead
    // of passing anything to Gson.
    byte[] bytes = Base64.decode(customFolderParam.getBytes(), Base64.DEFAULT);
    if (bytes != null && bytes.length >= 1) {
      String json = new String(bytes);
      return new GsonBuilder().create().fromJson(json, Folder.class);
    } else {
      FirebaseCrashlytics.getInstance().log(customFolderParam);
      AppLogger.logError("Invalid Base64");
    }
    return null;
  }

  public static Long getNewspaperId(Uri uri) {
    // The lowercase key wins when both are present, e.g. ?newspaperid=5&newspaperId=9 gives 5.
    Long id = getLongParam(uri, "newspaperid");
    if (id != null) {
      return id;
    }
    return getLongParam(uri, "newspaperId");
  }

  /**
   * Get id of deep linked qpon from link with any field.
   */
  public static Long getQponIdFromIntent(Intent intent) {
    // getData may be null; getLongParam then returns null for both keys.
    Uri deepUri = intent.getData();
    Long id = getLongParam(deepUri, "qponid");
    if (id != null) {
      return id;
    }
    return getLongParam(deepUri, "qponId");
  }

  public static Long getFolderIdFromIntent(Intent intent) {
    Uri deepUri = intent.getData();
    if (deepUri == null) {
      return null;
    }
    Long id = getLongParam(deepUri, "folderid");
    if (id != null) {
      return id;
    }
    // Without folderid, folderId is read only when the qpons parameter is present and
    // Boolean.parseBoolean, which ignores case, reads it as true: ?qpons=true&folderId=7 gives 7,
    // ?qpons=yes&folderId=7 gives null.
    String simpleQponsFlag = deepUri.getQueryParameter("qpons");
    if (simpleQponsFlag == null) {
      return null;
    }
    try {
      if (Boolean.parseBoolean(simpleQponsFlag)) {
        return getLongParam(deepUri, "folderId");
      } else {
        return null;
      }
    } catch (Exception e) {
      AppLogger.logException(e);
      return null;
    }
  }

  public static Long getNewspaperIdFromIntent(Intent intent) {
    Uri deepUri = intent.getData();
    if (deepUri == null) {
      return null;
    }
    // Same gating as getFolderIdFromIntent, with companyid as the direct key and the newspapers
    // flag as the gate.
    Long id = getLongParam(deepUri, "companyid");
    if (id != null) {
      return id;
    }
    String simpleQponsFlag = deepUri.getQueryParameter("newspapers");
    if (simpleQponsFlag == null) {
      return null;
    }
    try {
      if (Boolean.parseBoolean(simpleQponsFlag)) {
        return getLongParam(deepUri, "folderId");
      } else {
        return null;
      }
    } catch (Exception e) {
      AppLogger.logException(e);
      return null;
    }
  }

  public static Long getLongParam(Uri uri, String name) {
    return parseLongOrNull(getQueryParam(uri, name));
  }

  public static Integer getIntParam(Uri uri, String name) {
    return parseIntOrNull(getQueryParam(uri, name));
  }

  private static String getQueryParam(Uri uri, String param) {
    if (uri == null) {
      return null;
    }
    return uri.getQueryParameter(param);
  }

  /**
   * A value that Integer.parseInt rejects, such as "12a" or "3000000000" (beyond int range), is
   * logged and becomes null.
   */
  private static Integer parseIntOrNull(String s) {
    if (s != null) {
      try {
        return Integer.parseInt(s);
      } catch (Exception e) {
        AppLogger.logException(e);
      }
    }
    return null;
  }

  /**
   * Same as parseIntOrNull, but with long range; values such as "-" or "" are rejected and give
   * null.
   */
  private static Long parseLongOrNull(String s) {
    if (s != null) {
      try {
        return Long.parseLong(s);
      } catch (Exception e) {
        AppLogger.logException(e);
      }
    }
    return null;
  }

  private static final String PARAM_CUSTOM_FOLDER = "customFolder";

  public abstract static class FolderDeepLinkMarker {
  }

}
