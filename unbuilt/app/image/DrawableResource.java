/*
 * Wraps a Drawable as a cache Resource, either as a plain drawable (kind 0) or as a GifDrawable
 * (any other kind). The kind decides how size is estimated, which class is reported, and what
 * initialize prepares. It also decides whether recycle tears down the GIF frame state and returns
 * its buffers and bitmaps to the pools. get hands out a new drawable from the constant state when
 * one exists.
 */
package app.image;

import recycle.BitmapPool;
import recycle.ByteArrayPool;

import gif.FrameTarget;
import gif.GifDrawable;
import gif.GifState;

import util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import gifdecoder.GifFrameDecoder;

import provider.GifDecoderContext;

import engine.Initializable;
import engine.Resource;

public final class DrawableResource implements Resource, Initializable {
    public final int kind;
    public final Drawable drawable;

    @Override
    public void initialize() {
        // The default branch also covers kind 0: a BitmapDrawable has its bitmap prepared, a
        // GifDrawable has its first frame prepared, and any other drawable is left alone.
        switch (this.kind) {
            default:
                Object currentDrawable = this.drawable;
                if (((Drawable) currentDrawable) instanceof BitmapDrawable) {
                    ((BitmapDrawable) currentDrawable).getBitmap().prepareToDraw();
                    break;
                } else if (((Drawable) currentDrawable) instanceof GifDrawable) {
                    ((GifState) ((GifDrawable) currentDrawable).state.gifState).firstFrame.prepareToDraw();
                    break;
                }
                break;
            case 1:
                ((GifState) ((GifDrawable) this.drawable).state.gifState).firstFrame.prepareToDraw();
                break;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) this.drawable;
                int width = drawable.getIntrinsicWidth();
                // Estimates 4 bytes per pixel, with a floor of 1. For example, 100 by 50 gives
                // 20000, and a width of -1 with a height of 50 gives -200, which becomes 1.
                return Math.max(1, drawable.getIntrinsicHeight() * width * 4);
            }
            default: {
                GifState state = (GifState) ((GifDrawable) this.drawable).state.gifState;
                GifFrameDecoder frameDecoder = state.frameDecoder;
                // For example, 1000 data bytes, a buffer limit of 1000, 256 colors and 0 extra
                // give 1000 + 1000 + 1024 + 0 = 3024.
                return (frameDecoder.data.length + frameDecoder.buffer.limit()) + (frameDecoder.colors.length * 4) + state.extraSize;
            }
        }
    }

    @Override
    public final Class<?> getResourceClass() {
        switch (this.kind) {
            case 0:
                return ((Drawable) this.drawable).getClass();
            default:
                return GifDrawable.class;
        }
    }

    private void onCleanup() {
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // Nothing is released for kind 0.
                break;
            default:
                GifDrawable drawable = (GifDrawable) this.drawable;
                drawable.stop();
                drawable.recycled = true;
                GifState state = (GifState) drawable.state.gifState;
                state.frameQueue.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and is nulled, so a second
                    // recycle skips it.
                    state.bitmapPool.put(bitmap);
                    state.firstFrame = null;
                }
                state.loading = false;
                FrameTarget target = state.currentTarget;
                RequestManager manager = state.requestManager;
                // Each frame target that is set is cleared through the request manager and then
                // nulled.
                if (target != null) {
                    manager.clear(target);
                    state.currentTarget = null;
                }
                FrameTarget target2 = state.nextTarget;
                if (target2 != null) {
                    manager.clear(target2);
                    state.nextTarget = null;
                }
                FrameTarget target3 = state.lastTarget;
                if (target3 != null) {
                    manager.clear(target3);
                    state.lastTarget = null;
                }
                GifFrameDecoder frameDecoder = state.frameDecoder;
                frameDecoder.frameBitmap = null;
                byte[] data = frameDecoder.data;
                GifDecoderContext context = frameDecoder.context;
                // Decoder arrays go back to the byte array pool only when both the array and the
                // pool exist.
                if (data != null) {
                    ByteArrayPool pool = (ByteArrayPool) context.byteArrayPool;
                    if (pool != null) {
                        pool.put(data);
                    }
                }
                int[] colors = frameDecoder.colors;
                if (colors != null) {
                    ByteArrayPool pool2 = (ByteArrayPool) context.byteArrayPool;
                    if (pool2 != null) {
                        pool2.put(colors);
                    }
                }
                Bitmap nextBitmap = frameDecoder.nextBitmap;
                if (nextBitmap != null) {
                    ((BitmapPool) context.bitmapPool).put(nextBitmap);
                }
                // These are nulled so the decoder keeps no references after release.
                frameDecoder.nextBitmap = null;
                frameDecoder.buffer = null;
                frameDecoder.frameInfo = null;
                byte[] block = frameDecoder.block;
                if (block != null) {
                    ByteArrayPool pool3 = (ByteArrayPool) context.byteArrayPool;
                    if (pool3 != null) {
                        pool3.put(block);
                    }
                }
                // Set last, after every resource has been handed back.
                state.released = true;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = (Drawable) this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With a constant state, each call yields a fresh Drawable that shares that state; without
        // one, the same instance is returned.
        return constantState != null ? constantState.newDrawable() : drawable;
    }

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        // Null is rejected here, so the other methods use the drawable without checking it.
        Preconditions.checkNotNull("Argument must not be null", drawable);
        this.drawable = drawable;
    }
}
