/*
 * Builds Retrofit services on the configured API base URL and runs their calls asynchronously,
 * turning each outcome into a Handler message. createApi gives every service a new OkHttp client
 * with the same connect and read timeout. Request enqueues the call, and both callbacks end in
 * send, so the handler gets one message per finished call, with the caller's type passed back to
 * tell requests apart.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

    public static <T> T createApi(Context context, Class<T> cls) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(NetConfiguration.server_api_url)
                .client(client)
                .build()
                .create(cls);
    }

    /**
     * Runs the call and sends the handler a Message whose data holds "type", "state"
     * (NET_RESULT_OK, or NET_RESULT_ERROR_SERVER for no answer or an HTTP error) and "content",
     * the body.
     */
    public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String content = null;
                // Only a 2xx answer is read; an HTTP error leaves content null.
                if (response.isSuccessful()) {
                    try {
                        content = response.body().string();
                    } catch (IOException e) {
                        // A failed body read also leaves content null, so it is reported as a
                        // server error below.
                        e.printStackTrace();
                    }
                }
                // The state follows from content alone: HTTP 500 or an unreadable body sends
                // NET_RESULT_ERROR_SERVER with null content, while a 200 with an empty body sends
                // NET_RESULT_OK with "".
                send(handler, type, content == null ? NetConfiguration.NET_RESULT_ERROR_SERVER : NetConfiguration.NET_RESULT_OK, content);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
            }
        });
    }

    private static void send(Handler handler, int type, int state, String content) {
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("state", state);
        data.putString("content", content);
        // obtainMessage ties the message to this handler, so it is delivered on the handler's
        // thread, the main thread for a handler made there.
        Message msg = handler.obtainMessage();
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
