/*
 * Checks the banner view holders inside a real ConvenientBanner under Robolectric with native
 * graphics. Each bound item becomes one page showing the image fetched from the local test server,
 * and taps reach the holder's listener with the page and its position. The rush-buy holder rounds
 * its corners, and two headers inflated from the same layout keep separate banners. The image
 * checks compare drawn pixels against the served file on disk.
 */
package com.talnevo.shoppingguide.adapter.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.dataoke.shoppingguide.app519951.R;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.gson.Gson;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.model.RushBuyBannerBean;
import com.talnevo.shoppingguide.util.picload.glide.RoundedCornersTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

/**
 * Banner holders in a ConvenientBanner, given pages the way XbtjHeaderVH gives them, with images
 * from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerHoldersTest {

    private static List<RushBuyBannerBean> beans(String... images) {
        List<RushBuyBannerBean> beans = new ArrayList<>();
        for (String image : images) {
            // Each bean is parsed from JSON with only its url set, pointing at the server's img
            // path for the given file name.
            beans.add(new Gson().fromJson("{\"url\":\"" + TestServer.start() + "img/" + image + "\"}", RushBuyBannerBean.class));
        }
        return beans;
    }

    /** The banner with its pages set, once it shows a page per item (two at most), each with its image. */
    private static ConvenientBanner show(CBViewHolderCreator creator, List<?> items) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConvenientBanner banner = new ConvenientBanner(activity);
        // A fixed height of 300 px gives each page a non-zero size to draw into.
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        banner.setPages(creator, items);
        // Waits until the banner has one child per item and every child has a drawable, which
        // means Glide has delivered each image.
        TestServer.await(() -> banner.getChildCount() == items.size() && IntStream.range(0, items.size())
                .allMatch(i -> ((ImageView) banner.getChildAt(i)).getDrawable() != null));
        return banner;
    }

    /** The page's middle shows the server stand-in's solid image (Glide decodes it as RGB_565). */
    private static void assertShows(String image, ImageView page) throws Exception {
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        int shown = shot.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        // Pixel (0,0) of the file stands for the whole image, and the middle of the page is
        // compared with it.
        int served = ImageIO.read(new File("stubs/data/img/" + image)).getRGB(0, 0);
        for (int shift = 0; shift < 32; shift += 8) {
            // Compares the four bytes of each ARGB colour one at a time, allowing 8 per channel:
            // RGB_565 keeps five bits of red, so a red value can be off by up to 7.
            assertEquals(served >>> shift & 0xff, shown >>> shift & 0xff, 8);
        }
    }

    @Test
    public void holderShowsAPagePerItemWithItsImageAndReportsTaps() throws Exception {
        final List<View> tapped = new ArrayList<>();
        final List<Integer> positions = new ArrayList<>();
        ConvenientBanner banner = show(() -> {
            DdqBannerHolder holder = new DdqBannerHolder();
            // Records which view and position were reported, so they can be checked after the
            // clicks.
            holder.setListener((view, position) -> {
                tapped.add(view);
                positions.add(position);
            });
            return holder;
        }, beans("c1.png", "c2.png"));

        for (int i = 0; i < 2; i++) {
            ImageView page = (ImageView) banner.getChildAt(i);
            assertShows("c" + (i + 1) + ".png", page);
            page.performClick();
            // The view passed to the listener must be the page itself.
            assertSame(page, tapped.get(i));
        }
        // Positions arrive in tap order, matching the item order.
        assertEquals(Arrays.asList(0, 1), positions);
    }

    @Test
    public void eachHeaderPagesItsOwnBanner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XbtjHeaderVH first = new XbtjHeaderVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, null), activity);
        XbtjHeaderVH second = new XbtjHeaderVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, null), activity);
        first.bindImages(Arrays.asList("c1.png", "c2.png"));
        assertEquals(2 + 2, ((ConvenientBanner) first.itemView.findViewById(R.id.banner_header_xbtj)).getAdapter().getCount());
        // Only the first header was bound, so the second header's banner must still have no
        // adapter, showing the two share no banner.
        assertNull(((ConvenientBanner) second.itemView.findViewById(R.id.banner_header_xbtj)).getAdapter());
    }

    @Test
    public void rushBuyHolderRoundsTheImagesCorners() throws Exception {
        ImageView page = (ImageView) show(RushBuyBannerHolder::new, beans("c1.png")).getChildAt(0);
        // Pixel (0,0) lies outside the top-left corner arc, so a rounded image leaves it fully
        // transparent, that is 0.
        assertEquals(0, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
        assertShows("c1.png", page);
    }

    /** Radius 10dp is 20px at xhdpi. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void cornersOutsideTheRadiusAreTransparent() {
        Bitmap source = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xffff0000);
        Bitmap out = new RoundedCornersTransform(RuntimeEnvironment.getApplication(), 10)
                .transform(BitmapResource.obtain(source, new BitmapPoolAdapter()), 64, 64).get();
        for (int[] p : new int[][]{{0, 0}, {3, 3}, {60, 3}, {3, 60}, {60, 60}}) {
            // These points sit near the four corners: (3,3) is about 24 px from the arc centre
            // (20,20), beyond the 20 px radius.
            assertEquals(0, out.getPixel(p[0], p[1]));
        }
        for (int[] p : new int[][]{{9, 9}, {54, 54}, {0, 32}, {32, 0}, {32, 32}}) {
            // Points inside the arcs or away from the corners keep the opaque red: (9,9) is about
            // 15.6 px from (20,20), and (54,54) about 14.1 px from (44,44).
            assertEquals(0xffff0000, out.getPixel(p[0], p[1]));
        }
    }
}
