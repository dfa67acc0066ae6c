/*
 * Builds image URLs from the image server base that LoginUtil keeps in SharedPrefs. It also
 * fetches that base from the server's config values, retrying failed requests through a shared
 * static counter. Until a fetch has stored a base, the URLs built here start with an empty prefix.
 */
package com.solsaro.epcmobile.util;

import android.text.TextUtils;

import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.vo.ImageServerVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUrlBuilder {
    /**
     * Shared by the failure and bad-response paths of fetchImageServer, just as in FacListLoader.
     */
    public static int retryCount = 0;

    public static String buildImageUrl(String imageType, String imagePath, String folder) {
        if (!TextUtils.isEmpty(imagePath)) {
            // The regex matches a single backslash, so "a\b.png" becomes "a/b.png".
            imagePath = imagePath.replaceAll("\\\\", "/");
            // Returns "" if fetchImageServer has never succeeded, which leaves the URL as a bare
            // relative path.
            String imageServer = LoginUtil.getImageServer();
            if (TextUtils.equals(imageType, "SnapShot")) {
                // With base "S", folder "F1" and path "x/y.png", this gives
                // "SImage/SnapShot//F1/x/y.png"; the double slash is kept as written.
                return imageServer + "Image/SnapShot//" + folder + "/" + imagePath;
            } else if (TextUtils.equals(imageType, "Location")) {
                return imageServer + "Image/Location//" + folder + "/" + imagePath;
            } else if (TextUtils.equals(imageType, "LocalIcon")) {
                return imageServer + "Image/LocalIcon//" + folder + "/" + imagePath;
            }
        }
        // Also reached when the type is none of the three names, such as "Other", so callers get
        // null for both an empty path and an unknown type.
        return null;
    }

    public static void fetchImageServer() {
        ApiClientFactory.getConfiguredClient();
        ApiClient.getInstance().createService(AccountApi.class).getBaseConfigValue("ID00012").enqueue(new Callback<ImageServerVO>() {
            @Override
            public void onFailure(Call<ImageServerVO> call, Throwable e) {
                // A network failure gets one retry; the second failure resets the counter.
                if (ImageUrlBuilder.retryCount < 1) {
                    ImageUrlBuilder.fetchImageServer();
                    retryCount++;
                } else {
                    retryCount = 0;
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call<ImageServerVO> call, Response<ImageServerVO> response) {
                // Up to two retries on a non-success status or a status other than "1"; the
                // counter is reset when they run out.
                if (!response.isSuccessful() || !response.body().getStatus().equals("1")) {
                    if (ImageUrlBuilder.retryCount < 2) {
                        ImageUrlBuilder.fetchImageServer();
                        retryCount++;
                        return;
                    }
                    retryCount = 0;
                    return;
                }
                retryCount = 0;
                // setImageServer ignores empty content, so an empty success leaves the previous
                // base in place.
                LoginUtil.setImageServer(response.body().getContent());
            }
        });
    }

    public static String buildLocationUrl(String imagePath, String folder) {
        return buildImageUrl("Location", imagePath, folder);
    }

    public static String buildSnapShotUrl(String imagePath, String folder) {
        return buildImageUrl("SnapShot", imagePath, folder);
    }
}
