package stubserver;

/** The stub server's answers for the VIN queries, computed from stub-data.json and the request. */
final class VinRoutes {

    static void register(StubServer stub) {
    }
}
