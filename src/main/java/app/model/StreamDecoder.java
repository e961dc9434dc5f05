/*
 * Reads an InputStream model fully into memory as a byte array for the loading pipeline. handles
 * accepts any InputStream, and buildLoadData pairs an ObjectKey over the stream with a
 * BytesFetcher that keeps the stream. loadData borrows a read buffer from the shared pool, copies
 * the stream into memory and reports either the bytes or the IOException to the callback. It never
 * closes the stream; only cleanup does that.
 */
package app.model;

import app.data.Fetcher;
import app.load.EncodeOptions;
import app.signature.ObjectKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an InputStream model as a byte array, reading through read buffers kept in the pool.
 * Kind 1 is the only kind built (DispatchWrapper kind 15).
 */
public final class StreamDecoder implements ModelLoader {
    public final Pool pool;
    public final int kind;

    public StreamDecoder(Pool pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        return model instanceof InputStream;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, EncodeOptions options) {
        return new LoadData(new ObjectKey(model), new BytesFetcher((InputStream) model, pool));
    }

    static final class BytesFetcher implements Fetcher {
        final InputStream stream;
        final Pool pool;

        BytesFetcher(InputStream stream, Pool pool) {
            this.stream = stream;
            this.pool = pool;
        }

        @Override
        public void loadData(Callback callback) {
            // The pool may hand back null when it holds no buffer, and then a fresh 16 KB one is
            // made; the finally block returns whichever buffer was used, even after a failed read.
            byte[] buffer = (byte[]) pool.acquire();
            if (buffer == null) {
                buffer = new byte[16384];
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int len;
                // read gives -1 only at end of stream, and each pass copies just the len bytes
                // read; a short read of 100 bytes copies 100, not the whole buffer.
                while ((len = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                callback.onDataReady(out.toByteArray());
            } catch (IOException e) {
                callback.onLoadFailed(e);
            } finally {
                pool.release(buffer);
            }
        }

        @Override
        public void cleanup() {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public Class getDataClass() {
            return byte[].class;
        }
    }
}
