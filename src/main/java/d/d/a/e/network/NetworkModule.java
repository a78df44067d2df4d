package d.d.a.e.network;

// Module instance handed to the factories of this package.
public class NetworkModule {
}
