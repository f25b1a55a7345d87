package com.norrarix.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.norrarix.app.R;
import com.norrarix.app.manager.SettingsManager;
import com.norrarix.app.model.games.item.GameDetailItem;
import com.norrarix.app.model.games.item.GameItem;
import com.norrarix.app.model.news.item.NewsItem;
import com.norrarix.app.util.StethoUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Talks to the API server whose address is the api_base_url string. Every request carries the
 * stored platform and country. Calls run in the background; results and failures are delivered on
 * the main thread. A failed connection reaches onFailure as the IOException OkHttp raised (so an
 * UnknownHostException stays one), an answer other than 2xx as an IOException naming the code, and
 * a body that cannot be read as the expected JSON as the parse exception.
 */
@Singleton
public class ApiService {

    private static final String TAG = ApiService.class.getSimpleName();

    private final SettingsManager mSettingsManager;

    private final HttpUrl mBaseUrl;

    private final OkHttpClient mClient;

    private final Gson mGson = new Gson();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ApiService(Context context, SettingsManager settingsManager) {
        mSettingsManager = settingsManager;
        mBaseUrl = HttpUrl.get(context.getString(R.string.api_base_url));
        mClient = StethoUtils.RegisterOkHttpClient(new OkHttpClient.Builder()).build();
    }

    /**
     * Asks for the page of news older than lastNewsId; -1 asks for the newest page.
     */
    public void getNews(int lastNewsId, IResponse<List<NewsItem>> response) {
        HttpUrl url = newUrl("news")
                .addQueryParameter("lastNewsId", String.valueOf(lastNewsId))
                .build();
        call(url, new TypeToken<List<NewsItem>>() {}.getType(), response);
    }

    /**
     * Asks for the newest news with an id above sinceId, at most one page of them.
     */
    public void refreshNews(int sinceId, IResponse<List<NewsItem>> response) {
        HttpUrl url = newUrl("news/refresh")
                .addQueryParameter("sinceId", String.valueOf(sinceId))
                .build();
        call(url, new TypeToken<List<NewsItem>>() {}.getType(), response);
    }

    public void getGames(IResponse<List<GameItem>> response) {
        call(newUrl("games").build(), new TypeToken<List<GameItem>>() {}.getType(), response);
    }

    public void getGameDetails(int gameId, IResponse<GameDetailItem> response) {
        call(newUrl("games/" + gameId).build(), GameDetailItem.class, response);
    }

    private HttpUrl.Builder newUrl(String path) {
        return mBaseUrl.newBuilder()
                .addPathSegments(path)
                .addQueryParameter("platform", mSettingsManager.getPlatform())
                .addQueryParameter("country", mSettingsManager.getCountry());
    }

    private <T> void call(HttpUrl url, final Type type, final IResponse<T> response) {
        Timber.tag(TAG).d("GET %s", url);

        Request request = new Request.Builder().url(url).get().build();

        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(response, e);
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                try (ResponseBody body = httpResponse.body()) {
                    if (!httpResponse.isSuccessful()) {
                        throw new IOException("Unexpected HTTP code " + httpResponse.code()
                                + " for " + call.request().url());
                    }

                    T result = mGson.fromJson(body.charStream(), type);
                    if (result == null) {
                        throw new JsonParseException("Empty body from " + call.request().url());
                    }
                    postSuccess(response, result);
                } catch (IOException | RuntimeException e) {
                    postFailure(response, e);
                }
            }
        });
    }

    private <T> void postSuccess(final IResponse<T> response, final T result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onSuccess(result);
            }
        });
    }

    private <T> void postFailure(final IResponse<T> response, final Throwable t) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onFailure(t);
            }
        });
    }
}
