package app.net;

/**
 * Upload requests carry the same session headers as the API requests.
 */
public class RequestInterceptor extends HeaderInterceptor {
}
