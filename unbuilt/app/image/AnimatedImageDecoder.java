/*
 * Decodes animated WebP through the platform ImageDecoder, and animated AVIF as well on API 31 and
 * up. Kind 0 takes a ByteBuffer source and any other kind takes an InputStream. handles detects
 * the image type from the source, and decode builds an ImageDecoder.Source and passes it, with the
 * target size and options, to H1_2.b.
 */
package app.image;

import recycle.ByteArrayPool;

import util.StreamUtils;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.support.v4.media.session.a_2;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.gms.internal.measurement.H1_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

public final class AnimatedImageDecoder implements ResourceDecoder {
    // 0: decodes from a ByteBuffer, otherwise from an InputStream
    public final int owner;
    /**
     * Its i list is passed to the type check, and for streams its w is passed as the
     * ByteArrayPool; decode uses only the static H1_2.b.
     */
    public final H1_2 owner2;

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch (this.owner) {
            case 0:
                ImageType type = a_2.r((ArrayList) this.owner2.i, (ByteBuffer) source);
                // Any other type, including animated AVIF below API 31, returns false.
                return type == ImageType.ANIMATED_WEBP
                        || (Build.VERSION.SDK_INT >= 31 && type == ImageType.ANIMATED_AVIF);
            default:
                H1_2 helper = this.owner2;
                ImageType type2 = a_2.q((ArrayList) helper.i, (InputStream) source, (ByteArrayPool) helper.w);
                return type2 == ImageType.ANIMATED_WEBP
                        || (Build.VERSION.SDK_INT >= 31 && type2 == ImageType.ANIMATED_AVIF);
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.owner) {
            case 0: {
                ImageDecoder.Source dSource = ImageDecoder.createSource((ByteBuffer) source);
                return H1_2.b(dSource, width, height, options);
            }
            default: {
                // The stream is copied into a ByteBuffer first, so both kinds create the source
                // from a buffer.
                ImageDecoder.Source dSource = ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) source));
                return H1_2.b(dSource, width, height, options);
            }
        }
    }

    public AnimatedImageDecoder(H1_2 decoderHelper, int kind) {
        owner = kind;
        owner2 = decoderHelper;
    }
}
