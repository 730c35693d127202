/*
 * Wraps an OutputStream and records request bytes written into a DeliveryMethodSection. Each
 * successful write adds to bytesWritten and pushes the total. close records the byte count and
 * request end time before closing the delegate. Any delegate IOException sets the response end
 * time, records an error through MetricsUtils and is rethrown.
 */
package app.network;

import app.sparse.DeliveryMethodSection;

import app.timing.Clock;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wrapper over {@link OutputStream} that records write metrics in a {@link DeliveryMethodSection}.
 */
public final class MetricsOutputStream extends OutputStream {
    private final OutputStream delegate;
    DeliveryMethodSection metrics;
    private final Clock clock;
    /**
     * -1 means nothing has been written yet.
     */
    long bytesWritten = -1;

    public MetricsOutputStream(
        OutputStream delegate,
        DeliveryMethodSection metrics,
        Clock clock
    ) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        // we only send bytes-written if it has been set to any value
        if (bytesWritten != -1) {
            metrics.setRequestBytes(bytesWritten);
        }
        // Stamped before the delegate closes, so the end time excludes the time spent closing.
        metrics.setRequestEndTime(clock.now());
        try {
            delegate.close();
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void write(int b) throws IOException {
        try {
            delegate.write(b);
            // The count changes only after the delegate write returns normally; a failed write is
            // not counted.
            bytesWritten++;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            delegate.write(b);
            // Counts the whole array length.
            bytesWritten += b.length;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            delegate.write(b, off, len);
            // Counts len, not b.length, matching the slice passed to the delegate.
            bytesWritten += len;
            metrics.setRequestBytes(bytesWritten);
        } catch (IOException e) {
            metrics.setResponseEndTime(clock.now());
            MetricsUtils.recordError(metrics);
            throw e;
        }
    }
}
