/*
 * Wraps a ResponseHandler. It records the response end time, status code, and the content length
 * and type when MetricsUtils finds them, builds the metrics, then hands the response to the
 * wrapped handler and returns its result.
 */
package app.network;

import app.sparse.DeliveryMethodSection;

import app.timing.Clock;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * instrumentation wrapper around given response handler
 */
public class MetricsResponseHandler implements ResponseHandler {

    private final ResponseHandler delegate;
    private final Clock clock;
    private final DeliveryMethodSection metrics;

    public MetricsResponseHandler(
        ResponseHandler delegate,
        Clock clock,
        DeliveryMethodSection metrics
    ) {
        this.delegate = delegate;
        this.clock = clock;
        this.metrics = metrics;
    }


    @Override
    public Object handleResponse(HttpResponse httpResponse) throws IOException {
        metrics.setResponseEndTime(clock.now());
        metrics.setStatusCode(httpResponse.getStatusLine().getStatusCode());
        final Long contentLength = MetricsUtils.getContentLength(httpResponse);
        if (contentLength != null) {
            metrics.setResponseBytes(contentLength);
        }
        final String contentType = MetricsUtils.getContentType(httpResponse);
        if (contentType != null) {
            metrics.setContentType(contentType);
        }
        // Built before the delegate runs, so the time the delegate spends handling the response is
        // not in the metrics.
        metrics.build();
        return delegate.handleResponse(httpResponse);
    }
}
