package d.d.a.e.providers;

// Module instance handed to HttpClientFactory and HttpRetryFactory.
public class HttpModule {
}
