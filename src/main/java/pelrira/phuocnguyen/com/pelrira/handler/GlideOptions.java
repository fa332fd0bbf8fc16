package pelrira.phuocnguyen.com.pelrira.handler;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that GlideRequests keeps.
 */
public final class GlideOptions extends RequestOptions {
}
