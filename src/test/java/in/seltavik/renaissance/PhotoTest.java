/*
 * Serves one team photo from the web folder and leaves another unserved, then checks each image
 * view on the Team screen. The served one is expected to be replaced by the downloaded bitmap, and
 * the other to keep the launcher icon.
 */
package in.seltavik.renaissance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class PhotoTest extends AppTest {

    @Test
    public void servedPhotoLandsInItsViewAndMissingOneKeepsPlaceholder() throws Exception {
        // The server maps host plus path to a file under the web folder, so this file answers the
        // request for the director's photo.
        File photo = new File(web, "fest.example/images/team/director.jpg");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        StartActivity hub = hub();
        show(hub, "Team");
        ImageView director = (ImageView) hub.findViewById(R.id.Rajeev);
        ImageView coordinator = (ImageView) hub.findViewById(R.id.Anuj);
        assertEquals(R.drawable.ic_launcher, shadowOf(director.getDrawable()).getCreatedFromResId());
        waitUntil(() -> ((BitmapDrawable) director.getDrawable()).getBitmap().getWidth() == 7);
        assertEquals(R.drawable.ic_launcher, shadowOf(coordinator.getDrawable()).getCreatedFromResId());
    }
}
