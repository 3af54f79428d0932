/*
 * Sends signed parameter maps through ApiClient's Retrofit service to the local test server. It
 * checks that the server answers a correct signature and returns HTTP 403 for a tampered or
 * timestamp-less one.
 */
package com.talnevo.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * Signed requests through ApiClient to the server stand-in: a good sign is answered, a changed
 * parameter or a missing timestamp is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        TestServer.start();
    }

    private ResponseCategoryPro call(Map<String, String> params) {
        // Blocks until the first emitted response; a non-2xx reply surfaces as Retrofit's
        // HttpException.
        return ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(params).toBlocking().first();
    }

    @Test
    public void signedRequestIsAnswered() {
        ResponseCategoryPro response = call(RequestSigner.sign(RequestSigner.params("home/agg-class", "type", 0), context));
        assertEquals(0, response.getStatus());
        // The first category's name comes from the server's data.
        assertEquals("Women", response.getData().get(0).getName());
    }

    @Test
    public void changedOrUnstampedRequestIsRefused() {
        Map<String, String> changed = RequestSigner.sign(RequestSigner.params("home/agg-class", "type", 0), context);
        // Changes a parameter after signing, so the sign no longer matches the values sent.
        changed.put("type", RequestSigner.encode("1"));
        Map<String, String> unstamped = RequestSigner.sign(RequestSigner.params("home/agg-class"), context);
        // Signed, then sent without its timestamp.
        unstamped.remove("timestamp");
        // Each bad map must fail with status 403; any answer fails the test.
        for (Map<String, String> params : new Map[]{changed, unstamped}) {
            try {
                call(params);
                fail("answered a request with a bad sign");
            } catch (HttpException e) {
                assertEquals(403, e.code());
            }
        }
    }
}
