/*
 * Checks that BaseUtils.getBitmap decodes an image from a local HTTP server that sends no
 * Content-Length. A 3 by 2 PNG is written with ImageIO and served at /a.png, and the returned
 * Bitmap must be 3 wide.
 */
package com.valberix.app.util;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;
import com.valberix.app.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void getBitmapReadsAnImageSentWithoutAContentLength() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            // A response length of 0 makes the JDK server send the body chunked, with no
            // Content-Length header.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            Bitmap bitmap = BaseUtils.getBitmap("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            assertEquals(3, bitmap.getWidth());
        } finally {
            // Stopping the server in finally frees it even when the assertion fails.
            server.stop(0);
        }
    }
}
